/*
 * Checks that tapping the FAQ screen's email address starts an ACTION_SENDTO intent whose data is
 * mailto: followed by the shown address.
 */
package com.allevia.clock.todo.module.setting.faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @Test
    public void emailFeedback() {
        // FAQ: the address opens an email app with ACTION_SENDTO mailto
        FaqActivity a = Robolectric.buildActivity(FaqActivity.class).setup().get();
        a.binding.tvEmail.performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The expected data is built from the displayed text, so the check holds for whatever
        // address the layout shows.
        assertEquals("mailto:" + a.binding.tvEmail.getText(), sent.getDataString());
    }
}
