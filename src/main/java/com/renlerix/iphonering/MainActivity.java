/*
 * Lists the sounds for one setting and applies the tapped one. The "setting" extra picks the entry
 * in Utils.settings. A tap selects the sound directly, or, when the points check fails, opens
 * MoneyManagementDialog for a result; onActivityResult then selects the same row, which comes back
 * as the result code. Selecting a sound plays it, copies it to external storage, inserts it into
 * MediaStore and makes it the system default for that type.
 */
package com.renlerix.iphonering;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity 
{
	ListView listView;
	/**
	 * Keeps only one preview playing at a time: playSelected releases the previous player, and
	 * onDestroy releases the last one.
	 */
	MediaPlayer player;
	/**
	 * Index into Utils.settings. setSelectedSetting also uses it to choose the folder and
	 * RingtoneManager type: 0 ringtone, 1 notification, 2 alarm.
	 */
	int mSettingIndex=0;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.listlayout);
		
		mSettingIndex = getIntent().getIntExtra("setting", 0);
		int index = Utils.settings[mSettingIndex].index;
		
		TextView t = (TextView)findViewById(R.id.title);
		t.setText(Utils.settings[mSettingIndex].name);
		
		findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		
		listView = (ListView) this.findViewById(R.id.listview);
		CustomListAdapter adapter = new CustomListAdapter(this);
		listView.setAdapter(adapter);
		// A negative stored index means nothing is chosen yet, so no row gets the check mark.
		if (index >= 0) listView.setItemChecked(index, true);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapter, View view, int who, long id) {
				// A sound is selected when Utils.isGoodUser is 0 or the balance already covers
				// Utils.amount. Otherwise the tapped row index is passed to the points dialog.
				if (Utils.isGoodUser == 0 || Utils.userAccount >= Utils.amount) {
					selectItem(who);
				}
				else {
					startWallActivity(who);
				}
			}
		  }
		);
	}
	
	void selectItem(int who) {
		// Stored in the shared setting, so the list checks this row the next time it opens.
		Utils.settings[mSettingIndex].index = who;
		
		String sound = Utils.gSounds.get(who);
		// The sound string is resolved as a raw resource name; getIdentifier gives 0 when no
		// resource has that name.
		int resId = getSourceIdFor(sound);
		playSelected(resId);
		
		String name = Utils.gNames.get(who);
		setSelectedSetting(name, resId);		
	}
		
	void setSelectedSetting(String selectedName, int resId) {
		try {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
			values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
			values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
			values.put(MediaStore.MediaColumns.TITLE, selectedName);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");			
			
			String folder = "";
			int control = 0;
			// Indexes other than 0, 1 and 2 fall to default and set none of the type flags to
			// true.
			switch (mSettingIndex) {
			case 0: //tone
				folder = "ringtones";
				control = RingtoneManager.TYPE_RINGTONE;
				values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
				break;
			case 1: //notification
				folder = "notifications";
				control = RingtoneManager.TYPE_NOTIFICATION;				
				values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
				break;
			case 2: //alarm
				folder = "alarms";
				control = RingtoneManager.TYPE_ALARM;
				values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
				break;
			default:
				break;
			}
			
			//compute source file for the name selected, then copy to sdcard
			File sourceFile = copyToSdCard(folder, resId);
			values.put(MediaStore.MediaColumns.DATA, sourceFile.getAbsolutePath());
			
			// The content URI is picked from the file path (internal or external volume). The URI
			// of the inserted row then becomes the default for the chosen type.
			Uri sourceUri = MediaStore.Audio.Media.getContentUriForPath(sourceFile.getAbsolutePath());
			Uri uri = getContentResolver().insert(sourceUri, values);
			RingtoneManager.setActualDefaultRingtoneUri(this, control, uri);
		}
		catch (IOException io) {
			io.printStackTrace();
			Toast.makeText(this, io.getMessage(), 2000).show();
		}
		catch (Exception e) {
			Toast.makeText(this, "设置铃声出现错误，请检查SD卡是否正常。", 2000).show();
		}
	}
	
	/**
	 * Copies a raw resource into /sdcard/media/audio/<folder> and creates the folder when missing.
	 * The name joins the package name's hash and the resource id, e.g. hash 12345 and id
	 * 0x7f040000 give 12345_2130968576.mp3. Each sound is therefore written once per folder and
	 * reused by later calls.
	 */
	File copyToSdCard(String folder, int resId) throws IOException {
		File file = null;
		InputStream is = getResources().openRawResource(resId);
		try{
			String dirPath = "/sdcard/media/audio/" + folder;
			File dir = new File(dirPath);
			if (!dir.exists())
			{
			    if (!dir.mkdirs()) {
			    	throw new IOException("创建媒体文件目录失败，请检查sd卡");
			    }
			}
			
			String destName = getPackageName().hashCode() + "_" + resId;
			file = new File(dirPath+"/"+destName+".mp3");
			
			// An existing file is returned as is; only a missing one is written, in 1 KB chunks
			// until read returns -1.
			if (!file.exists()) {
				file.createNewFile();
				FileOutputStream fos=new FileOutputStream(file);
				try {
					byte[] buffer = new byte[1024];
					
					int count = 0; 
					while(true){
						count = is.read(buffer);
						if (count == -1) {
							break;
						}
						fos.write(buffer,0,count);
					}
				}
				finally {
					fos.close();
				}
			}
		}
		catch (IOException ex){
			// A partly written copy is removed so that the next selection copies it again.
			if (file != null) file.delete();
			throw ex;
		}
		finally {
			// The resource stream is closed on every path, including when the IOException is
			// rethrown.
			is.close();
		}
		
		return file;
	}
	
	int getSourceIdFor(String name) {
		return getResources().getIdentifier(name, "raw", getPackageName());
	}
	
	void playSelected(int resId) {
		if (null != player) {
			player.stop();
			player.release();
		}
		
		player = MediaPlayer.create(this, resId);
		player.start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != player) { player.release();}
	}
	
	/**
	 * The tapped row index travels as the "index" extra. The dialog returns it as its result code
	 * under request code 2.
	 */
	void startWallActivity(int index) {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, MoneyManagementDialog.class);
		intent.putExtra("index", index);
		startActivityForResult(intent, 2);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code here is the row index set by the dialog, not RESULT_OK. savePreference
		// runs regardless, but the row is selected only if the balance now covers the amount, e.g.
		// 30 points against an amount of 30.
		if (2 == requestCode) {
			SettingActivity.savePreference();
			if (Utils.userAccount >= Utils.amount) {
				selectItem(resultCode);
			}
		}
	}
}
