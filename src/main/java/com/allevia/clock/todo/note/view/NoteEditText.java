/*
 * An AppCompatEditText with the two standard view constructors, whose context-menu override hands
 * each item id straight to the parent, so behavior is unchanged.
 */
package com.allevia.clock.todo.note.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NoteEditText extends AppCompatEditText {
    public NoteEditText(Context context) {
        super(context);
    }

    public NoteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }
}
