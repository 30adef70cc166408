// Stands in for the DataRangers analytics SDK's click tracker (not served): the same hook as
// aspect.ViewClickAspect, under the name some callers use.
package m.d.a.j;

import android.content.DialogInterface;
import android.view.View;

import aspect.ViewClickAspect;

public class a {
    public static void d(View view) {
        ViewClickAspect.trackClick(view);
    }

    public static void e(View view) {
        ViewClickAspect.trackClick(view);
    }

    public static void c(DialogInterface dialog, int which) {
        ViewClickAspect.trackDialogClick(dialog, which);
    }
}
