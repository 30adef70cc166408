// Stand-in for EasyFloat's OnFloatCallbacks (com.lzf.easyfloat, not served; obfuscated m.n.a.d.e).
package m.n.a.d;

import android.view.View;

public interface e {
    /** The window was created (or not, with the reason). */
    void d(boolean isCreated, String msg, View view);
}
