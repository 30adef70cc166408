/*
 * keeps the single text view of a layout in a public final field, set once by a concrete subclass
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding  {

  /**
   * final, so it stays 0 once the static block assigns it.
   */
  public static final int DEFAULT_VALUE;

  // views
  public final androidx.appcompat.widget.AppCompatTextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractSingleTextBinding(Object bindingComponent, View root, int localFieldCount
, androidx.appcompat.widget.AppCompatTextView textView
) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
}
