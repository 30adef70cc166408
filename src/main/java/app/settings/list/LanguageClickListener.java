/*
 * Handles a tap on a language row by making its position the adapter's selected one and redrawing
 * all rows.
 */
package app.settings.list;

import android.view.View;

import aspect.ViewClickAspect;

public class LanguageClickListener implements View.OnClickListener {

    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageViewHolder holder;

    public LanguageClickListener(LanguageAdapter adapter, LanguageAdapter.LanguageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        LanguageAdapter.OnLanguageSelectedListener listener = this.adapter.listener;
        // The listener is only tested for null and never called, so a tap does nothing until one
        // is set.
        if (listener != null) {
            int position = this.holder.getAdapterPosition();
            // Mark the clicked language as selected in the activity's adapter
            LanguageAdapter languageAdapter = this.adapter;
            languageAdapter.selectedPosition = position;
            // Rebinding every row unchecks the previous choice.
            languageAdapter.notifyDataSetChanged();
        }
    }
}
