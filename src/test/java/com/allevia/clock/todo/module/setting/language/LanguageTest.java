/*
 * Checks the language list: its length equals the language_array resource, row 1 shows the second
 * name, and clicking a row's check box moves the single check from row 0 to that row.
 */
package com.allevia.clock.todo.module.setting.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.setting.SettingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.list.LanguageAdapter;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    static LanguageAdapter.LanguageViewHolder row(RecyclerView list, int i) {
        return (LanguageAdapter.LanguageViewHolder) list.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void clickMovesCheck() {
        // language: the languages are listed; a click moves the check to the clicked one
        LanguageActivity a = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = a.binding.recyclerView;
        String[] names = a.getResources().getStringArray(R.array.language_array);
        assertEquals(names.length, list.getAdapter().getItemCount());
        assertEquals(names[1], row(list, 1).binding.checkBox.getText().toString());
        // In a fresh test application the first language starts checked.
        assertTrue(row(list, 0).binding.checkBox.isChecked());
        row(list, 1).binding.checkBox.performClick();
        // One idle pass runs work posted by the click before both check boxes are read again.
        SettingTest.idle();
        assertFalse(row(list, 0).binding.checkBox.isChecked());
        assertTrue(row(list, 1).binding.checkBox.isChecked());
    }
}
