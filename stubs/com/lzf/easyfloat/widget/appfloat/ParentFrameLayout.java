// Stand-in for EasyFloat's ParentFrameLayout (com.lzf.easyfloat, not served): the root view of an
// app float window.
package com.lzf.easyfloat.widget.appfloat;

import android.content.Context;
import android.widget.FrameLayout;

public class ParentFrameLayout extends FrameLayout {
    public ParentFrameLayout(Context context) {
        super(context);
    }
}
