/*
 * keeps a RecyclerView, the SmartRefreshLayout refresh container and the top bar of one layout as
 * public final fields, set once by a concrete subclass through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.view.BaseTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding  {

  // views
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final BaseTopView topView;

  /**
   * arguments come in alphabetical order of name: recyclerView, refreshLayout, topView.
   */
  public AbstractRefreshListBinding(Object bindingComponent, View root, int localFieldCount
, RecyclerView recyclerView
, SmartRefreshLayout refreshLayout
, BaseTopView topView
) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
  }
}
