// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, not served); only its type is used.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
