/*
 * Fragment version of the settings list. It shows the SettingAdapter rows and sends taps to the
 * same screens with the same analytics events as the settings activity, using the host activity as
 * the context. initData assigns the click listener to the adapter that initView creates, so
 * initView must run first. The rows are refreshed in onStart instead of onResume, so they update
 * whenever the fragment becomes visible again.
 */
package com.allevia.clock.todo.module.setting;

import android.content.Context;
import android.content.Intent;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.fragment.BaseFragment;
import com.allevia.clock.todo.module.setting.faq.FaqActivity;
import com.allevia.clock.todo.module.setting.fc.ChangeFCActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;
import com.allevia.clock.todo.permission.PermissionActivity;

import app.databinding.BaseListBinding;
import app.settings.list.SettingAdapter;
import app.ui.util.AppUtils;

public class SettingFragment extends BaseFragment<BaseListBinding> {

    public SettingAdapter settingAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        // The adapter is built with the host activity, so the fragment must be attached when
        // initView runs.
        settingAdapter = new SettingAdapter(getActivity());
        binding.recyclerView.setAdapter(settingAdapter);
        settingAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        settingAdapter.listener = new SettingAdapter.OnSettingSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    SubscribeActivity.start(getActivity(), "SettingsPage");
                } else if (position == 1) {
                    Context activity = getActivity();
                    Intent intent = new Intent(activity, PermissionActivity.class);
                    // FROM=1 matches the value the settings activity sends, so the permission
                    // screen sees the same launch source from both entry points.
                    intent.putExtra("FROM", 1);
                    activity.startActivity(intent);
                    AppUtils.reportEmptyEvent("SettingPermissionClick");
                } else if (position == 2) {
                    startActivity(new Intent(getActivity(), WeatherRemindActivity.class));
                    AppUtils.reportEmptyEvent("SettingWeatherAlertClick");
                } else if (position == 3) {
                    startActivity(new Intent(getActivity(), ChangeFCActivity.class));
                    AppUtils.reportEmptyEvent("SettingTemperatureUnitClick");
                } else if (position == 4) {
                    startActivity(new Intent(getActivity(), FaqActivity.class));
                    AppUtils.reportEmptyEvent("SettingFAQClick");
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers an onStart that arrives before initView has created the adapter.
        if (settingAdapter != null) {
            settingAdapter.notifyDataSetChanged();
        }
    }
}
