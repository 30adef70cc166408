/*
 * Shows the three dismiss methods as check rows and marks the one passed in the dismissBy extra.
 * The icon beside each row opens a preview of that dismiss screen. Row clicks go to separate
 * listener classes, each given this activity. selectDismissBy keeps the row checks, their colours
 * and the dismissBy field in step, and when asked it returns the code and closes.
 */
package com.allevia.clock.todo.module.clock.dismiss.choose;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.ShakingDeviceDismissActivity;
import com.allevia.clock.todo.alarm.dismiss.SlideOnScreenDismissActivity;
import com.allevia.clock.todo.alarm.dismiss.SolveMathProblemDismissActivity;
import com.allevia.clock.todo.base.activity.BaseActivity;

import app.databinding.CheckRowBaseBinding;
import app.clock.dismiss.click.DismissByCalculationClickListener;
import app.clock.dismiss.click.DismissByNoneClickListener;
import app.clock.dismiss.click.DismissByShakeClickListener;
import aspect.ViewClickAspect;

/**
 * Lets the user pick how an alarm is dismissed. The codes are 0 for slide (mCheckBox), 1 for shake
 * (cbRowThird) and 2 for calculation (mCheckBox2). The pick is returned as the dismissBy extra.
 */
public class DismissByActivity extends BaseActivity<CheckRowBaseBinding> {
    public int dismissBy;
    /**
     * Set from the ALARM extra in initView and passed to the shake and math previews; it is null
     * if that extra was missing.
     */
    public Alarm alarm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dismiss_by;
    }

    @Override
    public void initData() {

        binding.mCheckBox.setOnClickListener(new DismissByNoneClickListener(this));
        binding.cbRowThird.setOnClickListener(new DismissByShakeClickListener(this));
        binding.mCheckBox2.setOnClickListener(new DismissByCalculationClickListener(this));

        binding.mIvIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                Context context = DismissByActivity.this;
                // The slide preview starts with FLAG_ACTIVITY_NEW_TASK and from set to 1, and
                // unlike the other two previews it gets no alarm.
                Intent intent = new Intent(context, SlideOnScreenDismissActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from", 1);
                context.startActivity(intent);
            }
        });

        binding.mIvIcon0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                ShakingDeviceDismissActivity.start(DismissByActivity.this, alarm, 1);
            }
        });

        binding.mIvIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewClickAspect.trackClick(v);
                SolveMathProblemDismissActivity.start(DismissByActivity.this, alarm, 1);
            }
        });

    }

    @Override
    public void initView() {
        alarm = getIntent().getParcelableExtra("ALARM");
        // A missing dismissBy extra gives 0, so the slide row is checked by default; passing
        // finish as false keeps the screen open.
        dismissBy = getIntent().getIntExtra("dismissBy", 0);

        selectDismissBy(dismissBy, false);

    }

    /**
     * All three rows are reset first, so at most one stays checked. Example: dismissBy 2 checks
     * mCheckBox2 in the accent colour, and with finish true returns RESULT_OK with dismissBy set
     * to 2. A code outside 0 to 2 leaves every row unchecked but is still stored and returned.
     */
    public final void selectDismissBy(int dismissBy, boolean finish) {
        binding.mCheckBox.setChecked(false);
        binding.cbRowThird.setChecked(false);
        binding.mCheckBox2.setChecked(false);

        binding.mCheckBox.setTextColor(getResources().getColor(R.color.default_font_color));
        binding.cbRowThird.setTextColor(getResources().getColor(R.color.default_font_color));
        binding.mCheckBox2.setTextColor(getResources().getColor(R.color.default_font_color));

        if (dismissBy == 0) {
            binding.mCheckBox.setChecked(true);
            binding.mCheckBox.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (dismissBy == 1) {
            binding.cbRowThird.setChecked(true);
            binding.cbRowThird.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (dismissBy == 2) {
            binding.mCheckBox2.setChecked(true);
            binding.mCheckBox2.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        this.dismissBy = dismissBy;

        if (finish) {
            Intent intent = new Intent();
            intent.putExtra("dismissBy", this.dismissBy);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
