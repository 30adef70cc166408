/*
 * keeps a start image and an end image of one layout in public final fields, set once by a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoImageBinding extends ViewDataBinding  {

  public static final int DEFAULT_VALUE;

  // views
    public final AppCompatImageView ivStart;
    public final AppCompatImageView ivEnd;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * ivEnd is the first parameter and ivStart the second, the reverse of field order, so a subclass
   * must pass the end image first.
   */
  public AbstractTwoImageBinding(Object bindingComponent, View root, int localFieldCount
, AppCompatImageView ivEnd
, AppCompatImageView ivStart
) {
    super(bindingComponent, root, localFieldCount);
    this.ivStart = ivStart;
    this.ivEnd = ivEnd;
  }
}
