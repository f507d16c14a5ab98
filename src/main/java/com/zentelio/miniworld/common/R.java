package com.zentelio.miniworld.common;

public final class R {
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
    
    public static final class style {
        public static final int CaptureTheme=0x7f090000;
    }
    
    public static final class string {
        public static final int preferences_name = 0x7f050077;
        public static final int preferences_search_country = 0x7f05007e;
        public static final int preferences_play_beep_title = 0x7f050079;
        public static final int preferences_vibrate_title = 0x7f050081;
        public static final int preferences_copy_to_clipboard_title = 0x7f05005e;
        public static final int preferences_front_light_title = 0x7f05006e;
        public static final int preferences_front_light_summary = 0x7f05006d;
        public static final int preferences_auto_focus_title = 0x7f05005a;
        public static final int preferences_invert_scan_title = 0x7f050075;
        public static final int preferences_invert_scan_summary = 0x7f050076;
        public static final int preferences_disable_continuous_focus_title = 0x7f05006a;
        public static final int preferences_disable_continuous_focus_summary = 0x7f050069;
        public static final int preferences_disable_exposure_title = 0x7f05006b;
        public static final int preferences_disable_metering_title = 0x7f05006c;
        public static final int preferences_disable_barcode_scene_mode_title = 0x7f050068;
        public static final int preferences_bulk_mode_title = 0x7f05005d;
        public static final int preferences_bulk_mode_summary = 0x7f05005c;
        public static final int preferences_remember_duplicates_title = 0x7f05007b;
        public static final int preferences_remember_duplicates_summary = 0x7f05007a;
        public static final int preferences_supplemental_title = 0x7f050080;
        public static final int preferences_supplemental_summary = 0x7f05007f;
        public static final int preferences_auto_open_web_title = 0x7f05005b;
        public static final int preferences_actions_title = 0x7f050059;
        public static final int preferences_result_title = 0x7f05007c;
        public static final int preferences_decode_1D_product_title = 0x7f050062;
        public static final int preferences_decode_1D_industrial_title = 0x7f050061;
        public static final int preferences_decode_QR_title = 0x7f050066;
        public static final int preferences_decode_Data_Matrix_title = 0x7f050064;
        public static final int preferences_decode_Aztec_title = 0x7f050063;
        public static final int preferences_decode_PDF417_title = 0x7f050065;
        public static final int preferences_custom_product_search_title = 0x7f050060;
        public static final int preferences_custom_product_search_summary = 0x7f05005f;
        public static final int preferences_device_bug_workarounds_title = 0x7f050067;
        public static final int preferences_general_title = 0x7f050072;
        public static final int preferences_scanning_title = 0x7f05007d;
        public static final int preferences_front_light_on = 2131034225;
        public static final int preferences_front_light_off = 2131034224;
        public static final int preferences_front_light_auto = 2131034223;
        public static final int preferences_orientation_title = 0x7f050078;
        public static final int preferences_history_title = 0x7f050074;
        public static final int preferences_history_summary = 0x7f050073;
        
        public static final int msg_camera_framework_bug=0x7f050057;
    
        public static final int msg_default_status=0x7f050058;
        public static final int msg_camera_title=0x7f050056;
    
        public static final int ssdk_website = 0x7f050002;
        public static final int ssdk_weibo_oauth_regiseter = 0x7f050001;
        public static final int ssdk_wechat_client_inavailable = 0x7f050004;
        public static final int ssdk_weibo_upload_content = 0x7f050003;
        public static final int ssdk_google_plus_client_inavailable = 0x7f050005;
        public static final int ssdk_facebook = 0x7f050017;
        public static final int ssdk_twitter = 0x7f050018;
        public static final int ssdk_tencentweibo = 0x7f050012;
        public static final int ssdk_douban = 0x7f050020;
        public static final int ssdk_youdao = 0x7f050021;
        public static final int ssdk_kaixin = 0x7f05001a;
        public static final int ssdk_email = 0x7f05001b;
        public static final int ssdk_shortmessage = 0x7f05001c;
        public static final int ssdk_neteasemicroblog = 0x7f05001f;
        public static final int ssdk_sohumicroblog = 0x7f05001d;
        public static final int ssdk_sohusuishenkan = 0x7f05001e;
        public static final int ssdk_qzone = 0x7f050013;
        public static final int ssdk_qq = 0x7f050026;
        public static final int ssdk_instagram = 0x7f05002c;
        public static final int ssdk_instagram_client_inavailable = 0x7f050008;
        public static final int ssdk_pinterest_client_inavailable = 0x7f050007;
        public static final int ssdk_instapaper_logining = 0x7f05003a;
        public static final int ssdk_instapaper = 0x7f050036;
        public static final int ssdk_instapager_email_or_password_incorrect = 0x7f05003b;
        public static final int ssdk_bluetooth = 0x7f050033;
        public static final int ssdk_whatsapp = 0x7f050034;
        public static final int ssdk_kakaostory = 0x7f050031;
        public static final int ssdk_line = 0x7f050032;
        public static final int ssdk_kakaotalk = 0x7f050030;
        public static final int ssdk_whatsapp_client_inavailable = 0x7f05000d;
        public static final int ssdk_facebookmessenger = 0x7f05003c;
        public static final int ssdk_wechatmoments = 0x7f050015;
        public static final int ssdk_wechat = 0x7f050014;
        public static final int ssdk_share_to_qzone = 0x7f050042;
        public static final int ssdk_share_to_facebook = 0x7f050044;
        public static final int ssdk_pinterest = 0x7f050027;
        public static final int ssdk_tumblr = 0x7f050029;
        public static final int ssdk_flickr = 0x7f050028;
        public static final int ssdk_dropbox = 0x7f05002a;
        public static final int ssdk_vkontakte = 0x7f05002b;
        public static final int ssdk_instapaper_pwd = 0x7f050038;
        public static final int ssdk_instapaper_email = 0x7f050037;
        public static final int ssdk_instapaper_login = 0x7f050039;
        public static final int ssdk_foursquare = 0x7f050025;
        public static final int ssdk_pocket = 0x7f050035;
        public static final int ssdk_mingdao = 0x7f05002f;
        public static final int ssdk_yixinmoments = 0x7f05002e;
        public static final int ssdk_yixin_client_inavailable = 0x7f050009;
        public static final int ssdk_yixin = 0x7f05002d;
        public static final int ssdk_alipay_client_inavailable = 0x7f05000f;
        public static final int ssdk_laiwangmoments = 0x7f05003e;
        public static final int ssdk_laiwang_client_inavailable = 0x7f05000e;
        public static final int ssdk_laiwang = 0x7f05003d;
        public static final int ssdk_sinaweibo = 0x7f050011;
        public static final int ssdk_alipay = 0x7f05003f;
        public static final int ssdk_alipaymoments = 0x7f050040;
        public static final int ssdk_use_login_button = 0x7f050049;
        public static final int ssdk_oks_sharing = 0x7f05004b;
        public static final int ssdk_linkedin = 0x7f050023;
        public static final int ssdk_evernote = 0x7f050022;
        public static final int ssdk_renren = 0x7f050019;
        public static final int ssdk_share_to_qzone_default = 0x7f050048;
        public static final int ssdk_mingdao_share_content = 0x7f050045;
        public static final int ssdk_oks_share = 0x7f05004a;
        public static final int ssdk_oks_pull_to_refresh = 0x7f050053;
        public static final int ssdk_oks_contacts = 0x7f050052;
        public static final int ssdk_oks_confirm = 0x7f050051;
        public static final int ssdk_oks_multi_share = 0x7f050050;
        public static final int ssdk_oks_cancel = 0x7f05004f;
        public static final int ssdk_share_to_qq = 0x7f050043;
        public static final int ssdk_share_to_mingdao = 0x7f050046;
        public static final int ssdk_share_to_googleplus = 0x7f050047;
        public static final int ssdk_oks_share_failed = 0x7f05004c;
        public static final int ssdk_oks_share_completed = 0x7f05004d;
        public static final int ssdk_oks_share_canceled = 0x7f05004e;
        public static final int ssdk_oks_release_to_refresh = 0x7f050054;
        public static final int ssdk_oks_refreshing = 0x7f050055;
        public static final int ssdk_wechatfavorite = 0x7f050016;
        public static final int ssdk_googleplus = 0x7f050024;
        public static final int ssdk_facebookmessenger_client_inavailable = 0x7f050010;
        public static final int ssdk_instapager_login_html = 0x7f050000;
        public static final int ssdk_kakaostory_client_inavailable = 0x7f05000c;
        public static final int ssdk_kakaotalk_client_inavailable = 0x7f05000b;
        public static final int ssdk_line_client_inavailable = 0x7f05000a;
        public static final int ssdk_plurk = 0x7f050041;
        public static final int ssdk_qq_client_inavailable = 0x7f050006;
    }
    
    public static final class layout {
    	public static final int browser=2130903042;
    	 public static final int capture=2130903043;
    	 public static final int softupdate_progress=2130903044;
	}
	
	public static final class id
	{
		 public static final int back=2131230736;
		 public static final int forward=2131230735;
		 public static final int reload=2131230734;
		 public static final int stop=2131230733;
    	public static final int webviewbar=2131230732;
    	 public static final int webview=2131230731;
    	public static final int mainLayout=2131230730;
    	public static final int result_view=2131230739;
    	public static final int preview_view=2131230737;
    	public static final int barcode_image_view=2131230740;
    	 public static final int viewfinder_view=2131230738;
    	 public static final int status_view=2131230741;
    	 public static final int update_progress=2131230742;
    	 public static final int textView=2131230743;
    	 public static final int quit=2131230724;
    	 public static final int decode=2131230720;
    	 public static final int decode_succeeded=2131230722;
    	 public static final int decode_failed=2131230721;
    	 public static final int restart_preview=2131230725;
    	 public static final int return_scan_result=2131230726;
    	 public static final int launch_product_query=2131230723;
		
	}
	
	public static final class drawable
    {
		 public static final int back=2130837504;
	    public static final int back_push=2130837505;
	    public static final int backbtn_selector=2130837506;
	    public static final int barbkg=2130837507;
	    public static final int forward=2130837508;
	    public static final int forward_push=2130837509;
	    public static final int forwardbtn_selector=2130837510;
	    public static final int reload=2130837512;
	    public static final int reload_push=2130837513;
	    public static final int reloadbtn_selector=2130837514;
	    public static final int stop=2130837565;
	    public static final int stop_push=2130837566;
	    public static final int stopbtn_selector=2130837567;
	    public static final int ssdk_auth_title_back=0x7f02000c;
	    public static final int ssdk_back_arr=0x7f02000d;

	    public static final int ssdk_logo=0x7f02000e;
	    public static final int ssdk_oks_classic_alipay=2130837519;
	    public static final int ssdk_oks_classic_alipaymoments=2130837520;
	    public static final int ssdk_oks_classic_bluetooth=2130837521;
	    public static final int ssdk_oks_classic_check_checked=2130837522;
	    public static final int ssdk_oks_classic_check_default=2130837523;
	    public static final int ssdk_oks_classic_douban=2130837524;
	    public static final int ssdk_oks_classic_dropbox=2130837525;
	    public static final int ssdk_oks_classic_email=2130837526;
	    public static final int ssdk_oks_classic_evernote=2130837527;
	    public static final int ssdk_oks_classic_facebook=2130837528;
	    public static final int ssdk_oks_classic_facebookmessenger=2130837529;
	    public static final int ssdk_oks_classic_flickr=2130837530;
	    public static final int ssdk_oks_classic_foursquare=2130837531;
	    public static final int ssdk_oks_classic_googleplus=2130837532;
	    public static final int ssdk_oks_classic_instagram=2130837533;
	    public static final int ssdk_oks_classic_instapaper=2130837534;
	    public static final int ssdk_oks_classic_kaixin=2130837535;
	    public static final int ssdk_oks_classic_kakaostory=2130837536;
	    public static final int ssdk_oks_classic_kakaotalk=2130837537;
	    public static final int ssdk_oks_classic_laiwang=2130837538;
	    public static final int ssdk_oks_classic_laiwangmoments=2130837539;
	    public static final int ssdk_oks_classic_line=2130837540;
	    public static final int ssdk_oks_classic_linkedin=2130837541;
	    public static final int ssdk_oks_classic_mingdao=2130837542;
	    public static final int ssdk_oks_classic_pinterest=2130837543;
	    public static final int ssdk_oks_classic_platform_cell_back=2130837544;
	    public static final int ssdk_oks_classic_platfrom_cell_back_nor=2130837568;
	    public static final int ssdk_oks_classic_platfrom_cell_back_sel=2130837569;
	    public static final int ssdk_oks_classic_pocket=2130837545;
	    public static final int ssdk_oks_classic_progressbar=2130837546;
	    public static final int ssdk_oks_classic_qq=2130837547;
	    public static final int ssdk_oks_classic_qzone=2130837548;
	    public static final int ssdk_oks_classic_renren=2130837549;
	    public static final int ssdk_oks_classic_shortmessage=2130837550;
	    public static final int ssdk_oks_classic_sinaweibo=2130837551;
	    public static final int ssdk_oks_classic_tencentweibo=2130837552;
	    public static final int ssdk_oks_classic_tumblr=2130837553;
	    public static final int ssdk_oks_classic_twitter=2130837554;
	    public static final int ssdk_oks_classic_vkontakte=2130837555;
	    public static final int ssdk_oks_classic_wechat=2130837556;
	    public static final int ssdk_oks_classic_wechatfavorite=2130837557;
	    public static final int ssdk_oks_classic_wechatmoments=2130837558;
	    public static final int ssdk_oks_classic_whatsapp=2130837559;
	    public static final int ssdk_oks_classic_yixin=2130837560;
	    public static final int ssdk_oks_classic_yixinmoments=2130837561;
	    public static final int ssdk_oks_classic_youdao=2130837562;
	    public static final int ssdk_oks_ptr_ptr=2130837563;
	    public static final int ssdk_title_div=2130837564;
    }
	
    public static final class dimen
    {
        public static final int standard_padding        = 2131165184;
        public static final int half_padding            = 2131165185;
    }

    public static final class color
    {
        public static final int viewfinder_mask         = 2131099658;
        public static final int result_view             = 2131099654;
        public static final int viewfinder_laser        = 2131099657;
        public static final int contents_text           = 2131099648;
        public static final int encode_view             = 2131099649;
        public static final int possible_result_points  = 2131099650;
        public static final int result_minor_text       = 2131099651;
        public static final int result_points           = 2131099652;
        public static final int result_text             = 2131099653;
        public static final int status_text             = 2131099655;
        public static final int transparent             = 2131099656;
    }
 
    
}
