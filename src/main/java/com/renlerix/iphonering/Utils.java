/*
 * Holds the app-wide mutable state shared by SettingActivity and SettingAdapter, plus static
 * helpers for assets, device and package details, two-colour text and a remote user check. The
 * Setting array, sound-name lists, flag and amount fields are read and written directly by other
 * classes, and SettingActivity persists the flag, amount, account and each setting index.
 * checkUser chains the device, channel and version helpers into two AutoSwitcherConnector calls
 * and records its verdict in isGoodUser.
 */
package com.renlerix.iphonering;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.cntechnology.core.AutoSwitcherConnector;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class Utils {
    /**
     * -1 means not yet checked; 0 and 1 are the outcomes checkUser sets. Stored under the gooduser
     * preference key.
     */
    public static int isGoodUser = -1;
    /**
     * Default 50 matches the default used when the amount preference is absent.
     */
    public static int amount = 50;
    public static int userAccount = 0;
    public static ArrayList<String> gNames = new ArrayList<String>();
    public static ArrayList<String> gSounds = new ArrayList<String>();
    /**
     * Each entry pairs a display name with its preference key; index -1 means no sound chosen,
     * otherwise it indexes gNames.
     */
    public static Setting[] settings = new Setting[]{
        new Setting("电话铃声", "phone", -1),
        new Setting("短信铃声", "sms", -1),
        new Setting("闹钟铃声", "clock", -1)
    };
    public static Bitmap loadAssetBitmap(Context c, String name){
        Bitmap bm = null;
        // A failure such as a missing asset is swallowed and yields null; decodeStream also
        // returns null for undecodable data.
        try{
            InputStream s = c.getAssets().open(name);
            try{
                bm = BitmapFactory.decodeStream(s);
            }finally{
                s.close();
            }
        }catch(Exception e){
        }
        return bm;
    }
    public static String getImei(Context c){
       // getDeviceId requires the phone-state permission.
       return ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }
    public static String getChannelName(Context mContext) {
        ApplicationInfo ai;
        try {
            ai = mContext.getPackageManager().getApplicationInfo(
                mContext.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the channel from the application's manifest meta-data; only a missing package
            // is caught, giving an empty string.
            return ai.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
    public static void printDiffrentForTextView(TextView txt, String text1, String text2, int color1, int color2){
        // Concatenates both strings and colours each part: with text1 "ab" and text2 "cde", color1
        // covers 0 to 2 and color2 covers 2 to 5, which is why the second end adds begin2.
        int begin1 = 0;
        int end1 = text1.length();
        int begin2 = text1.length();
        int end2 = text2.length();
        final SpannableString word = new SpannableString(text1 + text2);
        word.setSpan(new ForegroundColorSpan(color1), begin1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(color2), begin2, end2 + begin2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(word);
    }
    
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty version and any exception both give an empty string.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
    
    public static int checkUser(Context context){
        int amount = 0;
        try{
            String imei = getImei(context);
            String channelId = getChannelName(context);
            String version = getAppVersionName(context);
            String itemName= context.getPackageName()+"_"+context.getText(R.string.app_name);
            String result = AutoSwitcherConnector.getScorePlus(channelId, version, itemName, imei, imei);
            // The score reply decides the flag: null or empty gives 0, a positive integer such as
            // "3" gives 1, zero or negative gives 0; a non-numeric reply throws and leaves the
            // flag unchanged.
            if(result==null || result.equals("")){
                Utils.isGoodUser = 0;
            }else{
                if(Integer.parseInt(result)>0){
                    Utils.isGoodUser = 1;
                }else{
                    Utils.isGoodUser = 0;
                }
            }
            // Only a flagged user triggers the cover-type request, and an amount is taken only
            // when its type is score, compared case-insensitively; every other path returns 0.
            if(Utils.isGoodUser==1){
                JSONObject json = AutoSwitcherConnector.getCoverType(channelId, version, itemName, imei);
                result = json.getString("type");
                Log.d("type", result);
                if(result.equalsIgnoreCase("score")){
                    amount = json.getInt("amount");
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Exceptions are printed and swallowed, so callers get 0 on failure.
        return amount;
    }
}
