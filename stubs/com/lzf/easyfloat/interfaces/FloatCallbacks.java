// Stand-in for EasyFloat's Kotlin-DSL callbacks holder (com.lzf.easyfloat, not served).
package com.lzf.easyfloat.interfaces;

public interface FloatCallbacks {
    Object getBuilder();
}
