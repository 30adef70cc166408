/*
 * Plain view holder, not a library binding, for a row's root layout, label, icon and warning
 * image, all stored in final fields by the constructor.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemRowBinding {

    public final AppCompatTextView textView;
    public final AppCompatImageView iconView;
    public final LinearLayout rootView;
    public final AppCompatImageView warningView;


    /**
     * Arguments are matched by position, not by name: the second text view becomes textView, the
     * first image view iconView and the second image view warningView.
     */
    public ItemRowBinding(LinearLayout rootView, AppCompatTextView editContent
                           , AppCompatTextView editTitle, AppCompatImageView editCustomTitle
                           , AppCompatImageView layNotificationType, LinearLayout ivVip) {
        this.rootView = rootView;
        this.textView = editTitle;
        this.iconView = editCustomTitle;
        this.warningView = layNotificationType;
    }

}
