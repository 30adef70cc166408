// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat, not served): where a float window shows.
// The callers branch on the ordinal, so the order matters.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
