/*
 * Holds a display-only variant of the reminder screen. It uses the same field names as the editing
 * binding but plain text views instead of edit fields, plus layRemindTop, which is a nested
 * binding for an included top layout rather than a view. RemindFormBinding maps the views and
 * passes them to the constructor. That subclass also registers layRemindTop as a contained binding
 * and forwards invalidation, execution and pending checks to it, so the nested layout is rebound
 * together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRemindFormBinding extends ViewDataBinding {

    /**
     * These are AppCompatTextView, not edit fields. Text can be set and shown, but there is no
     * EditText API on them.
     */
    public final AppCompatTextView editContent;

    public final AppCompatTextView editCustomTitle;

    public final AppCompatTextView editTitle;

    /**
     * This is a child binding, not a view, so its views are reached through its own fields.
     * RemindFormBinding passes it to setContainedBinding and forwards invalidateAll and
     * executeBindings to it.
     */
    public final AbstractBaseStartBinding layRemindTop;

    public final ImageView ivTopImage;

    public final LinearLayout layCustomTitle;

    public final LinearLayout layNormalTitle;

    public final RecyclerView rvCustomColor;

    public final AppCompatTextView tvNotificationType;

    public final AppCompatTextView tvRemindDate;

    public final AppCompatTextView tvRepeatLab;
    public final AppCompatTextView tvRepeatTips;

    public final AppCompatTextView tvRingTime;

    public final AppCompatTextView tvRingtone;

    public final AppCompatTextView tvRingtoneTitle;

    public final AppCompatTextView tvTime;

    /**
     * Arguments are matched by position to the parameter list. Most share AppCompatTextView or
     * LinearLayout, so a reordered subclass call compiles but attaches wrong views.
     */
    public BaseRemindFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView editContent, AppCompatTextView editCustomTitle
            , AppCompatTextView editTitle, AbstractBaseStartBinding layRemindTop
            , ImageView ivTopImage, ImageView ivVip, LinearLayout layCustomTitle
            , LinearLayout layNormalTitle, LinearLayout layNotificationType
            , LinearLayout llRemindDate, LinearLayout llRingTime, LinearLayout llTime
            , RecyclerView rvCustomColor, AppCompatTextView tvCancel,
                                     AppCompatTextView tvDone, AppCompatTextView tvNotificationType, AppCompatTextView tvRemindDate
            , AppCompatTextView tvRepeatLab, AppCompatTextView tvRepeatTips
            , AppCompatTextView tvRingTime, AppCompatTextView tvRingtone
            , AppCompatTextView tvRingtoneTitle, AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.editCustomTitle = editCustomTitle;
        this.editTitle = editTitle;
        this.layRemindTop = layRemindTop;
        this.ivTopImage = ivTopImage;
        this.layCustomTitle = layCustomTitle;
        this.layNormalTitle = layNormalTitle;
        this.rvCustomColor = rvCustomColor;
        this.tvNotificationType = tvNotificationType;
        this.tvRemindDate = tvRemindDate;
        this.tvRepeatLab = tvRepeatLab;
        this.tvRepeatTips = tvRepeatTips;
        this.tvRingTime = tvRingTime;
        this.tvRingtone = tvRingtone;
        this.tvRingtoneTitle = tvRingtoneTitle;
        this.tvTime = tvTime;
    }

}
