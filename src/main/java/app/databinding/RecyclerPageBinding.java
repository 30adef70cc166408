package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a list page: root, icon, content container and RecyclerView. iconView and addIcon are
 * adjacent arguments of the same type, so the caller's order decides which view becomes iconView.
 */
public abstract class RecyclerPageBinding extends ViewDataBinding {

    public final ConstraintLayout permissionBanner;
    public final AppCompatImageView addButton;
    public final LinearLayout permissionButton;
    public final RecyclerView recyclerView;

    public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout searchLayout, AppCompatImageView iconView, AppCompatImageView addIcon, LinearLayout contentLayout, RecyclerView recyclerView, AppCompatTextView addText, AppCompatTextView introduceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionBanner = rootLayout;
        this.addButton = iconView;
        this.permissionButton = contentLayout;
        this.recyclerView = recyclerView;
    }

}
