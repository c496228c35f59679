package com.norvinix.aboxa;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int arrow_1=0x7f020001;
        public static final int button_down=0x7f020002;
        public static final int button_on=0x7f020003;
        public static final int button_style=0x7f020004;
        public static final int graybk1=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int icon_en=0x7f020007;
        public static final int icon_end=0x7f020008;
        public static final int icon_geo=0x7f020009;
        public static final int icon_line_node=0x7f02000a;
        public static final int icon_st=0x7f02000b;
        public static final int icon_start=0x7f02000c;
        public static final int next_=0x7f02000d;
        public static final int popup=0x7f02000e;
        public static final int pre_=0x7f02000f;
        public static final int selector_returnbtn=0x7f020010;
    }
    public static final class id {
        public static final int action_settings=0x7f08000e;
        public static final int bmapView=0x7f08000c;
        public static final int btn_return=0x7f08000b;
        public static final int customicon=0x7f080008;
        public static final int drive=0x7f080004;
        public static final int end=0x7f080003;
        public static final int map=0x7f080007;
        public static final int next=0x7f08000a;
        public static final int pre=0x7f080009;
        public static final int start=0x7f080001;
        public static final int textView1=0x7f080000;
        public static final int textView2=0x7f080002;
        public static final int transit=0x7f080005;
        public static final int tv_info=0x7f08000d;
        public static final int walk=0x7f080006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_route=0x7f030001;
        public static final int map=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f070000;
        public static final int map=0x7f070001;
        public static final int route=0x7f070002;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int map_bussearch=0x7f05000c;
        public static final int map_cusicon=0x7f05000d;
        public static final int map_drivesearch=0x7f05000a;
        public static final int map_end=0x7f050007;
        public static final int map_enddef=0x7f050009;
        public static final int map_st=0x7f050006;
        public static final int map_stdef=0x7f050008;
        public static final int map_walksearch=0x7f05000b;
        public static final int none=0x7f050003;
        public static final int title_activity_map=0x7f050004;
        public static final int title_activity_route=0x7f050005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
