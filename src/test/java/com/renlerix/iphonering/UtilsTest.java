package com.renlerix.iphonering;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cntechnology.core.AutoSwitcherConnector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UtilsTest extends Host {
    @Test
    public void checkUserReadsTheSwitchersAnswers() {
        Context app = RuntimeEnvironment.getApplication();
        AutoSwitcherConnector.score = "";
        assertEquals(0, Utils.checkUser(app));
        // An empty score sets isGoodUser to 0.
        assertEquals(0, Utils.isGoodUser);

        // The user is preset to 1 so that the check shows a non-numeric score leaves the value
        // unchanged.
        AutoSwitcherConnector.score = "many";
        Utils.isGoodUser = 1;
        assertEquals(0, Utils.checkUser(app));
        assertEquals(1, Utils.isGoodUser);

        AutoSwitcherConnector.score = "1";
        AutoSwitcherConnector.coverType = "{\"type\":\"ad\",\"amount\":50}";
        assertEquals(0, Utils.checkUser(app));
        assertEquals(1, Utils.isGoodUser);
    }
}
