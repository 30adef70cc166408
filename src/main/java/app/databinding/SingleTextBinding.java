/*
 * keeps one text view, tvEmail, in a public final field set once by a concrete subclass such as
 * EmailScrollBinding through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding  {

  // views
  public final androidx.appcompat.widget.AppCompatTextView tvEmail;

  public SingleTextBinding(Object bindingComponent, View root, int localFieldCount
, androidx.appcompat.widget.AppCompatTextView tvEmail
) {
    super(bindingComponent, root, localFieldCount);
    this.tvEmail = tvEmail;
  }
}
