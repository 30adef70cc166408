/*
 * Holds final references to a search bar with back, search and delete icons, an AppCompatEditText,
 * a history ConstraintLayout and a TagContainerLayout from the androidtagview library. A generated
 * subclass maps the views and passes them in, and the constructor stores them once after the base
 * setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

public abstract class SearchTagBinding extends ViewDataBinding {
    public final ConstraintLayout historyLayout;
    public final AppCompatEditText searchEdit;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView searchIcon;
    public final TagContainerLayout tagContainer;

    /**
     * Parameters come in the order SearchTagBindingImpl casts them, so reordering them here means
     * reordering those casts as well.
     */
    public SearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout historyLayout, AppCompatEditText searchEdit, AppCompatImageView backIcon, AppCompatImageView deleteIcon, AppCompatImageView searchIcon, LinearLayout searchLayout, TagContainerLayout tagContainer, RecyclerView linkKeyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyLayout = historyLayout;
        this.searchEdit = searchEdit;
        this.backIcon = backIcon;
        this.deleteIcon = deleteIcon;
        this.searchIcon = searchIcon;
        this.tagContainer = tagContainer;
    }
}
