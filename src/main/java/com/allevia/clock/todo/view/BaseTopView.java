/*
 * A reusable top bar. The three-argument constructor reads styled attributes by index into public
 * fields, inflates layout_common_top, and applies whatever was set to the bound views. The start
 * icon gets a back listener and the start text a close listener. The getters expose the bound
 * views, and the setters change text later.
 */
package com.allevia.clock.todo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allevia.clock.todo.R;
import app.ThemeAttrs;
import app.databinding.BaseItemBinding;
import app.ui.listeners.TopViewBackListener;
import app.ui.listeners.TopViewCloseListener;

public class BaseTopView extends FrameLayout {
    /**
     * Every constructor chains into the three-argument one, so binding is non-null once
     * construction ends.
     */
    public BaseItemBinding binding;
    //==========对外提供属性========================================
    public int bgColor;
    public int bgResId;
    public int startIconRes;
    public String startText;
    public boolean hideStart = false;
    public int startTextColor;
    public String centerText;
    public int centerTextColor;
    public int endIconRes;
    public int dividerBgRes;
    public Context context;

    public AppCompatTextView getCenterTitle() {
        return binding.title;
    }

    public AppCompatTextView getDividerLine() {
        return binding.label;
    }

    public AppCompatImageView getEndImage() {
        return binding.action;
    }

    public AppCompatImageView getStartImage() {
        return binding.icon;
    }

    public AppCompatTextView getStartTv() {
        return binding.subtitle;
    }

    /**
     * A null or empty value leaves the current title unchanged, so this method cannot clear the
     * title.
     */
    public void setCenterText(String desc) {
        if (!TextUtils.isEmpty(desc))
            binding.title.setText(desc);
    }


    public void setTvStart(String start) {
        if (!TextUtils.isEmpty(start)) {
            binding.subtitle.setText(start);
        }
    }

    //================================================================
    public BaseTopView(Context context) {
        this(context, null);
        this.context = context;
    }

    public BaseTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }


    @SuppressLint("CustomViewStyleable")
    public BaseTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indices below are positions in ThemeAttrs.ATTRS and must stay in step with that
        // array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, ThemeAttrs.ATTRS);
        bgColor = ta.getInteger(12, Color.parseColor("#ffffffff"));

        bgResId = ta.getResourceId(13, 0);

        startIconRes = ta.getResourceId(7, 0);

        startText = ta.getString(9);
        startTextColor = ta.getInteger(11, Color.parseColor("#333333"));

        hideStart = ta.getBoolean(8, false);

        centerText = ta.getString(0);
        centerTextColor = ta.getInteger(1, Color.parseColor("#222222"));

        endIconRes = ta.getResourceId(2, 0);
        dividerBgRes = ta.getResourceId(5, 0);

        // Recycling must come after the last read, because reading a recycled TypedArray throws.
        ta.recycle();
        // The layout is inflated with no parent, so the XML root's own layout_ attributes are not
        // applied when it is added to this FrameLayout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_top, null);
        binding = BaseItemBinding.bind(rootView);
        addView(rootView);

        binding.icon.setOnClickListener(new TopViewBackListener(this));
        binding.subtitle.setOnClickListener(new TopViewCloseListener(this));

        // The start text is shown and colored only when it is non-empty; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(startText)) {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText(startText);
            binding.subtitle.setTextColor(startTextColor);
        }

        if (!TextUtils.isEmpty(centerText)) {
            binding.title.setText(centerText);
            binding.title.setTextColor(centerTextColor);
        }

        // A bgColor of 0 skips this step. When both are set, the drawable from bgResId is applied
        // after the color and replaces it.
        if (bgColor != 0) {
            binding.container.setBackgroundColor(bgColor);
        }

        if (bgResId != 0) {
            binding.container.setBackground(context.getResources().getDrawable(bgResId));
        }

        // INVISIBLE keeps the icon's space, so the other views in the bar do not shift.
        if (hideStart) {
            binding.icon.setVisibility(View.INVISIBLE);
        }

        if (startIconRes != 0) {
            binding.icon.setImageResource(startIconRes);
        }


        if (endIconRes != 0) {
            binding.action.setImageResource(endIconRes);
        }

        // dividerBgRes is set as the image resource of binding.image, not on the view that
        // getDividerLine returns.
        if (dividerBgRes != 0) {
            binding.image.setImageResource(dividerBgRes);
        }

    }
}
