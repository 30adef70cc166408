/*
 * Checks the note password screen. done() fills the current, new and repeated password fields and
 * presses Done, and password() reads the stored preference as a string. A valid new password is
 * stored and ends the screen with RESULT_OK. Each refused entry shows a toast and leaves the
 * stored password as it was.
 */
package com.allevia.clock.todo.module.setting.note.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotePasswordTest {

    @Test
    public void setNewPassword() {
        // note password screen: a new password of 4 chars, confirmed, is stored
        NotePasswordActivity screen = Robolectric.buildActivity(NotePasswordActivity.class).setup().get();
        done(screen, "", "ab12", "ab12");
        assertEquals("ab12", password());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedPasswords() {
        // note password screen: short, unconfirmed or wrong current passwords are refused
        NotePasswordActivity screen = Robolectric.buildActivity(NotePasswordActivity.class).setup().get();
        // Three characters are refused with the four-character message, even though both fields
        // agree.
        done(screen, "", "abc", "abc");
        assertEquals(string(R.string.note_password_4char_limit), ShadowToast.getTextOfLatestToast());
        // Four characters that differ between the two fields get the general error text instead.
        done(screen, "", "abcd", "abce");
        assertEquals(string(R.string.note_password_error), ShadowToast.getTextOfLatestToast());
        // Neither refusal stored anything, so the preference is still empty.
        assertEquals("", password());

        AlarmClockApplication.getPreferences().getNotePassword().set("abcd");
        // A new screen is built after the password is stored, so this one has a current password
        // to match.
        screen = Robolectric.buildActivity(NotePasswordActivity.class).setup().get();
        // The new password and its repeat agree; only the wrong current password is refused, and
        // the screen stays open.
        done(screen, "wxyz", "efgh", "efgh");
        assertEquals(string(R.string.note_password_error), ShadowToast.getTextOfLatestToast());
        assertEquals("abcd", password());
        assertFalse(screen.isFinishing());
    }

    private static void done(NotePasswordActivity screen, String current, String password, String again) {
        screen.binding.etCurrentPassword.setText(current);
        screen.binding.etPassword.setText(password);
        screen.binding.etPasswordAgain.setText(again);
        screen.binding.tvDone.performClick();
    }

    private static String password() {
        return String.valueOf(AlarmClockApplication.getPreferences().getNotePassword().get());
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
