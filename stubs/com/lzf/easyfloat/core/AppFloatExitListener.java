// Stand-in for EasyFloat's exit-animation listener (com.lzf.easyfloat, not served): removes the
// window when its exit animation ends.
package com.lzf.easyfloat.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AppFloatExitListener extends AnimatorListenerAdapter {
    private final AppFloatManager appFloat;

    public AppFloatExitListener(AppFloatManager appFloat) {
        this.appFloat = appFloat;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        appFloat.remove();
    }
}
