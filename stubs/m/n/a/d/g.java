// Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat, not served; obfuscated m.n.a.d.g).
package m.n.a.d;

import android.view.View;

public interface g {
    /** Binds the window's inflated layout. */
    void a(View view);
}
