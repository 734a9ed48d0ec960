package com.cntechnology.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the client of the switcher server, which no registry serves. It answers as that
 * server does for a user who must first earn points: score "1", cover type "score" with 50
 * points. Only a test sets other answers.
 */
public class AutoSwitcherConnector {
    public static String score = "1";
    public static String coverType = "{\"type\":\"score\",\"amount\":50}";

    public static String getScorePlus(String channelId, String version, String itemName, String imei, String deviceId) {
        return score;
    }

    public static JSONObject getCoverType(String channelId, String version, String itemName, String imei) throws JSONException {
        return new JSONObject(coverType);
    }
}
