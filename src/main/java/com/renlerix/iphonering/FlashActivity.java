/*
 * Shows a full-screen splash image loaded from assets, then routes the user after 2.5 seconds. The
 * Timer fires on a background thread and only posts a message, so checkUser runs on the main
 * thread through the handler. checkUser either opens SettingActivity or, after setting up the
 * Dianle SDK, opens MoneyManagementDialog with the points amount returned by Utils.checkUser. Both
 * paths finish the splash, so back does not return to it.
 */
package com.renlerix.iphonering;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.dianle.Dianle;

import java.util.Timer;
import java.util.TimerTask;

public class FlashActivity extends Activity
{
	ImageView imageView;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		imageView = new ImageView(this);
		Bitmap bmp = Utils.loadAssetBitmap(this, "flash.jpg");
		imageView.setImageBitmap(bmp);
		setContentView(imageView);
		
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				handler.sendEmptyMessage(0);
			}
		};
		timer.schedule( task, 2500);
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			checkUser();
		}
	};
	
	void checkUser() {
		int amount = Utils.checkUser(FlashActivity.this);
		// When Utils.isGoodUser is 0 the SDK is never initialised. Otherwise an amount of 0 still
		// goes straight to settings.
		if (0 == Utils.isGoodUser) { startMainActivity();}
		else {
			Dianle.initDianleContext(this, "YOUR_DIANLE_APP_ID");
			Dianle.setCustomActivity(getPackageName()+".HelperActivity");
			Dianle.setCustomService(getPackageName()+".NetworkService");
			
			if (0 == amount) { startMainActivity(); }
			else { startWallActivity(amount); }
		}
	}
	
	void startWallActivity(int amount) {
		Intent intent = new Intent();
		intent.setClass(FlashActivity.this, MoneyManagementDialog.class);
		intent.putExtra("amount", amount);
		startActivity(intent);
		finish();
	}
	
	void startMainActivity() {
		Intent intent = new Intent();
		intent.setClass(FlashActivity.this, SettingActivity.class);
		startActivity(intent);
		finish();
	}
}
