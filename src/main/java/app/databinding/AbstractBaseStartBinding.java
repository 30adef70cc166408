package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a row with a start icon, start and center texts, two end icons and a divider.
 * Subclasses pass the seven views in exactly this order.
 */
public abstract class AbstractBaseStartBinding extends ViewDataBinding  {

  // views
    public final AppCompatImageView btnClose;
    public final AppCompatImageView btnEdit;
    public final AppCompatImageView btnDelete;

  public AbstractBaseStartBinding(Object bindingComponent, View root, int localFieldCount
, AppCompatTextView baseCenterTv
, AppCompatImageView baseStartIv
, AppCompatTextView baseStartTv
, ConstraintLayout clRoot
, AppCompatImageView ivEnd1
, AppCompatImageView ivEnd2
, AppCompatTextView tvDividerLine
) {
    super(bindingComponent, root, localFieldCount);
    this.btnClose = baseStartIv;
    this.btnEdit = ivEnd1;
    this.btnDelete = ivEnd2;
  }
}
