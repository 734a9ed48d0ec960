package com.renlerix.iphonering;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.cntechnology.core.AutoSwitcherConnector;
import com.dianle.Dianle;
import com.dianle.GiveMoneyListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the tests: each starts as a fresh install would, with the switcher stand-in's own
 * answers, since the app keeps its state in statics that outlive one test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    static final String SCORE = AutoSwitcherConnector.score;
    static final String COVER_TYPE = AutoSwitcherConnector.coverType;

    @Before
    public void freshInstall() {
        // An index of -1 means that no sound is chosen for that setting; the tests for an unpaid
        // user expect it to stay -1 until payment.
        Utils.isGoodUser = -1;
        Utils.amount = 50;
        Utils.userAccount = 0;
        for (Setting setting : Utils.settings) setting.index = -1;
        AutoSwitcherConnector.score = SCORE;
        AutoSwitcherConnector.coverType = COVER_TYPE;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // lists are ready when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets real time pass, as the splash's timer needs, until an activity is started. */
    static Intent waitForNextStarted() throws InterruptedException {
        Intent next = null;
        // There are at most 50 tries of 100 ms, which is about five seconds. The method returns
        // null if nothing starts in that time, and Start relies on this to end its loop.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            // Running the main looper's queued tasks lets work that the timer posted to the main
            // thread take effect before the check.
            idle();
            // Robolectric removes each started intent as it is read, so a second call returns the
            // next intent or null.
            next = nextStarted();
        }
        return next;
    }

    static AlertDialog pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The cast assumes that the back key made the activity show an AlertDialog; any other
        // latest dialog throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The looper is idled so that the dismissal and the button's handler have run before the
        // caller asserts.
        idle();
    }

    static View row(ListView list, int position) {
        // A fresh row view is built with no recycled view, so its contents reflect the adapter's
        // current data.
        return list.getAdapter().getView(position, null, list);
    }

    /** The test's own payment: only this call adds points. */
    static void pay(int points) {
        Dianle.giveMoney(points, new GiveMoneyListener() {
            public void giveMoneySuccess(long total) {
            }

            public void giveMoneyFailed(String error) {
            }
        });
    }
}
