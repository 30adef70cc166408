/*
 * View-binding holder for an empty-state layout. bind looks up an image view and a text view
 * inside a LinearLayout root and returns them in an EmptyViewBinding, or throws when either one is
 * absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allevia.clock.todo.R;

public final class EmptyViewBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView message;

    public EmptyViewBinding(LinearLayout root, AppCompatImageView icon, 
        AppCompatTextView message) {
        this.icon = icon;
        this.message = message;

    }

    /**
     * Throws NullPointerException naming the id it could not find. It throws ClassCastException if
     * view is not a LinearLayout or if a child has another class.
     */
    public static EmptyViewBinding bind(View view) {
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.ivEmpty;

        AppCompatImageView icon = (AppCompatImageView)view.findViewById(R.id.ivEmpty);
        if (icon != null) {
            // Advanced before the second lookup, so a missing tvEmpty is reported instead of
            // ivEmpty.
            missingId = R.id.tvEmpty;
            AppCompatTextView message = (AppCompatTextView)view.findViewById(R.id.tvEmpty);
            if (message != null) {
                
                return new EmptyViewBinding((LinearLayout) view, icon, message);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
