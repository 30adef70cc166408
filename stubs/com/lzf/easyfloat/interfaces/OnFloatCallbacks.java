// Stand-in for EasyFloat's OnFloatCallbacks (com.lzf.easyfloat, not served).
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnFloatCallbacks {
    /** The window was created (or not, with the reason). */
    void createdResult(boolean isCreated, String msg, View view);
}
