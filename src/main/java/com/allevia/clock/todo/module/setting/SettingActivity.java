/*
 * Settings screen that shows the SettingAdapter rows in a recycler and routes taps by row
 * position. Position 0 opens subscription with the "SettingsPage" source. Positions 1 to 4 open
 * the permission, weather alert, temperature unit and FAQ screens, and each also reports a named
 * analytics event. initData assigns the listener to the adapter that initView created, so initView
 * has to run first. onResume refreshes the rows so they reflect changes made on the screens opened
 * from here.
 */
package com.allevia.clock.todo.module.setting;

import android.content.Context;
import android.content.Intent;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.setting.faq.FaqActivity;
import com.allevia.clock.todo.module.setting.fc.ChangeFCActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;
import com.allevia.clock.todo.permission.PermissionActivity;

import app.databinding.RecyclerBaseBinding;
import app.settings.list.SettingAdapter;
import app.ui.util.AppUtils;

public class SettingActivity extends BaseActivity<RecyclerBaseBinding> {

    public SettingAdapter settingAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        settingAdapter = new SettingAdapter(this);
        binding.recycler.setAdapter(settingAdapter);
        // Forces the first bind of the rows once the adapter is attached.
        settingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips the refresh when the adapter has not been created yet.
        if (settingAdapter != null) {
            settingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        settingAdapter.listener = new SettingAdapter.OnSettingSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Taps on positions outside 0 to 4 are ignored.
                if (position == 0) {
                    SubscribeActivity.start(SettingActivity.this, "SettingsPage");
                } else if (position == 1) {
                    Context context = SettingActivity.this;
                    Intent intent = new Intent(context, PermissionActivity.class);
                    // Tags the permission screen launch with FROM=1, the same value the settings
                    // fragment passes.
                    intent.putExtra("FROM", 1);
                    context.startActivity(intent);
                    AppUtils.reportEmptyEvent("SettingPermissionClick");
                } else if (position == 2) {
                    startActivity(new Intent(SettingActivity.this, WeatherRemindActivity.class));
                    AppUtils.reportEmptyEvent("SettingWeatherAlertClick");
                } else if (position == 3) {
                    startActivity(new Intent(SettingActivity.this, ChangeFCActivity.class));
                    AppUtils.reportEmptyEvent("SettingTemperatureUnitClick");
                } else if (position == 4) {
                    startActivity(new Intent(SettingActivity.this, FaqActivity.class));
                    AppUtils.reportEmptyEvent("SettingFAQClick");
                }
            }
        };

    }
    


}
