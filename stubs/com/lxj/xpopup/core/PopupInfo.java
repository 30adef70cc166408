// Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served; m.m.b.d.b): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import app.ui.util.callback.PopupCallback;

public class PopupInfo {
    public Boolean dismissOnTouchOutside = Boolean.TRUE;
    public Boolean dismissOnBackPressed = Boolean.TRUE;
    public Boolean hasShadowBg = Boolean.TRUE;
    /** Anchor of an attach popup. */
    public View atView;
    /** Attach popups centre themselves on the anchor instead of aligning to its left edge. */
    public boolean isCenterHorizontal;
    public PopupCallback xPopupCallback;
}
