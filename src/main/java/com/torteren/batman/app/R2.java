/*
 * Holds fixed integer identifiers, grouped into static nested classes named after resource kinds
 * (animations, attributes, colours, dimensions, drawables, view ids, layouts, strings and styles),
 * in the shape of Android's R class, plus five int arrays under styleable. The file has no methods
 * and no state that changes: every scalar field is a compile-time constant, which javac copies
 * into any class that reads it. Within each group of scalar constants, the names are in sorted
 * text order and the values rise by exactly one from entry to entry, so names and numbers line up
 * one to one. Every nested class whose name ends in 2 is empty.
 */
package com.torteren.batman.app;

/**
 * Marked final so it cannot be subclassed. It declares no constructor, so the compiler supplies a
 * public no-argument one, but an instance would carry no state. Callers reach every value through
 * the class name, as R2.color.mbridge_white, and never through an object.
 */
public  final class R2 {

    /**
     * Two animation constants whose values differ by one, in the same order as their names ("open"
     * sorts before "stay"). Like every scalar here, they are constant expressions, so they can
     * serve as switch case labels and annotation arguments.
     */
    public static final class anim {
        /**
         * For example, this is 2130772003 and the next entry is 2130772004. A caller that compiled
         * against these numbers keeps the inlined copy until it is recompiled, so changing a value
         * here takes effect only after a full rebuild.
         */
        public static final int mbridge_reward_activity_open=2130772003;
        public static final int mbridge_reward_activity_stay=2130772004;

    }
    /**
     * Declares no members, so any reference such as R2.bool.someName fails to compile until a
     * constant is added here. It is a separate class from bool2, and a constant placed in one
     * cannot be reached through the other.
     */
    public static final class bool {

    }
    /**
     * Empty, like bool. Integer constants belong here and not in integer2, because references name
     * the exact nested class.
     */
    public static final class integer {

    }
    /**
     * Six attribute constants that run consecutively from 2130969333 to 2130969338, so 2130969338
     * - 2130969333 + 1 = 6 matches the six entries, with no gap and no repeat. The names follow
     * text order: click, data, effect, effect_strategy, report, strategy.
     */
    public static final class attr {

        public static final int mbridge_click=2130969333;
        public static final int mbridge_data=2130969334;
        public static final int mbridge_effect=2130969335;
        /**
         * Sorts directly after mbridge_effect because a name that is a prefix of a longer one
         * comes first, and it takes the next value: 2130969335 for effect, then 2130969336 here.
         */
        public static final int mbridge_effect_strategy=2130969336;
        public static final int mbridge_report=2130969337;
        public static final int mbridge_strategy=2130969338;


    }
    /**
     * Holds no constants. It is distinct from interpolator2 further down, so references must name
     * whichever class actually declares the field.
     */
    public static final class interpolator {

    }
    /**
     * Sixty colour constants running from 2131100346 to 2131100405. The count checks out as
     * 2131100405 - 2131100346 + 1 = 60, so the block has no gaps or duplicate values. Adding a
     * name in sorted position and keeping the run consecutive would shift every later value by
     * one, so every class that reads them would need recompiling.
     */
    public static final class color {

        public static final int mbridge_black=2131100346;
        public static final int mbridge_black_66=2131100347;
        public static final int mbridge_black_alpha_50=2131100348;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed=2131100349;
        public static final int mbridge_cm_feedback_rb_text_color_color_list=2131100350;
        public static final int mbridge_color_999999=2131100351;
        /**
         * This name and the next one differ only by a trailing 1, and their values differ only by
         * one (2131100352 here, 2131100353 next), so a typo between them compiles and silently
         * selects the other entry.
         */
        public static final int mbridge_color_cc000000=2131100352;
        public static final int mbridge_color_cc0000001=2131100353;
        public static final int mbridge_common_white=2131100354;
        public static final int mbridge_cpb_blue=2131100355;
        public static final int mbridge_cpb_blue_dark=2131100356;
        public static final int mbridge_cpb_green=2131100357;
        public static final int mbridge_cpb_green_dark=2131100358;
        public static final int mbridge_cpb_grey=2131100359;
        public static final int mbridge_cpb_red=2131100360;
        public static final int mbridge_cpb_red_dark=2131100361;
        public static final int mbridge_cpb_white=2131100362;
        public static final int mbridge_dd_grey=2131100363;
        public static final int mbridge_ee_grey=2131100364;
        public static final int mbridge_interstitial_black=2131100365;
        public static final int mbridge_interstitial_white=2131100366;
        public static final int mbridge_more_offer_list_bg=2131100367;
        public static final int mbridge_nativex_cta_txt_nor=2131100368;
        public static final int mbridge_nativex_cta_txt_pre=2131100369;
        public static final int mbridge_nativex_land_cta_bg_nor=2131100370;
        public static final int mbridge_nativex_por_cta_bg_nor=2131100371;
        public static final int mbridge_nativex_por_cta_bg_pre=2131100372;
        public static final int mbridge_nativex_sound_bg=2131100373;
        public static final int mbridge_purple_200=2131100374;
        public static final int mbridge_purple_500=2131100375;
        public static final int mbridge_purple_700=2131100376;
        public static final int mbridge_reward_black=2131100377;
        public static final int mbridge_reward_cta_bg=2131100378;
        public static final int mbridge_reward_desc_textcolor=2131100379;
        public static final int mbridge_reward_endcard_hor_bg=2131100380;
        public static final int mbridge_reward_endcard_land_bg=2131100381;
        public static final int mbridge_reward_endcard_line_bg=2131100382;
        public static final int mbridge_reward_endcard_vast_bg=2131100383;
        public static final int mbridge_reward_kiloo_background=2131100384;
        public static final int mbridge_reward_layer_text_bg=2131100385;
        public static final int mbridge_reward_minicard_bg=2131100386;
        /**
         * The plain name and its 1 and 2 variants sit on three consecutive values (2131100387,
         * 2131100388, 2131100389), because the shorter name sorts first and the digit suffixes
         * follow in order.
         */
        public static final int mbridge_reward_six_black_transparent=2131100387;
        public static final int mbridge_reward_six_black_transparent1=2131100388;
        public static final int mbridge_reward_six_black_transparent2=2131100389;
        public static final int mbridge_reward_title_textcolor=2131100390;
        public static final int mbridge_reward_white=2131100391;
        public static final int mbridge_splash_count_time_skip_text_color=2131100392;
        public static final int mbridge_teal_200=2131100393;
        public static final int mbridge_teal_700=2131100394;
        public static final int mbridge_video_common_alertview_bg=2131100395;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default=2131100396;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed=2131100397;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor=2131100398;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default=2131100399;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed=2131100400;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor=2131100401;
        public static final int mbridge_video_common_alertview_content_textcolor=2131100402;
        public static final int mbridge_video_common_alertview_feedback_rb_bg=2131100403;
        public static final int mbridge_video_common_alertview_title_textcolor=2131100404;
        /**
         * Last colour entry, 2131100405, closing the run that began at mbridge_black.
         */
        public static final int mbridge_white=2131100405;


    }
    /**
     * Eleven dimension constants running from 2131165587 to 2131165597 (597 - 587 + 1 = 11). All
     * of them share the mbridge_video_common_alertview_ stem, so only the suffix tells them apart.
     */
    public static final class dimen {

        public static final int mbridge_video_common_alertview_bg_padding=2131165587;
        public static final int mbridge_video_common_alertview_button_height=2131165588;
        public static final int mbridge_video_common_alertview_button_margintop=2131165589;
        public static final int mbridge_video_common_alertview_button_radius=2131165590;
        public static final int mbridge_video_common_alertview_button_textsize=2131165591;
        public static final int mbridge_video_common_alertview_button_width=2131165592;
        public static final int mbridge_video_common_alertview_content_margintop=2131165593;
        public static final int mbridge_video_common_alertview_content_size=2131165594;
        /**
         * maxwidth comes before minwidth because "ma" sorts before "mi". It is 2131165595 and
         * minwidth is 2131165596, so the pair is ordered by name and not by meaning.
         */
        public static final int mbridge_video_common_alertview_contentview_maxwidth=2131165595;
        public static final int mbridge_video_common_alertview_contentview_minwidth=2131165596;
        public static final int mbridge_video_common_alertview_title_size=2131165597;


    }
    /**
     * The largest block: 154 drawable constants from 2131231089 to 2131231242, where 2131231242 -
     * 2131231089 + 1 = 154 matches the entry count. Suffixes such as _nor, _pressed, _selected and
     * _disabled are separate constants, each with its own value.
     */
    public static final class drawable {

        public static final int mbridge_arrow_down_white=2131231089;
        public static final int mbridge_arrow_down_white_blackbg=2131231090;
        public static final int mbridge_arrow_up_black=2131231091;
        public static final int mbridge_arrow_up_white=2131231092;
        public static final int mbridge_banner_close=2131231093;
        public static final int mbridge_bottom_media_control=2131231094;
        public static final int mbridge_cm_alertview_bg=2131231095;
        /**
         * The base name and its _nor and _pressed variants occupy 2131231096, 2131231097 and
         * 2131231098, in that order, since the bare name is a prefix of the other two and sorts
         * first.
         */
        public static final int mbridge_cm_alertview_cancel_bg=2131231096;
        public static final int mbridge_cm_alertview_cancel_bg_nor=2131231097;
        public static final int mbridge_cm_alertview_cancel_bg_pressed=2131231098;
        public static final int mbridge_cm_alertview_confirm_bg=2131231099;
        public static final int mbridge_cm_alertview_confirm_bg_nor=2131231100;
        public static final int mbridge_cm_alertview_confirm_bg_pressed=2131231101;
        public static final int mbridge_cm_backward=2131231102;
        public static final int mbridge_cm_backward_disabled=2131231103;
        public static final int mbridge_cm_backward_nor=2131231104;
        public static final int mbridge_cm_backward_selected=2131231105;
        public static final int mbridge_cm_browser=2131231106;
        public static final int mbridge_cm_btn_shake=2131231107;
        public static final int mbridge_cm_circle_50black=2131231108;
        public static final int mbridge_cm_end_animation=2131231109;
        public static final int mbridge_cm_exits=2131231110;
        public static final int mbridge_cm_exits_nor=2131231111;
        public static final int mbridge_cm_exits_selected=2131231112;
        public static final int mbridge_cm_feedback_btn_bg=2131231113;
        public static final int mbridge_cm_feedback_choice_btn_bg=2131231114;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor=2131231115;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed=2131231116;
        public static final int mbridge_cm_feedback_dialog_view_bg=2131231117;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg=2131231118;
        public static final int mbridge_cm_forward=2131231119;
        public static final int mbridge_cm_forward_disabled=2131231120;
        public static final int mbridge_cm_forward_nor=2131231121;
        public static final int mbridge_cm_forward_selected=2131231122;
        public static final int mbridge_cm_head=2131231123;
        public static final int mbridge_cm_highlight=2131231124;
        public static final int mbridge_cm_progress=2131231125;
        public static final int mbridge_cm_progress_drawable=2131231126;
        public static final int mbridge_cm_progress_icon=2131231127;
        public static final int mbridge_cm_refresh=2131231128;
        public static final int mbridge_cm_refresh_nor=2131231129;
        public static final int mbridge_cm_refresh_selected=2131231130;
        public static final int mbridge_cm_tail=2131231131;
        public static final int mbridge_demo_star_nor=2131231132;
        public static final int mbridge_demo_star_sel=2131231133;
        public static final int mbridge_finger_media_control=2131231134;
        public static final int mbridge_icon_click_circle=2131231135;
        public static final int mbridge_icon_click_hand=2131231136;
        public static final int mbridge_icon_play_bg=2131231137;
        public static final int mbridge_interstitial_close=2131231138;
        public static final int mbridge_interstitial_over=2131231139;
        public static final int mbridge_native_advanced_close_icon=2131231140;
        public static final int mbridge_native_bg_loading_camera=2131231141;
        public static final int mbridge_nativex_close=2131231142;
        public static final int mbridge_nativex_cta_land_nor=2131231143;
        public static final int mbridge_nativex_cta_land_pre=2131231144;
        public static final int mbridge_nativex_cta_por_nor=2131231145;
        public static final int mbridge_nativex_cta_por_pre=2131231146;
        public static final int mbridge_nativex_full_land_close=2131231147;
        public static final int mbridge_nativex_full_protial_close=2131231148;
        public static final int mbridge_nativex_fullview_background=2131231149;
        public static final int mbridge_nativex_pause=2131231150;
        public static final int mbridge_nativex_play=2131231151;
        public static final int mbridge_nativex_play_bg=2131231152;
        public static final int mbridge_nativex_play_progress=2131231153;
        /**
         * Eight numbered entries run from sound1 to sound8. For n from 1 to 8, the value of soundn
         * is 2131231153 + n, so sound1 is 2131231154 and sound8 is 2131231161.
         */
        public static final int mbridge_nativex_sound1=2131231154;
        public static final int mbridge_nativex_sound2=2131231155;
        public static final int mbridge_nativex_sound3=2131231156;
        public static final int mbridge_nativex_sound4=2131231157;
        public static final int mbridge_nativex_sound5=2131231158;
        public static final int mbridge_nativex_sound6=2131231159;
        public static final int mbridge_nativex_sound7=2131231160;
        public static final int mbridge_nativex_sound8=2131231161;
        /**
         * Comes after sound8 because the letter a sorts after the digits. The suffix _animation is
         * compared character by character, not as a word, so it still falls before _bg, _close and
         * _open.
         */
        public static final int mbridge_nativex_sound_animation=2131231162;
        public static final int mbridge_nativex_sound_bg=2131231163;
        public static final int mbridge_nativex_sound_close=2131231164;
        public static final int mbridge_nativex_sound_open=2131231165;
        public static final int mbridge_order_layout_list_bg=2131231166;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot=2131231167;
        public static final int mbridge_reward_close=2131231168;
        public static final int mbridge_reward_close_ec=2131231169;
        public static final int mbridge_reward_end_card_shape_bg=2131231170;
        public static final int mbridge_reward_end_close_shape_oval=2131231171;
        public static final int mbridge_reward_end_land_shape=2131231172;
        public static final int mbridge_reward_end_pager_logo=2131231173;
        public static final int mbridge_reward_end_shape_oval=2131231174;
        public static final int mbridge_reward_flag_cn=2131231175;
        public static final int mbridge_reward_flag_en=2131231176;
        public static final int mbridge_reward_more_offer_default_bg=2131231177;
        public static final int mbridge_reward_notice=2131231178;
        public static final int mbridge_reward_popview_close=2131231179;
        public static final int mbridge_reward_shape_choice=2131231180;
        public static final int mbridge_reward_shape_choice_rl=2131231181;
        public static final int mbridge_reward_shape_end_pager=2131231182;
        public static final int mbridge_reward_shape_mf_selector=2131231183;
        public static final int mbridge_reward_shape_mof_like_normal=2131231184;
        public static final int mbridge_reward_shape_mof_like_pressed=2131231185;
        public static final int mbridge_reward_shape_order=2131231186;
        public static final int mbridge_reward_shape_order_history=2131231187;
        public static final int mbridge_reward_shape_progress=2131231188;
        public static final int mbridge_reward_shape_videoend_buttonbg=2131231189;
        public static final int mbridge_reward_sound_close=2131231190;
        public static final int mbridge_reward_sound_open=2131231191;
        /**
         * The two_title entries mostly come in _land and _por pairs, one pair per language stem,
         * and each pair takes two adjacent values. Here, arabia_land is 2131231192 and arabia_por
         * is 2131231193.
         */
        public static final int mbridge_reward_two_title_arabia_land=2131231192;
        public static final int mbridge_reward_two_title_arabia_por=2131231193;
        public static final int mbridge_reward_two_title_en_land=2131231194;
        public static final int mbridge_reward_two_title_en_por=2131231195;
        public static final int mbridge_reward_two_title_france_land=2131231196;
        public static final int mbridge_reward_two_title_france_por=2131231197;
        public static final int mbridge_reward_two_title_germany_land=2131231198;
        public static final int mbridge_reward_two_title_germany_por=2131231199;
        public static final int mbridge_reward_two_title_japan_land=2131231200;
        public static final int mbridge_reward_two_title_japan_por=2131231201;
        public static final int mbridge_reward_two_title_korea_land=2131231202;
        public static final int mbridge_reward_two_title_korea_por=2131231203;
        public static final int mbridge_reward_two_title_russian_land=2131231204;
        public static final int mbridge_reward_two_title_russian_por=2131231205;
        /**
         * The zh entries have no _land or _por split. zh (2131231206) sorts before zh_trad
         * (2131231207) because it is a prefix of it.
         */
        public static final int mbridge_reward_two_title_zh=2131231206;
        public static final int mbridge_reward_two_title_zh_trad=2131231207;
        public static final int mbridge_reward_user=2131231208;
        public static final int mbridge_reward_vast_end_close=2131231209;
        public static final int mbridge_reward_vast_end_ok=2131231210;
        public static final int mbridge_reward_video_icon=2131231211;
        public static final int mbridge_reward_video_progress_bg=2131231212;
        public static final int mbridge_reward_video_progressbar_bg=2131231213;
        public static final int mbridge_reward_video_time_count_num_bg=2131231214;
        public static final int mbridge_shape_btn=2131231215;
        public static final int mbridge_shape_corners_bg=2131231216;
        public static final int mbridge_shape_line=2131231217;
        /**
         * The numbers inside these names (14, 10) are plain text in an identifier. They take part
         * in sorting only as characters and carry no numeric value in the code.
         */
        public static final int mbridge_shape_splash_circle_14=2131231218;
        public static final int mbridge_shape_splash_corners_14=2131231219;
        public static final int mbridge_shape_splash_rightbottom_corners_10=2131231220;
        public static final int mbridge_slide_hand=2131231221;
        public static final int mbridge_slide_rightarrow=2131231222;
        public static final int mbridge_splash_ad_right_bottom_corner_en=2131231223;
        public static final int mbridge_splash_ad_right_bottom_corner_zh=2131231224;
        public static final int mbridge_splash_btn_arrow_right=2131231225;
        public static final int mbridge_splash_btn_circle=2131231226;
        public static final int mbridge_splash_btn_finger=2131231227;
        public static final int mbridge_splash_btn_go=2131231228;
        public static final int mbridge_splash_btn_light=2131231229;
        public static final int mbridge_splash_button_bg_gray=2131231230;
        public static final int mbridge_splash_button_bg_gray_55=2131231231;
        public static final int mbridge_splash_button_bg_green=2131231232;
        public static final int mbridge_splash_close_bg=2131231233;
        public static final int mbridge_splash_m_circle=2131231234;
        public static final int mbridge_splash_notice=2131231235;
        public static final int mbridge_splash_pop_ad=2131231236;
        public static final int mbridge_splash_pop_ad_en=2131231237;
        public static final int mbridge_splash_popview_close=2131231238;
        public static final int mbridge_splash_popview_default=2131231239;
        public static final int mbridge_video_common_full_star=2131231240;
        public static final int mbridge_video_common_full_while_star=2131231241;
        /**
         * Last drawable, 2131231242. The next group, id, starts in a separate higher range, so no
         * drawable value equals any view id value.
         */
        public static final int mbridge_video_common_half_star=2131231242;


    }
    /**
     * 187 view id constants from 2131296808 to 2131296994, with 2131296994 - 2131296808 + 1 = 187.
     * Three camelCase names come first and the underscore names follow, all still in strict
     * character order.
     */
    public static final class id {

        /**
         * mbridgeAttached sorts ahead of mbridge_alertview_close_button because the two names
         * first differ at their eighth character, where 'A' has code 65 and '_' has code 95. So
         * this entry gets the lowest id, 2131296808.
         */
        public static final int mbridgeAttached=2131296808;
        public static final int mbridgeClicked=2131296809;
        /**
         * Last of the three camelCase names, at 2131296810. The underscore-named ids continue from
         * 2131296811.
         */
        public static final int mbridgeDetached=2131296810;
        public static final int mbridge_alertview_close_button=2131296811;
        public static final int mbridge_alertview_contentview=2131296812;
        public static final int mbridge_alertview_continue_button=2131296813;
        public static final int mbridge_alertview_titleview=2131296814;
        public static final int mbridge_animation_click_view=2131296815;
        public static final int mbridge_bottom_finger_bg=2131296816;
        public static final int mbridge_bottom_icon_iv=2131296817;
        public static final int mbridge_bottom_item_rl=2131296818;
        public static final int mbridge_bottom_iv=2131296819;
        public static final int mbridge_bottom_play_bg=2131296820;
        public static final int mbridge_bottom_ration=2131296821;
        public static final int mbridge_bottom_title_tv=2131296822;
        public static final int mbridge_bt_container=2131296823;
        public static final int mbridge_bt_container_root=2131296824;
        public static final int mbridge_center_view=2131296825;
        public static final int mbridge_choice_frl=2131296826;
        public static final int mbridge_choice_one_countdown_tv=2131296827;
        public static final int mbridge_cta_layout=2131296828;
        public static final int mbridge_ec_layout_center=2131296829;
        public static final int mbridge_ec_layout_top=2131296830;
        public static final int mbridge_full_animation_content=2131296831;
        public static final int mbridge_full_animation_player=2131296832;
        public static final int mbridge_full_iv_close=2131296833;
        public static final int mbridge_full_pb_loading=2131296834;
        public static final int mbridge_full_player_parent=2131296835;
        public static final int mbridge_full_rl_close=2131296836;
        public static final int mbridge_full_rl_playcontainer=2131296837;
        public static final int mbridge_full_tv_display_content=2131296838;
        public static final int mbridge_full_tv_display_description=2131296839;
        public static final int mbridge_full_tv_display_icon=2131296840;
        public static final int mbridge_full_tv_display_title=2131296841;
        public static final int mbridge_full_tv_feeds_star=2131296842;
        public static final int mbridge_full_tv_install=2131296843;
        public static final int mbridge_interstitial_iv_close=2131296844;
        public static final int mbridge_interstitial_pb=2131296845;
        public static final int mbridge_interstitial_wv=2131296846;
        public static final int mbridge_iv_adbanner=2131296847;
        public static final int mbridge_iv_adbanner_bg=2131296848;
        public static final int mbridge_iv_appicon=2131296849;
        public static final int mbridge_iv_close=2131296850;
        public static final int mbridge_iv_flag=2131296851;
        public static final int mbridge_iv_icon=2131296852;
        public static final int mbridge_iv_iconbg=2131296853;
        public static final int mbridge_iv_link=2131296854;
        public static final int mbridge_iv_logo=2131296855;
        public static final int mbridge_iv_pause=2131296856;
        public static final int mbridge_iv_play=2131296857;
        public static final int mbridge_iv_playend_pic=2131296858;
        public static final int mbridge_iv_sound=2131296859;
        public static final int mbridge_iv_sound_animation=2131296860;
        public static final int mbridge_iv_vastclose=2131296861;
        public static final int mbridge_iv_vastok=2131296862;
        public static final int mbridge_layout_bottomLayout=2131296863;
        public static final int mbridge_ll_loading=2131296864;
        public static final int mbridge_ll_playerview_container=2131296865;
        public static final int mbridge_lv_desc_tv=2131296866;
        public static final int mbridge_lv_icon_iv=2131296867;
        public static final int mbridge_lv_item_rl=2131296868;
        public static final int mbridge_lv_iv=2131296869;
        public static final int mbridge_lv_iv_bg=2131296870;
        public static final int mbridge_lv_iv_burl=2131296871;
        public static final int mbridge_lv_iv_cover=2131296872;
        public static final int mbridge_lv_sv_starlevel=2131296873;
        public static final int mbridge_lv_title_tv=2131296874;
        public static final int mbridge_lv_tv_install=2131296875;
        public static final int mbridge_more_offer_ll_item=2131296876;
        public static final int mbridge_moreoffer_hls=2131296877;
        public static final int mbridge_my_big_img=2131296878;
        public static final int mbridge_native_ec_controller=2131296879;
        public static final int mbridge_native_ec_layer_layout=2131296880;
        public static final int mbridge_native_ec_layout=2131296881;
        public static final int mbridge_native_ec_rl=2131296882;
        public static final int mbridge_native_endcard_feed_btn=2131296883;
        public static final int mbridge_native_order_camp_controller=2131296884;
        public static final int mbridge_native_order_camp_feed_btn=2131296885;
        public static final int mbridge_native_pb=2131296886;
        public static final int mbridge_native_rl_root=2131296887;
        public static final int mbridge_nativex_webview_layout=2131296888;
        public static final int mbridge_nativex_webview_layout_webview=2131296889;
        public static final int mbridge_order_view_h_lv=2131296890;
        public static final int mbridge_order_view_iv_close=2131296891;
        public static final int mbridge_order_view_lv=2131296892;
        public static final int mbridge_order_viewed_tv=2131296893;
        public static final int mbridge_playercommon_ll_loading=2131296894;
        public static final int mbridge_playercommon_ll_sur_container=2131296895;
        public static final int mbridge_playercommon_rl_root=2131296896;
        /**
         * progress, progressBar and progressBar1 take 2131296897, 2131296898 and 2131296899. Each
         * shorter name is a prefix of the next and so sorts first. Case matters:
         * mbridge_progressBar and a hypothetical mbridge_progressbar would be different fields.
         */
        public static final int mbridge_progress=2131296897;
        public static final int mbridge_progressBar=2131296898;
        public static final int mbridge_progressBar1=2131296899;
        public static final int mbridge_reward_bottom_layout=2131296900;
        public static final int mbridge_reward_bottom_widget=2131296901;
        public static final int mbridge_reward_choice_one_like_iv=2131296902;
        public static final int mbridge_reward_click_tv=2131296903;
        public static final int mbridge_reward_cta_layout=2131296904;
        public static final int mbridge_reward_desc_tv=2131296905;
        public static final int mbridge_reward_end_card_item_iv=2131296906;
        public static final int mbridge_reward_end_card_item_title_tv=2131296907;
        public static final int mbridge_reward_end_card_like_tv=2131296908;
        public static final int mbridge_reward_end_card_more_offer_rl=2131296909;
        public static final int mbridge_reward_end_card_offer_title_rl=2131296910;
        public static final int mbridge_reward_header_layout=2131296911;
        public static final int mbridge_reward_icon_riv=2131296912;
        public static final int mbridge_reward_logo_iv=2131296913;
        public static final int mbridge_reward_popview=2131296914;
        public static final int mbridge_reward_root_container=2131296915;
        public static final int mbridge_reward_scale_webview_layout=2131296916;
        public static final int mbridge_reward_segment_progressbar=2131296917;
        public static final int mbridge_reward_stars_mllv=2131296918;
        public static final int mbridge_reward_title_tv=2131296919;
        public static final int mbridge_rl_content=2131296920;
        public static final int mbridge_rl_mediaview_root=2131296921;
        public static final int mbridge_rl_playing_close=2131296922;
        public static final int mbridge_sound_switch=2131296923;
        public static final int mbridge_splash_feedback=2131296924;
        public static final int mbridge_splash_iv_foregroundimage=2131296925;
        public static final int mbridge_splash_iv_icon=2131296926;
        public static final int mbridge_splash_iv_image=2131296927;
        public static final int mbridge_splash_iv_image_bg=2131296928;
        public static final int mbridge_splash_iv_link=2131296929;
        public static final int mbridge_splash_landscape_foreground=2131296930;
        public static final int mbridge_splash_layout_appinfo=2131296931;
        public static final int mbridge_splash_layout_foreground=2131296932;
        public static final int mbridge_splash_topcontroller=2131296933;
        public static final int mbridge_splash_tv_adcircle=2131296934;
        public static final int mbridge_splash_tv_adrect=2131296935;
        public static final int mbridge_splash_tv_app_desc=2131296936;
        public static final int mbridge_splash_tv_appinfo=2131296937;
        public static final int mbridge_splash_tv_click=2131296938;
        public static final int mbridge_splash_tv_permission=2131296939;
        public static final int mbridge_splash_tv_privacy=2131296940;
        public static final int mbridge_splash_tv_skip=2131296941;
        public static final int mbridge_splash_tv_title=2131296942;
        public static final int mbridge_sv_starlevel=2131296943;
        public static final int mbridge_tag_icon=2131296944;
        public static final int mbridge_tag_title=2131296945;
        public static final int mbridge_temp_container=2131296946;
        public static final int mbridge_textView=2131296947;
        public static final int mbridge_text_layout=2131296948;
        public static final int mbridge_textureview=2131296949;
        public static final int mbridge_title_layout=2131296950;
        public static final int mbridge_top_control=2131296951;
        public static final int mbridge_top_finger_bg=2131296952;
        public static final int mbridge_top_icon_iv=2131296953;
        public static final int mbridge_top_item_rl=2131296954;
        public static final int mbridge_top_iv=2131296955;
        public static final int mbridge_top_play_bg=2131296956;
        public static final int mbridge_top_ration=2131296957;
        public static final int mbridge_top_title_tv=2131296958;
        public static final int mbridge_tv_appdesc=2131296959;
        public static final int mbridge_tv_apptitle=2131296960;
        public static final int mbridge_tv_count=2131296961;
        public static final int mbridge_tv_cta=2131296962;
        public static final int mbridge_tv_desc=2131296963;
        public static final int mbridge_tv_flag=2131296964;
        public static final int mbridge_tv_install=2131296965;
        public static final int mbridge_tv_number=2131296966;
        public static final int mbridge_tv_number_layout=2131296967;
        public static final int mbridge_tv_reward_status=2131296968;
        public static final int mbridge_tv_title=2131296969;
        public static final int mbridge_tv_vasttag=2131296970;
        public static final int mbridge_tv_vasttitle=2131296971;
        public static final int mbridge_vec_btn=2131296972;
        public static final int mbridge_vec_iv_close=2131296973;
        public static final int mbridge_vec_iv_icon=2131296974;
        public static final int mbridge_vec_tv_desc=2131296975;
        public static final int mbridge_vec_tv_title=2131296976;
        public static final int mbridge_vfpv=2131296977;
        public static final int mbridge_vfpv_fl=2131296978;
        public static final int mbridge_video_common_alertview_cancel_button=2131296979;
        public static final int mbridge_video_common_alertview_confirm_button=2131296980;
        public static final int mbridge_video_common_alertview_contentview=2131296981;
        public static final int mbridge_video_common_alertview_contentview_scrollview=2131296982;
        public static final int mbridge_video_common_alertview_private_action_button=2131296983;
        public static final int mbridge_video_common_alertview_titleview=2131296984;
        public static final int mbridge_video_progress_bar=2131296985;
        public static final int mbridge_video_templete_container=2131296986;
        public static final int mbridge_video_templete_progressbar=2131296987;
        public static final int mbridge_video_templete_videoview=2131296988;
        public static final int mbridge_video_templete_webview_parent=2131296989;
        public static final int mbridge_videoview_bg=2131296990;
        public static final int mbridge_view_cover=2131296991;
        public static final int mbridge_viewgroup_ctaroot=2131296992;
        public static final int mbridge_windwv_close=2131296993;
        /**
         * Highest id, 2131296994. Any new id inserted in sorted position and kept consecutive
         * would push this and every later entry up by one.
         */
        public static final int mbridge_windwv_content_rl=2131296994;


    }
    /**
     * Declares nothing. Its name is spelled dimetion2 and it is a separate class from dimen, so
     * dimension constants are read only from dimen.
     */
    public static final class dimetion2 {

    }
    /**
     * Empty and unrelated to interpolator except by name.
     */
    public static final class interpolator2 {

    }
    /**
     * Forty-seven layout constants from 2131493061 to 2131493107 (107 - 61 + 1 = 47), in the same
     * sorted, gap-free order as the other groups.
     */
    public static final class layout {

        public static final int mbridge_activity=2131493061;
        public static final int mbridge_alertview_layout=2131493062;
        public static final int mbridge_bt_container=2131493063;
        public static final int mbridge_cm_alertview=2131493064;
        public static final int mbridge_cm_feedback_notice_layout=2131493065;
        public static final int mbridge_cm_feedbackview=2131493066;
        public static final int mbridge_cm_loading_layout=2131493067;
        public static final int mbridge_interstitial_activity=2131493068;
        public static final int mbridge_more_offer_activity=2131493069;
        public static final int mbridge_nativex_fullbasescreen=2131493070;
        public static final int mbridge_nativex_fullscreen_top=2131493071;
        public static final int mbridge_nativex_mbmediaview=2131493072;
        public static final int mbridge_nativex_playerview=2131493073;
        public static final int mbridge_order_layout_item=2131493074;
        public static final int mbridge_order_layout_list_landscape=2131493075;
        public static final int mbridge_order_layout_list_portrait=2131493076;
        public static final int mbridge_playercommon_player_view=2131493077;
        public static final int mbridge_reward_activity_video_templete=2131493078;
        public static final int mbridge_reward_activity_video_templete_transparent=2131493079;
        public static final int mbridge_reward_clickable_cta=2131493080;
        public static final int mbridge_reward_end_card_layout_landscape=2131493081;
        /**
         * The _1302 variant sorts directly after its base name because it starts with the base
         * name. Landscape base is 2131493081, this is 2131493082, then portrait and portrait_1302
         * take 083 and 084.
         */
        public static final int mbridge_reward_end_card_layout_landscape_1302=2131493082;
        public static final int mbridge_reward_end_card_layout_portrait=2131493083;
        public static final int mbridge_reward_end_card_layout_portrait_1302=2131493084;
        public static final int mbridge_reward_end_card_more_offer_item=2131493085;
        public static final int mbridge_reward_endcard_h5=2131493086;
        public static final int mbridge_reward_endcard_native_half_landscape=2131493087;
        public static final int mbridge_reward_endcard_native_half_portrait=2131493088;
        public static final int mbridge_reward_endcard_native_hor=2131493089;
        public static final int mbridge_reward_endcard_native_land=2131493090;
        public static final int mbridge_reward_endcard_vast=2131493091;
        public static final int mbridge_reward_layer_floor=2131493092;
        /**
         * The layer_floor suffixes are ordered as text, not as numbers: "302" < "5002010" < "802"
         * < "902" < "904". The first characters compared are 3, 5, 8, 9 and 9, and 902 beats 904
         * on its last digit. The values still rise by one: 2131493093 through 2131493097.
         */
        public static final int mbridge_reward_layer_floor_302=2131493093;
        public static final int mbridge_reward_layer_floor_5002010=2131493094;
        public static final int mbridge_reward_layer_floor_802=2131493095;
        public static final int mbridge_reward_layer_floor_902=2131493096;
        public static final int mbridge_reward_layer_floor_904=2131493097;
        /**
         * _bottom and _half_portrait come after the numeric suffixes because letters sort after
         * digits. They take 2131493098 and 2131493099.
         */
        public static final int mbridge_reward_layer_floor_bottom=2131493098;
        public static final int mbridge_reward_layer_floor_half_portrait=2131493099;
        public static final int mbridge_reward_more_offer_view=2131493100;
        public static final int mbridge_reward_videoend_cover=2131493101;
        public static final int mbridge_reward_videoview_item=2131493102;
        public static final int mbridge_reward_view_tag_item=2131493103;
        public static final int mbridge_same_choice_one_layout_landscape=2131493104;
        public static final int mbridge_same_choice_one_layout_portrait=2131493105;
        public static final int mbridge_splash_landscape=2131493106;
        public static final int mbridge_splash_portrait=2131493107;


    }
    /**
     * Empty. Colour constants are read from color, and a field added here would be reached only as
     * R2.color2.name.
     */
    public static final class color2 {

    }
    /**
     * Declares nothing, like bool.
     */
    public static final class bool2 {

    }
    /**
     * No members. It is separate from integer.
     */
    public static final class integer2 {

    }
    /**
     * An empty class, distinct from xml at the end of R2.
     */
    public static final class xml2 {

    }
    /**
     * Forty-three string constants from 2131820832 to 2131820874 (874 - 832 + 1 = 43). The
     * feedback entries come first, then the download_notify group, then reward and splash,
     * following sorted name order.
     */
    public static final class string {

        public static final int mbridge_cm_feedback_btn_text=2131820832;
        public static final int mbridge_cm_feedback_dialog_close_close=2131820833;
        public static final int mbridge_cm_feedback_dialog_close_submit=2131820834;
        public static final int mbridge_cm_feedback_dialog_content_fraud=2131820835;
        public static final int mbridge_cm_feedback_dialog_content_misleading=2131820836;
        public static final int mbridge_cm_feedback_dialog_content_not_play=2131820837;
        public static final int mbridge_cm_feedback_dialog_content_other=2131820838;
        public static final int mbridge_cm_feedback_dialog_content_por_violence=2131820839;
        public static final int mbridge_cm_feedback_dialog_content_sound_problems=2131820840;
        public static final int mbridge_cm_feedback_dialog_privacy_des=2131820841;
        public static final int mbridge_cm_feedback_dialog_submit_notice=2131820842;
        public static final int mbridge_cm_feedback_dialog_title=2131820843;
        public static final int mbridge_download_notify_cancel=2131820844;
        public static final int mbridge_download_notify_continue=2131820845;
        /**
         * The download_notify entries are ordered by suffix text, so download_failed (2131820846)
         * precedes download_finish_to_install (2131820847): at their first differing character,
         * 'a' sorts before 'i'.
         */
        public static final int mbridge_download_notify_download_failed=2131820846;
        public static final int mbridge_download_notify_download_finish_to_install=2131820847;
        public static final int mbridge_download_notify_download_interrupt=2131820848;
        public static final int mbridge_download_notify_downloading=2131820849;
        public static final int mbridge_download_notify_ins=2131820850;
        public static final int mbridge_download_notify_ins_progress_des=2131820851;
        public static final int mbridge_download_notify_network_error=2131820852;
        public static final int mbridge_download_notify_open=2131820853;
        public static final int mbridge_download_notify_open_progress_des=2131820854;
        public static final int mbridge_download_notify_pause=2131820855;
        public static final int mbridge_download_notify_prefix_download=2131820856;
        public static final int mbridge_download_notify_prefix_pause=2131820857;
        public static final int mbridge_download_notify_start_download=2131820858;
        public static final int mbridge_download_notify_update_finish_to_install=2131820859;
        public static final int mbridge_download_notify_update_package=2131820860;
        public static final int mbridge_reward_appdesc=2131820861;
        public static final int mbridge_reward_apptitle=2131820862;
        public static final int mbridge_reward_clickable_cta_btntext=2131820863;
        public static final int mbridge_reward_endcard_ad=2131820864;
        public static final int mbridge_reward_endcard_vast_notice=2131820865;
        public static final int mbridge_reward_heat_count_unit=2131820866;
        public static final int mbridge_reward_install=2131820867;
        public static final int mbridge_reward_video_view_reward_time_complete=2131820868;
        public static final int mbridge_reward_video_view_reward_time_left=2131820869;
        public static final int mbridge_reward_video_view_reward_time_left_skip_time=2131820870;
        public static final int mbridge_reward_viewed_text_str=2131820871;
        /**
         * can_skip, can_skip_not and can_skip_s take 2131820872, 2131820873 and 2131820874. The
         * bare name is the shortest prefix and comes first, and _not precedes _s because 'n' sorts
         * before 's'.
         */
        public static final int mbridge_splash_count_time_can_skip=2131820872;
        public static final int mbridge_splash_count_time_can_skip_not=2131820873;
        public static final int mbridge_splash_count_time_can_skip_s=2131820874;


    }
    /**
     * Four style constants from 2131887215 to 2131887218. 2131887218 is the largest scalar in R2
     * and still lies 2147483647 - 2131887218 = 15596429 below Integer.MAX_VALUE, so every value
     * fits a Java int without overflow.
     */
    public static final class style {

        public static final int mbridge_common_activity_style=2131887215;
        public static final int mbridge_reward_theme=2131887216;
        public static final int mbridge_transparent_common_activity_style=2131887217;
        public static final int mbridge_transparent_theme=2131887218;


    }
    /**
     * Holds int arrays instead of scalar constants. Arrays are not constant expressions, so javac
     * does not inline them: readers get a reference to one shared array object, created when
     * R2.styleable is first initialised. final pins only that reference, so any write to an
     * element would be seen by every reader; treat the contents as read-only.
     */
    public static final class styleable {

        /**
         * Four entries in strictly ascending order: 2130968582, 2130968583, 2130968584,
         * 2130968587. The fourth skips two numbers, so the elements are not one consecutive run.
         * If this array is passed to Android's obtainStyledAttributes, the sorted order is
         * required, so new entries must be inserted in numeric position.
         */
        public final static int[] styleableFirst=
            new int []{
                    2130968582,
                    2130968583,
                    2130968584,
                    2130968587
            };


        /**
         * Two entries, 2130969156 then 2130969562, also ascending. Its length is 2, so only
         * indexes 0 and 1 are valid, and any read at index 2 throws
         * ArrayIndexOutOfBoundsException.
         */
        public final static int[] styleableSecond=
            new int [] {
                2130969156,
                2130969562
            };


        /**
         * Uses the short array initialiser without new int[], which Java allows only in a
         * declaration. The resulting array is the same as with the long form. Its seven values
         * ascend from 2130968938 to 2130969485; none of them equals a field of R2.attr.
         */
        public final static int []styleableThird={
                2130968938,
                2130968945,
                2130969127,
                2130969393,
                2130969453,
                2130969457,
                2130969485
        };


        /**
         * A one-element array holding 2130969327. Only index 0 exists, and its length is 1.
         */
        public final static int[] styleableFourth=
            new int [] {
                2130969327
            };


        /**
         * Also a single element, 2130968588. It is one more than the last entry of styleableFirst,
         * which is 2130968587, yet it is kept in its own array.
         */
        public final static int[] styleableFifth=
            new int [] {
                2130968588
            };



    }
    /**
     * Empty and separate from xml2. It is the last nested class of R2.
     */
    public static final class xml {

    }

}
