/*
 * keeps the top bar view and the binding of an included navigation bar layout as public final
 * fields, set once by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.view.BaseTopView;

public abstract class AbstractTopBinding extends ViewDataBinding  {

  // views
    public final NavigationBarBinding contentBinding;
    public final BaseTopView topView;

  public AbstractTopBinding(Object bindingComponent, View root, int localFieldCount
, FrameLayout flRoot
, NavigationBarBinding contentBinding
, BaseTopView topView
) {
    super(bindingComponent, root, localFieldCount);
    this.contentBinding = contentBinding;
    this.topView = topView;
  }
}
