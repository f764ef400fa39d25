package org.andengine;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int abs__ic_clear_search_api_holo_light = 2130837552;
        public static final int abs__ic_search_api_holo_light = 2130837553;
        public static final int arrow = 2130837554;
        public static final int arrowbtn = 2130837555;
        public static final int aryalocator_b = 2130837556;
        public static final int aryalocator_w = 2130837557;
        public static final int backbtn = 2130837558;
        public static final int bg = 2130837559;
        public static final int blank1 = 2130837560;
        public static final int btnmaphigh = 2130837561;
        public static final int btnmaploght = 2130837562;
        public static final int dialog = 2130837563;
        public static final int directiontohere = 2130837564;
        public static final int done = 2130837565;
        public static final int home_b = 2130837566;
        public static final int home_w = 2130837567;
        public static final int ic_about = 2130837568;
        public static final int ic_action_search = 2130837569;
        public static final int ic_home = 2130837570;
        public static final int ic_launcher = 2130837571;
        public static final int ic_near = 2130837572;
        public static final int ic_search = 2130837573;
        public static final int ic_setting = 2130837574;
        public static final int icon = 2130837575;
        public static final int icon_36 = 2130837576;
        public static final int mute = 2130837577;
        public static final int nearme_b = 2130837578;
        public static final int nearme_w = 2130837579;
        public static final int patch1 = 2130837580;
        public static final int pin = 2130837581;
        public static final int reportchange = 2130837582;
        public static final int reportchange_red = 2130837583;
        public static final int save = 2130837584;
        public static final int search = 2130837585;
        public static final int search1 = 2130837586;
        public static final int search_b = 2130837587;
        public static final int search_w = 2130837588;
        public static final int services = 2130837589;
        public static final int settings_b = 2130837590;
        public static final int settings_w = 2130837591;
        public static final int share = 2130837592;
        public static final int soundon = 2130837593;
        public static final int splash = 2130837594;
        public static final int textbg = 2130837595;
        public static final int textpatch = 2130837596;
        public static final int textpatch2 = 2130837597;
        public static final int trans = 2130837598;
        public static final int viewcontactdetail = 2130837599;
        public static final int weather = 2130837600;
        public static final int a0 = 2130837504;
        public static final int a1 = 2130837505;
        public static final int a10 = 2130837506;
        public static final int a11 = 2130837507;
        public static final int a12 = 2130837508;
        public static final int a13 = 2130837509;
        public static final int a14 = 2130837510;
        public static final int a15 = 2130837511;
        public static final int a16 = 2130837512;
        public static final int a17 = 2130837513;
        public static final int a18 = 2130837514;
        public static final int a19 = 2130837515;
        public static final int a2 = 2130837516;
        public static final int a20 = 2130837517;
        public static final int a21 = 2130837518;
        public static final int a22 = 2130837519;
        public static final int a23 = 2130837520;
        public static final int a24 = 2130837521;
        public static final int a25 = 2130837522;
        public static final int a26 = 2130837523;
        public static final int a27 = 2130837524;
        public static final int a28 = 2130837525;
        public static final int a29 = 2130837526;
        public static final int a3 = 2130837527;
        public static final int a30 = 2130837528;
        public static final int a31 = 2130837529;
        public static final int a32 = 2130837530;
        public static final int a33 = 2130837531;
        public static final int a34 = 2130837532;
        public static final int a35 = 2130837533;
        public static final int a36 = 2130837534;
        public static final int a37 = 2130837535;
        public static final int a38 = 2130837536;
        public static final int a39 = 2130837537;
        public static final int a4 = 2130837538;
        public static final int a40 = 2130837539;
        public static final int a41 = 2130837540;
        public static final int a42 = 2130837541;
        public static final int a43 = 2130837542;
        public static final int a44 = 2130837543;
        public static final int a45 = 2130837544;
        public static final int a46 = 2130837545;
        public static final int a47 = 2130837546;
        public static final int a5 = 2130837547;
        public static final int a6 = 2130837548;
        public static final int a7 = 2130837549;
        public static final int a8 = 2130837550;
        public static final int a9 = 2130837551;
    }

    public static final class id {
        public static final int aboutscroll = 2131165185;
        public static final int btnBackMap = 2131165230;
        public static final int btnContactReport = 2131165189;
        public static final int btnSaveMn = 2131165201;
        public static final int btnSavePradhan = 2131165200;
        public static final int btnSearchKey = 2131165238;
        public static final int btnSearchMap = 2131165239;
        public static final int btnSearchPin = 2131165237;
        public static final int btnSetingContact = 2131165255;
        public static final int btnSetingHybrid = 2131165252;
        public static final int btnSetingSate = 2131165253;
        public static final int btnSetingStand = 2131165254;
        public static final int btnSetingUpdate = 2131165249;
        public static final int btnbackDetail = 2131165205;
        public static final int btnbackDirection = 2131165223;
        public static final int btnbackNear = 2131165233;
        public static final int btnbackWeather = 2131165258;
        public static final int btnbackcontact = 2131165188;
        public static final int btnbackservice = 2131165246;
        public static final int btncontactde = 2131165208;
        public static final int btndialog = 2131165221;
        public static final int btndirectionto = 2131165206;
        public static final int btnplaysound = 2131165227;
        public static final int btnreport = 2131165217;
        public static final int btnsearch = 2131165242;
        public static final int btnserviceReport = 2131165247;
        public static final int btnservicede = 2131165207;
        public static final int btnshare = 2131165216;
        public static final int btnwheather = 2131165218;
        public static final int dialogtv = 2131165220;
        public static final int etSearch = 2131165241;
        public static final int etsetDistance = 2131165250;
        public static final int imlistitem = 2131165203;
        public static final int imsearch = 2131165243;
        public static final int linDeatils = 2131165209;
        public static final int linDeatilsBottom = 2131165215;
        public static final int linTop1Search = 2131165240;
        public static final int linTopMap = 2131165229;
        public static final int linTopNear = 2131165232;
        public static final int linTopSearch = 2131165236;
        public static final int linbuttons = 2131165251;
        public static final int lindialog = 2131165219;
        public static final int listview = 2131165244;
        public static final int listviewService = 2131165248;
        public static final int mapviewDirection = 2131165225;
        public static final int mapviewlayout = 2131165231;
        public static final int mapviewnear = 2131165235;
        public static final int menu_settings = 2131165262;
        public static final int relWeather = 2131165256;
        public static final int tablin = 2131165228;
        public static final int textView1 = 2131165190;
        public static final int textView4 = 2131165193;
        public static final int textView7 = 2131165196;
        public static final int textView9 = 2131165198;
        public static final int topWeather = 2131165257;
        public static final int topcontact = 2131165187;
        public static final int topdetails = 2131165204;
        public static final int topdirection = 2131165222;
        public static final int topsevice = 2131165245;
        public static final int tvArContact = 2131165197;
        public static final int tvDirection = 2131165224;
        public static final int tvMnName = 2131165194;
        public static final int tvMnPhone = 2131165195;
        public static final int tvNear = 2131165234;
        public static final int tvPrName = 2131165191;
        public static final int tvPrPhone = 2131165192;
        public static final int tvPuContact = 2131165199;
        public static final int tvTitle = 2131165186;
        public static final int tvTitle1 = 2131165184;
        public static final int txtdtAdrs = 2131165211;
        public static final int txtdtCity = 2131165212;
        public static final int txtdtContry = 2131165214;
        public static final int txtdtName = 2131165210;
        public static final int txtdtState = 2131165213;
        public static final int txtlistitem = 2131165202;
        public static final int weather_1 = 2131165260;
        public static final int weather_2 = 2131165261;
        public static final int weather_today = 2131165259;
        public static final int xmllayoutexample_rendersurfaceview = 2131165226;
    }

    public static final class layout {
        public static final int about_layout = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int contact_info = 2130903042;
        public static final int custom_list_row = 2130903043;
        public static final int detail_layout = 2130903044;
        public static final int dialog_layout = 2130903045;
        public static final int direction_layout = 2130903046;
        public static final int home_layout = 2130903047;
        public static final int layout_tabhost_dental = 2130903048;
        public static final int map_layout = 2130903049;
        public static final int nearme_layout = 2130903050;
        public static final int search = 2130903051;
        public static final int service_layout = 2130903052;
        public static final int setting_layout = 2130903053;
        public static final int splash = 2130903054;
        public static final int weather_layout = 2130903055;
    }

    public static final class menu {
        public static final int activity_main = 2131099648;
    }

    public static final class string {
        public static final int about_app = 2130968580;
        public static final int about_arya_locator = 2130968581;
        public static final int app_name = 2130968576;
        public static final int hello_world = 2130968577;
        public static final int menu_settings = 2130968578;
        public static final int title_activity_main = 2130968579;
    }

    public static final class style {
        public static final int AppTheme = 2131034112;
    }
}
