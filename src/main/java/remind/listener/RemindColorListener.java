/*
 * Applies a chosen color to the remind being edited: it stores the index on the remind, marks it
 * selected in the ColorAdapter and redraws the list, then tints the title and content fields.
 */
package remind.listener;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.allevia.clock.todo.module.remind.add.RemindEditAddActivity;

import app.databinding.BaseRemindEditBinding;
import app.notes.list.ColorAdapter;

public class RemindColorListener implements ColorAdapter.ColorSelectListener {
    public final RemindEditAddActivity activity;

    public RemindColorListener(final RemindEditAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int index) {
         this.activity.remind.colorIndex = index;
        final ColorAdapter colorAdapter = this.activity.colorAdapter;
        colorAdapter.selectedIndex = index;
        colorAdapter.notifyDataSetChanged();
        final EditText editCustomTitle = ((BaseRemindEditBinding) this.activity.binding).editCustomTitle;
        // index is reused to hold the color resource id, so it must be within ColorAdapter.colors;
        // index 0 yields colors[0], passed to ContextCompat.getColor.
        index = ColorAdapter.colors[index];
        editCustomTitle.setTextColor(ContextCompat.getColor(this.activity, index));
        ((BaseRemindEditBinding) this.activity.binding).editContent.setTextColor(ContextCompat.getColor(this.activity, index));
    }
}
