/*
 * Tests the points wall and its registration. The wall shows how many points are still missing
 * from the amount it was asked for. Confirming opens the offers screen, and pressing back asks
 * before leaving. It closes on the negative button. Also checks that the offer helper activity and
 * service are declared under this app's package.
 */
package com.renlerix.iphonering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MoneyManagementDialogTest extends Host {
    @Test
    public void wallShowsWhatIsMissingAndOpensTheOffers() {
        open(SettingActivity.class, null);
        pay(20);
        // With 20 points paid and 30 asked for, the wall should report 30 - 20 = 10 points
        // missing.
        MoneyManagementDialog wall = open(MoneyManagementDialog.class, new Intent().putExtra("amount", 30));
        assertEquals("激活铃声设置", wall.getTitle().toString());
        assertEquals("激活铃声设置,您还需要 10分", wall.mCoinsText.getText().toString());
        wall.findViewById(R.id.confirmbutton).performClick();
        assertEquals(HelperActivity.class.getName(), nextStarted().getComponent().getClassName());
        AlertDialog dialog = pressBack(wall);
        assertEquals("还差10分就可以激活了，您不再看看吗？", shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(wall.isFinishing());
    }

    @Test
    public void offerPartsAreRegisteredUnderThisPackage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getActivityInfo and getServiceInfo throw NameNotFoundException for a component the
        // manifest does not declare, so the test passes only if both are found.
        app.getPackageManager().getActivityInfo(new ComponentName(app, HelperActivity.class), 0);
        app.getPackageManager().getServiceInfo(new ComponentName(app, NetworkService.class), 0);
    }
}
