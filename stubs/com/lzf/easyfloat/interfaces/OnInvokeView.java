// Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat, not served; m.n.a.d.g): binds the
// float window's inflated layout.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
