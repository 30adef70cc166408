package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the alarm edit screen. It has two text inputs, a list, a top bar with back icon and
 * texts, and hour and minute wheels.
 */
public abstract class AlarmEditBinding extends ViewDataBinding {

    // views

	public final androidx.appcompat.widget.AppCompatEditText firstInput;

	public final androidx.appcompat.widget.AppCompatEditText secondInput;

	public final androidx.appcompat.widget.AppCompatTextView actionText;

	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	public final androidx.appcompat.widget.AppCompatImageView backIcon;

	public final com.allevia.clock.todo.view.BaseTopView topView;

	public final androidx.appcompat.widget.AppCompatTextView cancelText;

	public final androidx.appcompat.widget.AppCompatTextView subtitleText;

	public final androidx.appcompat.widget.AppCompatTextView hintText;

	/**
	 * The hour and minute wheels share a type, so swapping them in a call compiles without error.
	 */
	public final com.allevia.clock.todo.alarm.view.wheel.WheelView hourWheel;

	public final com.allevia.clock.todo.alarm.view.wheel.WheelView minuteWheel;

    /**
     * Subclasses must pass views in exactly this parameter order. Many arguments share a type, so
     * a swap compiles but attaches the wrong view to a field.
     */
    public AlarmEditBinding(Object bindingComponent, View root, int localFieldCount
		, androidx.appcompat.widget.AppCompatEditText firstInput
		, androidx.appcompat.widget.AppCompatEditText secondInput
		, android.widget.LinearLayout inputContainer
		, android.widget.LinearLayout metaContainer
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, androidx.appcompat.widget.AppCompatImageView backIcon
		, com.allevia.clock.todo.view.BaseTopView topView
		, androidx.appcompat.widget.AppCompatTextView titleText
		, androidx.appcompat.widget.AppCompatTextView subtitleText
		, androidx.appcompat.widget.AppCompatTextView hintText
		, androidx.appcompat.widget.AppCompatTextView actionText
		, androidx.appcompat.widget.AppCompatTextView hourFormatText
		, com.allevia.clock.todo.alarm.view.wheel.WheelView hourWheel
		, com.allevia.clock.todo.alarm.view.wheel.WheelView minuteWheel
		) {
		super(bindingComponent, root, localFieldCount);

		this.firstInput = firstInput;

		this.secondInput = secondInput;

		this.actionText = actionText;

		this.recyclerView = recyclerView;

		this.backIcon = backIcon;

		this.topView = topView;

		this.cancelText = titleText;

		this.subtitleText = subtitleText;

		this.hintText = hintText;

		this.hourWheel = hourWheel;

		this.minuteWheel = minuteWheel;
    }

}
