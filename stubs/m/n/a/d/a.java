// Stand-in for EasyFloat's Kotlin-DSL callbacks holder (com.lzf.easyfloat, not served; obfuscated
// m.n.a.d.a).
package m.n.a.d;

public interface a {
    void a();
}
