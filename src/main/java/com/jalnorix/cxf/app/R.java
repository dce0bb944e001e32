package com.jalnorix.cxf.app;

/**
 * Resource ids of the app. drawable, layout and raw hold the first commit's tables; the other
 * nested classes take aapt's constants from com.valrerel.app.R.
 */
public final class R {
    /**
     * Each field is an Android drawable resource ID. Each value follows the standard 0xPPTTEEEE
     * layout: the top byte is the package, the next byte is the resource type, and the low 16 bits are
     * the entry index. Every value here has the form 0x7F02xxxx, so all fields share package byte 0x7F
     * and type byte 0x02. The entry index is the value minus 2130837504. The values go up by one per
     * field in the same order the names sort. Adding or removing a drawable whose name sorts earlier
     * shifts every later value by one. For that reason, a value taken from this class must not be
     * stored and read back by a later build, for example in saved settings or a database. Store the
     * name and resolve it at runtime instead.
     */
    public static final class drawable {
        /**
         * The class holds only static constants, so an instance carries no state. Every field can be
         * read without creating one.
         */
        public drawable(){}

        /**
         * This is the lowest value in the class: 2130837504 is 0x7F020000, so its entry index is 0.
         * Every field is a static final int with a literal initializer, which makes it a compile-time
         * constant. Java copies such constants into each class that reads them, and they can be used
         * as switch case labels. As a result, changing a value here has no effect on classes already
         * compiled against the old value until they are compiled again. Zero is never used as an ID
         * here, so a caller can treat 0 as "no drawable" without colliding with any field.
         */
        public static final int about = 2130837504;

        public static final int about_apk = 2130837505;

        public static final int about_bbs = 2130837506;

        public static final int about_logo = 2130837507;

        public static final int about_master = 2130837508;

        public static final int about_mohe = 2130837509;

        public static final int about_nlogo = 2130837510;

        public static final int activity_start_four = 2130837511;

        public static final int activity_start_one = 2130837512;

        public static final int activity_start_three = 2130837513;

        public static final int activity_start_two = 2130837514;

        public static final int add_image_ico = 2130837515;

        public static final int app_start = 2130837516;

        public static final int arrow = 2130837517;

        public static final int arrow_down = 2130837518;

        /**
         * audio0, audio1 and audio2 are consecutive (2130837519 to 2130837521, entry indexes 15 to
         * 17). So audio0 + 2 equals audio2 only while no drawable name sorts between "audio0" and
         * "audio2". Adding one, such as "audio10", would break that arithmetic without any compile
         * error.
         */
        public static final int audio0 = 2130837519;

        public static final int audio1 = 2130837520;

        public static final int audio2 = 2130837521;

        /**
         * audio_left0 to audio_left2 run from 2130837522 to 2130837524 (indexes 18 to 20), directly
         * after audio2. Because the two groups touch, audio2 + 1 lands on audio_left0 rather than on
         * some audio3. Code that steps past the end of one numbered group reads the first member of
         * the next group instead of failing.
         */
        public static final int audio_left0 = 2130837522;

        public static final int audio_left1 = 2130837523;

        public static final int audio_left2 = 2130837524;

        public static final int avatar = 2130837525;

        public static final int back = 2130837526;

        public static final int back1 = 2130837527;

        public static final int back1_hover = 2130837528;

        public static final int back_common = 2130837529;

        public static final int back_common_hover = 2130837530;

        public static final int back_hover = 2130837531;

        public static final int banner_default = 2130837532;

        public static final int banner_title_bg = 2130837533;

        public static final int bar = 2130837534;

        public static final int bar1 = 2130837535;

        public static final int bar2 = 2130837536;

        public static final int bg = 2130837537;

        public static final int bg_acg_input = 2130837538;

        public static final int bg_info = 2130837539;

        public static final int bg_input = 2130837540;

        public static final int btn = 2130837541;

        public static final int btn1 = 2130837542;

        public static final int btn2 = 2130837543;

        public static final int btn_back = 2130837544;

        public static final int btn_chose = 2130837545;

        public static final int btn_city_corners = 2130837546;

        public static final int btn_common_back_ico = 2130837547;

        public static final int btn_expression = 2130837548;

        public static final int btn_expression_down = 2130837549;

        public static final int btn_gray_bg = 2130837550;

        public static final int btn_gray_bg_2 = 2130837551;

        public static final int btn_gray_bg_3 = 2130837552;

        public static final int btn_gray_bg_4 = 2130837553;

        public static final int btn_hollow_gray_bg = 2130837554;

        public static final int btn_home_gray = 2130837555;

        public static final int btn_home_gray_down = 2130837556;

        public static final int btn_home_green = 2130837557;

        public static final int btn_home_green_down = 2130837558;

        public static final int btn_hover = 2130837559;

        public static final int btn_linghao_item_ico = 2130837560;

        public static final int btn_main_bg = 2130837561;

        public static final int btn_main_bg_no1 = 2130837562;

        public static final int btn_main_bg_no2 = 2130837563;

        public static final int btn_mo = 2130837564;

        public static final int btn_pink_bg = 2130837565;

        public static final int btn_pink_bg_3 = 2130837566;

        public static final int btn_post = 2130837567;

        public static final int btn_post_down = 2130837568;

        public static final int btn_publish = 2130837569;

        public static final int btn_publish_click = 2130837570;

        public static final int btn_publish_down = 2130837571;

        public static final int btn_search = 2130837572;

        public static final int btn_style_alert_dialog_background = 2130837573;

        public static final int btn_style_alert_dialog_button = 2130837574;

        public static final int btn_style_alert_dialog_button_normal = 2130837575;

        public static final int btn_style_alert_dialog_button_pressed = 2130837576;

        public static final int btn_style_alert_dialog_cancel = 2130837577;

        public static final int btn_style_alert_dialog_cancel_normal = 2130837578;

        public static final int btn_style_alert_dialog_special = 2130837579;

        public static final int btn_style_alert_dialog_special_normal = 2130837580;

        public static final int btn_style_alert_dialog_special_pressed = 2130837581;

        public static final int btn_style_five_focused = 2130837582;

        public static final int btn_style_five_normal = 2130837583;

        public static final int btn_style_five_pressed = 2130837584;

        public static final int btn_txzl = 2130837585;

        public static final int btn_txzl_howover = 2130837586;

        public static final int btn_zkns = 2130837587;

        public static final int btn_zkns_howover = 2130837588;

        public static final int btn_zkns_ico = 2130837589;

        public static final int btn_zktc = 2130837590;

        public static final int btn_zktc_howover = 2130837591;

        public static final int btn_zktc_ico = 2130837592;

        public static final int btn_zkvs = 2130837593;

        public static final int btn_zkvs_howover = 2130837594;

        public static final int btn_zkvs_ico = 2130837595;

        public static final int button_back = 2130837596;

        public static final int button_brightness_auto = 2130837597;

        public static final int button_green = 2130837598;

        public static final int button_green_hover = 2130837599;

        public static final int button_info = 2130837600;

        public static final int button_menu_drama_pressed = 2130837601;

        public static final int button_pause = 2130837602;

        public static final int button_play = 2130837603;

        public static final int button_ratio_auto = 2130837604;

        public static final int button_red = 2130837605;

        public static final int button_red_hover = 2130837606;

        public static final int button_send = 2130837607;

        public static final int category_icon = 2130837608;

        public static final int center_btn01 = 2130837609;

        public static final int center_btn02 = 2130837610;

        public static final int center_btn03 = 2130837611;

        public static final int center_btn04 = 2130837612;

        public static final int center_btn05 = 2130837613;

        public static final int center_btn06 = 2130837614;

        public static final int center_btn07 = 2130837615;

        public static final int center_btn08 = 2130837616;

        public static final int center_btn09 = 2130837617;

        public static final int center_btn_bg = 2130837618;

        public static final int center_btn_bg_s = 2130837619;

        public static final int center_list_bg = 2130837620;

        public static final int center_person01 = 2130837621;

        public static final int center_person02 = 2130837622;

        public static final int center_person03 = 2130837623;

        public static final int center_view_bg = 2130837624;

        public static final int chat_footer_bg = 2130837625;

        public static final int chat_send_btn = 2130837626;

        public static final int checkbox_bg = 2130837627;

        public static final int checkbox_no = 2130837628;

        public static final int checkbox_yes = 2130837629;

        public static final int chw_logo = 2130837630;

        public static final int clock_selected = 2130837631;

        public static final int close_ico = 2130837632;

        public static final int collection_item_line = 2130837633;

        public static final int corners_black = 2130837634;

        public static final int corners_gray = 2130837635;

        public static final int corners_green = 2130837636;

        public static final int corners_view_ico = 2130837637;

        public static final int cover = 2130837638;

        public static final int custom_tab_indicator = 2130837639;

        public static final int custom_tab_indicator_divider = 2130837640;

        public static final int custom_tab_indicator_focused = 2130837641;

        public static final int custom_tab_indicator_selected = 2130837642;

        public static final int custom_tab_indicator_selected_focused = 2130837643;

        public static final int custom_tab_indicator_selected_pressed = 2130837644;

        public static final int custom_tab_indicator_unselected = 2130837645;

        public static final int custom_tab_indicator_unselected_focused = 2130837646;

        public static final int custom_tab_indicator_unselected_pressed = 2130837647;

        /**
         * d1 and d2 are two-character names. They sort right after the custom_tab_indicator group, at
         * indexes 144 and 145.
         */
        public static final int d1 = 2130837648;

        public static final int d2 = 2130837649;

        public static final int d_delete_btn = 2130837650;

        public static final int default2_icon = 2130837651;

        public static final int default_acg = 2130837652;

        public static final int default_banner = 2130837653;

        public static final int default_icon = 2130837654;

        public static final int default_pic = 2130837655;

        public static final int default_ptr_flip = 2130837656;

        public static final int default_ptr_rotate = 2130837657;

        public static final int detail_tem = 2130837658;

        public static final int dialog_btn_bg = 2130837659;

        public static final int dialog_corners = 2130837660;

        public static final int dot_focus = 2130837661;

        public static final int dot_normal = 2130837662;

        public static final int dot_unread = 2130837663;

        public static final int down = 2130837664;

        public static final int down_arrow = 2130837665;

        public static final int download_button = 2130837666;

        public static final int download_button_pressed = 2130837667;

        public static final int download_button_selector = 2130837668;

        public static final int download_icon = 2130837669;

        public static final int edit_main_bg = 2130837670;

        /**
         * f_001 to f_084 are 84 consecutive values, 2130837671 to 2130837754, which are entry indexes
         * 167 to 250. The zero padding keeps the numeric order and the sorted name order the same. For
         * example, f_010 (2130837680) comes right after f_009 (2130837679). Without padding, f_10
         * would sort before f_2 and the values would no longer follow the numbers in the names. So
         * f_001 + (n - 1) is f_n for n from 1 to 84. Worked example: n = 42 gives 2130837671 + 41 =
         * 2130837712, which matches f_042. The formula holds only while the padding stays at three
         * digits, no other name sorts inside the range, and n stays between 1 and 84. For n = 85 the
         * sum is 2130837755, which is face_del_ico_dafeult, not a face image.
         */
        public static final int f_001 = 2130837671;

        public static final int f_002 = 2130837672;

        public static final int f_003 = 2130837673;

        public static final int f_004 = 2130837674;

        public static final int f_005 = 2130837675;

        public static final int f_006 = 2130837676;

        public static final int f_007 = 2130837677;

        public static final int f_008 = 2130837678;

        public static final int f_009 = 2130837679;

        public static final int f_010 = 2130837680;

        public static final int f_011 = 2130837681;

        public static final int f_012 = 2130837682;

        public static final int f_013 = 2130837683;

        public static final int f_014 = 2130837684;

        public static final int f_015 = 2130837685;

        public static final int f_016 = 2130837686;

        public static final int f_017 = 2130837687;

        public static final int f_018 = 2130837688;

        public static final int f_019 = 2130837689;

        public static final int f_020 = 2130837690;

        public static final int f_021 = 2130837691;

        public static final int f_022 = 2130837692;

        public static final int f_023 = 2130837693;

        public static final int f_024 = 2130837694;

        public static final int f_025 = 2130837695;

        public static final int f_026 = 2130837696;

        public static final int f_027 = 2130837697;

        public static final int f_028 = 2130837698;

        public static final int f_029 = 2130837699;

        public static final int f_030 = 2130837700;

        public static final int f_031 = 2130837701;

        public static final int f_032 = 2130837702;

        public static final int f_033 = 2130837703;

        public static final int f_034 = 2130837704;

        public static final int f_035 = 2130837705;

        public static final int f_036 = 2130837706;

        public static final int f_037 = 2130837707;

        public static final int f_038 = 2130837708;

        public static final int f_039 = 2130837709;

        public static final int f_040 = 2130837710;

        public static final int f_041 = 2130837711;

        public static final int f_042 = 2130837712;

        public static final int f_043 = 2130837713;

        public static final int f_044 = 2130837714;

        public static final int f_045 = 2130837715;

        public static final int f_046 = 2130837716;

        public static final int f_047 = 2130837717;

        public static final int f_048 = 2130837718;

        public static final int f_049 = 2130837719;

        public static final int f_050 = 2130837720;

        public static final int f_051 = 2130837721;

        public static final int f_052 = 2130837722;

        public static final int f_053 = 2130837723;

        public static final int f_054 = 2130837724;

        public static final int f_055 = 2130837725;

        public static final int f_056 = 2130837726;

        public static final int f_057 = 2130837727;

        public static final int f_058 = 2130837728;

        public static final int f_059 = 2130837729;

        public static final int f_060 = 2130837730;

        public static final int f_061 = 2130837731;

        public static final int f_062 = 2130837732;

        public static final int f_063 = 2130837733;

        public static final int f_064 = 2130837734;

        public static final int f_065 = 2130837735;

        public static final int f_066 = 2130837736;

        public static final int f_067 = 2130837737;

        public static final int f_068 = 2130837738;

        public static final int f_069 = 2130837739;

        public static final int f_070 = 2130837740;

        public static final int f_071 = 2130837741;

        public static final int f_072 = 2130837742;

        public static final int f_073 = 2130837743;

        public static final int f_074 = 2130837744;

        public static final int f_075 = 2130837745;

        public static final int f_076 = 2130837746;

        public static final int f_077 = 2130837747;

        public static final int f_078 = 2130837748;

        public static final int f_079 = 2130837749;

        public static final int f_080 = 2130837750;

        public static final int f_081 = 2130837751;

        public static final int f_082 = 2130837752;

        public static final int f_083 = 2130837753;

        /**
         * f_084 is the last of the f_ run, at index 250. The next value, 2130837755, belongs to
         * face_del_ico_dafeult. An upper bound written as f_084 is correct, but a bound written as a
         * hard-coded count would have to change together with the number of f_ entries.
         */
        public static final int f_084 = 2130837754;

        public static final int face_del_ico_dafeult = 2130837755;

        public static final int face_del_ico_pressed = 2130837756;

        public static final int face_del_icon = 2130837757;

        public static final int family_download = 2130837758;

        public static final int family_download_n = 2130837759;

        public static final int family_download_s = 2130837760;

        public static final int family_site = 2130837761;

        public static final int family_site_n = 2130837762;

        public static final int family_site_s = 2130837763;

        public static final int family_weibo = 2130837764;

        public static final int family_weibo_n = 2130837765;

        public static final int family_weibo_s = 2130837766;

        public static final int family_weixin = 2130837767;

        public static final int family_weixin_n = 2130837768;

        public static final int family_weixin_s = 2130837769;

        public static final int floating_ico = 2130837770;

        public static final int food_rating_bar_full = 2130837771;

        public static final int footbtn_bg = 2130837772;

        public static final int footbtn_bg_hover = 2130837773;

        public static final int footbtn_share_hover = 2130837774;

        public static final int fourm_btn = 2130837775;

        public static final int fourm_btn_hover = 2130837776;

        public static final int fourm_head_bg = 2130837777;

        /**
         * fri and fri2 begin a set of day-named pairs: mon/mon2, sat/sat2, sun/sun2, thu/thu2,
         * tue/tue2 and wed/wed2. These pairs are not next to each other in value, because name sorting
         * places each pair among unrelated entries. For example, mon is 2130837935 and sat is
         * 2130838020. Any lookup over the days has to list each field by name, not step by a fixed
         * offset.
         */
        public static final int fri = 2130837778;

        public static final int fri2 = 2130837779;

        public static final int gender_list = 2130837780;

        public static final int gridview_bottom_line = 2130837781;

        public static final int guide_dot_black = 2130837782;

        public static final int guide_dot_gray = 2130837783;

        public static final int guide_round = 2130837784;

        public static final int guitou = 2130837785;

        public static final int headbar_back_sel = 2130837786;

        public static final int headbar_sure_ico = 2130837787;

        public static final int headbar_sure_icon_n = 2130837788;

        public static final int headbar_sure_icon_s = 2130837789;

        public static final int header_check_bg = 2130837790;

        public static final int headview_back = 2130837791;

        public static final int headview_back_hover = 2130837792;

        public static final int headview_refresh = 2130837793;

        public static final int headview_refresh_hover = 2130837794;

        public static final int headview_search = 2130837795;

        public static final int headview_search_hover = 2130837796;

        public static final int headview_share = 2130837797;

        public static final int headview_share_hover = 2130837798;

        public static final int headview_sure = 2130837799;

        public static final int headview_sure_hover = 2130837800;

        public static final int headview_user = 2130837801;

        public static final int headview_user_hover = 2130837802;

        public static final int hobby_bar = 2130837803;

        public static final int hobby_bar2 = 2130837804;

        public static final int home_about = 2130837805;

        public static final int home_clean = 2130837806;

        public static final int home_collection = 2130837807;

        public static final int home_group = 2130837808;

        public static final int home_history = 2130837809;

        public static final int home_update = 2130837810;

        public static final int home_user_head_bg = 2130837811;

        public static final int ic_collection = 2130837812;

        public static final int ic_collection_hover = 2130837813;

        public static final int ic_empty = 2130837814;

        public static final int ic_error = 2130837815;

        public static final int ic_focus = 2130837816;

        public static final int ic_focus_select = 2130837817;

        public static final int ic_home_gray_btn = 2130837818;

        public static final int ic_home_green_btn = 2130837819;

        public static final int ic_launcher = 2130837820;

        public static final int ic_logo = 2130837821;

        public static final int ic_pentagram_empty = 2130837822;

        public static final int ic_pentagram_full = 2130837823;

        public static final int ic_protrait = 2130837824;

        public static final int ic_protrait2 = 2130837825;

        public static final int ic_pulltorefresh_arrow = 2130837826;

        public static final int ic_pulltorefresh_arrow_up = 2130837827;

        public static final int ico_close = 2130837828;

        public static final int ico_close_hover = 2130837829;

        public static final int ico_floating = 2130837830;

        public static final int ico_floating_hover = 2130837831;

        public static final int icon_agree = 2130837832;

        public static final int icon_clock_click = 2130837833;

        public static final int icon_clock_normal = 2130837834;

        public static final int icon_com_replay = 2130837835;

        public static final int icon_com_replayed = 2130837836;

        public static final int icon_com_report = 2130837837;

        public static final int icon_com_reported = 2130837838;

        public static final int icon_delete_emoticon = 2130837839;

        public static final int icon_down = 2130837840;

        public static final int icon_gcoding = 2130837841;

        public static final int icon_in_click = 2130837842;

        public static final int icon_in_normal = 2130837843;

        public static final int icon_input_close = 2130837844;

        public static final int icon_is_agree = 2130837845;

        public static final int icon_is_down = 2130837846;

        public static final int icon_lock = 2130837847;

        public static final int icon_logo = 2130837848;

        public static final int icon_marka = 2130837849;

        public static final int icon_markb = 2130837850;

        public static final int icon_more_click = 2130837851;

        public static final int icon_more_normal = 2130837852;

        public static final int icon_msg = 2130837853;

        public static final int icon_no_read = 2130837854;

        public static final int icon_photo = 2130837855;

        public static final int icon_photo_down = 2130837856;

        public static final int icon_point_normal = 2130837857;

        public static final int icon_point_pressed = 2130837858;

        public static final int icon_post_click = 2130837859;

        public static final int icon_post_normal = 2130837860;

        public static final int icon_ratingbar_large_normal = 2130837861;

        public static final int icon_ratingbar_large_pressed = 2130837862;

        public static final int icon_ratingbar_normal = 2130837863;

        public static final int icon_ratingbar_pressed = 2130837864;

        public static final int icon_read = 2130837865;

        public static final int icon_replay = 2130837866;

        public static final int icon_report = 2130837867;

        public static final int icon_report_down = 2130837868;

        public static final int icon_sign_click = 2130837869;

        public static final int icon_sign_normal = 2130837870;

        public static final int icon_top = 2130837871;

        public static final int icon_view = 2130837872;

        public static final int image_acnya = 2130837873;

        public static final int image_blue = 2130837874;

        public static final int image_progress = 2130837875;

        public static final int image_white = 2130837876;

        public static final int img_dialog_corners = 2130837877;

        public static final int in_selected = 2130837878;

        public static final int indicator_arrow = 2130837879;

        public static final int indicator_bg_bottom = 2130837880;

        public static final int indicator_bg_top = 2130837881;

        public static final int indicator_corner_bg = 2130837882;

        public static final int info_ico = 2130837883;

        public static final int iv_face = 2130837884;

        public static final int iv_face_pressed = 2130837885;

        public static final int layout_bg = 2130837886;

        public static final int leftmenu_selector = 2130837887;

        public static final int line = 2130837888;

        public static final int line3 = 2130837889;

        public static final int line_blue = 2130837890;

        public static final int line_gray = 2130837891;

        public static final int line_gray_k = 2130837892;

        public static final int listview_arrow = 2130837893;

        public static final int listview_bg = 2130837894;

        public static final int listview_divider = 2130837895;

        public static final int listview_divider_line = 2130837896;

        public static final int listview_selector = 2130837897;

        public static final int liulan = 2130837898;

        public static final int liulan_hover = 2130837899;

        public static final int load_fied = 2130837900;

        public static final int loadimage_default = 2130837901;

        public static final int loadimage_default2 = 2130837902;

        /**
         * "loading" sorts before "loading_0", so loading (2130837903) sits directly before the
         * numbered run and is not part of it.
         */
        public static final int loading = 2130837903;

        /**
         * loading_0 to loading_7 are 2130837904 to 2130837911, entry indexes 400 to 407. So loading_0
         * + k is loading_k for k from 0 to 7. Worked example: k = 5 gives 2130837909, which matches
         * loading_5. For k = 8 the sum is 2130837912, which is loading_bg, not a ninth frame. With
         * single-digit suffixes, a tenth frame named loading_10 would sort between loading_1 and
         * loading_2 and shift loading_2 to loading_7 up by one.
         */
        public static final int loading_0 = 2130837904;

        public static final int loading_1 = 2130837905;

        public static final int loading_2 = 2130837906;

        public static final int loading_3 = 2130837907;

        public static final int loading_4 = 2130837908;

        public static final int loading_5 = 2130837909;

        public static final int loading_6 = 2130837910;

        public static final int loading_7 = 2130837911;

        public static final int loading_bg = 2130837912;

        public static final int loading_black = 2130837913;

        public static final int loading_dialog_bg = 2130837914;

        public static final int loading_icon = 2130837915;

        public static final int loading_icon_tweet_right = 2130837916;

        public static final int loading_pb_drawable = 2130837917;

        public static final int loading_white = 2130837918;

        public static final int login = 2130837919;

        public static final int login_edit_normal = 2130837920;

        public static final int login_hover = 2130837921;

        public static final int main_background = 2130837922;

        public static final int main_btn_bg = 2130837923;

        public static final int main_forum_bg = 2130837924;

        public static final int main_item_bg = 2130837925;

        public static final int main_search_null = 2130837926;

        public static final int mediacontroller_bg = 2130837927;

        public static final int mediacontroller_pause01 = 2130837928;

        public static final int mediacontroller_pause02 = 2130837929;

        public static final int mediacontroller_pause_button = 2130837930;

        public static final int mediacontroller_play01 = 2130837931;

        public static final int mediacontroller_play02 = 2130837932;

        public static final int mediacontroller_play_button = 2130837933;

        public static final int mmfooter_listtotexticon_pressed = 2130837934;

        public static final int mon = 2130837935;

        public static final int mon2 = 2130837936;

        public static final int more = 2130837937;

        public static final int more_hover = 2130837938;

        public static final int more_selected = 2130837939;

        public static final int msg_bg = 2130837940;

        public static final int msg_btn_add = 2130837941;

        public static final int msg_btn_face = 2130837942;

        public static final int msg_btn_face_delete = 2130837943;

        public static final int msg_btn_face_empty = 2130837944;

        public static final int msg_btn_face_send = 2130837945;

        public static final int msg_btn_keyboard = 2130837946;

        public static final int msg_btn_send = 2130837947;

        public static final int msg_btn_send_hover = 2130837948;

        public static final int msg_edit_bg = 2130837949;

        public static final int msg_edit_bg2 = 2130837950;

        public static final int msg_send_error_ico = 2130837951;

        public static final int msg_txt_left_bg = 2130837952;

        public static final int msg_txt_left_bg_hover = 2130837953;

        public static final int msg_txt_right_bg = 2130837954;

        public static final int msg_txt_right_bg_hover = 2130837955;

        public static final int my_option_tab_checked_left = 2130837956;

        public static final int my_option_tab_checked_right = 2130837957;

        public static final int my_option_tab_left = 2130837958;

        public static final int my_option_tab_right = 2130837959;

        public static final int my_rating_bar = 2130837960;

        public static final int my_rating_bar_large = 2130837961;

        public static final int nav_home_icon = 2130837962;

        public static final int nav_home_icon_n = 2130837963;

        public static final int nav_home_icon_s = 2130837964;

        public static final int nav_menu_icon = 2130837965;

        public static final int nav_menu_icon_n = 2130837966;

        public static final int nav_menu_icon_s = 2130837967;

        public static final int nav_setting_icon = 2130837968;

        public static final int nav_setting_icon_n = 2130837969;

        public static final int nav_setting_icon_s = 2130837970;

        public static final int nav_sure_icon = 2130837971;

        public static final int nav_sure_icon_n = 2130837972;

        public static final int nav_sure_icon_s = 2130837973;

        public static final int nav_top_gray_bg = 2130837974;

        public static final int new_data_toast = 2130837975;

        public static final int newfan_bottom_bg = 2130837976;

        public static final int newfan_default_cover = 2130837977;

        public static final int option_tab_left_click = 2130837978;

        public static final int option_tab_right_click = 2130837979;

        public static final int other_360 = 2130837980;

        public static final int other_360_click = 2130837981;

        public static final int other_360_pass = 2130837982;

        public static final int other_qq = 2130837983;

        public static final int other_qq_click = 2130837984;

        public static final int other_qq_pass = 2130837985;

        public static final int other_sina = 2130837986;

        public static final int other_sina_click = 2130837987;

        public static final int other_sina_pass = 2130837988;

        public static final int pic_about_bbs = 2130837989;

        public static final int pic_about_game = 2130837990;

        public static final int pic_about_icon = 2130837991;

        public static final int pic_about_left = 2130837992;

        public static final int pic_about_pd = 2130837993;

        public static final int pic_about_right = 2130837994;

        public static final int pic_about_txt = 2130837995;

        public static final int pic_about_zb = 2130837996;

        public static final int picreviewre_fresh_bg = 2130837997;

        public static final int picreviewre_freshabove = 2130837998;

        public static final int play = 2130837999;

        public static final int play_hover = 2130838000;

        public static final int pop = 2130838001;

        public static final int popup = 2130838002;

        public static final int popup_down = 2130838003;

        public static final int popup_left = 2130838004;

        public static final int popup_middle = 2130838005;

        public static final int popup_right = 2130838006;

        public static final int popup_side = 2130838007;

        public static final int popupwindow_bg = 2130838008;

        public static final int post_selected = 2130838009;

        public static final int progressbar = 2130838010;

        public static final int push = 2130838011;

        public static final int qq_icon = 2130838012;

        public static final int radio_check = 2130838013;

        public static final int radio_nocheck = 2130838014;

        public static final int rank = 2130838015;

        public static final int rank_hover = 2130838016;

        public static final int receive_msg_bubble = 2130838017;

        public static final int replay_bg = 2130838018;

        public static final int review_bg_blue = 2130838019;

        public static final int sat = 2130838020;

        public static final int sat2 = 2130838021;

        public static final int save_image = 2130838022;

        /**
         * The scrubber_ entries run from 2130838023 to 2130838031, indexes 519 to 527. The _holo and
         * _holo_dark suffixes are part of the names as they stand, and these fields sort purely by
         * name like all the others.
         */
        public static final int scrubber_control_disabled_holo = 2130838023;

        public static final int scrubber_control_focused_holo = 2130838024;

        public static final int scrubber_control_normal_holo = 2130838025;

        public static final int scrubber_control_pressed_holo = 2130838026;

        public static final int scrubber_control_selector_holo = 2130838027;

        public static final int scrubber_primary_holo = 2130838028;

        public static final int scrubber_progress_horizontal_holo_dark = 2130838029;

        public static final int scrubber_secondary_holo = 2130838030;

        public static final int scrubber_track_holo_dark = 2130838031;

        public static final int search_bar_bg_center = 2130838032;

        public static final int search_bar_icon_normal = 2130838033;

        public static final int search_border = 2130838034;

        public static final int search_btn = 2130838035;

        public static final int search_btn_bg = 2130838036;

        public static final int search_btn_bg_pass = 2130838037;

        public static final int search_btn_click = 2130838038;

        public static final int search_button = 2130838039;

        public static final int search_button_n = 2130838040;

        public static final int search_button_s = 2130838041;

        public static final int search_clear = 2130838042;

        public static final int search_clear_normal = 2130838043;

        public static final int search_clear_pressed = 2130838044;

        public static final int search_edittext_bg = 2130838045;

        public static final int search_icon = 2130838046;

        public static final int search_icon_n = 2130838047;

        public static final int search_icon_s = 2130838048;

        public static final int seekbar_img = 2130838049;

        public static final int seekbar_thumb1 = 2130838050;

        public static final int seekbar_thumb2 = 2130838051;

        public static final int seekbarback = 2130838052;

        public static final int seekbarqian = 2130838053;

        public static final int selector_back_btn = 2130838054;

        public static final int selector_blue_textcolor = 2130838055;

        public static final int selector_button_expression = 2130838056;

        public static final int selector_button_green = 2130838057;

        public static final int selector_button_photo = 2130838058;

        public static final int selector_button_post = 2130838059;

        public static final int selector_collection_btn = 2130838060;

        public static final int selector_com_replay = 2130838061;

        public static final int selector_com_report = 2130838062;

        public static final int selector_dialog_btn_bg = 2130838063;

        public static final int selector_elist_click = 2130838064;

        public static final int selector_floatview_settings_complete = 2130838065;

        public static final int selector_floatview_settings_enable = 2130838066;

        public static final int selector_footbtn_bg = 2130838067;

        public static final int selector_forum_btn_txt = 2130838068;

        public static final int selector_fourm_btn = 2130838069;

        public static final int selector_goback = 2130838070;

        public static final int selector_headview_back = 2130838071;

        public static final int selector_headview_refresh = 2130838072;

        public static final int selector_headview_search = 2130838073;

        public static final int selector_headview_share = 2130838074;

        public static final int selector_headview_sure = 2130838075;

        public static final int selector_headview_user_avatar = 2130838076;

        public static final int selector_information_btn_select = 2130838077;

        public static final int selector_listview_item = 2130838078;

        public static final int selector_liulan = 2130838079;

        public static final int selector_login = 2130838080;

        public static final int selector_more = 2130838081;

        public static final int selector_msg_txt_left = 2130838082;

        public static final int selector_msg_txt_right = 2130838083;

        public static final int selector_msgeditbar_send = 2130838084;

        public static final int selector_play = 2130838085;

        public static final int selector_rank = 2130838086;

        public static final int selector_report = 2130838087;

        public static final int selector_set_btn = 2130838088;

        public static final int selector_share_btn = 2130838089;

        /**
         * The selector_shjb_ entries for the days run from 2130838090 to 2130838097. Because they sort
         * alphabetically, the order is fri, gridview_item, mon, sat, sun, thu, tue, wed. That is
         * neither calendar order nor contiguous by day. selector_shjb_gridview_item (2130838091) falls
         * between the fri and mon entries.
         */
        public static final int selector_shjb_fri = 2130838090;

        public static final int selector_shjb_gridview_item = 2130838091;

        public static final int selector_shjb_mon = 2130838092;

        public static final int selector_shjb_sat = 2130838093;

        public static final int selector_shjb_sun = 2130838094;

        public static final int selector_shjb_thu = 2130838095;

        public static final int selector_shjb_tue = 2130838096;

        public static final int selector_shjb_wed = 2130838097;

        public static final int selector_shou = 2130838098;

        public static final int selector_tab_text = 2130838099;

        public static final int selector_talk = 2130838100;

        public static final int selector_transport = 2130838101;

        public static final int selector_video_back = 2130838102;

        public static final int send_msg_bubble = 2130838103;

        public static final int set_btn = 2130838104;

        public static final int set_btn_hover = 2130838105;

        public static final int setting_about_ico = 2130838106;

        public static final int setting_cache_ico = 2130838107;

        public static final int setting_family_ico = 2130838108;

        public static final int setting_feedback_ico = 2130838109;

        public static final int setting_font_ico = 2130838110;

        public static final int setting_ico = 2130838111;

        public static final int setting_ico_n = 2130838112;

        public static final int setting_ico_s = 2130838113;

        public static final int setting_image_ico = 2130838114;

        public static final int setting_share_ico = 2130838115;

        public static final int sex_check = 2130838116;

        public static final int shade_left = 2130838117;

        public static final int shade_right = 2130838118;

        public static final int shadow = 2130838119;

        public static final int shape_corner_transparentgray = 2130838120;

        public static final int shape_floatview_settings_complete = 2130838121;

        public static final int shape_floatview_settings_complete_hover = 2130838122;

        public static final int shape_floatview_settings_enable = 2130838123;

        public static final int shape_floatview_settings_enable_hover = 2130838124;

        public static final int shape_headview_border = 2130838125;

        public static final int shape_listview_item_border = 2130838126;

        public static final int shape_msgeditbar_border = 2130838127;

        public static final int share_browser = 2130838128;

        public static final int share_more = 2130838129;

        public static final int share_qqweibo = 2130838130;

        public static final int share_qqzone = 2130838131;

        public static final int share_wechat = 2130838132;

        public static final int share_weibo = 2130838133;

        public static final int shou = 2130838134;

        public static final int shou_hover = 2130838135;

        public static final int sidebar_left = 2130838136;

        public static final int sidebar_right = 2130838137;

        public static final int sign_selected = 2130838138;

        public static final int souhu_player_gesture_bg = 2130838139;

        public static final int souhu_player_silence = 2130838140;

        public static final int souhu_player_volume = 2130838141;

        public static final int spinner_bg = 2130838142;

        public static final int spinner_bg_n = 2130838143;

        public static final int spinner_bg_s = 2130838144;

        public static final int splash = 2130838145;

        public static final int splash_game = 2130838146;

        public static final int splash_land = 2130838147;

        public static final int sun = 2130838148;

        public static final int sun2 = 2130838149;

        public static final int tab_btn1 = 2130838150;

        public static final int tab_btn1_hover = 2130838151;

        public static final int tab_btn1_icon = 2130838152;

        public static final int tab_btn2 = 2130838153;

        public static final int tab_btn2_hover = 2130838154;

        public static final int tab_btn2_icon = 2130838155;

        public static final int tab_btn3 = 2130838156;

        public static final int tab_btn3_hover = 2130838157;

        public static final int tab_btn3_icon = 2130838158;

        public static final int tab_item_bg_select = 2130838159;

        public static final int table_above_bg = 2130838160;

        public static final int table_above_nor = 2130838161;

        public static final int table_above_sel = 2130838162;

        public static final int table_below_bg = 2130838163;

        public static final int table_below_nor = 2130838164;

        public static final int table_below_sel = 2130838165;

        public static final int table_bg = 2130838166;

        public static final int table_bg_nor = 2130838167;

        public static final int table_bg_sel = 2130838168;

        public static final int table_mid_bg = 2130838169;

        public static final int table_mid_nor = 2130838170;

        public static final int table_mid_sel = 2130838171;

        public static final int talk = 2130838172;

        public static final int talk_hover = 2130838173;

        public static final int test_cover = 2130838174;

        public static final int text_color_gray_to_green = 2130838175;

        public static final int text_color_white_to_green = 2130838176;

        public static final int text_indicator_ico = 2130838177;

        public static final int throbber = 2130838178;

        public static final int thu = 2130838179;

        public static final int thu2 = 2130838180;

        public static final int thumb = 2130838181;

        public static final int toast_bg_black = 2130838182;

        public static final int toolbar_back = 2130838183;

        public static final int toolbar_back_n = 2130838184;

        public static final int toolbar_back_s = 2130838185;

        public static final int toolbar_bg = 2130838186;

        public static final int toolbar_cancel = 2130838187;

        public static final int toolbar_cancel_n = 2130838188;

        public static final int toolbar_cancel_s = 2130838189;

        public static final int toolbar_collect = 2130838190;

        public static final int toolbar_collect_h = 2130838191;

        public static final int toolbar_collect_n = 2130838192;

        public static final int toolbar_collect_s = 2130838193;

        public static final int toolbar_comment = 2130838194;

        public static final int toolbar_comment_n = 2130838195;

        public static final int toolbar_comment_s = 2130838196;

        public static final int toolbar_font = 2130838197;

        public static final int toolbar_font_n = 2130838198;

        public static final int toolbar_font_s = 2130838199;

        public static final int toolbar_like = 2130838200;

        public static final int toolbar_like_h = 2130838201;

        public static final int toolbar_like_n = 2130838202;

        public static final int toolbar_like_s = 2130838203;

        public static final int toolbar_post = 2130838204;

        public static final int toolbar_post_n = 2130838205;

        public static final int toolbar_post_s = 2130838206;

        public static final int toolbar_share = 2130838207;

        public static final int toolbar_share_n = 2130838208;

        public static final int toolbar_share_s = 2130838209;

        public static final int top = 2130838210;

        public static final int top2 = 2130838211;

        public static final int top_collection = 2130838212;

        public static final int top_nav_bg = 2130838213;

        public static final int top_nav_bg1 = 2130838214;

        public static final int toum = 2130838215;

        public static final int tue = 2130838216;

        public static final int tue2 = 2130838217;

        /**
         * tweet_amp1 to tweet_amp7 are 2130838218 to 2130838224, entry indexes 714 to 720. So
         * tweet_amp1 + (n - 1) is tweet_ampn for n from 1 to 7. Worked example: n = 4 gives
         * 2130838221, which matches tweet_amp4. For n = 0 the sum lands on text_indicator_ico's
         * neighbour range at 2130838217, which is tue2. For n = 8 it lands on tweet_rcd_cancel_bg at
         * 2130838225. Any amplitude level mapped onto this run has to be clamped to 1 to 7 before the
         * addition.
         */
        public static final int tweet_amp1 = 2130838218;

        public static final int tweet_amp2 = 2130838219;

        public static final int tweet_amp3 = 2130838220;

        public static final int tweet_amp4 = 2130838221;

        public static final int tweet_amp5 = 2130838222;

        public static final int tweet_amp6 = 2130838223;

        public static final int tweet_amp7 = 2130838224;

        public static final int tweet_rcd_cancel_bg = 2130838225;

        public static final int tweet_rcd_cancel_icon = 2130838226;

        public static final int tweet_voice_rcd_hint = 2130838227;

        public static final int tweet_voice_rcd_hint_bg = 2130838228;

        public static final int tweet_voice_to_short = 2130838229;

        /**
         * Entries from here through umeng_update_wifi_disable share the umeng_ prefix. They take their
         * values from the same single sequence as the rest of the class, so adding or removing one
         * shifts every value after it, including up, usercenter_, video_ and widget_ entries.
         */
        public static final int umeng_common_gradient_green = 2130838230;

        public static final int umeng_common_gradient_orange = 2130838231;

        public static final int umeng_common_gradient_red = 2130838232;

        public static final int umeng_fb_arrow_right = 2130838233;

        public static final int umeng_fb_bar_bg = 2130838234;

        public static final int umeng_fb_blank_selector = 2130838235;

        public static final int umeng_fb_bottom_banner = 2130838236;

        public static final int umeng_fb_dev_bubble = 2130838237;

        public static final int umeng_fb_gradient_green = 2130838238;

        public static final int umeng_fb_gradient_orange = 2130838239;

        public static final int umeng_fb_gray_frame = 2130838240;

        public static final int umeng_fb_list_item = 2130838241;

        public static final int umeng_fb_list_item_pressed = 2130838242;

        public static final int umeng_fb_list_item_selector = 2130838243;

        public static final int umeng_fb_logo = 2130838244;

        public static final int umeng_fb_point_new = 2130838245;

        public static final int umeng_fb_point_normal = 2130838246;

        public static final int umeng_fb_reply_left_bg = 2130838247;

        public static final int umeng_fb_reply_right_bg = 2130838248;

        public static final int umeng_fb_see_list_normal = 2130838249;

        public static final int umeng_fb_see_list_pressed = 2130838250;

        public static final int umeng_fb_see_list_selector = 2130838251;

        public static final int umeng_fb_statusbar_icon = 2130838252;

        public static final int umeng_fb_submit_selector = 2130838253;

        public static final int umeng_fb_top_banner = 2130838254;

        public static final int umeng_fb_user_bubble = 2130838255;

        public static final int umeng_fb_write_normal = 2130838256;

        public static final int umeng_fb_write_pressed = 2130838257;

        public static final int umeng_fb_write_selector = 2130838258;

        public static final int umeng_socialize_action_back = 2130838259;

        public static final int umeng_socialize_at_button = 2130838260;

        public static final int umeng_socialize_at_label_bg = 2130838261;

        public static final int umeng_socialize_at_normal = 2130838262;

        public static final int umeng_socialize_at_search_bg = 2130838263;

        public static final int umeng_socialize_at_selected = 2130838264;

        public static final int umeng_socialize_button_grey_blue = 2130838265;

        public static final int umeng_socialize_button_login = 2130838266;

        public static final int umeng_socialize_button_login_normal = 2130838267;

        public static final int umeng_socialize_button_login_pressed = 2130838268;

        public static final int umeng_socialize_button_red_blue = 2130838269;

        public static final int umeng_socialize_button_white_blue = 2130838270;

        public static final int umeng_socialize_checked = 2130838271;

        public static final int umeng_socialize_default_avatar = 2130838272;

        public static final int umeng_socialize_douban_off = 2130838273;

        public static final int umeng_socialize_douban_on = 2130838274;

        public static final int umeng_socialize_facebook = 2130838275;

        public static final int umeng_socialize_facebook_close = 2130838276;

        public static final int umeng_socialize_facebook_off = 2130838277;

        public static final int umeng_socialize_fetch_image = 2130838278;

        public static final int umeng_socialize_fetch_image_disabled = 2130838279;

        public static final int umeng_socialize_fetch_location = 2130838280;

        public static final int umeng_socialize_fetch_location_disabled = 2130838281;

        public static final int umeng_socialize_follow_check = 2130838282;

        public static final int umeng_socialize_follow_off = 2130838283;

        public static final int umeng_socialize_follow_on = 2130838284;

        public static final int umeng_socialize_gmail = 2130838285;

        public static final int umeng_socialize_gmail_off = 2130838286;

        public static final int umeng_socialize_google = 2130838287;

        public static final int umeng_socialize_google_off = 2130838288;

        public static final int umeng_socialize_location_grey = 2130838289;

        public static final int umeng_socialize_location_ic = 2130838290;

        public static final int umeng_socialize_location_mark = 2130838291;

        public static final int umeng_socialize_location_off = 2130838292;

        public static final int umeng_socialize_location_on = 2130838293;

        public static final int umeng_socialize_oauth_check = 2130838294;

        public static final int umeng_socialize_oauth_check_off = 2130838295;

        public static final int umeng_socialize_oauth_check_on = 2130838296;

        public static final int umeng_socialize_qq_login = 2130838297;

        public static final int umeng_socialize_qq_off = 2130838298;

        public static final int umeng_socialize_qq_on = 2130838299;

        public static final int umeng_socialize_qzone_off = 2130838300;

        public static final int umeng_socialize_qzone_on = 2130838301;

        public static final int umeng_socialize_refersh = 2130838302;

        public static final int umeng_socialize_renren_off = 2130838303;

        public static final int umeng_socialize_renren_on = 2130838304;

        public static final int umeng_socialize_search_icon = 2130838305;

        public static final int umeng_socialize_shape_bt = 2130838306;

        public static final int umeng_socialize_shape_cyan = 2130838307;

        public static final int umeng_socialize_shape_hollow_grey = 2130838308;

        public static final int umeng_socialize_shape_red = 2130838309;

        public static final int umeng_socialize_shape_solid_black = 2130838310;

        public static final int umeng_socialize_shape_solid_grey = 2130838311;

        public static final int umeng_socialize_shape_yellow = 2130838312;

        public static final int umeng_socialize_share_music = 2130838313;

        public static final int umeng_socialize_share_pic = 2130838314;

        public static final int umeng_socialize_share_to_button = 2130838315;

        public static final int umeng_socialize_share_transparent_corner = 2130838316;

        public static final int umeng_socialize_share_video = 2130838317;

        public static final int umeng_socialize_shareboard_item_background = 2130838318;

        public static final int umeng_socialize_sidebar_normal = 2130838319;

        public static final int umeng_socialize_sidebar_selected = 2130838320;

        public static final int umeng_socialize_sidebar_selector = 2130838321;

        public static final int umeng_socialize_sina_off = 2130838322;

        public static final int umeng_socialize_sina_on = 2130838323;

        public static final int umeng_socialize_sms = 2130838324;

        public static final int umeng_socialize_sms_off = 2130838325;

        public static final int umeng_socialize_switchbutton_bottom = 2130838326;

        public static final int umeng_socialize_switchbutton_btn_pressed = 2130838327;

        public static final int umeng_socialize_switchbutton_btn_unpressed = 2130838328;

        public static final int umeng_socialize_switchbutton_frame = 2130838329;

        public static final int umeng_socialize_switchbutton_mask = 2130838330;

        public static final int umeng_socialize_switchimage_choose = 2130838331;

        public static final int umeng_socialize_switchimage_unchoose = 2130838332;

        public static final int umeng_socialize_title_tab_button_left = 2130838333;

        public static final int umeng_socialize_title_tab_button_right = 2130838334;

        public static final int umeng_socialize_title_tab_left_normal = 2130838335;

        public static final int umeng_socialize_title_tab_left_pressed = 2130838336;

        public static final int umeng_socialize_title_tab_right_normal = 2130838337;

        public static final int umeng_socialize_title_tab_right_pressed = 2130838338;

        public static final int umeng_socialize_twitter = 2130838339;

        public static final int umeng_socialize_twitter_off = 2130838340;

        public static final int umeng_socialize_tx_off = 2130838341;

        public static final int umeng_socialize_tx_on = 2130838342;

        public static final int umeng_socialize_wechat = 2130838343;

        public static final int umeng_socialize_wechat_gray = 2130838344;

        public static final int umeng_socialize_window_shadow_pad = 2130838345;

        public static final int umeng_socialize_wxcircle = 2130838346;

        public static final int umeng_socialize_wxcircle_gray = 2130838347;

        public static final int umeng_socialize_x_button = 2130838348;

        public static final int umeng_update_btn_check_off_focused_holo_light = 2130838349;

        public static final int umeng_update_btn_check_off_holo_light = 2130838350;

        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130838351;

        public static final int umeng_update_btn_check_on_focused_holo_light = 2130838352;

        public static final int umeng_update_btn_check_on_holo_light = 2130838353;

        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130838354;

        public static final int umeng_update_button_cancel_bg_focused = 2130838355;

        public static final int umeng_update_button_cancel_bg_normal = 2130838356;

        public static final int umeng_update_button_cancel_bg_selector = 2130838357;

        public static final int umeng_update_button_cancel_bg_tap = 2130838358;

        public static final int umeng_update_button_check_selector = 2130838359;

        public static final int umeng_update_button_close_bg_selector = 2130838360;

        public static final int umeng_update_button_ok_bg_focused = 2130838361;

        public static final int umeng_update_button_ok_bg_normal = 2130838362;

        public static final int umeng_update_button_ok_bg_selector = 2130838363;

        public static final int umeng_update_button_ok_bg_tap = 2130838364;

        public static final int umeng_update_close_bg_normal = 2130838365;

        public static final int umeng_update_close_bg_tap = 2130838366;

        public static final int umeng_update_dialog_bg = 2130838367;

        public static final int umeng_update_title_bg = 2130838368;

        public static final int umeng_update_wifi_disable = 2130838369;

        public static final int up = 2130838370;

        public static final int upload_avatar = 2130838371;

        public static final int usercenter = 2130838372;

        public static final int usercenter_back = 2130838373;

        public static final int usercenter_back_divider = 2130838374;

        public static final int usercenter_back_n = 2130838375;

        public static final int usercenter_back_s = 2130838376;

        /**
         * The usercenter_btn1 to usercenter_btn8 groups each take three consecutive values: base,
         * _hover and _ico. For example, usercenter_btn1 is 2130838377, usercenter_btn1_hover is
         * 2130838378, and usercenter_btn1_ico is 2130838379. So usercenter_btnN is 2130838377 + 3 × (N
         * - 1) for N from 1 to 8. Worked example: N = 8 gives 2130838377 + 21 = 2130838398, which
         * matches usercenter_btn8. The stride of 3 holds only while every group has exactly those
         * three suffixes and no other name sorts between them.
         */
        public static final int usercenter_btn1 = 2130838377;

        public static final int usercenter_btn1_hover = 2130838378;

        public static final int usercenter_btn1_ico = 2130838379;

        public static final int usercenter_btn2 = 2130838380;

        public static final int usercenter_btn2_hover = 2130838381;

        public static final int usercenter_btn2_ico = 2130838382;

        public static final int usercenter_btn3 = 2130838383;

        public static final int usercenter_btn3_hover = 2130838384;

        public static final int usercenter_btn3_ico = 2130838385;

        public static final int usercenter_btn4 = 2130838386;

        public static final int usercenter_btn4_hover = 2130838387;

        public static final int usercenter_btn4_ico = 2130838388;

        public static final int usercenter_btn5 = 2130838389;

        public static final int usercenter_btn5_hover = 2130838390;

        public static final int usercenter_btn5_ico = 2130838391;

        public static final int usercenter_btn6 = 2130838392;

        public static final int usercenter_btn6_hover = 2130838393;

        public static final int usercenter_btn6_ico = 2130838394;

        public static final int usercenter_btn7 = 2130838395;

        public static final int usercenter_btn7_hover = 2130838396;

        public static final int usercenter_btn7_ico = 2130838397;

        public static final int usercenter_btn8 = 2130838398;

        public static final int usercenter_btn8_hover = 2130838399;

        public static final int usercenter_btn8_ico = 2130838400;

        public static final int usercenter_close = 2130838401;

        public static final int usercenter_close_hover = 2130838402;

        public static final int usercenter_close_icon = 2130838403;

        public static final int usercenter_default = 2130838404;

        public static final int usercenter_default2 = 2130838405;

        public static final int usercenter_footbtn_bg = 2130838406;

        public static final int usercenter_footbtn_bg_n = 2130838407;

        public static final int usercenter_footbtn_bg_s = 2130838408;

        public static final int usercenter_footbtn_home = 2130838409;

        public static final int usercenter_footbtn_home_n = 2130838410;

        public static final int usercenter_footbtn_home_s = 2130838411;

        public static final int usercenter_head_bg = 2130838412;

        public static final int usercenter_headview_border = 2130838413;

        public static final int usercenter_hover = 2130838414;

        public static final int usercenter_ico = 2130838415;

        public static final int usercenter_login = 2130838416;

        public static final int usercenter_login_n = 2130838417;

        public static final int usercenter_login_s = 2130838418;

        public static final int usercenter_msg = 2130838419;

        public static final int usercenter_portrait_bg = 2130838420;

        public static final int usercenter_portrait_default = 2130838421;

        public static final int usercenter_portrait_top = 2130838422;

        public static final int usercenter_progressbar_horizontal_blue = 2130838423;

        public static final int usercenter_radio_checked = 2130838424;

        public static final int usercenter_radio_icon = 2130838425;

        public static final int usercenter_radio_unchecked = 2130838426;

        public static final int usercenter_refresh = 2130838427;

        public static final int usercenter_refresh_n = 2130838428;

        public static final int usercenter_refresh_s = 2130838429;

        public static final int usercenter_signin = 2130838430;

        public static final int usercenter_signin_n = 2130838431;

        public static final int usercenter_signin_s = 2130838432;

        public static final int userinfo_arrows = 2130838433;

        public static final int userinfo_btn_edit = 2130838434;

        public static final int userinfo_btn_edit_down = 2130838435;

        public static final int userinfo_btn_edit_xml = 2130838436;

        public static final int userinfo_btn_pass_xml = 2130838437;

        public static final int userinfo_btn_sendmsg = 2130838438;

        public static final int userinfo_btn_sendmsg_down = 2130838439;

        public static final int userinfo_btn_sendmsg_xml = 2130838440;

        public static final int userinfo_edit = 2130838441;

        public static final int userinfo_huifu = 2130838442;

        public static final int userinfo_huifu_bg = 2130838443;

        public static final int userinfo_huifu_sanjiao = 2130838444;

        public static final int userinfo_libao = 2130838445;

        public static final int userinfo_ruzhu = 2130838446;

        public static final int userinfo_sex_men = 2130838447;

        public static final int userinfo_sex_women = 2130838448;

        public static final int userinfo_shishouqi = 2130838449;

        public static final int userinfo_sign = 2130838450;

        public static final int userinfo_sign_down = 2130838451;

        public static final int userinfo_sign_xml = 2130838452;

        public static final int userinfo_sixin = 2130838453;

        public static final int userinfo_xunzhang = 2130838454;

        public static final int userinfo_zhuti = 2130838455;

        public static final int video_back = 2130838456;

        public static final int video_back_hover = 2130838457;

        public static final int video_download = 2130838458;

        public static final int video_num_bg = 2130838459;

        public static final int video_num_front = 2130838460;

        public static final int video_pause = 2130838461;

        public static final int video_play = 2130838462;

        public static final int video_volumn_bg = 2130838463;

        public static final int voice_rcd_btn_nor = 2130838464;

        public static final int voice_rcd_btn_pressed = 2130838465;

        /**
         * The vpi__ entries use a double underscore as they stand. They run from 2130838466 to
         * 2130838472, indexes 962 to 968.
         */
        public static final int vpi__tab_indicator = 2130838466;

        public static final int vpi__tab_selected_focused_holo = 2130838467;

        public static final int vpi__tab_selected_holo = 2130838468;

        public static final int vpi__tab_selected_pressed_holo = 2130838469;

        public static final int vpi__tab_unselected_focused_holo = 2130838470;

        public static final int vpi__tab_unselected_holo = 2130838471;

        public static final int vpi__tab_unselected_pressed_holo = 2130838472;

        public static final int webloading = 2130838473;

        public static final int wechar_icon = 2130838474;

        public static final int wed = 2130838475;

        public static final int wed2 = 2130838476;

        public static final int wheel_bg = 2130838477;

        public static final int wheel_val = 2130838478;

        public static final int white_corners = 2130838479;

        public static final int widget_bar_bg = 2130838480;

        public static final int widget_bar_bg_n = 2130838481;

        /**
         * This is the highest value in the class: 2130838482 is 0x7F0203D2, entry index 978. So this
         * class holds 979 IDs, indexes 0 to 978, far below the 65536 entries that the 16-bit index
         * field allows for one type. The next value, 2130838483, is not assigned here and must not be
         * computed as an offset from this field.
         */
        public static final int widget_bar_bg_p = 2130838482;
        // BEGIN aapt: names the table lacks
        public static final int bg_general_overlay = com.valrerel.app.R.drawable.bg_general_overlay;
        public static final int default_avatar = com.valrerel.app.R.drawable.default_avatar;
        public static final int default_cover = com.valrerel.app.R.drawable.default_cover;
        public static final int duqq = com.valrerel.app.R.drawable.duqq;
        public static final int guide_1 = com.valrerel.app.R.drawable.guide_1;
        public static final int guide_2 = com.valrerel.app.R.drawable.guide_2;
        public static final int guide_3 = com.valrerel.app.R.drawable.guide_3;
        public static final int guide_4 = com.valrerel.app.R.drawable.guide_4;
        public static final int indicator_bg1 = com.valrerel.app.R.drawable.indicator_bg1;
        public static final int indicator_bg2 = com.valrerel.app.R.drawable.indicator_bg2;
        public static final int laud_image_icon = com.valrerel.app.R.drawable.laud_image_icon;
        public static final int laud_image_icon_selected = com.valrerel.app.R.drawable.laud_image_icon_selected;
        public static final int newfan = com.valrerel.app.R.drawable.newfan;
        public static final int placement = com.valrerel.app.R.drawable.placement;
        public static final int sample_0 = com.valrerel.app.R.drawable.sample_0;
        public static final int white_black_selector = com.valrerel.app.R.drawable.white_black_selector;
        public static final int zhanweitu = com.valrerel.app.R.drawable.zhanweitu;
        // END aapt
    }

    /**
     * Each constant is an Android resource identifier for one layout file, passed to calls such as
     * setContentView or LayoutInflater.inflate. The 32-bit value reads as 0xPPTTEEEE: package byte
     * 0x7f, type byte 0x03, and a 16-bit entry index. Every entry here shares the 0x7f03 prefix, so
     * any value in this class without it is not a layout ID. The values must match the resource table
     * packaged with the app, because the runtime looks resources up by these numbers. If a number is
     * edited here alone, lookups reach the wrong layout or throw Resources.NotFoundException.
     */
    public static final class layout {
        /**
         * Entry indices start at 0 and rise by one per field in name order, with no gaps. The first
         * field therefore ends in 0x0000.
         */
        public static final int about=0x7f030000;
        public static final int activity_album_list=0x7f030001;
        public static final int activity_article=0x7f030002;
        public static final int activity_collection=0x7f030003;
        public static final int activity_fill_in_the_information=0x7f030004;
        public static final int activity_forum_info=0x7f030005;
        /**
         * A name with a trailing digit sorts right after its base name, so activity_forum_info takes
         * 0x0005 and activity_forum_info2 takes 0x0006. The two are separate layouts and are not
         * interchangeable.
         */
        public static final int activity_forum_info2=0x7f030006;
        public static final int activity_forum_search=0x7f030007;
        public static final int activity_fourm_list=0x7f030008;
        public static final int activity_friend=0x7f030009;
        public static final int activity_gallery=0x7f03000a;
        public static final int activity_group=0x7f03000b;
        public static final int activity_home_view_loadview=0x7f03000c;
        public static final int activity_image=0x7f03000d;
        public static final int activity_imageload=0x7f03000e;
        public static final int activity_info_head=0x7f03000f;
        public static final int activity_information_info=0x7f030010;
        public static final int activity_input=0x7f030011;
        public static final int activity_libao_frame=0x7f030012;
        public static final int activity_libao_view=0x7f030013;
        public static final int activity_libaoinfo_view=0x7f030014;
        public static final int activity_locationoverlay=0x7f030015;
        public static final int activity_luck=0x7f030016;
        /**
         * Worked example: 0x7f030017 splits into package 0x7f, type 0x03 and entry 0x0017. That entry
         * is decimal 23, the 24th field counted from about at index 0.
         */
        public static final int activity_main=0x7f030017;
        public static final int activity_message=0x7f030018;
        public static final int activity_newfan_comment=0x7f030019;
        public static final int activity_newfan_detail_head=0x7f03001a;
        public static final int activity_newfan_detail_view=0x7f03001b;
        public static final int activity_playhistory=0x7f03001c;
        public static final int activity_post_comment=0x7f03001d;
        public static final int activity_publish=0x7f03001e;
        public static final int activity_replay=0x7f03001f;
        public static final int activity_start=0x7f030020;
        public static final int adapter_album=0x7f030021;
        public static final int adapter_collection_item=0x7f030022;
        public static final int adapter_comment=0x7f030023;
        public static final int adapter_comment_foot=0x7f030024;
        public static final int adapter_comment_item=0x7f030025;
        public static final int adapter_gallery=0x7f030026;
        public static final int adapter_group_item=0x7f030027;
        public static final int adapter_history_item=0x7f030028;
        public static final int adapter_information_item=0x7f030029;
        public static final int adapter_item_null=0x7f03002a;
        public static final int adapter_newfan_item=0x7f03002b;
        public static final int adapter_newfandetail_gridview_item=0x7f03002c;
        public static final int alert_dialog=0x7f03002d;
        public static final int app_download_notification=0x7f03002e;
        public static final int article=0x7f03002f;
        public static final int article_comment_item=0x7f030030;
        public static final int article_list=0x7f030031;
        public static final int article_list_item=0x7f030032;
        public static final int article_tab_list=0x7f030033;
        public static final int center_chat_chatroom=0x7f030034;
        public static final int center_chat_chatroom_faceview=0x7f030035;
        public static final int center_chat_chatroom_faceview_item=0x7f030036;
        public static final int center_chat_chatroom_listview_item=0x7f030037;
        public static final int center_checkin_dialog=0x7f030038;
        public static final int center_frame=0x7f030039;
        public static final int center_head_bar=0x7f03003a;
        public static final int center_home=0x7f03003b;
        public static final int center_login=0x7f03003c;
        public static final int center_register=0x7f03003d;
        public static final int center_register_success=0x7f03003e;
        public static final int center_setting=0x7f03003f;
        public static final int center_share_dialog=0x7f030040;
        public static final int center_view=0x7f030041;
        public static final int center_webcenter=0x7f030042;
        public static final int channel_item=0x7f030043;
        public static final int cities_layout=0x7f030044;
        public static final int comment=0x7f030045;
        public static final int comment_item=0x7f030046;
        public static final int custom_text_view=0x7f030047;
        public static final int delete_btn=0x7f030048;
        public static final int dialog_clear=0x7f030049;
        public static final int dialog_post_score=0x7f03004a;
        public static final int dialog_taohaocodes=0x7f03004b;
        public static final int dmzx_news=0x7f03004c;
        public static final int dmzx_page_view=0x7f03004d;
        public static final int dmzx_specia=0x7f03004e;
        public static final int empty_data_layout=0x7f03004f;
        public static final int family=0x7f030050;
        public static final int family_item=0x7f030051;
        public static final int favorite_list_item=0x7f030052;
        public static final int font_dialog=0x7f030053;
        public static final int foot=0x7f030054;
        public static final int forum_head=0x7f030055;
        public static final int forum_header=0x7f030056;
        public static final int forum_header_child=0x7f030057;
        public static final int forum_info=0x7f030058;
        public static final int forum_info_head=0x7f030059;
        public static final int forum_list_head=0x7f03005a;
        public static final int forum_login=0x7f03005b;
        public static final int forum_login2=0x7f03005c;
        public static final int forum_main=0x7f03005d;
        public static final int forum_register=0x7f03005e;
        public static final int forum_userinfo=0x7f03005f;
        public static final int forum_userinfo_articles=0x7f030060;
        public static final int forum_userinfo_comment_articles=0x7f030061;
        public static final int forum_userinfo_edit=0x7f030062;
        public static final int forum_userinfo_edit_mima=0x7f030063;
        public static final int forum_userinfo_edit_mobile=0x7f030064;
        public static final int forum_userinfo_ruzhu=0x7f030065;
        public static final int foruminfo_item1=0x7f030066;
        public static final int foruminfo_item2=0x7f030067;
        public static final int foruminfo_item3=0x7f030068;
        public static final int forumlist_head=0x7f030069;
        public static final int fragment_forum=0x7f03006a;
        public static final int fragment_forum_info=0x7f03006b;
        public static final int fragment_forum_userinfo=0x7f03006c;
        public static final int fragment_menu=0x7f03006d;
        public static final int frame_home_view_bannerview=0x7f03006e;
        public static final int frame_libao_codes_item=0x7f03006f;
        public static final int frame_libao_cunhao=0x7f030070;
        public static final int frame_libao_cunhao_list_item=0x7f030071;
        public static final int frame_libao_linghao=0x7f030072;
        public static final int frame_libao_linghao_frame=0x7f030073;
        public static final int frame_libao_list_item=0x7f030074;
        public static final int frame_libao_taohao=0x7f030075;
        public static final int frame_libao_taohao_codes_item=0x7f030076;
        public static final int frame_libao_yudinghao=0x7f030077;
        public static final int frame_libaoview=0x7f030078;
        public static final int friend_list_item=0x7f030079;
        public static final int gallery_indicator=0x7f03007a;
        public static final int gallery_indicator_dialog=0x7f03007b;
        public static final int gmyplayeractivity=0x7f03007c;
        public static final int grid_item_specia=0x7f03007d;
        public static final int head=0x7f03007e;
        public static final int header=0x7f03007f;
        public static final int hobby_page_view=0x7f030080;
        public static final int home_page_view=0x7f030081;
        public static final int home_shjb_view=0x7f030082;
        public static final int homepage=0x7f030083;
        public static final int image_detail=0x7f030084;
        public static final int image_dialog=0x7f030085;
        public static final int image_view=0x7f030086;
        public static final int image_zoom_dialog=0x7f030087;
        public static final int increment_popup_dialog=0x7f030088;
        public static final int indicator_layout=0x7f030089;
        public static final int information_item=0x7f03008a;
        public static final int input_details_gridview=0x7f03008b;
        public static final int input_expression=0x7f03008c;
        public static final int input_photos=0x7f03008d;
        public static final int item=0x7f03008e;
        public static final int item_face=0x7f03008f;
        public static final int item_forum_header=0x7f030090;
        public static final int item_forum_plate=0x7f030091;
        public static final int item_forum_plate_seed=0x7f030092;
        public static final int item_forum_plate_title=0x7f030093;
        public static final int item_forum_publish_spinner=0x7f030094;
        public static final int item_fourm=0x7f030095;
        public static final int item_fourm_head=0x7f030096;
        public static final int item_hobby_bar=0x7f030097;
        public static final int item_hobby_child=0x7f030098;
        public static final int item_hobby_header=0x7f030099;
        public static final int item_hobby_plate=0x7f03009a;
        public static final int item_moshi=0x7f03009b;
        public static final int item_pager_image=0x7f03009c;
        public static final int item_publish_image=0x7f03009d;
        public static final int item_search_layout=0x7f03009e;
        public static final int item_upload_img=0x7f03009f;
        public static final int item_userinfo_operate=0x7f0300a0;
        public static final int layout_text=0x7f0300a1;
        public static final int layout_titlebar=0x7f0300a2;
        public static final int left_frame=0x7f0300a3;
        public static final int left_menu=0x7f0300a4;
        public static final int left_menu_item=0x7f0300a5;
        public static final int loading_dialog=0x7f0300a6;
        public static final int loading_layout=0x7f0300a7;
        /**
         * loading_dialog, loadingdialog and my_alertdialog/mydialog are distinct resources with
         * distinct IDs. Names that differ only by an underscore or prefix are not aliases.
         */
        public static final int loadingdialog=0x7f0300a8;
        public static final int mediacontroller=0x7f0300a9;
        public static final int menu_content=0x7f0300aa;
        public static final int message_personal_item=0x7f0300ab;
        public static final int message_system_item=0x7f0300ac;
        public static final int msg_conversation_detail_item=0x7f0300ad;
        public static final int msg_private_detail_view=0x7f0300ae;
        public static final int msg_private_view=0x7f0300af;
        public static final int msg_system_view=0x7f0300b0;
        public static final int my_alertdialog=0x7f0300b1;
        public static final int my_expression_layout=0x7f0300b2;
        public static final int my_option_tab=0x7f0300b3;
        public static final int my_tabpage=0x7f0300b4;
        public static final int my_tabpage_ss=0x7f0300b5;
        public static final int mydialog=0x7f0300b6;
        public static final int mygmyplayeractivity=0x7f0300b7;
        public static final int mylistview_foot=0x7f0300b8;
        public static final int mylistview_head=0x7f0300b9;
        public static final int myprogressbar=0x7f0300ba;
        public static final int nearuser_list_item=0x7f0300bb;
        public static final int new_data_toast=0x7f0300bc;
        public static final int newfan_page_view=0x7f0300bd;
        public static final int notification=0x7f0300be;
        public static final int notification_inc=0x7f0300bf;
        public static final int page_people_near=0x7f0300c0;
        public static final int person_popwindow=0x7f0300c1;
        public static final int pop_comment_view=0x7f0300c2;
        public static final int pop_moshi=0x7f0300c3;
        public static final int pop_type_view=0x7f0300c4;
        public static final int postcomment_dialog=0x7f0300c5;
        public static final int pull_to_refresh_header_horizontal=0x7f0300c6;
        public static final int pull_to_refresh_header_vertical=0x7f0300c7;
        public static final int refresh_footer=0x7f0300c8;
        public static final int refresh_header=0x7f0300c9;
        public static final int render_type_default=0x7f0300ca;
        public static final int render_type_text=0x7f0300cb;
        public static final int right_frame=0x7f0300cc;
        public static final int right_setting=0x7f0300cd;
        public static final int search=0x7f0300ce;
        public static final int search_item=0x7f0300cf;
        public static final int search_post_listview=0x7f0300d0;
        public static final int search_section_gridview=0x7f0300d1;
        public static final int search_select_pop=0x7f0300d2;
        public static final int search_select_type=0x7f0300d3;
        public static final int share_dialog=0x7f0300d4;
        public static final int share_editer=0x7f0300d5;
        public static final int shareto=0x7f0300d6;
        public static final int shjb_grid_item=0x7f0300d7;
        public static final int shjb_view_item=0x7f0300d8;
        public static final int sidebar=0x7f0300d9;
        public static final int slider_layout=0x7f0300da;
        public static final int slidingmenumain=0x7f0300db;
        public static final int spiner_item_layout=0x7f0300dc;
        public static final int spiner_window_layout=0x7f0300dd;
        public static final int toast_normal=0x7f0300de;
        public static final int toast_progress=0x7f0300df;
        public static final int toolbar=0x7f0300e0;
        /**
         * The umeng_ entries follow the same contiguous numbering as the rest. The prefix gives them
         * no separate ID range.
         */
        public static final int umeng_common_download_notification=0x7f0300e1;
        public static final int umeng_fb_activity_contact=0x7f0300e2;
        public static final int umeng_fb_activity_conversation=0x7f0300e3;
        public static final int umeng_fb_atom=0x7f0300e4;
        public static final int umeng_fb_conversation=0x7f0300e5;
        public static final int umeng_fb_conversation_item=0x7f0300e6;
        public static final int umeng_fb_conversations=0x7f0300e7;
        public static final int umeng_fb_conversations_item=0x7f0300e8;
        public static final int umeng_fb_list_header=0x7f0300e9;
        public static final int umeng_fb_list_item=0x7f0300ea;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f0300eb;
        public static final int umeng_fb_send_feedback=0x7f0300ec;
        public static final int umeng_socialize_at_item=0x7f0300ed;
        public static final int umeng_socialize_at_overlay=0x7f0300ee;
        public static final int umeng_socialize_at_view=0x7f0300ef;
        public static final int umeng_socialize_base_alert_dialog=0x7f0300f0;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f0300f1;
        public static final int umeng_socialize_composer_header=0x7f0300f2;
        public static final int umeng_socialize_failed_load_page=0x7f0300f3;
        public static final int umeng_socialize_full_curtain=0x7f0300f4;
        public static final int umeng_socialize_oauth_dialog=0x7f0300f5;
        public static final int umeng_socialize_post_share=0x7f0300f6;
        public static final int umeng_socialize_shareboard_item=0x7f0300f7;
        public static final int umeng_socialize_titile_bar=0x7f0300f8;
        public static final int umeng_socialize_ucenter=0x7f0300f9;
        public static final int umeng_socialize_ucenter_platform_item=0x7f0300fa;
        public static final int umeng_update_dialog=0x7f0300fb;
        public static final int view_myratingbar=0x7f0300fc;
        public static final int view_myratingbar_large=0x7f0300fd;
        public static final int view_photo_select_item=0x7f0300fe;
        public static final int viewflow_bannerview=0x7f0300ff;
        /**
         * This is the last entry, index 0x0100 = 256, so the class holds 257 layouts. Indices above
         * 0xFF need both bytes of the entry field, and no field may rely on the low byte alone.
         */
        public static final int viewflow_imageitem=0x7f030100;
        // BEGIN aapt: names the table lacks
        public static final int act_main = com.valrerel.app.R.layout.act_main;
        public static final int activity_about = com.valrerel.app.R.layout.activity_about;
        public static final int activity_article_info = com.valrerel.app.R.layout.activity_article_info;
        public static final int activity_listview = com.valrerel.app.R.layout.activity_listview;
        public static final int activity_pulltorefresh_listview = com.valrerel.app.R.layout.activity_pulltorefresh_listview;
        public static final int article_item = com.valrerel.app.R.layout.article_item;
        public static final int fragment_hobby = com.valrerel.app.R.layout.fragment_hobby;
        public static final int fragment_newslist = com.valrerel.app.R.layout.fragment_newslist;
        public static final int fragment_special_list = com.valrerel.app.R.layout.fragment_special_list;
        public static final int fragment_user = com.valrerel.app.R.layout.fragment_user;
        public static final int item_hobby_expandablelistview = com.valrerel.app.R.layout.item_hobby_expandablelistview;
        public static final int item_hobby_gridview = com.valrerel.app.R.layout.item_hobby_gridview;
        public static final int item_hobby_gridview_forum = com.valrerel.app.R.layout.item_hobby_gridview_forum;
        public static final int item_list_group = com.valrerel.app.R.layout.item_list_group;
        public static final int item_menu_new_fan_collection = com.valrerel.app.R.layout.item_menu_new_fan_collection;
        public static final int item_newfan = com.valrerel.app.R.layout.item_newfan;
        public static final int item_viewflow = com.valrerel.app.R.layout.item_viewflow;
        public static final int new_fan_detail_fragment = com.valrerel.app.R.layout.new_fan_detail_fragment;
        public static final int new_fan_detail_layout = com.valrerel.app.R.layout.new_fan_detail_layout;
        public static final int new_fan_post_dialog = com.valrerel.app.R.layout.new_fan_post_dialog;
        public static final int newfan = com.valrerel.app.R.layout.newfan;
        public static final int newfan_item2 = com.valrerel.app.R.layout.newfan_item2;
        public static final int newfan_video_item = com.valrerel.app.R.layout.newfan_video_item;
        public static final int news_list_item = com.valrerel.app.R.layout.news_list_item;
        public static final int reply_list_item = com.valrerel.app.R.layout.reply_list_item;
        public static final int specials_item_layout = com.valrerel.app.R.layout.specials_item_layout;
        public static final int view_article = com.valrerel.app.R.layout.view_article;
        public static final int widget_slider = com.valrerel.app.R.layout.widget_slider;
        // END aapt
    }

    /**
     * These are raw resources, type byte 0x05, opened with Resources.openRawResource.
     */
    public static final class raw {
        public static final int libarm=0x7f050000;
        public static final int newdatatoast=0x7f050001;
        public static final int notificationsound=0x7f050002;
    }

    // BEGIN aapt constants
    public static final class array {
        public static final int image_loads = com.valrerel.app.R.array.image_loads;
    }
    public static final class color {
        public static final int dim = com.valrerel.app.R.color.dim;
        public static final int light_gray = com.valrerel.app.R.color.light_gray;
        public static final int text_black = com.valrerel.app.R.color.text_black;
        public static final int text_magic = com.valrerel.app.R.color.text_magic;
    }
    public static final class id {
        public static final int about = com.valrerel.app.R.id.about;
        public static final int about_version_aboutus = com.valrerel.app.R.id.about_version_aboutus;
        public static final int about_version_privacy_terms = com.valrerel.app.R.id.about_version_privacy_terms;
        public static final int about_version_suggest = com.valrerel.app.R.id.about_version_suggest;
        public static final int about_version_tt = com.valrerel.app.R.id.about_version_tt;
        public static final int actionText = com.valrerel.app.R.id.actionText;
        public static final int animated_tab = com.valrerel.app.R.id.animated_tab;
        public static final int author = com.valrerel.app.R.id.author;
        public static final int avatar = com.valrerel.app.R.id.avatar;
        public static final int back = com.valrerel.app.R.id.back;
        public static final int backButton = com.valrerel.app.R.id.backButton;
        public static final int cache = com.valrerel.app.R.id.cache;
        public static final int cacheSize = com.valrerel.app.R.id.cacheSize;
        public static final int cancelButton = com.valrerel.app.R.id.cancelButton;
        public static final int castText = com.valrerel.app.R.id.castText;
        public static final int childContainer = com.valrerel.app.R.id.childContainer;
        public static final int choice_shadow_text = com.valrerel.app.R.id.choice_shadow_text;
        public static final int closeButton = com.valrerel.app.R.id.closeButton;
        public static final int collection = com.valrerel.app.R.id.collection;
        public static final int collectionButton = com.valrerel.app.R.id.collectionButton;
        public static final int collectionIcon = com.valrerel.app.R.id.collectionIcon;
        public static final int coller_icon = com.valrerel.app.R.id.coller_icon;
        public static final int commentList = com.valrerel.app.R.id.commentList;
        public static final int container = com.valrerel.app.R.id.container;
        public static final int contentPanel = com.valrerel.app.R.id.contentPanel;
        public static final int coverImage = com.valrerel.app.R.id.coverImage;
        public static final int descText = com.valrerel.app.R.id.descText;
        public static final int emptyLayout = com.valrerel.app.R.id.emptyLayout;
        public static final int emptyView = com.valrerel.app.R.id.emptyView;
        public static final int empty_data_layout = com.valrerel.app.R.id.empty_data_layout;
        public static final int empty_layout = com.valrerel.app.R.id.empty_layout;
        public static final int emptylayout = com.valrerel.app.R.id.emptylayout;
        public static final int episode = com.valrerel.app.R.id.episode;
        public static final int episodeTitle = com.valrerel.app.R.id.episodeTitle;
        public static final int expressionLayout = com.valrerel.app.R.id.expressionLayout;
        public static final int fan_empty = com.valrerel.app.R.id.fan_empty;
        public static final int fan_list_view = com.valrerel.app.R.id.fan_list_view;
        public static final int forum_heat = com.valrerel.app.R.id.forum_heat;
        public static final int forum_image = com.valrerel.app.R.id.forum_image;
        public static final int forum_layout = com.valrerel.app.R.id.forum_layout;
        public static final int forum_name = com.valrerel.app.R.id.forum_name;
        public static final int forum_visitor = com.valrerel.app.R.id.forum_visitor;
        public static final int goodCommentTabText = com.valrerel.app.R.id.goodCommentTabText;
        public static final int gridView = com.valrerel.app.R.id.gridView;
        public static final int grid_bg_text = com.valrerel.app.R.id.grid_bg_text;
        public static final int gridview = com.valrerel.app.R.id.gridview;
        public static final int groups = com.valrerel.app.R.id.groups;
        public static final int guide_view = com.valrerel.app.R.id.guide_view;
        public static final int heat = com.valrerel.app.R.id.heat;
        public static final int hintText = com.valrerel.app.R.id.hintText;
        public static final int history = com.valrerel.app.R.id.history;
        public static final int hobby_expandablelist_view = com.valrerel.app.R.id.hobby_expandablelist_view;
        public static final int hobby_viewflow = com.valrerel.app.R.id.hobby_viewflow;
        public static final int hobby_viewflowindic = com.valrerel.app.R.id.hobby_viewflowindic;
        public static final int hobbygroup_name = com.valrerel.app.R.id.hobbygroup_name;
        public static final int icon = com.valrerel.app.R.id.icon;
        public static final int image = com.valrerel.app.R.id.image;
        public static final int imageGrid = com.valrerel.app.R.id.imageGrid;
        public static final int imageView = com.valrerel.app.R.id.imageView;
        public static final int indicator = com.valrerel.app.R.id.indicator;
        public static final int inputEditText = com.valrerel.app.R.id.inputEditText;
        public static final int iv_cover = com.valrerel.app.R.id.iv_cover;
        public static final int laud_image = com.valrerel.app.R.id.laud_image;
        public static final int laud_num = com.valrerel.app.R.id.laud_num;
        public static final int level = com.valrerel.app.R.id.level;
        public static final int listView = com.valrerel.app.R.id.listView;
        public static final int loadingPanel = com.valrerel.app.R.id.loadingPanel;
        public static final int loggedIn = com.valrerel.app.R.id.loggedIn;
        public static final int loginIcon = com.valrerel.app.R.id.loginIcon;
        public static final int logout = com.valrerel.app.R.id.logout;
        public static final int news_content_panel = com.valrerel.app.R.id.news_content_panel;
        public static final int news_listview = com.valrerel.app.R.id.news_listview;
        public static final int news_title = com.valrerel.app.R.id.news_title;
        public static final int nickname = com.valrerel.app.R.id.nickname;
        public static final int okButton = com.valrerel.app.R.id.okButton;
        public static final int pager = com.valrerel.app.R.id.pager;
        public static final int pic = com.valrerel.app.R.id.pic;
        public static final int picture = com.valrerel.app.R.id.picture;
        public static final int picture2 = com.valrerel.app.R.id.picture2;
        public static final int picture3 = com.valrerel.app.R.id.picture3;
        public static final int picture4 = com.valrerel.app.R.id.picture4;
        public static final int picture_layout = com.valrerel.app.R.id.picture_layout;
        public static final int rateLayout = com.valrerel.app.R.id.rateLayout;
        public static final int rateStarBar = com.valrerel.app.R.id.rateStarBar;
        public static final int ratingBar = com.valrerel.app.R.id.ratingBar;
        public static final int ratingCountText = com.valrerel.app.R.id.ratingCountText;
        public static final int reply_context = com.valrerel.app.R.id.reply_context;
        public static final int reply_count = com.valrerel.app.R.id.reply_count;
        public static final int residents = com.valrerel.app.R.id.residents;
        public static final int scoreOfUserLabel = com.valrerel.app.R.id.scoreOfUserLabel;
        public static final int scoreRateCount = com.valrerel.app.R.id.scoreRateCount;
        public static final int scrollview = com.valrerel.app.R.id.scrollview;
        public static final int secondRateStarBar = com.valrerel.app.R.id.secondRateStarBar;
        public static final int secondTabIcon = com.valrerel.app.R.id.secondTabIcon;
        public static final int shareButton = com.valrerel.app.R.id.shareButton;
        public static final int shareOptionsPanel = com.valrerel.app.R.id.shareOptionsPanel;
        public static final int sliderContainer = com.valrerel.app.R.id.sliderContainer;
        public static final int special_gridview = com.valrerel.app.R.id.special_gridview;
        public static final int special_title = com.valrerel.app.R.id.special_title;
        public static final int splash_view = com.valrerel.app.R.id.splash_view;
        public static final int subtitleText = com.valrerel.app.R.id.subtitleText;
        public static final int tab_article = com.valrerel.app.R.id.tab_article;
        public static final int tab_page = com.valrerel.app.R.id.tab_page;
        public static final int tab_special = com.valrerel.app.R.id.tab_special;
        public static final int textLoadHint = com.valrerel.app.R.id.textLoadHint;
        public static final int textView = com.valrerel.app.R.id.textView;
        public static final int time = com.valrerel.app.R.id.time;
        public static final int title = com.valrerel.app.R.id.title;
        public static final int titleText = com.valrerel.app.R.id.titleText;
        public static final int titleTextView = com.valrerel.app.R.id.titleTextView;
        public static final int topLeftImageView = com.valrerel.app.R.id.topLeftImageView;
        public static final int topRightButton = com.valrerel.app.R.id.topRightButton;
        public static final int tv_from = com.valrerel.app.R.id.tv_from;
        public static final int tv_info = com.valrerel.app.R.id.tv_info;
        public static final int tv_look = com.valrerel.app.R.id.tv_look;
        public static final int tv_synopsis = com.valrerel.app.R.id.tv_synopsis;
        public static final int tv_time = com.valrerel.app.R.id.tv_time;
        public static final int typeText = com.valrerel.app.R.id.typeText;
        public static final int type_filter = com.valrerel.app.R.id.type_filter;
        public static final int version = com.valrerel.app.R.id.version;
        public static final int videoArt = com.valrerel.app.R.id.videoArt;
        public static final int videoGrid = com.valrerel.app.R.id.videoGrid;
        public static final int view_count = com.valrerel.app.R.id.view_count;
        public static final int viewflow_title = com.valrerel.app.R.id.viewflow_title;
        public static final int weekContainer = com.valrerel.app.R.id.weekContainer;
    }
    public static final class string {
        public static final int check_connection_error = com.valrerel.app.R.string.check_connection_error;
    }
    // END aapt constants
}
