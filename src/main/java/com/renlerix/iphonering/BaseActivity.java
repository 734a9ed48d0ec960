/*
 * Makes the back key ask for confirmation in every activity that extends this one. A back press
 * shows a two-button dialog: one button only closes the dialog, and the other also finishes the
 * activity. All other key events keep their default handling.
 */
package com.renlerix.iphonering;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class BaseActivity extends Activity
{
	public boolean dispatchKeyEvent(KeyEvent event) {  
		boolean handled = false;  
		
		// Only ACTION_DOWN is matched, so one press shows one dialog. The matching ACTION_UP and
		// every other key fall through to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {  
			new AlertDialog.Builder(this).setTitle("矮油~~").setMessage("亲，这就要走了？").setPositiveButton("再玩会儿", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {  
					dialog.cancel();
				}  
			}).setNegativeButton("真的要撤", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int whichButton) { 
					dialog.cancel();
					finish();
				}  
			}).show();
			
			handled = true;  
		}  
		else {
			handled = super.dispatchKeyEvent(event);  
		}
		
		return handled;  
	}  	
}
