/*
 * Shows the reminder list in a RecyclerView, inflating each row with data binding and filling it
 * from the RemindBean at the same index in beans. Binding sets the left panel's visibility from
 * filterMode and whether the reminder has a future time. It also sets an icon from the type, text
 * colors and an optional content line. It shows the nearest alarm time with a ring or vibrate
 * icon, then attaches delete and detail click listeners. Those listeners read the public listener
 * field at click time, so the owner sets it to route taps to its fragment.
 */
package app.remind.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SwipeItemBinding;
import app.notes.list.ColorAdapter;

public class RemindHomeAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly. Code that edits or replaces it
     * must notify the adapter itself, because nothing here does.
     */
    public List<RemindBean> beans;

    /**
     * A positive value hides every row's left panel. Zero hides it only for reminders with a
     * future time, and a negative value shows it on all rows.
     */
    public int filterMode = 0;

    public RemindHomeAdapter(Context context) {
        beans = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public RemindHolder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        SwipeItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_remind_home_list, parent, false);
        return new RemindHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemindHolder remindHolder = (RemindHolder) holder;
        SwipeItemBinding binding = (SwipeItemBinding) remindHolder.binding;
        RemindBean bean = beans.get(position);
        if (filterMode > 0) {
            binding.leftPanel.setVisibility(View.GONE);
        } else if (filterMode == 0) {
            if (bean.hasFutureTime()) {
                binding.leftPanel.setVisibility(View.GONE);
            } else {
                binding.leftPanel.setVisibility(View.VISIBLE);
            }
        } else {
            binding.leftPanel.setVisibility(View.VISIBLE);
        }
        ImageView iconView = binding.leftIcon;
        // Water is the fallback icon, so any type outside 102 to 108 shows it.
        int bg = R.drawable.ic_remind_type_water;
        switch (bean.type) {
            case 102:
                bg = R.drawable.ic_remind_type_sleep;
                break;
            case 103:
                bg = R.drawable.ic_remind_type_eat;
                break;
            case 104:
                bg = R.drawable.ic_remind_type_drug;
                break;
            case 105:
                bg = R.drawable.ic_remind_type_exercise;
                break;
            case 106:
                bg = R.drawable.ic_remind_type_read;
                break;
            case 107:
                bg = R.drawable.ic_remind_type_mark;
                break;
            case 108:
                bg = R.drawable.ic_remind_type_custom;
                break;
            default:
                break;
        }
        iconView.setBackgroundResource(bg);
        // Only type 108 takes its time color from ColorAdapter.colors at colorIndex. That index
        // must lie inside the array, or the lookup throws.
        if (bean.type == 108) {
            binding.timeView.setTextColor(ContextCompat.getColor(context, ColorAdapter.colors[bean.colorIndex]));
        } else {
            binding.timeView.setTextColor(ContextCompat.getColor(context, R.color.default_font_color));
        }
        binding.timeView.setText(bean.title);
        // The content line is hidden first because rows are recycled; a row that showed content
        // before would otherwise keep it.
        binding.titleView.setVisibility(View.GONE);
        if (bean.type == 108) {
            String content = bean.content;
            // For type 108, content must be non-null because trim() is called on it. Content made
            // only of spaces leaves the line hidden.
            if (!TextUtils.isEmpty(content.trim())) {
                binding.titleView.setText(content);
                binding.titleView.setVisibility(View.VISIBLE);
            }
        }
        //显示预设时间，时间标题，响铃图标
        if (bean.timeEnabled == 1) {
            // A ringtoneOn of 1 picks the ring icon and any other value the vibrate icon. The icon
            // is still hidden below when there is no usable time.
            if (bean.ringtoneOn == 1) {
                binding.rightIcon.setBackgroundResource(R.drawable.ic_remind_edit_ring);
            } else {
                binding.rightIcon.setBackgroundResource(R.drawable.ic_remind_edit_shake);
            }
            String time = bean.getNearestTime();
            if (!TextUtils.isEmpty(time) && time.contains(":")) {
                binding.rightIcon.setVisibility(View.VISIBLE);
                binding.contentView.setVisibility(View.VISIBLE);
                binding.contentView.setText(time);
            } else {
                binding.rightIcon.setVisibility(View.GONE);
                binding.contentView.setVisibility(View.GONE);
            }
        } else {
            binding.rightIcon.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.GONE);
        }
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        //设置点击监听
        binding.iconView.setOnClickListener(new RemindDeleteClickListener(this, position, bean));
        binding.rightPanel.setOnClickListener(new RemindDetailClickListener(this, position, bean));
    }

    /**
     * This stays null until the owner sets it. Both row click listeners check it, do nothing while
     * it is null, and cast it to the fragment's listener type.
     */
    public OnItemActionListener listener;

    public interface OnItemActionListener {
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach its views; the adapter casts it
     * back to SwipeItemBinding.
     */
    public class RemindHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public RemindHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
