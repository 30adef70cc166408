/*
 * Lists at most five daily forecasts. Each row shows the weekday, the month and day, a weather
 * icon from the app's assets, and the high and low temperatures in the unit stored in
 * AlarmPreferences. The row at selectedPosition gets a highlighted background. Taps go through
 * WeatherMoreItemClickListener, which moves selectedPosition and rebinds all rows. When the
 * forecast date is missing or malformed, both date labels fall back to today plus the row index.
 */
package app.weather.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.weather.bean.Temperature;
import com.allevia.clock.todo.module.weather.bean.Weather;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.AlarmPreferences;
import app.databinding.ItemWeatherBinding;
import app.ui.util.AppUtils;

public class WeatherMoreAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which gives a count of 0. getItemCount replaces a longer list with a subList
     * view of its first five entries.
     */
    public List<Weather> weathers;
    public Context context;
    public WeatherMoreAdapter.OnItemClickListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a tap
     * moves it.
     */
    public int selectedPosition = 0;

    public WeatherMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates through the parent's context, unlike CitySearchAdapter, which uses its stored
     * context.
     */
    public WeatherMoreViewHolder inflateViewHolder(ViewGroup viewGroup) {
        ItemWeatherBinding binding = (ItemWeatherBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_weather_more_list, viewGroup, false, null);
        return new WeatherMoreViewHolder(binding);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos, View textView, TextView textDateView);
    }

    @Override
    public int getItemCount() {
        if (weathers == null) return 0;
        // For example, seven forecasts give a count of 5, and weathers now holds only indices 0 to
        // 4.
        if (weathers.size() > 5) {
            weathers = weathers.subList(0, 5);
        }
        return weathers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int i) {
        WeatherMoreAdapter.WeatherMoreViewHolder holder = (WeatherMoreAdapter.WeatherMoreViewHolder) viewholder;
        Weather weather = weathers.get(i);

        // The weekday label uses today plus the row index if the date is null or not in yyyy-MM-dd form.
        String uiDate = weather.getDate();
        // The Sunday string is only an initial value; both the try and the catch branch overwrite
        // it.
        String sunDay = context.getString(R.string.common_sunday);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = format.parse(uiDate);
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTime(d1);
            // Calendar numbers days from 1 for Sunday to 7 for Saturday, and that number is passed
            // to weekdayName.
            int day = currentDate.get(Calendar.DAY_OF_WEEK); // 获取指定日期是星期几
            sunDay = AppUtils.weekdayName(day);
        } catch (Exception e) {
            e.printStackTrace();
            Calendar fallbackDate = Calendar.getInstance();
            fallbackDate.add(Calendar.DATE, i);
            sunDay = AppUtils.weekdayName(fallbackDate.get(Calendar.DAY_OF_WEEK));
        }
        holder.binding.tvWeekName.setText(sunDay);


        String date = weather.getDate();
        String monthDay = "";
        // A date with exactly three dash-separated parts gives "MM/dd" from parts 1 and 2, so
        // "yyyy-MM-dd" keeps its leading zeros. Any other shape leaves monthDay empty and takes
        // the fallback below.
        if (!TextUtils.isEmpty(date) && date.contains("-")) {
            String[] split = date.split("-");
            if (split.length == 3) {
                monthDay = split[1] + "/" + split[2];
            }
        }
        if (TextUtils.isEmpty(monthDay)) {
            TextView textView = holder.binding.tvMonthDay;
            Date now = new Date();
            Calendar instance = Calendar.getInstance();
            instance.setTime(now);
            // Calendar rolls overflow into the next month. For example, row 2 on the 30th of a
            // 30-day month shows day 02 of the following month.
            instance.set(Calendar.DATE, instance.get(Calendar.DATE) + i);
            Date newDate = instance.getTime();
            textView.setText(new SimpleDateFormat("MM/dd").format(newDate));
        } else {
            holder.binding.tvMonthDay.setText(monthDay);
        }


        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("file:///android_asset/").append("weather").append("/").append(weather.getWeather().getMain()).append(".png");
        Glide.with(context).load(stringBuffer.toString()).into(holder.binding.ivWeather);
        Temperature temperature = weather.getTemperature();
        String temString = "";
        // Preferences are read on every bind, so a unit change shows the next time rows are
        // rebound.
        AlarmPreferences alarmPreferences = new AlarmPreferences(context);
        int type = (Integer) alarmPreferences.getTemperatureUnit().get();
        // Unit 0 means Celsius and any other value means Fahrenheit. Both branches parse the
        // Kelvin strings as floats and show the highest value before the lowest, as in
        // "high~low°C".
        if (type == 0) {
            int t1 = AppUtils.kelvinToCelsius(Float.parseFloat(temperature.getHighest()));
            int t2 = AppUtils.kelvinToCelsius(Float.parseFloat(temperature.getLowest()));
            StringBuffer s = new StringBuffer();
            s.append(t1).append("~").append(t2);
            s.append("°C");
            temString = s.toString();
        } else {
            int t1 = AppUtils.kelvinToFahrenheit(Float.parseFloat(temperature.getHighest()));
            int t2 = AppUtils.kelvinToFahrenheit(Float.parseFloat(temperature.getLowest()));
            StringBuffer s = new StringBuffer();
            s.append(t1).append("~").append(t2);
            s.append("°F");
            temString = s.toString();
        }
        holder.binding.tvTemperature.setText(temString);
        // The listener holds the holder rather than i, so a tap uses the row's current adapter
        // position.
        holder.itemView.setOnClickListener(new WeatherMoreItemClickListener(this, holder));

        // The background is set in both branches because holders are recycled; without the reset,
        // a reused row would keep an old highlight.
        if (this.selectedPosition == i) {
            holder.binding.getRoot().setBackgroundResource(R.drawable.bg_weather_more_item);
        } else {
            holder.binding.getRoot().setBackgroundResource(0);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public class WeatherMoreViewHolder extends RecyclerView.ViewHolder {
        public ItemWeatherBinding binding;

        public WeatherMoreViewHolder(ItemWeatherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
