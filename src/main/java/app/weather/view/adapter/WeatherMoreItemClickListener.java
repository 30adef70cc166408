/*
 * When a forecast row is tapped, shows that day's weather in WeatherMoreActivity, moves the
 * adapter's highlight to the row and rebinds every row. Taps do nothing when the adapter has no
 * listener or the holder no longer has an adapter position.
 */
package app.weather.view.adapter;

import android.view.View;

import com.allevia.clock.todo.module.weather.detail.WeatherMoreActivity;

import aspect.ViewClickAspect;

public class WeatherMoreItemClickListener implements View.OnClickListener {
    public final WeatherMoreAdapter adapter;
    public final WeatherMoreAdapter.WeatherMoreViewHolder holder;

    public WeatherMoreItemClickListener(WeatherMoreAdapter adapter, WeatherMoreAdapter.WeatherMoreViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        WeatherMoreAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            int position = holder.getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or the
            // data is being refreshed.
            if (position < 0) {
                return;
            }
            // The listener must be a WeatherMoreActivity.ItemClickListener. Its activity's
            // weathers list is indexed with the adapter position, so that list must line up with
            // the adapter's rows.
            WeatherMoreActivity activity = ((WeatherMoreActivity.ItemClickListener) listener).activity;
            activity.showWeather(activity.weathers.get(position));
            adapter.selectedPosition = holder.getAdapterPosition();
            // Rebinding all rows clears the old highlight and draws the new one, because
            // onBindViewHolder picks each background from selectedPosition.
            adapter.notifyDataSetChanged();
        }
    }
}
