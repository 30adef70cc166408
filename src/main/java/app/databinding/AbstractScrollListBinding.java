/*
 * keeps six views of one layout as public final fields: a NestedScrollView, a FrameLayout, two
 * LinearLayouts and two RecyclerViews. A concrete subclass fills them once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractScrollListBinding extends ViewDataBinding  {

  // views
    public final FrameLayout frameLayout;
    public final LinearLayout llTop;
    public final LinearLayout llBottom;
    public final RecyclerView recyclerViewFirst;
    public final RecyclerView recyclerViewSecond;
    public final NestedScrollView scrollView;

  /**
   * the two LinearLayouts share a type, and so do the two RecyclerViews, so swapping llTop with
   * llBottom or recyclerViewFirst with recyclerViewSecond still compiles but wires the wrong view.
   */
  public AbstractScrollListBinding(Object bindingComponent, View root, int localFieldCount
, FrameLayout frameLayout
, LinearLayout llTop
, LinearLayout llBottom
, RecyclerView recyclerViewFirst
, RecyclerView recyclerViewSecond
, NestedScrollView scrollView
) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.scrollView = scrollView;
  }
}
