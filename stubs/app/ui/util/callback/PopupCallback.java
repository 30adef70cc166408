// Stand-in for XPopup's popup lifecycle callback (com.lxj.xpopup, not served; m.m.b.f.d).
package app.ui.util.callback;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** true consumes the back press. */
    boolean onBackPressed(BasePopupView popupView);

    void onKeyboardChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float fraction, boolean upward);

    void onClickOutside(BasePopupView popupView);
}
