// Stand-in for EasyFloat's AppFloatManager (com.lzf.easyfloat, not served; obfuscated m.n.a.g.b.a):
// one float window added to the WindowManager over every app.
package m.n.a.g.b;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.lzf.easyfloat.widget.appfloat.ParentFrameLayout;

public class a {
    public final WindowManager a;
    public final WindowManager.LayoutParams b = new WindowManager.LayoutParams();
    public ParentFrameLayout c;
    public final m.n.a.c.a f_3;
    private final Context context;

    public a(Context context, m.n.a.c.a config) {
        this.context = context;
        this.a = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.f_3 = config;
    }

    /** Inflates the layout, binds it and adds it; a window of the same tag is replaced. */
    public void a() {
        String key = d.b.a(f_3.c);
        m.n.a.g.b.a old = d.a.get(key);
        if (old != null) {
            old.b();
        }
        c = new ParentFrameLayout(context);
        LayoutInflater.from(context).inflate(f_3.a_4, c, true);
        f_3.b = c;
        if (f_3.p_3 != null) {
            f_3.p_3.a(c);
        }
        b.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        b.format = PixelFormat.TRANSLUCENT;
        b.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        b.width = f_3.k ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        b.height = f_3.l ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        b.gravity = (f_3.m_3 & Gravity.VERTICAL_GRAVITY_MASK) == 0 ? f_3.m_3 | Gravity.TOP : f_3.m_3;
        b.x = f_3.n.getFirst();
        b.y = f_3.n.getSecond();
        a.addView(c, b);
        d.a.put(key, this);
        if (f_3.q != null) {
            f_3.q.d(true, null, c);
        }
    }

    /** Removes the window. */
    public void b() {
        if (c != null) {
            a.removeView(c);
            c = null;
        }
        d.a.remove(d.b.a(f_3.c));
    }
}
