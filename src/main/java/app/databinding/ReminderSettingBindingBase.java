/*
 * Abstract binding base that receives the reminder settings views from a subclass and exposes most
 * of them as public final fields. Each threshold group keeps a check image, minus and plus images,
 * a value text and a label text. Each time row keeps a check image and a LinearLayout. The icon
 * images keep their parameter names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.view.BaseTopView;

public abstract class ReminderSettingBindingBase extends ViewDataBinding {

    public final AppCompatImageView ivCheckAbove;
    public final AppCompatImageView ivCheckBelow;
    public final AppCompatImageView ivCheckChange;
    public final AppCompatImageView ivCheckTime7P;
    public final AppCompatImageView ivCheckTime8P;
    public final AppCompatImageView ivAboveAdd;
    public final AppCompatImageView ivAboveMin;
    public final AppCompatImageView ivAtmosphere;
    public final AppCompatImageView ivBelowAdd;
    public final AppCompatImageView ivBelowMin;
    public final AppCompatImageView ivChangeAdd;
    public final AppCompatImageView ivChangeMin;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivClouds;
    public final AppCompatImageView ivDrizzle;
    public final AppCompatImageView ivRain;
    public final AppCompatImageView ivShow;
    public final AppCompatImageView ivThunderstorm;
    public final LinearLayout llCheckTime7P;
    public final LinearLayout llCheckTime8P;
    /**
     * Value and label texts come in pairs per threshold: tvAbove with tvAboveLab, tvBelow with
     * tvBelowLab, and tvChange with tvChangeLab.
     */
    public final AppCompatTextView tvAbove;
    public final AppCompatTextView tvAboveLab;
    public final AppCompatTextView tvBelow;
    public final AppCompatTextView tvBelowLab;
    public final AppCompatTextView tvChange;
    public final AppCompatTextView tvChangeLab;

    /**
     * Parameters are in the order ReminderSettingBinding supplies them. The first nineteen are all
     * AppCompatImageView and six of the last seven are AppCompatTextView, so exchanging two
     * neighbours still compiles but binds the wrong views.
     */
    public ReminderSettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView checkAbove
        , AppCompatImageView checkBelow
        , AppCompatImageView checkChange
        , AppCompatImageView checkTime7P
        , AppCompatImageView checkTime8P
        , AppCompatImageView ivAboveAdd
        , AppCompatImageView ivAboveMin
        , AppCompatImageView ivAtmosphere
        , AppCompatImageView ivBelowAdd
        , AppCompatImageView ivBelowMin
        , AppCompatImageView ivChangeAdd
        , AppCompatImageView ivChangeMin
        , AppCompatImageView ivClear
        , AppCompatImageView ivClouds
        , AppCompatImageView ivDrizzle
        , AppCompatImageView ivRain
        , AppCompatImageView ivShow
        , AppCompatImageView ivSwitch
        , AppCompatImageView ivThunderstorm
        , LinearLayout llCheckTime7P
        , LinearLayout llCheckTime8P
        , BaseTopView topView
        , AppCompatTextView tvAbove
        , AppCompatTextView tvAboveLab
        , AppCompatTextView tvBelow
        , AppCompatTextView tvBelowLab
        , AppCompatTextView tvChange
        , AppCompatTextView tvChangeLab
        , AppCompatTextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The five check images gain an iv prefix as they are stored: checkAbove becomes
        // ivCheckAbove and checkTime7P becomes ivCheckTime7P.
        this.ivCheckAbove = checkAbove;
        this.ivCheckBelow = checkBelow;
        this.ivCheckChange = checkChange;
        this.ivCheckTime7P = checkTime7P;
        this.ivCheckTime8P = checkTime8P;
        this.ivAboveAdd = ivAboveAdd;
        this.ivAboveMin = ivAboveMin;
        this.ivAtmosphere = ivAtmosphere;
        this.ivBelowAdd = ivBelowAdd;
        this.ivBelowMin = ivBelowMin;
        this.ivChangeAdd = ivChangeAdd;
        this.ivChangeMin = ivChangeMin;
        this.ivClear = ivClear;
        this.ivClouds = ivClouds;
        this.ivDrizzle = ivDrizzle;
        this.ivRain = ivRain;
        this.ivShow = ivShow;
        this.ivThunderstorm = ivThunderstorm;
        // Each time row is stored under the same name it arrives with, next to its ivCheckTime
        // field.
        this.llCheckTime7P = llCheckTime7P;
        this.llCheckTime8P = llCheckTime8P;
        this.tvAbove = tvAbove;
        this.tvAboveLab = tvAboveLab;
        this.tvBelow = tvBelow;
        this.tvBelowLab = tvBelowLab;
        this.tvChange = tvChange;
        this.tvChangeLab = tvChangeLab;
    }

}
