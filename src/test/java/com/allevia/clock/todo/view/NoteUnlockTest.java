/*
 * Checks with Robolectric that the note unlock dialog fires its unlock callback and closes only
 * when the typed text matches the stored note password. A wrong entry must show the password-error
 * toast and leave the dialog open.
 */
package com.allevia.clock.todo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteUnlockTest {

    @Test
    public void unlockAcceptsOnlyTheStoredPassword() {
        // note unlock dialog: only the stored password unlocks
        AlarmClockApplication.getPreferences().getNotePassword().set("ab12");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda set a flag the test can read, because a lambda can
        // only capture effectively final locals.
        boolean[] unlocked = {false};
        NoteUnLockDialog dialog = new NoteUnLockDialog(host);
        dialog.unlockCallback = () -> unlocked[0] = true;
        dialog.show();

        // This differs from the stored "ab12" only in its last character.
        dialog.binding.psdEdit.setText("ab13");
        dialog.binding.okText.performClick();
        assertFalse(unlocked[0]);
        assertEquals(host.getString(R.string.note_password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The retry goes through the same open dialog, so a failed attempt must not dismiss it or
        // clear the callback.
        dialog.binding.psdEdit.setText("ab12");
        dialog.binding.okText.performClick();
        assertTrue(unlocked[0]);
        assertFalse(dialog.isShowing());
    }
}
