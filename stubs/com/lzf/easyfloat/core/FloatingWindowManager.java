// Stand-in for EasyFloat's FloatingWindowManager (com.lzf.easyfloat, not served): the shown app
// float windows by tag.
package com.lzf.easyfloat.core;

import java.util.HashMap;
import java.util.Map;

public class FloatingWindowManager {
    public static final FloatingWindowManager INSTANCE = new FloatingWindowManager();
    public static final Map<String, AppFloatManager> windowMap = new HashMap<>();

    /** The key a tag is stored under. */
    public String getTag(String tag) {
        return tag == null ? "default" : tag;
    }
}
