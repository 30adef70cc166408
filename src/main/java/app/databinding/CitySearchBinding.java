/*
 * Abstract view holder for one inflated layout. It exposes five child views as public final
 * fields: a failure view, a text field, two icons and a list. A concrete subclass resolves the
 * views and hands them in once through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CitySearchBinding extends ViewDataBinding {
    public final android.widget.LinearLayout cityFailureView;
    public final androidx.appcompat.widget.AppCompatEditText editSearch;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    /**
     * The caller must pass views already found in the inflated layout. The fields are final and
     * set only here. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public CitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout cityFailureView
        , androidx.appcompat.widget.AppCompatEditText editSearch
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivSearch
        , android.widget.LinearLayout llSearch
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityFailureView = cityFailureView;
        this.editSearch = editSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.mRecyclerView = mRecyclerView;
    }
}
