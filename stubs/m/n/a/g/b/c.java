// Stand-in for EasyFloat's exit-animation listener (com.lzf.easyfloat, not served; obfuscated
// m.n.a.g.b.c): removes the window when its exit animation ends.
package m.n.a.g.b;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class c extends AnimatorListenerAdapter {
    private final a appFloat;

    public c(a appFloat) {
        this.appFloat = appFloat;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        appFloat.b();
    }
}
