// Stand-in for EasyFloat's OnAppFloatAnimator (com.lzf.easyfloat, not served; obfuscated m.n.a.d.b).
package m.n.a.d;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

public interface b {
    /** Exit animation of an app float window, or null for none. */
    Animator b(View view, WindowManager.LayoutParams params, WindowManager windowManager, int sidePattern);
}
