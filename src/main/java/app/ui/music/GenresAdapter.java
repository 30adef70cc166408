/*
 * RecyclerView adapter for a fixed set of music genres, where each row pairs an icon from
 * drawableIds with the name at the same index of the genres string array. Binding attaches a
 * GenresItemClickListener that captures the row's position. That listener reads the public
 * listener field at click time, so the host must assign it for taps to do anything.
 */
package app.ui.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

import app.databinding2.ItemBindingBase;

public class GenresAdapter
extends RecyclerView.Adapter<GenresAdapter.GenresViewHolder> {
    /**
     * There are eleven icons, and this length sets the item count. The genres string array must
     * therefore hold at least eleven names in the same order, or binding throws.
     */
    public int[] drawableIds = new int[]{R.drawable.ic_genres_pop, R.drawable.ic_genres_rock, R.drawable.ic_genres_folk, R.drawable.ic_genres_elect, R.drawable.ic_genres_jazz, R.drawable.ic_genres_rap, R.drawable.ic_genres_metal, R.drawable.ic_genres_world, R.drawable.ic_genres_class, R.drawable.ic_genres_indle, R.drawable.ic_genres_ambient};
    public String[] genreNames;
    public OnGenreClickListener listener;

    public GenresAdapter(Context context) {
        this.genreNames = context.getResources().getStringArray(R.array.genres_array);
    }

    /**
     * Inflates the item layout through data binding without attaching it to the parent, so
     * RecyclerView can attach it itself.
     */
    public GenresViewHolder createViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemBindingBase binding = (ItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_main_genres, viewGroup, false, null);
        return new GenresViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.drawableIds.length;
    }

    @Override
    public void onBindViewHolder(GenresViewHolder genresViewHolder, int position) {
        genresViewHolder.binding.icon.setImageResource(this.drawableIds[position]);
        genresViewHolder.binding.label.setText(this.genreNames[position]);
        // A new listener on every bind keeps the captured position current when a recycled holder
        // is reused.
        genresViewHolder.itemView.setOnClickListener(new GenresItemClickListener(this, position));
    }

    @Override
    public GenresViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createViewHolder(viewGroup);
    }

    public static class GenresViewHolder
    extends RecyclerView.ViewHolder {
        public ItemBindingBase binding;

        public GenresViewHolder(ItemBindingBase itemBindingBase) {
            super(itemBindingBase.getRoot());
            this.binding = itemBindingBase;
        }
    }

    /**
     * Declares no methods; the click handler casts whatever is stored in the adapter's listener
     * field to SoundGenresHomeFragment.
     */
    public interface OnGenreClickListener {
    }

}
