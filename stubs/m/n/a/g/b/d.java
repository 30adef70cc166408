// Stand-in for EasyFloat's FloatingWindowManager (com.lzf.easyfloat, not served; obfuscated
// m.n.a.g.b.d): the shown app float windows by tag.
package m.n.a.g.b;

import java.util.HashMap;
import java.util.Map;

public class d {
    public static final d b = new d();
    public static final Map<String, m.n.a.g.b.a> a = new HashMap<>();

    /** The key a tag is stored under. */
    public String a(String tag) {
        return tag == null ? "default" : tag;
    }
}
