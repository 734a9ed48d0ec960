/*
 * Adapts the static Utils.settings array to the list, one row per setting, showing its name and
 * the Utils.gNames entry its index points to.
 */
package com.renlerix.iphonering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SettingAdapter extends BaseAdapter {
    private Context context;
    public SettingAdapter(Context ctx) {
        this.context=ctx;
    }
    /**
     * Ids are just positions, as rows have no other stable key.
     */
    public long getItemId(int postion) {
        return postion;
    }
    public int getCount() {
        return Utils.settings.length;
    }
    public Object getItem(int position) {
        return Utils.settings[position];
    }
    public View getView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(R.layout.settingitem, parent,false);
        // Background gives the list rounded ends: with three settings, row 0 gets the first-item
        // drawable, row 2 the last, row 1 the middle; a single setting would take only the first
        // branch.
        if(position==0){
            view.setBackgroundResource(R.drawable.preference_first_item);
        }else if(position==Utils.settings.length-1){
            view.setBackgroundResource(R.drawable.preference_last_item);
        }else{
            view.setBackgroundResource(R.drawable.preference_item);
        }
        
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(Utils.settings[position].name);
        
        TextView val = (TextView) view.findViewById(R.id.val);
        int index = Utils.settings[position].index;
        // A negative index means unset and shows a fixed placeholder text; otherwise the index
        // must lie within Utils.gNames, which SettingActivity.loadSounds fills.
        if(index < 0){
            val.setText("未设置");
        }else{
            val.setText(Utils.gNames.get(index));
        }
        return view;
    }
}
