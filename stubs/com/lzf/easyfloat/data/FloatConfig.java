// Stand-in for EasyFloat's FloatConfig (com.lzf.easyfloat, not served): the settings of one float
// window.
package com.lzf.easyfloat.data;

import android.view.View;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.FloatCallbacks;
import com.lzf.easyfloat.interfaces.OnAppFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

public class FloatConfig {
    /** Layout of the window. */
    public Integer layoutId;
    /** The shown view. */
    public View layoutView;
    /** Tag the window is found by. */
    public String floatTag;
    /** Whether it can be dragged (the stand-in never drags). */
    public boolean dragEnable = true;
    /** An exit animation is running. */
    public boolean isAnim;
    /** Side the window sticks to, handed to the exit animator. */
    public int sidePattern;
    public ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
    public boolean widthMatch;
    public boolean heightMatch;
    public int gravity;
    /** Offset from the gravity. */
    public Pair<Integer, Integer> offsetPair = new Pair<>(0, 0);
    /** Fixed location; (0, 0) means "by gravity". */
    public Pair<Integer, Integer> locationPair = new Pair<>(0, 0);
    /** Binds the inflated layout. */
    public OnInvokeView invokeView;
    public OnFloatCallbacks callbacks;
    public FloatCallbacks floatCallbacks;
    /** Exit animator. */
    public OnAppFloatAnimator appFloatAnimator;
    /** Activities the window is hidden on. */
    public Set<String> filterSet = new HashSet<>();
}
