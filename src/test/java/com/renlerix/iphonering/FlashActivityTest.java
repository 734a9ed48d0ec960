package com.renlerix.iphonering;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cntechnology.core.AutoSwitcherConnector;

import org.junit.Test;

public class FlashActivityTest extends Host {
    Intent afterSplash() throws InterruptedException {
        open(FlashActivity.class, null);
        return waitForNextStarted();
    }

    @Test
    public void userWhoMustEarnPointsGetsTheWall() throws Exception {
        // This blocks for up to about five seconds of real time, because the splash moves on only
        // when its timer fires.
        Intent next = afterSplash();
        assertEquals(MoneyManagementDialog.class.getName(), next.getComponent().getClassName());
        assertEquals(50, next.getIntExtra("amount", 0));
    }

    @Test
    public void freeUserGoesToTheSettings() throws Exception {
        AutoSwitcherConnector.score = "";
        assertEquals(SettingActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
