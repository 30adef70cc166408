/*
 * Shows a fixed palette of eight font colors as a RecyclerView list, one text item per color
 * resource in colors. Each bound row paints its text in its own color and gets the select or
 * normal background by comparing its position with selectedIndex. A tap goes through
 * ItemClickListener to colorListener with the row's adapter position.
 */
package app.notes.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

import app.databinding.AbstractSingleTextBinding;

public class ColorAdapter extends RecyclerView.Adapter {

    public interface ColorSelectListener {
        void onColorSelected(int position);
    }

    /**
     * Optional; when null, a tap on a row does nothing beyond the click tracking in
     * ItemClickListener.
     */
    public ColorSelectListener colorListener;

    public Context context;

    /**
     * Color resource ids, not color values; row n shows colors[n], and the array length sets the
     * item count.
     */
    public static final int[] colors = {
            R.color.note_add_font_color_0,
            R.color.note_add_font_color_1,
            R.color.note_add_font_color_2,
            R.color.note_add_font_color_3,
            R.color.note_add_font_color_4,
            R.color.note_add_font_color_5,
            R.color.note_add_font_color_6,
            R.color.note_add_font_color_7
    };
    /**
     * Row drawn with the select background; it starts at 0, so the first color shows as selected
     * until this changes and the rows are rebound.
     */
    public int selectedIndex;

    public ColorAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        viewHolder.binding.textView.setTextColor(context.getColor(colors[position]));
        if(selectedIndex == position){
            viewHolder.binding.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.notes_edit_a_font_select));
        }else{
            viewHolder.binding.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.notes_edit_a_font_normal));
        }
        // A new listener is attached on every bind; it reads the holder's position at click time,
        // so a recycled holder reports its current row.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public ColorViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        AbstractSingleTextBinding binding = (AbstractSingleTextBinding) DataBindingUtil.inflate(
                inflater, R.layout.item_note_edit_color, parent, false);
        return new ColorViewHolder(binding);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public AbstractSingleTextBinding binding;
        public ColorViewHolder(AbstractSingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
