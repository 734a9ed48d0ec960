package com.renlerix.iphonering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingActivityTest extends Host {
    static String text(SettingActivity activity, int position, int id) {
        return ((TextView) row(activity.listView, position).findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunAsksTheSwitcherAndSavesTheUser() {
        SettingActivity activity = open(SettingActivity.class, null);
        assertEquals("铃声设置", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        SharedPreferences preferences = activity.getSharedPreferences("iphonering", Context.MODE_PRIVATE);
        assertEquals(1, preferences.getInt("gooduser", -1));
        assertEquals(50, preferences.getInt("amount", 0));
        assertEquals("电话铃声", text(activity, 0, R.id.text));
        // With nothing stored, a row shows the not-set label.
        assertEquals("未设置", text(activity, 0, R.id.val));
    }

    @Test
    public void storedChoicesShowTheSoundsNames() {
        // A stored gooduser is preset here, and row 1 is given a saved choice under its key "sms".
        RuntimeEnvironment.getApplication().getSharedPreferences("iphonering", Context.MODE_PRIVATE).edit()
                .putInt("gooduser", 1).putInt("sms", 2).commit();
        SettingActivity activity = open(SettingActivity.class, null);
        // A stored index of 2 is shown one-based, as sound 3.
        assertEquals("铃声 3", text(activity, 1, R.id.val));
        assertEquals("未设置", text(activity, 2, R.id.val));
    }

    @Test
    public void backAsksBeforeLeaving() {
        SettingActivity activity = open(SettingActivity.class, null);
        AlertDialog dialog = pressBack(activity);
        assertEquals("亲，这就要走了？", shadowOf(dialog).getMessage().toString());
        // The positive button keeps the user on the screen.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());
        click(pressBack(activity), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
