package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds six repeat checkboxes, the side text and the custom row.
 */
public abstract class RepeatOptionsBaseBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatCheckBox repeatNoBox;
    public final androidx.appcompat.widget.AppCompatCheckBox repeatEverydayBox;
    public final androidx.appcompat.widget.AppCompatCheckBox repeatWeekBox;
    public final androidx.appcompat.widget.AppCompatCheckBox repeatMonthBox;
    public final androidx.appcompat.widget.AppCompatCheckBox repeatYearBox;
    public final androidx.appcompat.widget.AppCompatCheckBox mondayToFridayBox;
    public final androidx.appcompat.widget.AppCompatTextView customLabel;
    public final android.widget.LinearLayout customRow;

    /**
     * The six checkbox parameters share one type, so swapping two of them in a subclass call
     * compiles and binds the wrong box. RepeatOptionsBinding passes them as MondayFriday,
     * EveryMonth, EveryYear, Everyday, Everyweek, No.
     */
    public RepeatOptionsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox cbMondayFriday
        , androidx.appcompat.widget.AppCompatCheckBox cbRepeatEveryMonth
        , androidx.appcompat.widget.AppCompatCheckBox cbRepeatEveryYear
        , androidx.appcompat.widget.AppCompatCheckBox cbRepeatEveryday
        , androidx.appcompat.widget.AppCompatCheckBox cbRepeatEveryweek
        , androidx.appcompat.widget.AppCompatCheckBox cbRepeatNo
        , androidx.appcompat.widget.AppCompatTextView ivSide
        , android.widget.LinearLayout llCustom
        , android.widget.LinearLayout llMondayToFriday
        , android.widget.LinearLayout llRepeatEveryMonth
        , android.widget.LinearLayout llRepeatEveryYear
        , android.widget.LinearLayout llRepeatEveryday
        , android.widget.LinearLayout llRepeatEveryweek
        , android.widget.LinearLayout llRepeatNo
        , com.allevia.clock.todo.view.BaseTopView topView
        , androidx.appcompat.widget.AppCompatTextView tvCustom
    ) {
        super( bindingComponent, root, localFieldCount);
        this.repeatNoBox = cbMondayFriday;
        this.repeatEverydayBox = cbRepeatEveryMonth;
        this.repeatWeekBox = cbRepeatEveryYear;
        this.repeatMonthBox = cbRepeatEveryday;
        this.repeatYearBox = cbRepeatEveryweek;
        this.mondayToFridayBox = cbRepeatNo;
        this.customLabel = ivSide;
        this.customRow = llCustom;
    }

}
