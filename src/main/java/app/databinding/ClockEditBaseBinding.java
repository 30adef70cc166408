/*
 * Abstract binding base for an editable clock row. A subclass passes a content frame, the binding
 * of an included layout, and the icon and text views. The constructor stores them in public final
 * fields, with the included binding kept as clockLongClick.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClockEditBaseBinding extends ViewDataBinding {

    // views
    public final BaseTripleIconBinding clockLongClick;
    public final android.widget.FrameLayout content;
    public final androidx.appcompat.widget.AppCompatImageView editIcon;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatImageView titleIcon;
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    /**
     * The included layout arrives as an already built BaseTripleIconBinding rather than as a view.
     * Views must be passed in this order, with extraText between labelText and valueText.
     */
    public ClockEditBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout content
        , BaseTripleIconBinding clockLongClick
        , androidx.appcompat.widget.AppCompatImageView titleIcon
        , androidx.appcompat.widget.AppCompatImageView editIcon
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView extraText
        , androidx.appcompat.widget.AppCompatTextView valueText
        , androidx.appcompat.widget.AppCompatTextView hintText
    ) {
        super( bindingComponent, root, localFieldCount);
        this.content = content;
        this.clockLongClick = clockLongClick;
        this.titleIcon = titleIcon;
        this.editIcon = editIcon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    /**
     * Always 0; it is set once in the static initializer.
     */
    public static final int defaultId;
    static {
        defaultId = 0;
    }

}
