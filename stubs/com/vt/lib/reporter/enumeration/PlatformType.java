// Stands in for an analytics reporter library's platform enum (which backends receive events).
package com.vt.lib.reporter.enumeration;

public enum PlatformType {
    PLATFORM_FIREBASE,
    PLATFORM_DATARANGERS
}
