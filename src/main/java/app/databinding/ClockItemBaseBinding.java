package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClockItemBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.FrameLayout content;
    /**
     * A nested binding, not a view. ClockItemBinding takes it from its include slot, and its c, g
     * and j call through to it.
     */
    public final BaseTripleIconBinding clockLongClick;
    public final androidx.appcompat.widget.AppCompatImageView shutdownFlag;
    public final androidx.appcompat.widget.AppCompatImageView switchIcon;
    public final androidx.appcompat.widget.AppCompatTextView name;
    public final androidx.appcompat.widget.AppCompatTextView repeatDay;
    public final androidx.appcompat.widget.AppCompatTextView shutdownTime;
    public final androidx.appcompat.widget.AppCompatTextView time;

    /**
     * tvName, tvRepeatDay, tvShutdownTime and tvTime share one type, so a swap in a subclass call
     * compiles and binds the wrong text.
     */
    public ClockItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout content
        , BaseTripleIconBinding clockLongClick
        , androidx.appcompat.widget.AppCompatImageView ivShutdownFlag
        , androidx.appcompat.widget.AppCompatImageView ivSwitch
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvRepeatDay
        , androidx.appcompat.widget.AppCompatTextView tvShutdownTime
        , androidx.appcompat.widget.AppCompatTextView tvTime
    ) {
        super( bindingComponent, root, localFieldCount);
        this.content = content;
        this.clockLongClick = clockLongClick;
        this.shutdownFlag = ivShutdownFlag;
        this.switchIcon = ivSwitch;
        this.name = tvName;
        this.repeatDay = tvRepeatDay;
        this.shutdownTime = tvShutdownTime;
        this.time = tvTime;
    }

    /**
     * Always 0. The static-block assignment keeps it from being a compile-time constant.
     */
    public static final int defaultId;
    static {
        defaultId = 0;
    }

}
