package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a row with a start icon, three texts and a LinearLayout root. The five views are set
 * once, in the argument order shown.
 */
public abstract class AbstractItemTextBinding extends ViewDataBinding  {

  // views
    public final AppCompatImageView failImage;
    public final AppCompatTextView cityButton;
    public final AppCompatTextView failText;
    public final AppCompatTextView actionButton;
    public final LinearLayout failContainer;

  public AbstractItemTextBinding(Object bindingComponent, View root, int localFieldCount
, AppCompatImageView ivStart
, AppCompatTextView tvStart
, AppCompatTextView tvCenter
, AppCompatTextView tvEnd
, LinearLayout llRoot
) {
    super(bindingComponent, root, localFieldCount);
    this.failImage = ivStart;
    this.cityButton = tvStart;
    this.failText = tvCenter;
    this.actionButton = tvEnd;
    this.failContainer = llRoot;
  }
}
