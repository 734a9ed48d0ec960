/*
 * Walks the app as a user would from launch, for a manual look at every screen rather than as a
 * check. After each screen, it waits for the next started activity and opens it with the intent
 * that was used. It prints the screen's class, title and visible texts. The walk stops when a
 * screen starts nothing within about five seconds.
 */
package com.renlerix.iphonering;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric is the host. It starts the manifest's launcher activity, lets the
 * splash's 2.5 s pass, follows each activity that one starts and prints each screen it reaches.
 * Not part of the default test run; the README's start command runs it.
 */
public class Start extends Host {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is the manifest's launcher intent, so the walk starts where a real launch would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // Every started component is assumed to be an Activity; asSubclass throws
            // ClassCastException for anything else.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = open(type, intent);
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + type.getSimpleName() + " [" + activity.getTitle() + "]" + texts);
            // waitForNextStarted returns null after about five seconds without a new activity, and
            // that ends the walk.
            intent = waitForNextStarted();
        }
    }

    static void collectTexts(View view, StringBuilder texts) {
        // Hidden or gone views are skipped together with all of their children, so only what the
        // screen shows is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView subclasses, such as buttons, are included too, and each text is printed on its
        // own indented line.
        if (view instanceof TextView) texts.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
