/*
 * Supplies shared popup constants and a Builder that attaches one PopupInfo options object to
 * popup views from the XPopup library. A Builder creates its PopupInfo once, in the constructor.
 * asAttachList and asCustom both assign that same instance to the views they return, so every view
 * from one builder shares it.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.AttachListPopupView;

import com.lxj.xpopup.core.PopupInfo;

import java.util.Objects;

import app.common.ui.popup.PickerCallback;

/**
 * 弹框适配
 */
public class PopupConfig {
    /**
     * Public and non-final, so any caller can change these values for everyone who reads them
     * later.
     */
    public static int MAIN_COLOR_DARK = Color.parseColor("#121212");
    public static int ANIMATION_DURATION = 300;
    public static int SHADOW_COLOR = Color.parseColor("#55000000");
    public static int MOCK_COLOR = Color.parseColor("#7F000000");

    public static class Builder {

        /**
         * The reference is final, but the PopupInfo itself stays mutable and is shared by every
         * view this builder returns.
         */
        public final PopupInfo options;

        public Context context;

        public Builder(Context context) {
            this.options = new PopupInfo();
            this.context = context;
        }

        /**
         * this method just to instance a AttachListPopupView.
         *
         * @param stringList       the data list strings
         * @param onSelectListener selected listener
         */
        public AttachListPopupView asAttachList(String[] stringList, int[] iconList,
                                                    PickerCallback onSelectListener, int offsetX, int offsetY, int min) {
            Objects.requireNonNull(options);
            // The view is built with the offsets, then its fields are written directly. min is
            // stored as contentGravity, and the options object is assigned last.
            AttachListPopupView popupView = new AttachListPopupView(context, offsetX, offsetY);
            popupView.data = stringList;
            popupView.iconIds = iconList;
            popupView.contentGravity = min;
            popupView.selectListener = onSelectListener;
            popupView.popupInfo = options;
            return popupView;
        }

        /**
         * apply the config to a base popup mView
         */
        public BasePopupView asCustom(BasePopupView basePopup) {
            if (basePopup instanceof CenterPopupView) {
                Objects.requireNonNull(options);
            } else if (basePopup instanceof BottomPopupView) {
                Objects.requireNonNull(options);
            } else if (basePopup instanceof AttachPopupView) {
                Objects.requireNonNull(options);
            } else if (basePopup instanceof ImageViewerPopupView) {
                Objects.requireNonNull(options);
            } else if (basePopup instanceof PositionPopupView) {
                Objects.requireNonNull(options);
            }
            // Any BasePopupView, whatever its subtype, gets the builder's options and is returned
            // as the same instance.
            basePopup.popupInfo = options;
            return basePopup;
        }
    }

}
