/*
 * Abstract binding base that stores the one RecyclerView found by a subclass, receiving it as
 * mRecyclerView and exposing it as recyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView mRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = mRecyclerView;
    }

}
