// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat, not served): ALL_TIME = a window over
// every app, in the foreground and the background.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
