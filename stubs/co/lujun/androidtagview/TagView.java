// Stand-in for androidtagview's TagView (library not served): one tag of a TagContainerLayout.
package co.lujun.androidtagview;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TagView extends AppCompatTextView {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    /**
     * This is a plain centred text with padding, without the border and background that the
     * library's TagView draws.
     */
    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
    }
}
