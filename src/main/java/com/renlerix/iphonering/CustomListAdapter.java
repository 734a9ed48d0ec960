/*
 * Feeds a ListView from the shared Utils lists. The count and items come from Utils.gSounds, while
 * each row's label is read from Utils.gNames at the same position, so the two lists must have the
 * same length and order.
 */
package com.renlerix.iphonering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class CustomListAdapter extends BaseAdapter{
	
	private Context context;
	
	public CustomListAdapter(Context _context) {
		context = _context;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getCount() {

		return Utils.gSounds.size();
	}


	@Override
	public Object getItem(int position) {
		return Utils.gSounds.get(position);
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View v = LayoutInflater.from(context).inflate(R.layout.listitem, parent, false);
		// The first row gets the first-item background and the last row the last-item one. With a
		// single row, position 0 wins.
		if (0 == position) { v.setBackgroundResource(R.drawable.preference_first_item);}
		else if (position == Utils.gSounds.size()-1) {v.setBackgroundResource(R.drawable.preference_last_item);}
		else {v.setBackgroundResource(R.drawable.preference_item);}
		
		TextView t = (TextView)v.findViewById(R.id.text);
		t.setText(Utils.gNames.get(position));
		ImageView img = (ImageView)v.findViewById(R.id.img);
		// The parent is cast to ListView, so this adapter works only inside one. The image is
		// visible only on the row that matches the list's checked position, which gives a single
		// check mark.
		ListView lv = (ListView)parent;
		int checked = lv.getCheckedItemPosition();
		if (position == checked) {img.setVisibility(View.VISIBLE);}
		else {img.setVisibility(View.GONE);}
		
		return v;
	}	
}
