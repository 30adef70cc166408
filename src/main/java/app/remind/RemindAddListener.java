/*
 * Opens a creation screen when a reminder type is picked in RemindTypeAdapter. Type 2 starts
 * WeatherRemindActivity. Every other type opens RemindEditAddActivity on the fragment's year,
 * month and day, with a reminder code derived from the type.
 */
package app.remind;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.allevia.clock.todo.module.remind.RemindHomeFragment;
import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;

import java.util.Objects;

import app.remind.adapter.RemindTypeAdapter;

public final class RemindAddListener implements RemindTypeAdapter.OnTypeSelectedListener {
    public final RemindHomeFragment fragment;

    public RemindAddListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public final void onTypeSelected(int type) {
        RemindHomeFragment remindHomeFragment = fragment;
        Objects.requireNonNull(remindHomeFragment);
        switch (type) {
            case 2:
                remindHomeFragment.startActivity(new Intent(remindHomeFragment.getActivity(), WeatherRemindActivity.class));
                break;
            default: {
                FragmentActivity activity = remindHomeFragment.getActivity();
                // 101 is the fallback code, so type 0, negative values and anything above 10 all
                // open the editor with it. For example, type 3 yields 102 and type 8 yields 111.
                int remindType = 101;
                switch (type) {
                    case 1:
                        remindType = 109;
                        break;
                    case 2:
                        remindType = 110;
                        break;
                    case 3:
                        remindType = 102;
                        break;
                    case 4:
                        remindType = 103;
                        break;
                    case 5:
                        remindType = 104;
                        break;
                    case 6:
                        remindType = 105;
                        break;
                    case 7:
                        remindType = 106;
                        break;
                    case 8:
                        remindType = 111;
                        break;
                    case 9:
                        remindType = 107;
                        break;
                    case 10:
                        remindType = 108;
                        break;
                    default:
                        break;
                }
                // The date passed comes from the fragment's year, month and day fields, not from
                // the current clock.
                RemindEditAddActivity.start(activity, remindHomeFragment.year, remindHomeFragment.month, remindHomeFragment.day, remindType);
                break;
            }

        }
    }
}
