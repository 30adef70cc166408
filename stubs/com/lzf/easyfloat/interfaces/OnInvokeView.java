// Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat, not served).
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    /** Binds the window's inflated layout. */
    void invoke(View view);
}
