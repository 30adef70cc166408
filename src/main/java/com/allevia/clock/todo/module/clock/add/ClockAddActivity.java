/*
 * Runs the screen that creates a new alarm, or edits the one passed in the "alarm" intent extra.
 * initView fills the hour and minute wheels and the setting rows, either from that alarm or from
 * defaults. initData attaches the click and seek-bar listeners. Sub-screen results come back
 * through onActivityResult and update the public fields, which hold the form state; the activity
 * itself is handed to the presenter and the row listeners. Done asks the presenter to build an
 * Alarm, then inserts or updates it depending on presenter.existedAlarm, while every exit path
 * goes through finishWithConfirm.
 */
package com.allevia.clock.todo.module.clock.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.view.wheel.WheelView;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.clock.repeat.ClockRepeatActivity;
import com.allevia.clock.todo.view.CommonMsgDialog;
import com.allevia.music.bean.Music;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import aspect.ViewClickAspect;
import app.ui.util.AppUtils;
import app.text.format.NumberFormatter;
import app.clock.core.main.common.event.AlarmChangedEvent;
import app.clock.core.main.common.event.CloseClockEvent;
import app.timer.TimeWheelConstants;
import app.databinding.ClockEditBinding;
import app.home.presenter.adapter.DefaultSoundTable;
import app.clock.add.click.ClockAddPresenter;
import app.clock.add.click.ClockAddView;
import app.clock.add.click.DismissByClickListener;
import app.clock.add.click.SnoozeClickListener;
import app.clock.add.click.SoundPickerClickListener;
import app.analytics.AlarmAnalytics;
import app.util.TimeUtils;
import app.common.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ClockAddView so that the presenter, built with this activity, can reach it again
 * through presenter.view, which the Done handler casts back to ClockAddActivity.
 */
public class ClockAddActivity extends BaseActivity<ClockEditBinding> implements ClockAddView {
    /**
     * True only when an "alarm" extra was present; finishWithConfirm checks for unsaved changes
     * only in this mode.
     */
    public boolean editMode;
    /**
     * The alarm being edited, or null for a new one; the repeat switch and the repeat result
     * change its repeat flag and weeks directly.
     */
    public Alarm alarm;
    /**
     * Mirrors the selected state of repeatSwitch; the switch click uses it to decide between
     * turning repeat off and opening the repeat picker.
     */
    public boolean repeatSelected = false;
    /**
     * Repeat codes in the format decoded by refreshRepeatText; may be null until loaded from an
     * alarm or returned by the repeat picker.
     */
    public ArrayList<Integer> repeatWeeks;
    public static final int startIndex = 0;
    public boolean vibrateEnabled = true;
    public String soundName;
    /**
     * 0 for a built-in ringtone and 1 for a music file, as initView and onActivityResult read it.
     */
    public int soundType = 0;
    public Music music;
    /**
     * Seek bar progress; the default of 75 matches the value restored when the sound icon is
     * switched back on.
     */
    public int soundVolume = 75;
    public boolean snoozeEnabled = false;
    public int snoozeBy = 1;
    /**
     * Kept in minutes here, while the stored alarm keeps milliseconds and is divided by 60000 on
     * load.
     */
    public int snoozeDuration = 1;
    /**
     * 0 dismisses by side, 1 by shaking, 2 by solving, matching the texts chosen in initView and
     * onActivityResult.
     */
    public int dismissBy = 0;
    public boolean soundEnabled = true;
    /**
     * Ringtone id taken from the "soundIds" result extra; initView copies it from the edited
     * alarm.
     */
    public int ringtone = 0;
    public ClockAddPresenter presenter;

    /**
     * Builds the form: subscribes to EventBus, decides between edit and new mode, configures both
     * time wheels, then copies either the alarm's settings or the defaults into fields and views.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void initView() {
        // Paired with the unregister in onDestroy; without it onEvent would never receive
        // CloseClockEvent.
        EventBus.getDefault().register(ClockAddActivity.this);
        alarm = getIntent().getParcelableExtra("alarm");
        if (alarm != null) {
            editMode = true;
        }
        presenter = new ClockAddPresenter(ClockAddActivity.this);
        // Whether existedAlarm is set later decides between update and insert in the Done handler,
        // and whether finishWithConfirm compares anything.
        if (alarm != null) {
            presenter.existedAlarm = alarm;
        }
        int timeSelectedTextColor = ContextCompat.getColor(this, R.color.clock_add_wheel_select_color);
        int timeUnSelectedTextColor = ContextCompat.getColor(this, R.color.clock_add_wheel_normal_color);
        // Current time is the starting wheel position for a new alarm; edit mode calls setItems
        // again further down with the alarm's own hour and minute.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        binding.hourPicker.setCycleDisable(false);
        binding.hourPicker.setLineSpaceMultiplier(2.0f);
        binding.hourPicker.setItems(TimeWheelConstants.HOURS, hour);
        binding.hourPicker.setTextColor(timeUnSelectedTextColor, timeSelectedTextColor);
        binding.hourPicker.setTextSize(42f);
        binding.hourPicker.setVisibleItemCount(5);
        // Each wheel gets its own DividerConfig instance with ratio 0, a thickness of 1dp
        // converted to pixels, and the unselected text color.
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.ratio = 0;
        dividerConfig.color = timeUnSelectedTextColor;
        dividerConfig.thickness = AppUtils.dpToPx(this, 1.0f);
        binding.hourPicker.setDividerConfig(dividerConfig);
        binding.minutePicker.setCycleDisable(false);
        binding.minutePicker.setLineSpaceMultiplier(2.0f);
        binding.minutePicker.setItems(TimeWheelConstants.MINUTES, minute);
        binding.minutePicker.setTextColor(timeUnSelectedTextColor, timeSelectedTextColor);
        binding.minutePicker.setTextSize(42f);
        binding.minutePicker.setVisibleItemCount(5);
        WheelView.DividerConfig dividerConfig1 = new WheelView.DividerConfig();
        dividerConfig1.ratio = 0;
        dividerConfig1.color = timeUnSelectedTextColor;
        dividerConfig1.thickness = AppUtils.dpToPx(this, 1.0f);
        binding.minutePicker.setDividerConfig(dividerConfig1);

        // Edit mode copies every stored setting into both the views and the fields that presenter
        // and listeners are given this activity for.
        if (editMode && alarm != null) {
            binding.hourPicker.setItems(TimeWheelConstants.HOURS, alarm.getHour());
            binding.minutePicker.setItems(TimeWheelConstants.MINUTES, alarm.getMinute());

            repeatSelected = alarm.isRepeat();
            binding.repeatSwitch.setSelected(alarm.isRepeat());

            repeatWeeks = alarm.getRepeatWeeks();
            // A repeating alarm gets its label from refreshRepeatText, which may still switch
            // repeat off when the week list is empty.
            if (repeatSelected) {
                refreshRepeatText();
            } else {
                binding.repeatTipsText.setVisibility(View.GONE);
            }

            soundType = alarm.getSoundType();
            // For a music sound, a Music object is rebuilt from the stored path and name, the same
            // shape the sound picker result later assigns to this.music.
            if (soundType == 1) {
                music = new Music();
                music.filePath = alarm.getSoundPath();
                music.name = alarm.getSoundName();
            }
            soundName = alarm.getSoundName();
            binding.soundNameText.setText(soundName);
            binding.soundTypeText.setText(getString(alarm.getSoundType() == 0 ? R.string.clock_sound_type_ringtone : R.string.clock_sound_type_music));
            // The seek bar shows 0 for an alarm with sound off, though soundVolume below still
            // receives the stored volume.
            if (alarm.isSound()) {
                binding.volumeSeekBar.setProgress(alarm.getSoundVolume());
            } else {
                binding.volumeSeekBar.setProgress(0);
            }
            binding.vibrateIcon.setSelected(alarm.isVibrate());
            // Duration is stored in milliseconds, so 300000 becomes "5" minutes in the snooze
            // label.
            binding.snoozeText.setText(String.format(getString(R.string.clock_add_clock_snooze), alarm.getSnoozeDuration() / 60000 + ""));
            if (alarm.getDismissBy() == 0) {
                binding.dismissText.setText(getString(R.string.clock_dismiss_by_side));
            } else if (alarm.getDismissBy() == 1) {
                binding.dismissText.setText(getString(R.string.clock_dismiss_by_shaking));
            } else if (alarm.getDismissBy() == 2) {
                binding.dismissText.setText(getString(R.string.clock_dismiss_by_solve));
            }
            binding.nameEdit.setText(alarm.getName());
            soundVolume = alarm.getSoundVolume();
            snoozeBy = alarm.getSnoozeBy();
            snoozeDuration = (int) (alarm.getSnoozeDuration() / 60000);
            dismissBy = alarm.getDismissBy();
            soundEnabled = alarm.isSound();
            vibrateEnabled = alarm.getVibrate() == 1;
            // The volume icon is selected only for a positive volume; a zero volume leaves it in
            // whatever state the layout gives it.
            if (soundVolume > 0) {
                binding.soundVolumeIcon.setSelected(true);
            }
            snoozeEnabled = alarm.isSnooze();
            // Replaces the duration text set above with the "off" label when snooze is disabled.
            if (!snoozeEnabled) {
                binding.snoozeText.setText(getString(R.string.clock_add_clock_snooze_off));
            }
            ringtone = alarm.getRingtone();
        } else {
            binding.repeatSwitch.setSelected(repeatSelected);
            binding.soundVolumeIcon.setSelected(true);
            binding.vibrateIcon.setSelected(vibrateEnabled);

            binding.soundTypeText.setText(getString(R.string.clock_sound_type_ringtone));
            soundName = getString(DefaultSoundTable.titleIds[0]);
            binding.soundNameText.setText(soundName);

            if (!snoozeEnabled) {
                binding.snoozeText.setText(getString(R.string.clock_add_clock_snooze_off));
            } else {
                binding.snoozeText.setText(String.format(getString(R.string.clock_add_clock_snooze), NumberFormatter.appendValue(new StringBuilder(), snoozeDuration, "")));
            }
            binding.dismissText.setText(getString(R.string.clock_dismiss_by_side));
        }
    }

    /**
     * Attaches listeners only; every handler writes the shared fields that the Done handler and
     * onActivityResult also use.
     */
    @Override
    public void initData() {
        // The top-bar image and text both leave through finishWithConfirm, just as the back key
        // does.
        binding.topView.getStartImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                finishWithConfirm();
            }
        });
        binding.topView.getStartTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                finishWithConfirm();
            }
        });
        binding.repeatSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                // When repeat is on, a click turns it off and clears the alarm flag and the week
                // list; when off, it opens the picker instead, and the switch turns on only after
                // a non-empty result reaches refreshRepeatText.
                if (repeatSelected) {
                    binding.repeatSwitch.setSelected(!binding.repeatSwitch.isSelected());
                    repeatSelected = binding.repeatSwitch.isSelected();
                    if (alarm != null) {
                        alarm.setRepeat(0);
                    }
                    binding.repeatTipsText.setVisibility(View.GONE);
                    repeatWeeks.clear();
                } else {
                    Intent intent = new Intent(ClockAddActivity.this, ClockRepeatActivity.class);
                    // The current list, possibly null, is passed so the picker can preselect it;
                    // request code 40 routes the result to the repeat branch of onActivityResult.
                    intent.putIntegerArrayListExtra("REPEAT_LIST", repeatWeeks);
                    startActivityForResult(intent, 40);
                }
            }
        });
        binding.repeatTipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                Intent intent = new Intent(ClockAddActivity.this, ClockRepeatActivity.class);
                intent.putIntegerArrayListExtra("REPEAT_LIST", repeatWeeks);
                startActivityForResult(intent, 40);
            }
        });
        // The sound, snooze and dismiss rows hand their clicks to separate listener classes that
        // are constructed with this activity.
        binding.rootLayout.setOnClickListener(new SoundPickerClickListener(ClockAddActivity.this));
        binding.snoozeLayout.setOnClickListener(new SnoozeClickListener(this));
        binding.doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                // A null existedAlarm means a new alarm to insert; otherwise the built alarm takes
                // the stored id and is marked opened before the update.
                if (presenter.existedAlarm == null) {
                    Alarm savedAlarm = presenter.buildAlarm();
                    presenter.insertTask.execute(new Alarm[]{savedAlarm});
                    // The toast shows the time left until the saved alarm's start time; both
                    // branches then post AlarmChangedEvent and log the alarm, passing true only
                    // for an edit.
                    String toast = String.format(((ClockAddActivity) presenter.view).getString(R.string.alarm_open_toast),
                            TimeUtils.getTimeLeftText((ClockAddActivity) presenter.view, savedAlarm.getStartTime()));
                    AppUtil.showToast(toast);
                    AppUtils.postEvent(new AlarmChangedEvent());
                    AlarmAnalytics.logNewAlarm(savedAlarm, false);
                } else {
                    Alarm savedAlarm = presenter.buildAlarm();
                    // Reusing the stored id makes the update apply to the existing alarm instead
                    // of adding another.
                    savedAlarm.setId(presenter.existedAlarm.getId());
                    savedAlarm.setOpened(1);
                    presenter.updateTask.execute(new Alarm[]{savedAlarm});
                    String toast = String.format(((ClockAddActivity) presenter.view).getString(R.string.alarm_open_toast),
                            TimeUtils.getTimeLeftText((ClockAddActivity) presenter.view, savedAlarm.getStartTime()));
                    AppUtil.showToast(toast);
                    AppUtils.postEvent(new AlarmChangedEvent());
                    AlarmAnalytics.logNewAlarm(savedAlarm, true);
                }
            }
        });
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // soundEnabled follows the volume: dragging to 0 deselects the icon and disables
                // sound, and any positive value enables it again.
                soundVolume = i;
                if (soundVolume == 0) {
                    binding.soundVolumeIcon.setSelected(false);
                    soundEnabled = false;
                } else {
                    binding.soundVolumeIcon.setSelected(true);
                    soundEnabled = true;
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
        binding.vibrateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                binding.vibrateIcon.setSelected(!binding.vibrateIcon.isSelected());
                vibrateEnabled = binding.vibrateIcon.isSelected();
            }
        });
        binding.dismissLayout.setOnClickListener(new DismissByClickListener(this));
        binding.soundVolumeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                // The previous state is captured first: turning the icon off sets progress 0 and
                // turning it on sets 75, and when the value changes the seek bar listener
                // re-derives soundEnabled from it.
                boolean selected = binding.soundVolumeIcon.isSelected();
                binding.soundVolumeIcon.setSelected(!binding.soundVolumeIcon.isSelected());
                soundEnabled = binding.soundVolumeIcon.isSelected();
                if (selected) {
                    binding.volumeSeekBar.setProgress(0);
                } else {
                    binding.volumeSeekBar.setProgress(75);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_add;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set on every returned result, cancelled ones included, so finishWithConfirm treats any
        // visit to a sub-screen as a change.
        presenter.isSaving = true;
        // request codes: 10 sound, 20 snooze, 30 dismiss mode, 40 repeat
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                soundType = data.getIntExtra("soundType", 0);
                // A music result replaces the music and its labels only when the extra is present;
                // a ringtone result clears music and updates the labels only when the name is
                // non-empty.
                if (soundType == 1) {
                    Music music = (Music) data.getSerializableExtra("music");
                    if (music != null) {
                        this.music = music;
                        binding.soundNameText.setVisibility(View.VISIBLE);
                        binding.soundNameText.setText(music.name);
                        binding.soundTypeText.setVisibility(View.VISIBLE);
                        binding.soundTypeText.setText(getString(R.string.clock_sound_type_music));
                    }
                } else if (soundType == 0) {
                    music = null;
                    soundName = data.getStringExtra("soundName");
                    ringtone = data.getIntExtra("soundIds", 0);
                    if (!TextUtils.isEmpty(soundName)) {
                        binding.soundNameText.setVisibility(View.VISIBLE);
                        binding.soundNameText.setText(soundName);
                        binding.soundTypeText.setVisibility(View.VISIBLE);
                        binding.soundTypeText.setText(getString(R.string.clock_sound_type_ringtone));
                    }
                }
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing "snoozeSwitch" extra counts as snooze on; a duration of 0 leaves the
                // label blank.
                snoozeEnabled = data.getBooleanExtra("snoozeSwitch", true);
                if (snoozeEnabled) {
                    binding.snoozeText.setVisibility(View.VISIBLE);
                    snoozeBy = data.getIntExtra("snoozeBy", 0);
                    snoozeDuration = data.getIntExtra("snoozeDuration", 0);
                    if (snoozeDuration > 0) {
                        binding.snoozeText.setText(String.format(getString(R.string.clock_add_clock_snooze), NumberFormatter.appendValue(new StringBuilder(), snoozeDuration, "")));
                    } else {
                        binding.snoozeText.setText("");
                    }
                } else {
                    binding.snoozeText.setText(getString(R.string.clock_add_clock_snooze_off));
                }
            }
        } else if (requestCode == 30 && resultCode == RESULT_OK) {
            if (data != null) {
                dismissBy = data.getIntExtra("dismissBy", 0);
                // Codes other than 0, 1 and 2 leave the dismiss label unchanged.
                if (dismissBy == 0) {
                    binding.dismissText.setText(getString(R.string.clock_dismiss_by_side));
                } else if (dismissBy == 1) {
                    binding.dismissText.setText(getString(R.string.clock_dismiss_by_shaking));
                } else if (dismissBy == 2) {
                    binding.dismissText.setText(getString(R.string.clock_dismiss_by_solve));
                }
            }
        } else if (requestCode == 40 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Integer> weeks = data.getIntegerArrayListExtra("REPEAT_LIST");
                repeatWeeks = weeks;
                // With an alarm, its repeat flag follows whether the list is empty, and
                // lastStartTime is reset to startTime, which refreshRepeatText reads for the
                // weekly, monthly and yearly labels; without an alarm only the switch reflects the
                // list.
                if (alarm != null) {
                    if (AppUtils.isCollectionEmpty(repeatWeeks)) {
                        alarm.setRepeat(0);
                    } else {
                        alarm.setRepeat(1);
                    }
                    binding.repeatSwitch.setSelected(alarm.isRepeat());
                    repeatSelected = binding.repeatSwitch.isSelected();
                    alarm.setRepeatWeeks(repeatWeeks);
                    alarm.setLastStartTime(alarm.getStartTime());
                } else {
                    if (AppUtils.isCollectionEmpty(repeatWeeks)) {
                        binding.repeatSwitch.setSelected(false);
                    } else {
                        binding.repeatSwitch.setSelected(true);
                    }
                }
                refreshRepeatText();
            }
        }
    }

    /**
     * Shows the repeat label and syncs the switch; it reads alarm.isRepeat when an alarm exists
     * and the switch state otherwise, and an empty list always forces repeat off.
     */
    public final void refreshRepeatText() {
        boolean isRepeat = (alarm != null ? alarm.isRepeat() : binding.repeatSwitch.isSelected());
        if (isRepeat) {
            if (AppUtils.isCollectionEmpty(repeatWeeks)) {
                binding.repeatTipsText.setVisibility(View.GONE);
                binding.repeatSwitch.setSelected(false);
                repeatSelected = binding.repeatSwitch.isSelected();
            } else {
                binding.repeatTipsText.setVisibility(View.VISIBLE);
                // a single value in 11..19 is a preset mode, values below 10 are weekdays,
                // anything else is 100 plus an interval in days
                if (repeatWeeks.size() == 1 && (repeatWeeks.get(0) > 10 && repeatWeeks.get(0) < 20)) {
                    if (repeatWeeks.get(0) == 11) {
                        binding.repeatTipsText.setText(getResources().getString(R.string.clock_add_repeat_no));
                    } else if (repeatWeeks.get(0) == 12) {
                        binding.repeatTipsText.setText(getResources().getString(R.string.clock_add_repeat_everyday));
                    } else if (repeatWeeks.get(0) == 13) {
                        List<String> weekday = Arrays.asList(getResources().getStringArray(R.array.week_all_array));
                        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives an array
                        // index from 0 to 6.
                        Calendar calendar = Calendar.getInstance();
                        int weekIndex = -1;
                        if (alarm == null) {
                            weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                        } else {
                            // Only an opened alarm takes its day from lastStartTime; otherwise
                            // today's date is used.
                            if (alarm.isOpened()) {
                                calendar.setTimeInMillis(alarm.getLastStartTime());
                            }
                            weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                        }
                        NumberFormatter.setFormattedText(getString(R.string.repeat_every_week_tips), new Object[]{weekday.get(weekIndex)}, new StringBuilder().append(getResources().getString(R.string.clock_add_repeat_everyweek)), binding.repeatTipsText);
                    } else if (repeatWeeks.get(0) == 14) {
                        Calendar calendar = Calendar.getInstance();
                        int dayOfMonth = -1;
                        if (alarm == null) {
                            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            if (alarm.isOpened()) {
                                calendar.setTimeInMillis(alarm.getLastStartTime());
                            }
                            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        }
                        // The label for code 14 takes the day of the month from the same source,
                        // today or the last start time.
                        NumberFormatter.setFormattedText(getString(R.string.repeat_every_month_tips), new Object[]{String.valueOf(dayOfMonth)}, new StringBuilder().append(getResources().getString(R.string.clock_add_repeat_everymonth)), binding.repeatTipsText);
                    } else if (repeatWeeks.get(0) == 15) {
                        List<String> month = Arrays.asList(getResources().getStringArray(R.array.month_all_array));
                        Calendar calendar = Calendar.getInstance();
                        int monthIndex = -1;
                        int day = -1;
                        if (alarm == null) {
                            // Calendar.MONTH is zero-based, so March gives 2, which indexes
                            // month_all_array directly.
                            monthIndex = calendar.get(Calendar.MONTH);
                            day = calendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            if (alarm.isOpened()) {
                                calendar.setTimeInMillis(alarm.getLastStartTime());
                            }
                            monthIndex = calendar.get(Calendar.MONTH);
                            day = calendar.get(Calendar.DAY_OF_MONTH);
                        }
                        NumberFormatter.setFormattedText(getString(R.string.repeat_every_year_tips), new Object[]{month.get(monthIndex), String.valueOf(day)}, new StringBuilder().append(getResources().getString(R.string.clock_add_repeat_everyyear)), binding.repeatTipsText);
                    } else if (repeatWeeks.get(0) == 16) {
                        binding.repeatTipsText.setText(getResources().getString(R.string.clock_add_repeat_mondaytofriday));
                    }
                } else if (repeatWeeks.size() > 0 && repeatWeeks.get(0) < 10) {
                    // Weekday codes are turned into names and joined with commas, so [1, 3]
                    // produces two names separated by a single comma.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < repeatWeeks.size(); i++) {
                        sb.append(AppUtils.weekdayName(repeatWeeks.get(i)));
                        if (i < repeatWeeks.size() - 1) {
                            sb.append(",");
                        }
                    }
                    binding.repeatTipsText.setText(sb.toString());
                } else {
                    // The remaining codes hold 100 plus an interval, so 103 produces a label for
                    // every 3 days.
                    int day = repeatWeeks.get(0) - 100;
                    binding.repeatTipsText.setText(String.format(getString(R.string.repeat_frequency_every_day), String.valueOf(day)));
                }
                // Any non-empty list ends with the switch on and repeatSelected synced to it.
                binding.repeatSwitch.setSelected(true);
                repeatSelected = binding.repeatSwitch.isSelected();
            }
        } else {
            binding.repeatTipsText.setVisibility(View.GONE);
            binding.repeatSwitch.setSelected(false);
            repeatSelected = binding.repeatSwitch.isSelected();
        }
    }

    /**
     * Runs on the main thread and closes this screen whenever a CloseClockEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseClockEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new alarm always finishes at once; an edited alarm first gets a confirmation dialog when a
     * compared setting differs or isSaving is set.
     */
    public final void finishWithConfirm() {
        if (editMode) {
            // an edited alarm counts as changed when its settings differ from the stored one
            boolean isChanged = false;
            // Sound, snooze, dismiss and name are not compared directly, but picking any of them
            // through a sub-screen sets isSaving, which counts as a change.
            if (presenter.existedAlarm != null) {
                Alarm editedAlarm = presenter.buildAlarm();
                if (presenter.existedAlarm.getHour() != editedAlarm.getHour() || presenter.existedAlarm.getMinute() != editedAlarm.getMinute()
                        || presenter.existedAlarm.getRepeatWeeks() != editedAlarm.getRepeatWeeks() || presenter.existedAlarm.isRepeat() != editedAlarm.isRepeat()
                        || presenter.existedAlarm.getSoundVolume() != editedAlarm.getSoundVolume() || presenter.existedAlarm.getVibrate() != editedAlarm.getVibrate()
                        || presenter.isSaving) {
                    isChanged = true;
                }
            }
            if (isChanged) {
                // Confirm finishes and dismisses the dialog, cancel only dismisses it, and the
                // return keeps the finish below from running while the dialog is up.
                CommonMsgDialog dialog = new CommonMsgDialog(this, R.string.alarm, R.string.alarm_setting_exit);
                dialog.callback = new CommonMsgDialog.CommonMsgDialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                };
                dialog.show();
                return;
            }
        }
        finish();
    }
}
