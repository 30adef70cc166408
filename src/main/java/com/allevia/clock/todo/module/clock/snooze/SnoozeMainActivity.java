/*
 * Lets the user switch alarm snooze on or off, pick whether snoozing is triggered by the power key
 * (snoozeBy 0) or the volume key (snoozeBy 1), and set a duration on a seek bar. The three fields
 * hold the current choice and are kept in step with the selected state of the views. Values arrive
 * as intent extras and go back as result extras under the same keys when the top start image or
 * the back key calls saveAndFinish. The closing block of initData reads the fields that initView
 * fills from the intent, so it expects initView to have run first.
 */
package com.allevia.clock.todo.module.clock.snooze;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import app.databinding.AbstractSnoozeBinding;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import org.json.JSONObject;
import aspect.ViewClickAspect;
import app.analytics.AnalyticsTracker;

public class SnoozeMainActivity extends BaseActivity<AbstractSnoozeBinding> {
    /**
     * 0 selects the power key and 1 the volume key, matching the llPower and llVolume handlers and
     * the labels logged in saveAndFinish.
     */
    public static final int DEFAULT_SNOOZE_BY = 0;
    public boolean snoozeEnabled;
    public int snoozeBy;
    public int snoozeDuration = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_snooze_main;
    }


    @Override
    public void initView() {
        // Missing extras default to snooze on, duration 1 and power key; the keys match those
        // written back in saveAndFinish.
        snoozeEnabled = getIntent().getBooleanExtra("snoozeSwitch", true);
        snoozeDuration = getIntent().getIntExtra("snoozeDuration", 1);
        snoozeBy = getIntent().getIntExtra("snoozeBy", DEFAULT_SNOOZE_BY);

        binding.seekBar.setProgress(snoozeDuration);
        binding.ivSnoozeSwitch.setSelected(snoozeEnabled);
    }

    @Override
    public void initData() {
        binding.topView.getStartImage().setOnClickListener(v -> {
            ViewClickAspect.trackClick(v);
            int defaultSnoozeBy = DEFAULT_SNOOZE_BY;
            saveAndFinish();
        });
        // Turning snooze on clears both key indicators and then selects the volume key; turning it
        // off clears the indicators and labels and hides the duration row.
        binding.ivSnoozeSwitch.setOnClickListener(v -> {
            ViewClickAspect.trackClick(v);
            binding.ivSnoozeSwitch.setSelected(!binding.ivSnoozeSwitch.isSelected());
            snoozeEnabled = binding.ivSnoozeSwitch.isSelected();
            binding.ivPower.setSelected(false);
            binding.ivVolume.setSelected(false);
            if (snoozeEnabled) {
                // This must run after snoozeEnabled is updated above, because the llVolume handler
                // returns early while snooze is off.
                binding.llVolume.performClick();
                binding.llSnoozeDuration.setVisibility(View.VISIBLE);
            } else {
                binding.tvPowerLabel.setSelected(false);
                binding.tvVolumeLabel.setSelected(false);
                binding.llSnoozeDuration.setVisibility(View.GONE);
            }
            // Resetting to 0 re-enters onProgressChanged, which raises the bar to 1, so every
            // toggle leaves snoozeDuration at 1.
            binding.seekBar.setProgress(0);
        });
        binding.llPower.setOnClickListener(v -> {
            ViewClickAspect.trackClick(v);
            // Key choice is ignored while snooze is off.
            if (!snoozeEnabled) return;

            binding.ivPower.setSelected(true);
            binding.tvPowerLabel.setSelected(true);

            binding.ivVolume.setSelected(false);
            binding.tvVolumeLabel.setSelected(false);

            snoozeBy = 0;
        });
        binding.llVolume.setOnClickListener(v -> {
            ViewClickAspect.trackClick(v);
            if (!snoozeEnabled) return;

            binding.ivPower.setSelected(false);
            binding.tvPowerLabel.setSelected(false);

            binding.ivVolume.setSelected(true);
            binding.tvVolumeLabel.setSelected(true);

            snoozeBy = 1;
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                snoozeDuration = progress;
                // Zero is not kept: setProgress(1) fires this callback again with 1, so a drag to
                // 0 ends with snoozeDuration 1.
                if (progress == 0) {
                    binding.seekBar.setProgress(1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ViewClickAspect.trackClick(seekBar);
            }
        });

        // Restores the key choice from the intent; a snoozeBy other than 0 or 1 leaves both keys
        // unselected.
        if (snoozeEnabled) {
            if (snoozeBy == 0) {
                binding.llPower.performClick();
            } else if (snoozeBy == 1) {
                binding.llVolume.performClick();
            }
            binding.llSnoozeDuration.setVisibility(View.VISIBLE);
        } else {
            binding.llSnoozeDuration.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the choice only while snooze is on, mapping snoozeBy 0 to "powerBtn", 1 to "VolBtn" and
     * any other value to an empty label. The result carries all three values even when snooze is
     * off.
     */
    public final void saveAndFinish() {
        try {
            if (snoozeEnabled) {
                int mSnoozeDuration = snoozeDuration;
                int mSnoozeBy = snoozeBy;

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("snoozeDuration", mSnoozeDuration);
                    String by = "";
                    if (mSnoozeBy == 0) {
                        by = "powerBtn";
                    } else if (mSnoozeBy == 1) {
                        by = "VolBtn";
                    }
                    jsonObject.put("snoozeBy", by);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.getInstance().logEvent("SnoozeClock", jsonObject);
            }

            Intent intent = new Intent();
            intent.putExtra("snoozeSwitch", snoozeEnabled);
            intent.putExtra("snoozeBy", snoozeBy);
            // A duration of 0 is sent as 1, the same floor the seek bar listener keeps.
            intent.putExtra("snoozeDuration", snoozeDuration == 0 ? 1 : snoozeDuration);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through saveAndFinish so the caller gets a result; returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
