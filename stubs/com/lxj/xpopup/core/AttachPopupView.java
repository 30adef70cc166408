// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served): a popup shown just below its
// anchor (popupInfo.atView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams placement() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        // This always places the popup below the anchor, even when there is no room there;
        // XPopup's AttachPopupView shows it above the anchor when space below runs short.
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            lp.topMargin = at[1] + popupInfo.atView.getHeight();
            lp.leftMargin = at[0];
            if (popupInfo.isCenterHorizontal) {
                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                lp.leftMargin = 0;
            }
        }
        return lp;
    }
}
