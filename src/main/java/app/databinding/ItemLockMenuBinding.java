/*
 * Abstract view holder for a menu row with four icons (close, delete, lock, share) and its
 * ConstraintLayout root. The subclass supplies all five once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLockMenuBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.appcompat.widget.AppCompatImageView ivDel;
    public final androidx.appcompat.widget.AppCompatImageView ivLock;
    public final androidx.appcompat.widget.AppCompatImageView ivShare;
    /**
     * Declared in this class, unlike in the copy-menu binding, so subclasses reach the root
     * through this field.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The root comes first, then the icons in the order close, delete, lock and share. The
     * subclass must pass them in exactly this order.
     */
    public ItemLockMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivDel
        , androidx.appcompat.widget.AppCompatImageView ivLock
        , androidx.appcompat.widget.AppCompatImageView ivShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.ivDel = ivDel;
        this.ivLock = ivLock;
        this.ivShare = ivShare;
    }
}
