/*
 * Shows time options as selectable chips, coloring each one by its isChecked flag. Each chip gets
 * a click listener that knows its row's position and holder. setOptions copies a given list into
 * the adapter's own list and redraws every row. The view type marks the first row as 0, the last
 * as 1 and the rest as 2. The click listener uses type 1 to open a custom time popup instead of
 * toggling.
 */
package app.remind.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.bean.RemindTimeCheckBean;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TitleItemBindingBase;

public class TimeOptionAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The adapter's own list. setOptions refills it, and the rows are drawn from it.
     */
    public List<RemindTimeCheckBean> options;

    public TimeOptionAdapter(Context context) {
        options = new ArrayList<>();
        this.context = context;
    }

    public TimeOptionHolder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TitleItemBindingBase titleItemBindingBase = (TitleItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_remind_pop_select_time, parent, false);
        return new TimeOptionHolder(titleItemBindingBase);
    }

    /**
     * The argument must be a different list from options: clear() runs first, so passing options
     * itself would leave it empty.
     */
    public void setOptions(List<RemindTimeCheckBean> options) {
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The position-0 check comes first, so in a one-item list the only row gets type 0 and is
        // never the custom row. Three options give the types 0, 2 and 1.
        if (position == 0) {
            return 0;
        } else if (position == options.size() - 1) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TimeOptionHolder timeOptionHolder = (TimeOptionHolder) holder;
        ViewDataBinding binding = timeOptionHolder.binding;
        TitleItemBindingBase titleItemBinding = (TitleItemBindingBase) binding;
        // Both branches set the background and the text color, because recycled rows would
        // otherwise keep the previous chip's look.
        if (options.get(position).isChecked) {
            titleItemBinding.tvTitle.setBackgroundResource(R.drawable.bg_pop_time_select_on);
            titleItemBinding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            titleItemBinding.tvTitle.setBackgroundResource(R.drawable.bg_pop_time_select_off);
            titleItemBinding.tvTitle.setTextColor(Color.parseColor("#828292"));
        }
        titleItemBinding.tvTitle.setText(options.get(position).time);
        // The holder is passed along so the listener can read the row's view type when it is
        // clicked.
        titleItemBinding.tvTitle.setOnClickListener(new TimeOptionClickListener(this, timeOptionHolder, position));
    }


    /**
     * Click handling does nothing while this is null and casts it to TimePopDelegate otherwise.
     */
    public OnTimeOptionListener listener;

    public interface OnTimeOptionListener {

    }

    public class TimeOptionHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public TimeOptionHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
