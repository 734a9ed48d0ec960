/*
 * Checks the reminder dialog. It shows the given text and closes when confirm is pressed. It tells
 * its context that a new action was confirmed only when it was started with isNew true.
 */
package com.renlerix.iphonering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ContextWrapper;
import android.widget.TextView;

import org.junit.Test;

public class ReminderDialogTest extends Host {
    /** A caller that counts its confirmed new actions. */
    static class Caller extends ContextWrapper implements ReminderDialog.ConfirmedAction {
        int confirmed;

        Caller(Activity activity) {
            super(activity);
        }

        public void newActionConfirmed() {
            confirmed++;
        }
    }

    @Test
    public void confirmClosesAndConfirmsOnlyANewAction() {
        Caller caller = new Caller(open(Activity.class, null));
        // The old action runs first and the new one second; only the second should count, which
        // gives the final count of 1.
        for (boolean isNew : new boolean[]{false, true}) {
            ReminderDialog dialog = new ReminderDialog(caller);
            dialog.init(isNew, "铃声已设置好", 0);
            dialog.show();
            assertEquals("铃声已设置好", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
            dialog.findViewById(R.id.confirmbutton).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(1, caller.confirmed);
    }
}
