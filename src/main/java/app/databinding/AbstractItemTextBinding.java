/*
 * keeps five views of one layout as public final fields: an image, three texts and the
 * LinearLayout llRoot. A concrete subclass fills them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemTextBinding extends ViewDataBinding  {

  // views
    public final AppCompatImageView ivStart;
    public final AppCompatTextView tvStart;
    public final AppCompatTextView tvCenter;
    public final AppCompatTextView tvEnd;
    public final LinearLayout llRoot;

  /**
   * tvStart, tvCenter and tvEnd share one type, so passing them out of order compiles but wires
   * each field to the wrong view.
   */
  public AbstractItemTextBinding(Object bindingComponent, View root, int localFieldCount
, AppCompatImageView ivStart
, AppCompatTextView tvStart
, AppCompatTextView tvCenter
, AppCompatTextView tvEnd
, LinearLayout llRoot
) {
    super(bindingComponent, root, localFieldCount);
    this.ivStart = ivStart;
    this.tvStart = tvStart;
    this.tvCenter = tvCenter;
    this.tvEnd = tvEnd;
    this.llRoot = llRoot;
  }
}
