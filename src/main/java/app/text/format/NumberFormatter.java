package app.text.format;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small text helpers for numbers and formatted labels.
 */
public final class NumberFormatter {

    public static String appendValue(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends format applied to args after the builder's text and shows the result. */
    public static void setFormattedText(String format, Object[] args, StringBuilder builder, TextView textView) {
        builder.append(String.format(format, args));
        textView.setText(builder.toString());
    }

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static StringBuilder fromValue(int value) {
        return new StringBuilder().append(value);
    }

    public static String toDisplayText(StringBuilder builder) {
        return builder.toString();
    }
}
