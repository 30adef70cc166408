// Stand-in for EasyFloat's OnAppFloatAnimator (com.lzf.easyfloat, not served).
package com.lzf.easyfloat.interfaces;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

public interface OnAppFloatAnimator {
    /** Exit animation of an app float window, or null for none. */
    Animator exitAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager, int sidePattern);
}
