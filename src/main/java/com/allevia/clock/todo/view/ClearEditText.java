/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text. Tapping that area on release empties the field. The view is its own focus and
 * text listener. Every afterTextChanged event is passed on to an optional TextChangeCallback.
 */
package com.allevia.clock.todo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.allevia.clock.todo.R;
import app.common.AppUtil;

import m.d.a.j.a;

/**
 * 可以清除文字的EditText
 * <p>
 */

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    //删除图标
    public Drawable clearIcon;

    /**
     * This holds the latest focus state, which onTextChanged reads to decide whether the icon may
     * show.
     */
    public boolean hasFocus;

    public TextChangeCallback textChangeCallback;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取EditText的DrawableRight
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            // This default icon is used only when the XML gives no right drawable.
            clearIcon = getResources().getDrawable(R.drawable.ic_et_clear);
        }
        // Explicit bounds are needed because setCompoundDrawables draws with the drawable's bounds
        // as they are, unlike the intrinsic-bounds variant.
        clearIcon.setBounds(0, 0, AppUtil.dpToPx(18), AppUtil.dpToPx(18));
        //默认让图标隐藏
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入的监听
        addTextChangedListener(this);
    }

    public void setCallback(TextChangeCallback callback) {
        this.textChangeCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断读取的触摸点是否放在这里
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //判断点击的范围是否在贴图图标上
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs between the left edge of the right padding and the inner
                // padding. For example, with width 300, total right padding 66 and paddingRight
                // 12, an x between 234 and 288 counts. The right slot holds only clearIcon or null
                // after construction, so this test runs only while the icon is shown.
                boolean touchedByDrawable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                // setText("") fires onTextChanged, which hides the icon, and afterTextChanged,
                // which gives the callback an empty Editable. The event still goes to super, so
                // normal cursor and focus handling continue.
                if (touchedByDrawable) {
                    //清除数据
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        a.e(v);
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // On gaining focus the icon appears only if the field already has text.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused, for example from code, never shows the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (null != textChangeCallback) {
            textChangeCallback.afterTextChanged(s);
        }
    }

    /**
     * 设置清除图标的显示和隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    public void setClearIconVisible(boolean visible) {
        // Only the right slot is replaced; the left, top and bottom drawables are passed back as
        // they are.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public interface TextChangeCallback {
        void afterTextChanged(Editable s);
    }


}
