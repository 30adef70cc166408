// Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup, not served): a list of texts (with
// optional icons) under an anchor; a tap reports the item and closes the list.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;

import app.common.ui.popup.PickerCallback;

public class AttachListPopupView extends AttachPopupView {
    public final int bindLayoutId;
    public final int bindItemLayoutId;
    public String[] data;
    public int[] iconIds;
    public int contentGravity;
    public PickerCallback selectListener;

    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    public int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        // The items go into a new white list added next to whatever bindLayoutId inflated. XPopup
        // instead fills a list that must be declared inside that layout.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        addView(list);
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            View item = new TextView(getContext());
            if (bindItemLayoutId != 0) {
                item = LayoutInflater.from(getContext()).inflate(bindItemLayoutId, list, false);
            } else {
                item.setPadding(32, 24, 32, 24);
            }
            // This takes the first TextView and first ImageView found depth-first in the item.
            // XPopup looks them up by fixed ids in the item layout.
            TextView text = find(item, TextView.class);
            text.setText(data[i]);
            if (contentGravity != 0) {
                text.setGravity(contentGravity);
            }
            ImageView icon = find(item, ImageView.class);
            if (icon != null) {
                if (iconIds != null && iconIds[i] != 0) {
                    icon.setImageResource(iconIds[i]);
                } else {
                    icon.setVisibility(GONE);
                }
            }
            item.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onItemSelected(position, data[position]);
                }
                dismiss();
            });
            list.addView(item);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
