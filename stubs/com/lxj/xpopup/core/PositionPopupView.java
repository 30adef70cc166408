// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup, not served); only its type is used.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
