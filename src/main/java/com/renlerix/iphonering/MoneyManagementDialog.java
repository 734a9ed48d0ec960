/*
 * Asks the user to earn points through the Dianle offer wall before a feature unlocks. It copies
 * the "amount" extra into the shared Utils.amount and sends the "index" extra back as its result
 * code. Each onStart fetches the balance. Once Utils.userAccount reaches Utils.amount the activity
 * finishes; otherwise it redraws how many points are still missing.
 */
package com.renlerix.iphonering;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dianle.Dianle;
import com.dianle.GetTotalMoneyListener;

public class MoneyManagementDialog extends Activity {
	TextView mCoinsText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.getmoneydialog);
		int index = getIntent().getIntExtra("index", 0);
		// Without the extra, Utils.amount keeps its current value; FlashActivity supplies the
		// extra and MainActivity does not.
		Utils.amount = getIntent().getIntExtra("amount", Utils.amount);
		// Set up front, so the caller receives the row index however this activity ends.
		setResult(index);
		init();
	}

	void init() {
		setTitle("激活"+getString(R.string.app_name));
		findViewById(R.id.confirmbutton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Dianle.showOffers();
			}
		});

		TextView t = (TextView) findViewById(R.id.text);
		t.setText(getString(R.string.desc));

		mCoinsText = (TextView) findViewById(R.id.cointext);
		updateCoinPanel();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every return to the activity, e.g. after visiting the offers, so newly earned
		// points are picked up; the long total is narrowed to int.
		Dianle.getTotalMoney(new GetTotalMoneyListener() {
			@Override
			public void getTotalMoneySuccessed(String currency, long totalMoney) {
				Utils.userAccount = (int) totalMoney;
				if (Utils.userAccount >= Utils.amount) {
					finish();
				}
				else {
					updateCoinPanel();
				}
			}

			@Override
			public void getTotalMoneyFailed(String error) {
				if (error != null) {
					Toast.makeText(MoneyManagementDialog.this, error + ",未能获取您的积分信息", 2000).show();
				}
			}
		});
	}

	void updateCoinPanel() {
		// The shortfall is drawn in its own colour, e.g. an amount of 50 with a balance of 20
		// shows 30.
		Utils.printDiffrentForTextView(mCoinsText,
				String.format("激活%s,您还需要 ", getText(R.string.app_name)),
				(Utils.amount - Utils.userAccount) + "分", Color.DKGRAY, Color.RED);
	}
	
	public boolean dispatchKeyEvent(KeyEvent event) {  
		boolean handled = false;  
		
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// When the balance already covers the amount, the back key is still consumed but no
			// dialog appears.
			if (Utils.userAccount < Utils.amount) {
				new AlertDialog.Builder(this).setTitle("好可惜~~")
				.setMessage("还差" + (Utils.amount - Utils.userAccount) + "分就可以激活了，您不再看看吗？")
				.setPositiveButton("朕再看看", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				}).setNegativeButton("算啦算啦", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
						MoneyManagementDialog.this.finish();
					}
				}).show();
			}
			handled = true;  
		}  
		else {
			handled = super.dispatchKeyEvent(event);  
		}
		
		return handled;  
	}  	
}
