/*
 * Shows a list of settings, each with the sound chosen for it from a list built from resources,
 * opens MainActivity for a tapped row, and keeps the shared state in Utils in step with a private
 * SharedPreferences file. onCreate sets up the Dianle SDK and opens the preferences, then fills
 * Utils.gNames and Utils.gSounds from resources and loads saved values into Utils. It then
 * attaches a SettingAdapter that reads those same statics. While the stored user flag is still
 * negative, it calls Utils.checkUser and saves the outcome. Returning from MainActivity redraws
 * the list and writes every value back.
 */
package com.renlerix.iphonering;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dianle.Dianle;
import com.dianle.GiveMoneyListener;

public class SettingActivity extends BaseActivity {
    /**
     * Assigned in onCreate; getPreference and savePreference are static but dereference it, so
     * they only work after an instance has been created.
     */
    static SharedPreferences preferences;
    ListView listView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dianle.initDianleContext(this, "YOUR_DIANLE_APP_ID");
        Dianle.setCustomActivity(getPackageName()+".HelperActivity");
        Dianle.setCustomService(getPackageName()+".NetworkService");
        preferences = getSharedPreferences("iphonering", MODE_PRIVATE);
        
        setContentView(R.layout.setting);
        
        TextView txt = (TextView) findViewById(R.id.title);
        txt.setText(getResources().getText(R.string.app_name));
        
        listView = (ListView) findViewById(R.id.listview);
        // loadSounds must run before the adapter is attached, because rows look up Utils.gNames by
        // each setting's stored index.
        loadSounds();
        getPreference();
        SettingAdapter adapter = new SettingAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, MainActivity.class);
                // The row position, from 0 to settings.length-1, tells MainActivity which setting
                // the row is; request code 1 is matched again in onActivityResult.
                intent.putExtra("setting", position);
                startActivityForResult(intent, 1);
            }});
        
        // A negative flag means no check has been saved yet; checkUser sets it to 0 or 1 unless it
        // throws first, in which case it stays negative, is saved that way, and the check repeats
        // on the next launch.
        if(Utils.isGoodUser<0){
            Utils.amount = Utils.checkUser(this);
            if(Utils.isGoodUser == 0){
                Dianle.giveMoney(Utils.amount, new GiveMoneyListener() {
                    @Override
                    public void giveMoneySuccess(long arg0) {
                        
                    }
                    
                    @Override
                    public void giveMoneyFailed(String arg0) {
                        
                    }
                });
            }
            // Persisting the flag here is what stops the check from running again once it is 0 or
            // 1.
            savePreference();
        }
    }
    
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data){
        // The result code is not checked, so the list is redrawn and saved with whatever
        // Utils.settings holds, even when MainActivity returned without a result.
        if(requestCode==1){
            BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
            adapter.notifyDataSetInvalidated();
            savePreference();
        }
    }
    
    void loadSounds(){
        // itemcount is a numeric string resource; with count 3 this builds names from item1 to
        // item3 and sound keys a1, a2, a3, so index i in both lists refers to the same item.
        // Clearing first keeps a recreated activity from appending duplicates.
        int count = Integer.parseInt(getResources().getString(R.string.itemcount));
        Utils.gNames.clear();
        Utils.gSounds.clear();
        for(int i=0;i<count;i++){
            int nameId = getResources().getIdentifier("item"+(i+1), "string", getPackageName());
            Utils.gNames.add(getResources().getString(nameId));
            Utils.gSounds.add("a"+(i+1));
        }
    };
    static void getPreference(){
        for(int i=0;i<Utils.settings.length;i++){
            // A missing key yields -1, the same unset marker the adapter shows as a placeholder.
            Utils.settings[i].index = preferences.getInt(Utils.settings[i].key,-1);
        }
        Utils.userAccount = preferences.getInt("user_account", 0);
        Utils.amount = preferences.getInt("amount", 50);
        Utils.isGoodUser = preferences.getInt("gooduser", -1);
    }
    
    public static void savePreference(){
        SharedPreferences.Editor editor = preferences.edit();
        for(int j=0;j<Utils.settings.length;j++){
            editor.putInt(Utils.settings[j].key, Utils.settings[j].index);
        }
        editor.putInt("user_account", Utils.userAccount);
        editor.putInt("amount", Utils.amount);
        editor.putInt("gooduser", Utils.isGoodUser);
        // commit writes synchronously before returning.
        editor.commit();
    }
}
