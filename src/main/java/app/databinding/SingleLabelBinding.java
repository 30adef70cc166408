/*
 * Plain holder for a single label text view in a ConstraintLayout root, exposed as a public final
 * field.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleLabelBinding {
    public final AppCompatTextView label;

    public SingleLabelBinding(ConstraintLayout root, AppCompatTextView label) {
        this.label = label;

    }

}
