package com.caltarel.belle;

public final class R {
    public static final class attr {
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderHeight=0x7f010002;
        public static final int ptrHeaderStyle=0x7f010000;
        public static final int ptrHeaderTitleTextAppearance=0x7f010003;
        public static final int ptrProgressBarColor=0x7f010004;
        public static final int ptrProgressBarHeight=0x7f010006;
        public static final int ptrProgressBarStyle=0x7f010005;
        public static final int ptrPullText=0x7f010007;
        public static final int ptrRefreshingText=0x7f010008;
        public static final int ptrReleaseText=0x7f010009;
        public static final int ptrViewDelegateClass=0x7f01000a;
        public static final int spbStyle=0x7f01000b;
        public static final int spb_color=0x7f01000c;
        public static final int spb_colors=0x7f010014;
        public static final int spb_interpolator=0x7f010011;
        public static final int spb_mirror_mode=0x7f010013;
        public static final int spb_reversed=0x7f010012;
        public static final int spb_sections_count=0x7f01000f;
        public static final int spb_speed=0x7f010010;
        public static final int spb_stroke_separator_length=0x7f01000e;
        public static final int spb_stroke_width=0x7f01000d;
    }
    public static final class anim {
        public static final int umeng_fb_slide_in_from_left=0x7f040000;
        public static final int umeng_fb_slide_in_from_right=0x7f040001;
        public static final int umeng_fb_slide_out_from_left=0x7f040002;
        public static final int umeng_fb_slide_out_from_right=0x7f040003;
    }
    public static final class bool {
        public static final int spb_default_mirror_mode=0x7f050000;
        public static final int spb_default_reversed=0x7f050001;
    }
    public static final class color {
        public static final int default_progress_bar_color=0x7f060000;
        public static final int spb_default_color=0x7f060001;
        public static final int umeng_fb_color_btn_normal=0x7f060002;
        public static final int umeng_fb_color_btn_pressed=0x7f060003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int navigation_drawer_width=0x7f080002;
        public static final int ptr_progress_bar_stroke_width=0x7f080003;
        public static final int spb_default_stroke_separator_length=0x7f080004;
        public static final int spb_default_stroke_width=0x7f080005;
    }
    public static final class drawable {
        public static final int actionbar_refresh=0x7f020000;
        public static final int actionbar_refresh_normal=0x7f020001;
        public static final int actionbar_refresh_pressed=0x7f020002;
        public static final int divider=0x7f020003;
        public static final int drawer_shadow=0x7f020004;
        public static final int ic_drawer=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int ic_launcher_google=0x7f020007;
        public static final int umeng_common_gradient_green=0x7f020008;
        public static final int umeng_common_gradient_orange=0x7f020009;
        public static final int umeng_common_gradient_red=0x7f02000a;
        public static final int umeng_fb_arrow_right=0x7f02000b;
        public static final int umeng_fb_back_normal=0x7f02000c;
        public static final int umeng_fb_back_selected=0x7f02000d;
        public static final int umeng_fb_back_selector=0x7f02000e;
        public static final int umeng_fb_bar_bg=0x7f02000f;
        public static final int umeng_fb_btn_bg_selector=0x7f020010;
        public static final int umeng_fb_conversation_bg=0x7f020011;
        public static final int umeng_fb_gradient_green=0x7f020012;
        public static final int umeng_fb_gradient_orange=0x7f020013;
        public static final int umeng_fb_gray_frame=0x7f020014;
        public static final int umeng_fb_list_item=0x7f020015;
        public static final int umeng_fb_list_item_pressed=0x7f020016;
        public static final int umeng_fb_list_item_selector=0x7f020017;
        public static final int umeng_fb_logo=0x7f020018;
        public static final int umeng_fb_point_new=0x7f020019;
        public static final int umeng_fb_point_normal=0x7f02001a;
        public static final int umeng_fb_reply_left_bg=0x7f02001b;
        public static final int umeng_fb_reply_right_bg=0x7f02001c;
        public static final int umeng_fb_see_list_normal=0x7f02001d;
        public static final int umeng_fb_see_list_pressed=0x7f02001e;
        public static final int umeng_fb_see_list_selector=0x7f02001f;
        public static final int umeng_fb_statusbar_icon=0x7f020020;
        public static final int umeng_fb_submit_selector=0x7f020021;
        public static final int umeng_fb_tick_normal=0x7f020022;
        public static final int umeng_fb_tick_selected=0x7f020023;
        public static final int umeng_fb_tick_selector=0x7f020024;
        public static final int umeng_fb_top_banner=0x7f020025;
        public static final int umeng_fb_user_bubble=0x7f020026;
        public static final int umeng_fb_write_normal=0x7f020027;
        public static final int umeng_fb_write_pressed=0x7f020028;
        public static final int umeng_fb_write_selector=0x7f020029;
    }
    public static final class id {
        public static final int action_collect=0x7f07002b;
        public static final int action_feedback=0x7f070026;
        public static final int action_refresh=0x7f070027;
        public static final int action_save=0x7f070029;
        public static final int action_settings=0x7f070025;
        public static final int action_share=0x7f070028;
        public static final int action_wallpaper=0x7f07002a;
        public static final int ad_content=0x7f07000b;
        public static final int clear=0x7f07000d;
        public static final int container=0x7f07000a;
        public static final int drawer_layout=0x7f070009;
        public static final int grid_view=0x7f070012;
        public static final int inside=0x7f070000;
        public static final int navigation_drawer=0x7f07000c;
        public static final int outside=0x7f070001;
        public static final int pagination=0x7f070010;
        public static final int photo=0x7f070013;
        public static final int photo_view=0x7f070015;
        public static final int progressBar=0x7f070014;
        public static final int ptr_content=0x7f070006;
        public static final int ptr_layout=0x7f070011;
        public static final int ptr_progress=0x7f070007;
        public static final int ptr_text=0x7f070008;
        public static final int spb_interpolator_accelerate=0x7f070002;
        public static final int spb_interpolator_acceleratedecelerate=0x7f070004;
        public static final int spb_interpolator_decelerate=0x7f070005;
        public static final int spb_interpolator_linear=0x7f070003;
        public static final int splash_container=0x7f07000e;
        public static final int umeng_fb_back=0x7f070017;
        public static final int umeng_fb_contact_header=0x7f070016;
        public static final int umeng_fb_contact_info=0x7f070019;
        public static final int umeng_fb_contact_update_at=0x7f07001a;
        public static final int umeng_fb_conversation_contact_entry=0x7f07001c;
        public static final int umeng_fb_conversation_header=0x7f07001b;
        public static final int umeng_fb_conversation_list_wrapper=0x7f07001d;
        public static final int umeng_fb_conversation_umeng_logo=0x7f070022;
        public static final int umeng_fb_list_reply_header=0x7f070023;
        public static final int umeng_fb_reply_content=0x7f070021;
        public static final int umeng_fb_reply_content_wrapper=0x7f07001f;
        public static final int umeng_fb_reply_date=0x7f070024;
        public static final int umeng_fb_reply_list=0x7f07001e;
        public static final int umeng_fb_save=0x7f070018;
        public static final int umeng_fb_send=0x7f070020;
        public static final int view_pager=0x7f07000f;
    }
    public static final class integer {
        public static final int spb_default_interpolator=0x7f090000;
        public static final int spb_default_sections_count=0x7f090001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_setting=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int activity_view_large=0x7f030003;
        public static final int default_header=0x7f030004;
        public static final int fragment_navigation_drawer=0x7f030005;
        public static final int fragment_photo_stream=0x7f030006;
        public static final int item_photo_stream=0x7f030007;
        public static final int item_view_large=0x7f030008;
        public static final int umeng_fb_activity_contact=0x7f030009;
        public static final int umeng_fb_activity_conversation=0x7f03000a;
        public static final int umeng_fb_list_header=0x7f03000b;
        public static final int umeng_fb_list_item=0x7f03000c;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f03000d;
    }
    public static final class menu {
        public static final int global=0x7f0c0000;
        public static final int main=0x7f0c0001;
        public static final int view_large=0x7f0c0002;
    }
    public static final class string {
        public static final int action_cancel_collect=0x7f0a0000;
        public static final int action_collect=0x7f0a0001;
        public static final int action_example=0x7f0a0002;
        public static final int action_feedback=0x7f0a0003;
        public static final int action_refresh=0x7f0a0004;
        public static final int action_save_gallery=0x7f0a0005;
        public static final int action_settings=0x7f0a0006;
        public static final int action_wallpaper=0x7f0a0007;
        public static final int api_server_error=0x7f0a0008;
        public static final int app_name=0x7f0a0009;
        public static final int app_name_google=0x7f0a000a;
        public static final int cancel_collect_success=0x7f0a000b;
        public static final int clear_dialog_message=0x7f0a000c;
        public static final int clear_dialog_negative=0x7f0a000d;
        public static final int clear_dialog_positive=0x7f0a000e;
        public static final int collect_success=0x7f0a000f;
        public static final int navigation_drawer_close=0x7f0a0010;
        public static final int navigation_drawer_open=0x7f0a0011;
        public static final int pull_to_refresh_pull_label=0x7f0a0012;
        public static final int pull_to_refresh_refreshing_label=0x7f0a0013;
        public static final int pull_to_refresh_release_label=0x7f0a0014;
        public static final int save_gallery_fail=0x7f0a0015;
        public static final int save_gallery_success=0x7f0a0016;
        public static final int set_wallpaper_fail=0x7f0a0017;
        public static final int set_wallpaper_success=0x7f0a0018;
        public static final int setting_clear=0x7f0a0019;
        public static final int spb_default_speed=0x7f0a001a;
        public static final int title_setting=0x7f0a001b;
        public static final int umeng_common_action_cancel=0x7f0a001c;
        public static final int umeng_common_action_continue=0x7f0a001d;
        public static final int umeng_common_action_info_exist=0x7f0a001e;
        public static final int umeng_common_action_pause=0x7f0a001f;
        public static final int umeng_common_download_failed=0x7f0a0020;
        public static final int umeng_common_download_finish=0x7f0a0021;
        public static final int umeng_common_download_notification_prefix=0x7f0a0022;
        public static final int umeng_common_icon=0x7f0a0023;
        public static final int umeng_common_info_interrupt=0x7f0a0024;
        public static final int umeng_common_network_break_alert=0x7f0a0025;
        public static final int umeng_common_patch_finish=0x7f0a0026;
        public static final int umeng_common_start_download_notification=0x7f0a0027;
        public static final int umeng_common_start_patch_notification=0x7f0a0028;
        public static final int umeng_fb_back=0x7f0a0029;
        public static final int umeng_fb_contact_info=0x7f0a002a;
        public static final int umeng_fb_contact_info_hint=0x7f0a002b;
        public static final int umeng_fb_contact_title=0x7f0a002c;
        public static final int umeng_fb_contact_update_at=0x7f0a002d;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0a002e;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0a002f;
        public static final int umeng_fb_notification_ticker_text=0x7f0a0030;
        public static final int umeng_fb_powered_by=0x7f0a0031;
        public static final int umeng_fb_reply_content_default=0x7f0a0032;
        public static final int umeng_fb_reply_content_hint=0x7f0a0033;
        public static final int umeng_fb_reply_date_default=0x7f0a0034;
        public static final int umeng_fb_send=0x7f0a0035;
        public static final int umeng_fb_title=0x7f0a0036;
    }
    public static final class style {
        public static final int ActionBarStyle=0x7f0b0000;
        public static final int ActionButtonStyle=0x7f0b0001;
        public static final int ActionMenuTextAppearance=0x7f0b0002;
        public static final int AppTheme=0x7f0b0003;
        public static final int SmoothProgressBar=0x7f0b0004;
        public static final int Theme_SmoothProgressBarDefaults=0x7f0b0005;
        public static final int TitleTextStyle=0x7f0b0006;
        public static final int ViewLargeTheme=0x7f0b0007;
        public static final int Widget_ProgressBar_PullToRefresh=0x7f0b0008;
    }
    public static final class styleable {
        public static final int[] PullToRefreshHeader={0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009};
        public static final int PullToRefreshHeader_ptrHeaderBackground=0;
        public static final int PullToRefreshHeader_ptrHeaderHeight=1;
        public static final int PullToRefreshHeader_ptrHeaderTitleTextAppearance=2;
        public static final int PullToRefreshHeader_ptrProgressBarColor=3;
        public static final int PullToRefreshHeader_ptrProgressBarHeight=5;
        public static final int PullToRefreshHeader_ptrProgressBarStyle=4;
        public static final int PullToRefreshHeader_ptrPullText=6;
        public static final int PullToRefreshHeader_ptrRefreshingText=7;
        public static final int PullToRefreshHeader_ptrReleaseText=8;
        public static final int[] PullToRefreshView={0x7f01000a};
        public static final int PullToRefreshView_ptrViewDelegateClass=0;
        public static final int[] SmoothProgressBar={0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014};
        public static final int SmoothProgressBar_spbStyle=0;
        public static final int SmoothProgressBar_spb_color=1;
        public static final int SmoothProgressBar_spb_colors=9;
        public static final int SmoothProgressBar_spb_interpolator=6;
        public static final int SmoothProgressBar_spb_mirror_mode=8;
        public static final int SmoothProgressBar_spb_reversed=7;
        public static final int SmoothProgressBar_spb_sections_count=4;
        public static final int SmoothProgressBar_spb_speed=5;
        public static final int SmoothProgressBar_spb_stroke_separator_length=3;
        public static final int SmoothProgressBar_spb_stroke_width=2;
    }
}
