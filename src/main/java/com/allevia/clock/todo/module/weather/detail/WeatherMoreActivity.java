/*
 * Shows a multi-day forecast passed in under weather_list. initView fills a horizontal
 * RecyclerView through WeatherMoreAdapter, sizes the header background to the screen and shows the
 * first day. initData then wires row taps to showWeather and the reminder row to
 * WeatherRemindActivity. initData dereferences adapter and reminderLayout, which only initView
 * assigns, so it relies on initView running first.
 */
package com.allevia.clock.todo.module.weather.detail;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.weather.bean.Weather;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.WeatherReminderBindingBase;
import app.ui.util.AppUtils;
import app.util.TimeUtils;
import app.weather.view.adapter.WeatherMoreAdapter;
import aspect.ViewClickAspect;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

public class WeatherMoreActivity extends BaseActivity<WeatherReminderBindingBase> {

    /**
     * The same list object is handed to the adapter, so a row position from a click indexes the
     * day that row displays.
     */
    public List<Weather> weathers;
    public WeatherMoreAdapter adapter;
    public LinearLayout reminderLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_more;
    }

    @Override
    public void initData() {
        adapter.listener = new ItemClickListener(this) {
            @Override
            public void onItemClick(View view, int pos, View textView, TextView textDateView) {

                Weather weather = weathers.get(pos);
                showWeather(weather);
                // Besides the header, the tapped row's own date view gets the formatted date and
                // its extra view is made visible.
                textDateView.setText(TimeUtils.formatDate(weather.getDate()));
                textView.setVisibility(View.VISIBLE);
            }
        };
        reminderLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reports the click to the tracking aspect before leaving for the reminder
                // settings screen.
                ViewClickAspect.trackClick(view);
                startActivity(new Intent(WeatherMoreActivity.this, WeatherRemindActivity.class));
                AppUtils.reportEmptyEvent("ClickSetReminder");
            }
        });
    }

    @Override
    public void initView() {

        // Null when the extra is missing; an empty list takes its place so the adapter and the
        // size check below never see null.
        weathers = getIntent().getParcelableArrayListExtra("weather_list");
        if (weathers == null) {
            weathers = new ArrayList<>();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new WeatherMoreAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.weathers = weathers;
        // Needed because the list is assigned after setAdapter, so the adapter must be told to
        // rebind.
        adapter.notifyDataSetChanged();

        //根据屏幕适配weather-block高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout
                .LayoutParams) binding.ivWeatherBg.getLayoutParams();
        Point screenSize;
        screenSize = new Point();
        WindowManager wm = (WindowManager) AlarmClockApplication.getAppContext()
                .getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);
        // Usable width is the screen width minus the side offset on both edges.
        int width = screenSize.x - getResources().getDimensionPixelOffset(R.dimen.offset_left_right) * 2;
        // Keeps a 335:400 width-to-height ratio with integer math. For example, a 1080 px screen
        // with 40 px offsets gives width 1000 and height 1000 * 400 / 335 = 1194.
        layoutParams.height = width * 400 / 335;
        binding.ivWeatherBg.setLayoutParams(layoutParams);

        // With an empty list the header keeps its layout defaults.
        if (weathers.size() > 0) {
            binding.tvTemperature.setText(AppUtils.formatTemperatureRange(weathers.get(0).getTemperature(), binding.tvUnit));
            binding.tvDayTime.setText(TimeUtils.formatDate(weathers.get(0).getDate()));
            showWeather(weathers.get(0));
        }
        reminderLayout = (LinearLayout) findViewById(R.id.ll_weather_reminder);
    }

    /**
     * The adapter's row click casts its listener to this and shows the picked day through activity.
     */
    public abstract static class ItemClickListener implements WeatherMoreAdapter.OnItemClickListener {
        public final WeatherMoreActivity activity;

        public ItemClickListener(WeatherMoreActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Fills the header from one day; getWeather() must be non-null, since its main group is read
     * three times.
     */
    public final void showWeather(Weather weather) {
        binding.tvTemperature.setText(AppUtils.formatTemperatureRange(weather.getTemperature(), binding.tvUnit));
        binding.tvDayTime.setText(TimeUtils.formatDate(weather.getDate()));
        StringBuffer buffer = new StringBuffer();
        buffer.append("file:///android_asset/").append("weather").append("/").append(weather.getWeather().getMain())
                .append(".png");
        Glide.with(this).load(buffer.toString()).into(binding.ivWeather);
        binding.tvWeather.setText(weather.getWeather().getMain());

        String weatherType = weather.getWeather().getMain();
        // Only these seven groups change the background; any other value leaves the one set by an
        // earlier call.
        if ("Clear".equals(weatherType)) {
            binding.ivWeatherBg.setBackground(ContextCompat.getDrawable(this, R.drawable.weather_clear));
        } else if ("Atmosphere".equals(weatherType)) {
            binding.ivWeatherBg.setBackground(ContextCompat.getDrawable(this, R.drawable.weather_atmosphere));
        } else if ("Clouds".equals(weatherType)) {
            binding.ivWeatherBg.setBackground(ContextCompat.getDrawable(this, R.drawable.weather_clounds));
        } else if ("Drizzle".equals(weatherType)) {
            binding.ivWeatherBg.setBackground(ContextCompat.getDrawable(this, R.drawable.weather_drizzle));
        } else if ("Rain".equals(weatherType)) {
            binding.ivWeatherBg.setBackground(ContextCompat.getDrawable(this, R.drawable.weather_rain));
        } else if ("Snow".equals(weatherType)) {
            binding.ivWeatherBg.setBackground(ContextCompat.getDrawable(this, R.drawable.weather_show));
        } else if ("Thunderstorm".equals(weatherType)) {
            binding.ivWeatherBg.setBackground(ContextCompat.getDrawable(this, R.drawable.weather_thunderstorm));
        }
    }
}
