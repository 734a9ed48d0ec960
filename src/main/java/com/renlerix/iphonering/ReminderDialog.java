/*
 * A title-less dialog with an optional image, a message and one confirm button. The window feature
 * is requested before setContentView, the order Android requires. Call init before show. When
 * isNew is true, confirming calls back into the context, which must implement ConfirmedAction.
 */
package com.renlerix.iphonering;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class ReminderDialog extends Dialog 
{
	Context mContext;
	
	public ReminderDialog(Context context) {
		super(context);
		mContext = context;
		requestWindowFeature( Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reminderlayout);
	}
	
	public void init(final boolean isNew, String message, int imgId) {
		// An imgId of 0 or less keeps the image from the layout.
		if (imgId > 0) {
			ImageView imageView = (ImageView)findViewById(R.id.imageview);
			imageView.setImageResource(imgId);
		}
		
		TextView text = (TextView)findViewById(R.id.text);
		text.setText(message);
		
		findViewById(R.id.confirmbutton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dismiss();
				if (isNew)
					((ConfirmedAction)mContext).newActionConfirmed();
			}
		});		
	}
	
	public interface ConfirmedAction
	{
		public void newActionConfirmed();
	}
}
