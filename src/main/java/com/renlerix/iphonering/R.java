package com.renlerix.iphonering;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int gold=0x7f050001;
        public static final int noneColor=0x7f050003;
        public static final int red=0x7f050002;
        public static final int txttitle=0x7f050000;
        public static final int white=0x7f050004;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int back_normal=0x7f020001;
        public static final int back_pressed=0x7f020002;
        public static final int backbtn=0x7f020003;
        public static final int bkg=0x7f020004;
        public static final int btn_check_on_check=0x7f020005;
        public static final int btn_null=0x7f020006;
        public static final int btn_null1=0x7f020007;
        public static final int btn_null2=0x7f020008;
        public static final int coins=0x7f020009;
        public static final int ic_preference_first_normal=0x7f02000a;
        public static final int ic_preference_first_pressed=0x7f02000b;
        public static final int ic_preference_last_normal=0x7f02000c;
        public static final int ic_preference_last_pressed=0x7f02000d;
        public static final int ic_preference_normal=0x7f02000e;
        public static final int ic_preference_one_normal=0x7f02000f;
        public static final int ic_preference_one_pressed=0x7f020010;
        public static final int ic_preference_pressed=0x7f020011;
        public static final int icon=0x7f020012;
        public static final int into_icon=0x7f020013;
        public static final int mm_back_pressed=0x7f020014;
        public static final int mm_submenu_normal=0x7f020015;
        public static final int mm_submenu_pressed=0x7f020016;
        public static final int mm_title_back_focused=0x7f020017;
        public static final int mm_title_back_normal=0x7f020018;
        public static final int mm_title_back_normal2=0x7f020019;
        public static final int preference_first_item=0x7f02001a;
        public static final int preference_item=0x7f02001b;
        public static final int preference_last_item=0x7f02001c;
        public static final int ring=0x7f02001d;
        public static final int submenu=0x7f02001e;
        public static final int title=0x7f02001f;
    }
    public static final class id {
        public static final int app=0x7f070000;
        public static final int appIcon=0x7f070001;
        public static final int backbtn=0x7f07000d;
        public static final int cointext=0x7f070008;
        public static final int confirmbutton=0x7f070009;
        public static final int description=0x7f070005;
        public static final int imageview=0x7f07000f;
        public static final int img=0x7f07000b;
        public static final int into_icon=0x7f070010;
        public static final int layout=0x7f07000a;
        public static final int listview=0x7f07000e;
        public static final int notification=0x7f070003;
        public static final int progress_bar=0x7f070006;
        public static final int progress_text=0x7f070002;
        public static final int text=0x7f070007;
        public static final int title=0x7f070004;
        public static final int titlebar=0x7f07000c;
        public static final int val=0x7f070011;
    }
    public static final class layout {
        public static final int download_notification=0x7f030000;
        public static final int getmoneydialog=0x7f030001;
        public static final int gridcell=0x7f030002;
        public static final int listitem=0x7f030003;
        public static final int listlayout=0x7f030004;
        public static final int params=0x7f030005;
        public static final int reminderlayout=0x7f030006;
        public static final int setting=0x7f030007;
        public static final int settingitem=0x7f030008;
    }
    public static final class raw {
        public static final int a1=0x7f040000;
        public static final int a10=0x7f040001;
        public static final int a11=0x7f040002;
        public static final int a12=0x7f040003;
        public static final int a13=0x7f040004;
        public static final int a14=0x7f040005;
        public static final int a15=0x7f040006;
        public static final int a16=0x7f040007;
        public static final int a17=0x7f040008;
        public static final int a18=0x7f040009;
        public static final int a19=0x7f04000a;
        public static final int a2=0x7f04000b;
        public static final int a20=0x7f04000c;
        public static final int a21=0x7f04000d;
        public static final int a22=0x7f04000e;
        public static final int a23=0x7f04000f;
        public static final int a24=0x7f040010;
        public static final int a25=0x7f040011;
        public static final int a3=0x7f040012;
        public static final int a4=0x7f040013;
        public static final int a5=0x7f040014;
        public static final int a6=0x7f040015;
        public static final int a7=0x7f040016;
        public static final int a8=0x7f040017;
        public static final int a9=0x7f040018;
    }
    public static final class string {
        public static final int app_name=0x7f06001b;
        public static final int desc=0x7f060001;
        public static final int item1=0x7f060002;
        public static final int item10=0x7f06000b;
        public static final int item11=0x7f06000c;
        public static final int item12=0x7f06000d;
        public static final int item13=0x7f06000e;
        public static final int item14=0x7f06000f;
        public static final int item15=0x7f060010;
        public static final int item16=0x7f060011;
        public static final int item17=0x7f060012;
        public static final int item18=0x7f060013;
        public static final int item19=0x7f060014;
        public static final int item2=0x7f060003;
        public static final int item20=0x7f060015;
        public static final int item21=0x7f060016;
        public static final int item22=0x7f060017;
        public static final int item23=0x7f060018;
        public static final int item24=0x7f060019;
        public static final int item25=0x7f06001a;
        public static final int item3=0x7f060004;
        public static final int item4=0x7f060005;
        public static final int item5=0x7f060006;
        public static final int item6=0x7f060007;
        public static final int item7=0x7f060008;
        public static final int item8=0x7f060009;
        public static final int item9=0x7f06000a;
        public static final int itemcount=0x7f060000;
    }
}
