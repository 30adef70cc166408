/*
 * Shows weekday names from week_array, one per row, and styles each row by whether editing is on
 * and whether its 1-based day number is in selectedDays. The constructor preselects days 1 to 7
 * unless repeatEveryWeek is set. setSelectable(false) clears the selection, and toggleDay adds or
 * removes a day while keeping the list sorted. Row taps reach dayPickListener through
 * WeekItemClickListener, and every state change calls notifyDataSetChanged so all rows are
 * restyled.
 */
package app.home.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.databinding.WeekNameBinding;

public class WeekRepeatAdapter extends RecyclerView.Adapter {

    public List<String> weekNames;
    public OnDayPickListener dayPickListener;
    public boolean editable = false;
    public Context context;
    /**
     * Day numbers from 1 to 7, kept in ascending order by toggleDay.
     */
    public ArrayList<Integer> selectedDays = new ArrayList<>();

    public WeekRepeatAdapter(Context context, boolean repeatEveryWeek) {
        this.context = context;
        weekNames = Arrays.asList(context.getResources().getStringArray(R.array.week_array));
        // Without every-week repetition, all seven days start out selected.
        if (!repeatEveryWeek) {
            selectedDays.add(1);
            selectedDays.add(2);
            selectedDays.add(3);
            selectedDays.add(4);
            selectedDays.add(5);
            selectedDays.add(6);
            selectedDays.add(7);
        }
    }

    public void setSelectable(boolean editable) {
        this.editable = editable;
        // Turning editing off discards the selection; turning it on keeps whatever is already
        // selected.
        if (!this.editable && selectedDays != null) {
            selectedDays.clear();
        }
        notifyDataSetChanged();
    }

    public void toggleDay(int day) {
        if (selectedDays.contains(day)) {
            // Removes by value through Integer.valueOf; remove(int) would remove by index instead.
            selectedDays.remove(Integer.valueOf(day));
        } else {
            selectedDays.add(day);
        }
        Collections.sort(selectedDays);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeekViewHolder((WeekNameBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_clock_add_week_list, parent, false, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WeekViewHolder viewHolder = (WeekViewHolder) holder;
        viewHolder.binding.weekNameText.setText(weekNames == null ? "" : weekNames.get(position));
        if (this.editable) {
            // Position 0 corresponds to day number 1, so the row checks for position + 1.
            if (this.selectedDays.contains(position + 1)) {
                viewHolder.binding.weekNameText.setBackgroundResource(R.drawable.clock_week_current_drawable);
                viewHolder.binding.weekNameText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.binding.weekNameText.setBackgroundResource(R.drawable.clock_week_enable_drawable);
                viewHolder.binding.weekNameText.setTextColor(context.getResources().getColor(R.color.default_font_color));
            }
        } else {
            // While editing is off, every row is drawn disabled whatever the selection contains.
            viewHolder.binding.weekNameText.setBackgroundResource(R.drawable.clock_week_disable_drawable);
            viewHolder.binding.weekNameText.setTextColor(context.getResources().getColor(R.color.clock_add_week_disable_color));
        }
        viewHolder.itemView.setOnClickListener(new WeekItemClickListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return weekNames.size();
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        public WeekNameBinding binding;

        public WeekViewHolder(WeekNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnDayPickListener {
        void onDayPicked(int i);
    }
}
