/*
 * keeps seven views of one layout as public final fields: three images, three texts and a
 * ConstraintLayout. Callers can reach them directly. A concrete subclass looks the views up once
 * and passes them to the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseStartBinding extends ViewDataBinding  {

  // views
    public final AppCompatImageView baseStartIv;
    public final AppCompatImageView ivEnd1;
    public final AppCompatImageView ivEnd2;
    public final AppCompatTextView baseCenterTv;
    public final AppCompatTextView baseStartTv;
    public final ConstraintLayout clRoot;
    public final AppCompatTextView tvDividerLine;

  /**
   * parameters run in alphabetical order of name, not field order, so a subclass passes
   * baseCenterTv first and tvDividerLine last; swapping two views of the same type would still
   * compile.
   */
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
    this.baseStartIv = baseStartIv;
    this.ivEnd1 = ivEnd1;
    this.ivEnd2 = ivEnd2;
    this.baseCenterTv = baseCenterTv;
    this.baseStartTv = baseStartTv;
    this.clRoot = clRoot;
    this.tvDividerLine = tvDividerLine;
  }
}
