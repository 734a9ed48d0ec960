package com.dianle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Stand-in for the Dianle offer-wall SDK, an ad service that no registry serves. It keeps the
 * user's point balance on this device, starting at 0 (unpaid), and opens the activity named by
 * setCustomActivity as the wall; it shows no offers, so no points are earned through it.
 */
public class Dianle {
    private static Context context;
    private static String activityName;

    public static void initDianleContext(Context c, String appId) {
        context = c.getApplicationContext();
    }

    public static void setCustomActivity(String name) {
        activityName = name;
    }

    /** Names the helper service; this stand-in does no background work, so it starts none. */
    public static void setCustomService(String name) {
    }

    public static void showOffers() {
        Intent intent = new Intent().setClassName(context, activityName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void getTotalMoney(GetTotalMoneyListener listener) {
        listener.getTotalMoneySuccessed("分", balance().getLong("total", 0));
    }

    public static void giveMoney(long amount, GiveMoneyListener listener) {
        long total = balance().getLong("total", 0) + amount;
        balance().edit().putLong("total", total).commit();
        listener.giveMoneySuccess(total);
    }

    private static SharedPreferences balance() {
        return context.getSharedPreferences("dianle", Context.MODE_PRIVATE);
    }
}
