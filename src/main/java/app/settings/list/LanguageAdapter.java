/*
 * Shows the language names from a string-array resource as a list of check boxes, in which only
 * the item at selectedPosition is checked. Each bind attaches a LanguageClickListener that records
 * the clicked position here and redraws the list.
 */
package app.settings.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

import java.util.Arrays;
import java.util.List;

import app.databinding.CheckItemBinding;

public class LanguageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> languages;
    /**
     * Starts at 0, so the first language is checked until a click changes it.
     */
    public int selectedPosition;
    public OnLanguageSelectedListener listener;
    public LanguageAdapter(Context context) {
        this.context = context;
        // Fixed-size list backed by the resource array; the item count follows its length.
        languages = Arrays.asList(context.getResources().getStringArray(R.array.language_array));
    }
    public LanguageViewHolder inflateViewHolder(ViewGroup parent) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        CheckItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_language_main, parent, false, null);
        return new LanguageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        (languageViewHolder.binding.checkBox).setText(this.languages.get(position));
        // Both branches set the state because a recycled check box keeps its previous checked
        // state.
        if (this.selectedPosition == position) {
            (languageViewHolder.binding.checkBox).setChecked(true);
        } else {
            (languageViewHolder.binding.checkBox).setChecked(false);
        }
        (languageViewHolder.binding.checkBox).setOnClickListener(new LanguageClickListener(this, languageViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public interface OnLanguageSelectedListener {
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public CheckItemBinding binding;

        public LanguageViewHolder(CheckItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }
    }
}
