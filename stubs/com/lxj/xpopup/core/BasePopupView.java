// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): the popup is this view, shown
// in a full-window Dialog over a shade; subclasses place it (bottom, centre, at an anchor).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.util.callback.PopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    public int getImplLayoutId() {
        return 0;
    }

    /** 0: no limit. */
    public int getMaxHeight() {
        return 0;
    }

    /** Called once, after the layout is inflated into this view. */
    protected void onCreate() {
    }

    /** Where the popup sits in the window. */
    protected FrameLayout.LayoutParams placement() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * No show or dismiss animation runs: the dialog opens and closes at once, so onShow and
     * onDismiss follow immediately. XPopup animates both and sends these callbacks only after its
     * animations finish.
     */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        final PopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }
        FrameLayout shade = new FrameLayout(getContext());
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            shade.setBackgroundColor(0x7F000000);
        }
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
                    if (callback != null) {
                        callback.onClickOutside(BasePopupView.this);
                    }
                    dismiss();
                }
            }
        });
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        shade.addView(this, placement());
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(shade, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            if ((callback == null || !callback.onBackPressed(this))
                    && Boolean.TRUE.equals(popupInfo.dismissOnBackPressed)) {
                dismiss();
            }
            return true;
        });
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDismiss(this);
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    /** Dismisses the popup. */
    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        dialog.dismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size > 0 ? Math.min(size, max) : max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredHeight() < getMinimumHeight()) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY));
        }
    }
}
