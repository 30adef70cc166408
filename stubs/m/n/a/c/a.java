// Stand-in for EasyFloat's FloatConfig (com.lzf.easyfloat, not served; obfuscated m.n.a.c.a): the
// settings of one float window, field names as the callers use them.
package m.n.a.c;

import android.view.View;

import com.lzf.easyfloat.enums.ShowPattern;

import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

public class a {
    /** Layout of the window. */
    public Integer a_4;
    /** The shown view. */
    public View b;
    /** Tag the window is found by. */
    public String c;
    /** Whether it can be dragged (the stand-in never drags). */
    public boolean d = true;
    /** An exit animation is running. */
    public boolean f_3;
    /** Side the window sticks to, handed to the exit animator. */
    public int i;
    public ShowPattern j = ShowPattern.CURRENT_ACTIVITY;
    /** Width / height match the parent. */
    public boolean k;
    public boolean l;
    /** Gravity. */
    public int m_3;
    /** Offset from the gravity. */
    public Pair<Integer, Integer> n = new Pair<>(0, 0);
    /** Fixed location; (0, 0) means "by gravity". */
    public Pair<Integer, Integer> o = new Pair<>(0, 0);
    /** Binds the inflated layout. */
    public m.n.a.d.g p_3;
    public m.n.a.d.e q;
    public m.n.a.d.a r;
    /** Exit animator. */
    public m.n.a.d.b t;
    /** Activities the window is hidden on. */
    public Set<String> v = new HashSet<>();
}
