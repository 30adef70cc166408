/*
 * Builds the settings list, where each row shows the icon at the same index in icons and the title
 * at that index in a string-array resource, with two rows drawn specially. Row 1 shows a warning
 * image unless location, battery-optimisation exemption, overlay, notifications and storage write
 * access are all granted. Row 3 shows the current temperature unit in its icon and label. Clicks
 * go through SettingClickListener to the listener field.
 */
package app.settings.list;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;

import java.util.Arrays;
import java.util.List;

import app.databinding.BaseIconLabelBinding;

public class SettingAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> titles;
    public OnSettingSelectedListener listener;
    /**
     * Indexed by position in onBindViewHolder, so the title array may hold at most these five
     * entries; a sixth row would throw ArrayIndexOutOfBoundsException.
     */
    public int[] icons = {R.drawable.setting_note_vip, R.drawable.setting_permission_new, R.drawable.setting_weather, R.drawable.setting_change_f, R.drawable.setting_faq};

    public SettingAdapter(Context context) {
        this.context = context;
        this.titles = Arrays.asList(context.getResources().getStringArray(R.array.setting_array));
    }

    public SettingViewHolder inflateViewHolder(ViewGroup parent) {
        BaseIconLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_setting_list, parent, false, null);
        return new SettingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String temFormat;
        SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
        settingViewHolder.binding.iconImage.setImageResource(this.icons[position]);
        if (position == 1) {
            settingViewHolder.binding.labelText.setText(this.titles.get(position));
            // Hidden first because a recycled holder may still show the warning from an earlier
            // bind.
            settingViewHolder.binding.warningImage.setVisibility(View.GONE);
            // The warning stays hidden only when every permission the app relies on is granted
            boolean allGranted = false;
            // 0 is PackageManager.PERMISSION_GRANTED; each later check runs only if the earlier
            // ones passed.
            if (ContextCompat.checkSelfPermission(AlarmClockApplication.getAppContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                PowerManager powerManager = (PowerManager) AlarmClockApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 23 this condition fails, so allGranted stays false and the warning is
                // shown.
                if (sdkInt >= 23 && powerManager.isIgnoringBatteryOptimizations(AlarmClockApplication.getAppContext().getPackageName())
                        && sdkInt >= 23 && Settings.canDrawOverlays(AlarmClockApplication.getAppContext())) {
                    Context appContext = AlarmClockApplication.getAppContext();
                    // Notifications must be enabled and storage write permission granted for
                    // allGranted to become true.
                    allGranted = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
                            && ContextCompat.checkSelfPermission(AlarmClockApplication.getAppContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                }
            }
            if (!allGranted) {
                settingViewHolder.binding.warningImage.setVisibility(View.VISIBLE);
            }
        } else if (position == 3) {
            // Any non-zero unit is treated as Fahrenheit; for example, unit 1 gives the Fahrenheit
            // icon and the label format filled with °F.
            if (((Integer) AlarmClockApplication.getPreferences().getTemperatureUnit().get()).intValue() != 0) {
                (settingViewHolder.binding.iconImage).setImageResource(R.drawable.setting_change_f);
                temFormat = String.format(this.context.getString(R.string.settings_change_temperature_unit), "°F");
            } else {
                (settingViewHolder.binding.iconImage).setImageResource(R.drawable.setting_change_c);
                // Unit 0 fills the same format with °C.
                temFormat = String.format(this.context.getString(R.string.settings_change_temperature_unit), "°C");
            }
            settingViewHolder.binding.labelText.setText(temFormat);
        } else {
            settingViewHolder.binding.labelText.setText(this.titles.get(position));
        }
        // A new listener per bind reads the holder's current position at click time, so it does
        // not keep the position from this bind.
        settingViewHolder.itemView.setOnClickListener(new SettingClickListener(this, settingViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public interface OnSettingSelectedListener {
        void onItemSelected(int i);
    }

    public class SettingViewHolder extends RecyclerView.ViewHolder {
        public BaseIconLabelBinding binding;

        public SettingViewHolder(BaseIconLabelBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }
}
