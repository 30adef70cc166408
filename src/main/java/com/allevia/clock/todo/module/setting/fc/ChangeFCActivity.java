/*
 * Temperature unit screen with Celsius and Fahrenheit check views. initView creates the
 * ChangeFCPresenter and passes it the stored unit preference. Each click passes the choice to the
 * presenter's applyChoice. updateUnitSelection keeps exactly one of the two views checked and sets
 * the title text to match the unit.
 */
package com.allevia.clock.todo.module.setting.fc;

import android.view.View;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import app.databinding.TopViewCheckBinding;
import app.settings.fc.ChangeFCPresenter;
import app.settings.fc.ChangeFCView;
import aspect.ViewClickAspect;

public class ChangeFCActivity extends BaseActivity<TopViewCheckBinding> implements ChangeFCView {

    public ChangeFCPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_fc;
    }

    @Override
    public void initView() {
        presenter = new ChangeFCPresenter(this);
        // The preference value is cast to Integer and unboxed, so it has to hold a non-null
        // Integer.
        presenter.updateView((Integer) AlarmClockApplication.getInstance().getTempUnitPref().getValue());
    }

    @Override
    public void initData() {
        binding.checkC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClicked(v);
                // true stands for Celsius and false for Fahrenheit.
                presenter.applyChoice(true);
            }
        });
        binding.checkF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClicked(v);
                presenter.applyChoice(false);
            }
        });
    }

    /**
     * Only unit 0 selects Celsius. Any other value, for example 1, checks Fahrenheit and shows the
     * Fahrenheit title.
     */
    public void updateUnitSelection(int unit) {
        if (unit == 0) {
            binding.checkC.setChecked(true);
            binding.checkF.setChecked(false);
            binding.topView.setTvStart(getString(R.string.setting_change_to_c));
        } else {
            binding.checkC.setChecked(false);
            binding.checkF.setChecked(true);
            binding.topView.setTvStart(getString(R.string.setting_change_fc_title));
        }
    }
}
