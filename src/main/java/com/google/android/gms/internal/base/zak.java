package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import k.e.f;

// Drawable cache limited to 10 entries.
public final class zak extends f<Object, Drawable> {
    public zak() {
        // Capacity is fixed here, and no constructor lets a caller choose another size.
        super(10);
    }
}
