package com.renlerix.iphonering;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cntechnology.core.AutoSwitcherConnector;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MainActivityTest extends Host {
    /**
     * The order is the setting order: 0 ringtone, 1 notification, 2 alarm. The flags, systemKeys
     * and sounds arrays in the test use the same order.
     */
    static final String[] FOLDERS = {"ringtones", "notifications", "alarms"};
    MediaStoreProvider media;

    /** The host's MediaStore, which Robolectric lacks: keeps what is inserted and answers its type. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Records are kept in insertion order, so inserted.get(n) is the n-th record the app wrote
         * during this test.
         */
        final List<ContentValues> inserted = new ArrayList<ContentValues>();

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Each id is the record's one-based position, so the first insert returns the given
            // uri with id 1 appended and the third returns id 3.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        public String getType(Uri uri) {
            // Every uri reports the same audio type.
            return "audio/mp3";
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void hostMedia() {
        // Every media source reports a 400 ms length and no preparation delay, so the list's
        // player can prepare and start without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // A new provider is registered for each test under the MediaStore authority, so the app's
        // inserts land here and ids restart at 1.
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String folder : FOLDERS) {
            // Copies from an earlier test or run are removed, so a file found later was written by
            // this test; listFiles gives null when a folder does not exist yet.
            File[] copies = new File("/sdcard/media/audio/" + folder).listFiles();
            if (copies != null) for (File copy : copies) copy.delete();
        }
    }

    /**
     * performItemClick is given no view, and the position serves as both position and id. The
     * returned intent is not launched by Robolectric, so tests open it themselves. This gives null
     * if the tap started nothing for a result.
     */
    static IntentForResult tapRow(Activity activity, int position) {
        ((ListView) activity.findViewById(R.id.listview)).performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void freeUserSetsEachKindOfSound() throws Exception {
        // With an empty score, the user is treated as free, so a tap sets the sound directly
        // instead of going through the wall.
        AutoSwitcherConnector.score = "";
        SettingActivity settings = open(SettingActivity.class, null);
        String[] flags = {MediaStore.Audio.AudioColumns.IS_RINGTONE, MediaStore.Audio.AudioColumns.IS_NOTIFICATION, MediaStore.Audio.AudioColumns.IS_ALARM};
        String[] systemKeys = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        // Row 4 is expected to give R.raw.a5, row 5 R.raw.a6 and row 6 R.raw.a7, since the loop
        // taps row setting + 4.
        int[] sounds = {R.raw.a5, R.raw.a6, R.raw.a7};
        for (int setting = 0; setting < 3; setting++) {
            IntentForResult soundList = tapRow(settings, setting);
            // The settings row passes its own position as the "setting" extra.
            assertEquals(setting, soundList.intent.getIntExtra("setting", -1));
            MainActivity list = open(MainActivity.class, soundList.intent);
            assertEquals(Utils.settings[setting].name, ((TextView) list.findViewById(R.id.title)).getText().toString());
            tapRow(list, setting + 4);

            assertTrue(list.player.isPlaying());
            // The copy is named from the package name's hashCode, an underscore and the raw
            // resource id, inside the folder for that kind. For example, the alarm pass expects
            // alarms/<hash>_<id of a7>.mp3.
            File copy = new File("/sdcard/media/audio/" + FOLDERS[setting] + "/" + list.getPackageName().hashCode() + "_" + sounds[setting] + ".mp3");
            try (InputStream raw = list.getResources().openRawResource(sounds[setting])) {
                assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(copy.toPath()));
            }
            ContentValues values = media.inserted.get(setting);
            assertEquals(Utils.gNames.get(setting + 4), values.getAsString(MediaStore.MediaColumns.TITLE));
            // Exactly one flag is true: the one whose index equals the setting being set.
            for (int flag = 0; flag < 3; flag++) assertEquals(flag == setting, values.getAsBoolean(flags[flag]));
            String chosen = Settings.System.getString(list.getContentResolver(), systemKeys[setting]);
            // The expected id is setting + 1 because each pass inserts exactly one record into the
            // fresh provider, so the notification pass expects id 2.
            Uri inserted = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(copy.getPath()), setting + 1);
            assertEquals(inserted.getPath(), Uri.parse(chosen).getPath());

            // Handing RESULT_OK back plays the list's finish, and the settings screen then stores
            // the tapped row under the setting's key. For example, the alarm pass stores 6.
            shadowOf(settings).receiveResult(soundList.intent, Activity.RESULT_OK, null);
            assertEquals(setting + 4, settings.getSharedPreferences("iphonering", Context.MODE_PRIVATE).getInt(Utils.settings[setting].key, -1));
        }
    }

    @Test
    public void unpaidUserEarnsThePointsOnTheWallFirst() {
        // The default switcher answers make this an unpaid user who must earn 50 points.
        SettingActivity settings = open(SettingActivity.class, null);
        MainActivity list = open(MainActivity.class, tapRow(settings, 0).intent);
        // The tap asks for the wall instead of setting the sound, so the choice stays unset.
        IntentForResult wallRequest = tapRow(list, 4);
        assertEquals(MoneyManagementDialog.class.getName(), wallRequest.intent.getComponent().getClassName());
        assertEquals(-1, Utils.settings[0].index);

        // Paying the points before the wall opens means the balance already covers what the wall
        // asks for, so it finishes as soon as it is created.
        pay(50);
        MoneyManagementDialog wall = open(MoneyManagementDialog.class, wallRequest.intent);
        assertTrue(wall.isFinishing());
        // Forwarding the wall's own result code lets the list finish the pending choice: row 4 is
        // stored and starts playing.
        shadowOf(list).receiveResult(wallRequest.intent, shadowOf(wall).getResultCode(), null);
        assertEquals(4, Utils.settings[0].index);
        assertTrue(list.player.isPlaying());

        MainActivity again = open(MainActivity.class, tapRow(settings, 0).intent);
        // A reopened list marks the chosen row's img as visible and leaves the other rows' img
        // gone.
        assertEquals(View.VISIBLE, row(again.listView, 4).findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, row(again.listView, 0).findViewById(R.id.img).getVisibility());
    }
}
