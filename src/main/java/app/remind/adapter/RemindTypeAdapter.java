/*
 * Lists the selectable reminder types. Each row pairs a label from the remind_types string array
 * with the drawable at the same index of remind_images. The tapped position is reported through
 * OnTypeSelectedListener via a per-row click listener. When a non-zero trailing icon resource is
 * given, it is drawn on every row.
 */
package app.remind.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

import java.util.Arrays;
import java.util.List;

import app.databinding.ItemBindingBase;

public class RemindTypeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> items;
    /**
     * This TypedArray is recycled in the constructor and must not be read afterwards. Binding uses
     * the resource ids copied into imageIds instead.
     */
    public TypedArray images;
    private int[] imageIds;
    public int iconRes;

    public RemindTypeAdapter(Context context) {
        this(context, 0);
    }

    public RemindTypeAdapter(Context context, int iconRes) {
        this.context = context;
        // getItemCount uses the label count, so remind_images needs at least as many entries;
        // otherwise binding a row past its end throws.
        items = Arrays.asList(context.getResources().getStringArray(R.array.remind_types));
        images = context.getResources().obtainTypedArray(R.array.remind_images);
        imageIds = new int[images.length()];
        for (int i = 0; i < imageIds.length; i++) {
            // An entry that is not a resource yields 0.
            imageIds[i] = images.getResourceId(i, 0);
        }
        // The TypedArray is recycled as soon as the ids are copied, so it is not held for the
        // adapter's lifetime.
        images.recycle();
        this.iconRes = iconRes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemindTypeHolder ternTypeHolder = (RemindTypeHolder) holder;
        ItemBindingBase binding = (ItemBindingBase) ternTypeHolder.binding;
        binding.tvLabel.setText(items.get(position));
        int img = imageIds[position];
        binding.ivLeading.setBackgroundResource(img);
        // Zero means no trailing icon; the one-argument constructor passes zero.
        if (iconRes != 0) {
            binding.ivTrailing.setImageResource(iconRes);
        }
        // Only the position is captured here; the listener is looked up when the row is tapped.
        binding.llContainer.setOnClickListener(new TypeSelectClickListener(this, position));
    }

    public RemindTypeHolder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemBindingBase binding = (ItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_remind_select_type, parent, false);
        return new RemindTypeHolder(binding);
    }

    public OnTypeSelectedListener listener;

    public interface OnTypeSelectedListener {
        void onTypeSelected(int position);
    }

    public class RemindTypeHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public RemindTypeHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
