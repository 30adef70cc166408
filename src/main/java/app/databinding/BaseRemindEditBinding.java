package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.view.BaseTopView;

/**
 * Holds the 27 views of the reminder edit screen. Every field is final and set only by the
 * constructor. A view added to the layout therefore needs a field, a parameter here and a cast at
 * its slot in RemindEditBinding.
 */
public abstract class BaseRemindEditBinding extends ViewDataBinding {

    public final AppCompatEditText editContent;

    public final AppCompatEditText editCustomTitle;

    public final AppCompatEditText editTitle;

    public final AppCompatImageView ivRepeatNewSwitch;

    public final AppCompatImageView ivRingtoneNewSwitch;

    public final ImageView ivTopImage;

    public final ImageView ivVip;

    public final LinearLayout layCustomTitle;

    public final LinearLayout layNormalTitle;

    public final LinearLayout layNotificationBarTip;

    public final LinearLayout layoutNotificationType;

    public final LinearLayout layoutRingtone;

    public final LinearLayout llRemindDate;

    public final LinearLayout llRingTime;

    public final LinearLayout llTime;

    public final RecyclerView rvCustomColor;

    public final BaseTopView topView;

    public final AppCompatTextView tvCancel;

    public final AppCompatTextView tvDone;

    public final AppCompatTextView tvNotificationType;

    public final AppCompatTextView tvRemindDate;

    public final AppCompatTextView tvRepeatLab;

    public final AppCompatTextView tvRepeatTips;

    public final AppCompatTextView tvRingTime;

    public final AppCompatTextView tvRingtone;

    public final AppCompatTextView tvRingtoneTitle;

    public final AppCompatTextView tvTime;

    /**
     * RemindEditBinding passes all 27 views positionally. Reordering or inserting a parameter
     * shifts every following argument and breaks the casts there. Types must match the layout: for
     * example, editContent is an AppCompatEditText and ivTopImage a plain ImageView.
     */
    public BaseRemindEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText editContent, AppCompatEditText editCustomTitle
            , AppCompatEditText editTitle, AppCompatImageView ivRepeatSwitch
            , AppCompatImageView ivRingtoneSwitch, ImageView ivTopImage, ImageView ivVip
            , LinearLayout layCustomTitle, LinearLayout layNormalTitle
            , LinearLayout layNotificationBarTip, LinearLayout layNotificationType
            , LinearLayout layoutRingtone, LinearLayout llRemindDate, LinearLayout llRingTime
            , LinearLayout llTime, RecyclerView rvCustomColor, BaseTopView topView
            , AppCompatTextView tvCancel, AppCompatTextView tvDone
            , AppCompatTextView tvNotificationType, AppCompatTextView tvRemindDate
            , AppCompatTextView tvRepeatLab, AppCompatTextView tvRepeatTips
            , AppCompatTextView tvRingTime, AppCompatTextView tvRingtone
            , AppCompatTextView tvRingtoneTitle, AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.editCustomTitle = editCustomTitle;
        this.editTitle = editTitle;
        this.ivRepeatNewSwitch = ivRepeatSwitch;
        this.ivRingtoneNewSwitch = ivRingtoneSwitch;
        this.ivTopImage = ivTopImage;
        this.ivVip = ivVip;
        this.layCustomTitle = layCustomTitle;
        this.layNormalTitle = layNormalTitle;
        this.layNotificationBarTip = layNotificationBarTip;
        this.layoutNotificationType = layNotificationType;
        this.layoutRingtone = layoutRingtone;
        this.llRemindDate = llRemindDate;
        this.llRingTime = llRingTime;
        this.llTime = llTime;
        this.rvCustomColor = rvCustomColor;
        this.topView = topView;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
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
