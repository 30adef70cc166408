// Stands in for an analytics SDK's auto-track click hook (woven into every click and touch
// handler): it only logs what was clicked, nothing else.
package aspect;

import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class ViewClickAspect {
    private static final String TAG = "ViewClickAspect";

    public static void trackClick(View view) {
        Log.d(TAG, "click " + (view == null ? "null" : view.getClass().getSimpleName() + "#" + view.getId()));
    }

    public static void onViewClick(View view) {
        trackClick(view);
    }

    public static void onViewClicked(View view) {
        trackClick(view);
    }

    public static void trackViewClick(View view) {
        trackClick(view);
    }

    public static void recordClick(View view) {
        trackClick(view);
    }

    public static void trackDialogClick(DialogInterface dialog, int which) {
        Log.d(TAG, "dialog click " + which);
    }

    public static void recordTouch(MotionEvent event) {
        Log.d(TAG, "touch " + (event == null ? "null" : MotionEvent.actionToString(event.getAction())));
    }

    public static void trackTouchEvent(MotionEvent event) {
        recordTouch(event);
    }
}
