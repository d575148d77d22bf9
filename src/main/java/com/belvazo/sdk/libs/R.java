package com.belvazo.sdk.libs;

public final class R {
    private R() {}

    public static final class xml {
        public static final int provider_file = 0x7f0a0000;

        private xml() {}
    }

    public static final class style {

        public static final int ContentOverlay = 0x7f090000;

        public static final int CustomDialog = 0x7f090001;

        public static final int Dialog = 0x7f090002;

        public static final int FullScreenDialogStyle = 0x7f090003;

        public static final int Layout_Text = 0x7f090004;

        public static final int Mdialog = 0x7f090005;

        public static final int RelativeLayout_Text = 0x7f090006;

        public static final int RelativeLayout_Text2 = 0x7f090007;

        public static final int Theme_FloatActivity = 0x7f090008;

        public static final int Theme_UPPay = 0x7f090009;

        public static final int TransparentActivity = 0x7f09000a;

        public static final int Widget = 0x7f09000b;

        public static final int backBut = 0x7f09000c;

        public static final int dialogWindowAnim = 0x7f09000d;

        public static final int kefu_dialog = 0x7f09000e;

        public static final int progressBarHorizontal = 0x7f09000f;

        public static final int progressDialog = 0x7f090010;

        public static final int style_account_item_login_bg = 0x7f090011;

        public static final int style_account_menu_item = 0x7f090012;

        public static final int style_account_reg_input = 0x7f090013;

        public static final int style_pop_image_content = 0x7f090014;

        public static final int style_pop_text_content = 0x7f090015;

        public static final int style_service_nav_text = 0x7f090016;

        public static final int style_service_nav_text_title = 0x7f090017;

        public static final int sy37_alert_dialog_theme = 0x7f090018;

        public static final int sy37_guide_dialog_theme = 0x7f090019;

        public static final int sy37_mypopwindow_anim_style = 0x7f09001a;

        public static final int sy37_transparent_web_dialog_style = 0x7f09001b;

        public static final int theme = 0x7f09001c;

        private style() {}
    }

    public static final class string {

        public static final int Ensure = 0x7f080000;

        public static final int account_forgot_psd = 0x7f080001;

        public static final int account_get_code = 0x7f080002;

        public static final int account_input_hint_code = 0x7f080003;

        public static final int account_input_hint_phone = 0x7f080004;

        public static final int account_input_hint_psd = 0x7f080005;

        public static final int account_phone_reg = 0x7f080006;

        public static final int account_privacy = 0x7f080007;

        public static final int account_qq_login = 0x7f080008;

        public static final int account_reg = 0x7f080009;

        public static final int account_select_reg = 0x7f08000a;

        public static final int account_social_reg = 0x7f08000b;

        public static final int account_switch_login = 0x7f08000c;

        public static final int account_text_login = 0x7f08000d;

        public static final int account_text_reg = 0x7f08000e;

        public static final int account_tip_social_login = 0x7f08000f;

        public static final int account_user_login = 0x7f080010;

        public static final int account_wechat_login = 0x7f080011;

        public static final int activities = 0x7f080012;

        public static final int back_game = 0x7f080014;

        public static final int bind_mobile = 0x7f080015;

        public static final int confirm_install = 0x7f080016;

        public static final int confirm_install_hint = 0x7f080017;

        public static final int fg_account = 0x7f080018;

        public static final int fg_account_get_verifyCode = 0x7f080019;

        public static final int fg_account_hint = 0x7f08001a;

        public static final int fg_account_manager = 0x7f08001b;

        public static final int fg_account_phone_num_hint = 0x7f08001c;

        public static final int fg_account_verifyCode_hint = 0x7f08001d;

        public static final int fg_back = 0x7f08001e;

        public static final int fg_back_login = 0x7f08001f;

        public static final int fg_back_right = 0x7f080020;

        public static final int fg_bind = 0x7f080021;

        public static final int fg_bind_email = 0x7f080022;

        public static final int fg_bind_mobile = 0x7f080023;

        public static final int fg_bind_mobile_now = 0x7f080024;

        public static final int fg_bind_not = 0x7f080025;

        public static final int fg_bind_yes = 0x7f080026;

        public static final int fg_birthday = 0x7f080027;

        public static final int fg_birthday_hint = 0x7f080028;

        public static final int fg_cancel = 0x7f080029;

        public static final int fg_cancel2 = 0x7f08002a;

        public static final int fg_confirm = 0x7f08002b;

        public static final int fg_copy = 0x7f08002c;

        public static final int fg_deadline = 0x7f08002d;

        public static final int fg_down_text = 0x7f08002e;

        public static final int fg_en_account_hint = 0x7f08002f;

        public static final int fg_en_pw_hint = 0x7f080030;

        public static final int fg_enter_bbs = 0x7f080031;

        public static final int fg_exit_game = 0x7f080032;

        public static final int fg_find = 0x7f080033;

        public static final int fg_find_pw = 0x7f080034;

        public static final int fg_find_pw_go = 0x7f080035;

        public static final int fg_find_pw_tips = 0x7f080036;

        public static final int fg_gift = 0x7f080037;

        public static final int fg_gift_card = 0x7f080038;

        public static final int fg_gift_content = 0x7f080039;

        public static final int fg_gift_time = 0x7f08003a;

        public static final int fg_give_gift = 0x7f08003b;

        public static final int fg_loading = 0x7f08003c;

        public static final int fg_login = 0x7f08003d;

        public static final int fg_login_bbs = 0x7f08003e;

        public static final int fg_login_btn = 0x7f08003f;

        public static final int fg_login_change_account = 0x7f080040;

        public static final int fg_login_tip = 0x7f080041;

        public static final int fg_login_title = 0x7f080042;

        public static final int fg_logining = 0x7f080043;

        public static final int fg_mobile_no = 0x7f080044;

        public static final int fg_mobile_no_hint = 0x7f080045;

        public static final int fg_modify_info = 0x7f080046;

        public static final int fg_modify_pw = 0x7f080047;

        public static final int fg_modify_pw_go = 0x7f080048;

        public static final int fg_money = 0x7f080049;

        public static final int fg_more_time = 0x7f08004a;

        public static final int fg_my_point = 0x7f08004b;

        public static final int fg_my_wallet = 0x7f08004c;

        public static final int fg_mygift = 0x7f08004d;

        public static final int fg_net_again = 0x7f08004e;

        public static final int fg_net_click = 0x7f08004f;

        public static final int fg_net_err = 0x7f080050;

        public static final int fg_new_pw = 0x7f080051;

        public static final int fg_new_pw_conform = 0x7f080052;

        public static final int fg_new_pw_conform_hint = 0x7f080053;

        public static final int fg_new_pw_hint = 0x7f080054;

        public static final int fg_news = 0x7f080055;

        public static final int fg_nick = 0x7f080056;

        public static final int fg_nick_hint = 0x7f080057;

        public static final int fg_old_pw = 0x7f080058;

        public static final int fg_old_pw_hint = 0x7f080059;

        public static final int fg_pay_center = 0x7f08005a;

        public static final int fg_pay_service = 0x7f08005b;

        public static final int fg_pop_bbs = 0x7f08005c;

        public static final int fg_pop_bbs_new = 0x7f08005d;

        public static final int fg_pop_card = 0x7f08005e;

        public static final int fg_pop_change = 0x7f08005f;

        public static final int fg_pop_change_new = 0x7f080060;

        public static final int fg_pop_gl = 0x7f080061;

        public static final int fg_pop_help = 0x7f080062;

        public static final int fg_pop_screenshot = 0x7f080063;

        public static final int fg_pop_service = 0x7f080064;

        public static final int fg_pop_user = 0x7f080065;

        public static final int fg_pop_user_new = 0x7f080066;

        public static final int fg_pw = 0x7f080067;

        public static final int fg_pw_hint = 0x7f080068;

        public static final int fg_reg_account = 0x7f080069;

        public static final int fg_reg_account_hint = 0x7f08006a;

        public static final int fg_reg_account_now = 0x7f08006b;

        public static final int fg_reg_by_email = 0x7f08006c;

        public static final int fg_reg_by_phone = 0x7f08006d;

        public static final int fg_reg_by_phone_tips = 0x7f08006e;

        public static final int fg_reg_clause_tips = 0x7f08006f;

        public static final int fg_reg_clause_tips_1 = 0x7f080070;

        public static final int fg_reg_clause_tips_2 = 0x7f080071;

        public static final int fg_reg_clause_tips_new = 0x7f080072;

        public static final int fg_reg_has_account = 0x7f080073;

        public static final int fg_reg_login_now = 0x7f080074;

        public static final int fg_reg_pw_hint = 0x7f080075;

        public static final int fg_return_login = 0x7f080076;

        public static final int fg_secure_code = 0x7f080077;

        public static final int fg_secure_code_hint = 0x7f080078;

        public static final int fg_secure_email = 0x7f080079;

        public static final int fg_secure_email_hint = 0x7f08007a;

        public static final int fg_secure_email_tips = 0x7f08007b;

        public static final int fg_secure_find_email = 0x7f08007c;

        public static final int fg_secure_find_mobile = 0x7f08007d;

        public static final int fg_secure_mobile_getcode = 0x7f08007e;

        public static final int fg_secure_mobile_hint = 0x7f08007f;

        public static final int fg_secure_mobile_tips = 0x7f080080;

        public static final int fg_secure_mobile_tips_0 = 0x7f080081;

        public static final int fg_sex = 0x7f080082;

        public static final int fg_sex_boy = 0x7f080083;

        public static final int fg_sex_girl = 0x7f080084;

        public static final int fg_sex_secret = 0x7f080085;

        public static final int fg_start_game = 0x7f080086;

        public static final int fg_strategy = 0x7f080087;

        public static final int fg_submit = 0x7f080088;

        public static final int fg_surplus = 0x7f080089;

        public static final int fg_to_game = 0x7f08008a;

        public static final int fg_update_down_backgroud = 0x7f08008b;

        public static final int fg_update_down_finish = 0x7f08008c;

        public static final int fg_update_down_title = 0x7f08008d;

        public static final int fg_update_now = 0x7f08008e;

        public static final int fg_update_title = 0x7f08008f;

        public static final int fg_useraccount = 0x7f080090;

        public static final int fg_wallet = 0x7f080091;

        public static final int fg_wallet_gift = 0x7f080092;

        public static final int fg_wallet_sub = 0x7f080093;

        public static final int fg_wallet_tips_content = 0x7f080094;

        public static final int fg_wallet_tips_title = 0x7f080095;

        public static final int fg_welcome = 0x7f080096;

        public static final int float_view_permission_tips_content = 0x7f080097;

        public static final int goback = 0x7f080098;

        public static final int kefu_account = 0x7f080099;

        public static final int kefu_download_app = 0x7f08009a;

        public static final int kefu_fix_tool = 0x7f08009b;

        public static final int kefu_gift = 0x7f08009c;

        public static final int kefu_info_binding = 0x7f08009d;

        public static final int kefu_messageTip = 0x7f08009e;

        public static final int kefu_modify_pw = 0x7f08009f;

        public static final int kefu_phone_number = 0x7f0800a0;

        public static final int kefu_start_app = 0x7f0800a1;

        public static final int kefu_wait_msg = 0x7f0800a2;

        public static final int kefu_wait_title = 0x7f0800a3;

        public static final int kefu_webview_404 = 0x7f0800a4;

        public static final int modify_name = 0x7f0800a5;

        public static final int modify_pw = 0x7f0800a6;

        public static final int net_error_text = 0x7f0800a7;

        public static final int net_error_tips = 0x7f0800a8;

        public static final int net_error_title = 0x7f0800a9;

        public static final int oauth_otherlogin = 0x7f0800aa;

        public static final int pay_phone = 0x7f0800ab;

        public static final int pay_prompt = 0x7f0800ac;

        public static final int pay_question = 0x7f0800ad;

        public static final int permission_btn_text = 0x7f0800ae;

        public static final int permission_sd_desc = 0x7f0800af;

        public static final int permission_sim_desc = 0x7f0800b0;

        public static final int sdk_name = 0x7f0800b1;

        public static final int service = 0x7f0800b2;

        public static final int sy37_account_reg = 0x7f0800b3;

        public static final int sy37_customer_pop_account = 0x7f0800b4;

        public static final int sy37_customer_pop_customer = 0x7f0800b5;

        public static final int sy37_customer_pop_logout = 0x7f0800b6;

        public static final int sy37_customer_pop_mibao = 0x7f0800b7;

        public static final int sy37_doubt_37guide_content = 0x7f0800b8;

        public static final int sy37_doubt_37guide_copy_content = 0x7f0800b9;

        public static final int sy37_doubt_guide_content = 0x7f0800ba;

        public static final int sy37_doubt_guide_copy_content = 0x7f0800bb;

        public static final int sy37_enter_game = 0x7f0800bc;

        public static final int sy37_find_account_and_pwd = 0x7f0800bd;

        public static final int sy37_focus_wechat_doubt = 0x7f0800be;

        public static final int sy37_input_account_hint = 0x7f0800bf;

        public static final int sy37_input_password_hint = 0x7f0800c0;

        public static final int sy37_input_phone_number_hint = 0x7f0800c1;

        public static final int sy37_input_verify_code_hint = 0x7f0800c2;

        public static final int sy37_login_input_empty_tips = 0x7f0800c3;

        public static final int sy37_one_reg_tips_1 = 0x7f0800c4;

        public static final int sy37_one_reg_tips_2 = 0x7f0800c5;

        public static final int sy37_pay_charge_tips = 0x7f0800c6;

        public static final int sy37_pay_dialog_title = 0x7f0800c7;

        public static final int sy37_pay_fail = 0x7f0800c8;

        public static final int sy37_pay_network_tip = 0x7f0800c9;

        public static final int sy37_pway_alipay = 0x7f0800ca;

        public static final int sy37_pway_huabei = 0x7f0800cb;

        public static final int sy37_pway_wallet = 0x7f0800cc;

        public static final int sy37_pway_wechat = 0x7f0800cd;

        public static final int sy37_reg_account_illegal_tips = 0x7f0800ce;

        public static final int sy37_reg_input_empty_tips = 0x7f0800cf;

        public static final int sy37_reg_not_auto_account_tips = 0x7f0800d0;

        public static final int sy37_reg_password_illegal_tips = 0x7f0800d1;

        public static final int sy37_reg_phone_number_title = 0x7f0800d2;

        public static final int sy37_reg_protocol_tips = 0x7f0800d3;

        public static final int sy37_reg_success_title = 0x7f0800d4;

        public static final int sy37_reg_verify_code_title = 0x7f0800d5;

        public static final int sy37_user_login = 0x7f0800d6;

        public static final int update = 0x7f0800d7;

        public static final int update_tips = 0x7f0800d8;

        private string() {}
    }

    public static final class layout {

        public static final int sdk_game_tips_landscape_layout = 0x7f070000;

        public static final int sdk_game_tips_layout = 0x7f070001;

        public static final int sy37_account_change = 0x7f070002;

        public static final int sy37_account_change_simple = 0x7f070003;

        public static final int sy37_account_dialog = 0x7f070004;

        public static final int sy37_account_item = 0x7f070005;

        public static final int sy37_adapter_activities = 0x7f070006;

        public static final int sy37_adapter_game = 0x7f070007;

        public static final int sy37_adapter_gift = 0x7f070008;

        public static final int sy37_adapter_message = 0x7f070009;

        public static final int sy37_adapter_mygift = 0x7f07000a;

        public static final int sy37_adapter_service = 0x7f07000b;

        public static final int sy37_adapter_service_down = 0x7f07000c;

        public static final int sy37_base_web_dialog = 0x7f07000d;

        public static final int sy37_charge_desc_layout = 0x7f07000e;

        public static final int sy37_common_alert_dialog = 0x7f07000f;

        public static final int sy37_common_float_menu = 0x7f070010;

        public static final int sy37_confirm_dialog = 0x7f070011;

        public static final int sy37_coupon_item = 0x7f070012;

        public static final int sy37_coupon_layout = 0x7f070013;

        public static final int sy37_demo_main = 0x7f070014;

        public static final int sy37_dialog_exit = 0x7f070015;

        public static final int sy37_dialog_permission = 0x7f070016;

        public static final int sy37_doubt_guide_dialog = 0x7f070017;

        public static final int sy37_down_dialog = 0x7f070018;

        public static final int sy37_float_item = 0x7f070019;

        public static final int sy37_float_view_permission_tips_layout = 0x7f07001a;

        public static final int sy37_home = 0x7f07001b;

        public static final int sy37_kefu_account = 0x7f07001c;

        public static final int sy37_kefu_account_manager_menu = 0x7f07001d;

        public static final int sy37_kefu_account_manager_view = 0x7f07001e;

        public static final int sy37_kefu_gift_detail = 0x7f07001f;

        public static final int sy37_kefu_modifyperson = 0x7f070020;

        public static final int sy37_kefu_modifypw = 0x7f070021;

        public static final int sy37_kefu_reg = 0x7f070022;

        public static final int sy37_kefu_reg_by_phone = 0x7f070023;

        public static final int sy37_kefu_reg_by_phonenum = 0x7f070024;

        public static final int sy37_kefu_wallet = 0x7f070025;

        public static final int sy37_login_view = 0x7f070026;

        public static final int sy37_m_activation_code_dialog = 0x7f070027;

        public static final int sy37_m_anti_dialog = 0x7f070028;

        public static final int sy37_m_lottery_dialog = 0x7f070029;

        public static final int sy37_m_notice_dialog = 0x7f07002a;

        public static final int sy37_m_payweb_dialog = 0x7f07002b;

        public static final int sy37_m_personal_dialog = 0x7f07002c;

        public static final int sy37_m_web_container_dialog = 0x7f07002d;

        public static final int sy37_net_error_view = 0x7f07002e;

        public static final int sy37_net_error_view_port = 0x7f07002f;

        public static final int sy37_netload = 0x7f070030;

        public static final int sy37_pay_confirm_dialog = 0x7f070031;

        public static final int sy37_pay_dialog_landscape = 0x7f070032;

        public static final int sy37_pay_dialog_portrait = 0x7f070033;

        public static final int sy37_pay_item = 0x7f070034;

        public static final int sy37_pay_layout_load_wait = 0x7f070035;

        public static final int sy37_paydialog = 0x7f070036;

        public static final int sy37_progress_dialog = 0x7f070037;

        public static final int sy37_progress_dialog_simple = 0x7f070038;

        public static final int sy37_reg_success = 0x7f070039;

        public static final int sy37_reg_success_360 = 0x7f07003a;

        public static final int sy37_s_login_dialog = 0x7f07003b;

        public static final int sy37_s_login_dialog_360 = 0x7f07003c;

        public static final int sy37_s_login_dialog_social = 0x7f07003d;

        public static final int sy37_s_login_view = 0x7f07003e;

        public static final int sy37_s_login_view_360 = 0x7f07003f;

        public static final int sy37_s_login_view_login_social = 0x7f070040;

        public static final int sy37_s_login_view_reg_agree = 0x7f070041;

        public static final int sy37_s_login_view_reg_social = 0x7f070042;

        public static final int sy37_s_login_view_welcome_social = 0x7f070043;

        public static final int sy37_s_one_key_reg_dialog = 0x7f070044;

        public static final int sy37_s_one_key_reg_old = 0x7f070045;

        public static final int sy37_s_reg_view = 0x7f070046;

        public static final int sy37_s_reg_view_360 = 0x7f070047;

        public static final int sy37_share_wx_dialog = 0x7f070048;

        public static final int sy37_show_screenshot_dialog = 0x7f070049;

        public static final int sy37_update_layout = 0x7f07004a;

        public static final int sy37_view_account = 0x7f07004b;

        public static final int sy37_view_activities = 0x7f07004c;

        public static final int sy37_view_game = 0x7f07004d;

        public static final int sy37_view_service = 0x7f07004e;

        public static final int sy37_web_dialog = 0x7f07004f;

        public static final int sy37_windows_pop = 0x7f070050;

        public static final int sy37_windows_pop_customer_service = 0x7f070051;

        public static final int sy37_wxentry_main = 0x7f070052;

        private layout() {}
    }

    public static final class id {

        public static final int LinearLayout_1 = 0x7f060000;

        public static final int account = 0x7f060001;

        public static final int account_dialog_content = 0x7f060002;

        public static final int account_list = 0x7f060003;

        public static final int account_login = 0x7f060004;

        public static final int activities = 0x7f060005;

        public static final int agreecontaniner = 0x7f060006;

        public static final int auto_regs_account = 0x7f060007;

        public static final int auto_regs_gogame = 0x7f060008;

        public static final int auto_regs_msg = 0x7f060009;

        public static final int auto_regs_pwd = 0x7f06000a;

        public static final int auto_regs_sqlogo = 0x7f06000b;

        public static final int auto_regs_ssuccess = 0x7f06000c;

        public static final int auto_regs_title = 0x7f06000d;

        public static final int avatar = 0x7f06000e;

        public static final int back = 0x7f06000f;

        public static final int backGameLayout = 0x7f060010;

        public static final int backToGame = 0x7f060011;

        public static final int bar = 0x7f060012;

        public static final int birdayLayout = 0x7f060013;

        public static final int btnLayout = 0x7f060014;

        public static final int btn_changeAccount = 0x7f060015;

        public static final int btn_close = 0x7f060016;

        public static final int btn_copy = 0x7f060017;

        public static final int btn_customer = 0x7f060018;

        public static final int btn_customer_account = 0x7f060019;

        public static final int btn_customer_logout = 0x7f06001a;

        public static final int btn_customer_mibao = 0x7f06001b;

        public static final int btn_open_permission = 0x7f06001c;

        public static final int bugle_icon = 0x7f06001d;

        public static final int button = 0x7f06001e;

        public static final int cancel = 0x7f06001f;

        public static final int cb_reg_clause = 0x7f060020;

        public static final int changeAccountBtn = 0x7f060021;

        public static final int charge_desc_layout = 0x7f060022;

        public static final int close = 0x7f060023;

        public static final int commonLayout = 0x7f060024;

        public static final int confirm = 0x7f060025;

        public static final int content = 0x7f060026;

        public static final int contentLayout = 0x7f060027;

        public static final int coupon_layout = 0x7f060028;

        public static final int creatRole = 0x7f060029;

        public static final int creatRoleBtn = 0x7f06002a;

        public static final int dateViews = 0x7f06002b;

        public static final int desc = 0x7f06002c;

        public static final int downInfo = 0x7f06002d;

        public static final int downicon = 0x7f06002e;

        public static final int et_account = 0x7f06002f;

        public static final int et_code = 0x7f060030;

        public static final int et_money = 0x7f060031;

        public static final int et_phone = 0x7f060032;

        public static final int et_phone_number = 0x7f060033;

        public static final int et_psd = 0x7f060034;

        public static final int et_pwd = 0x7f060035;

        public static final int et_verify_code = 0x7f060036;

        public static final int fg_accounts = 0x7f060037;

        public static final int fg_cancel = 0x7f060038;

        public static final int fg_confirm = 0x7f060039;

        public static final int fg_delete = 0x7f06003a;

        public static final int fg_name = 0x7f06003b;

        public static final int fg_pwd_login_eye = 0x7f06003c;

        public static final int fg_select_account = 0x7f06003d;

        public static final int fl_account_container = 0x7f06003e;

        public static final int fl_web_container = 0x7f06003f;

        public static final int forget_psd = 0x7f060040;

        public static final int getGift = 0x7f060041;

        public static final int getappconfigBtn = 0x7f060042;

        public static final int giftIcon = 0x7f060043;

        public static final int giftLayout = 0x7f060044;

        public static final int giftLine = 0x7f060045;

        public static final int giftTitle = 0x7f060046;

        public static final int header = 0x7f060047;

        public static final int help = 0x7f060048;

        public static final int hide_btn = 0x7f060049;

        public static final int hotGame = 0x7f06004a;

        public static final int ic_help = 0x7f06004b;

        public static final int icon = 0x7f06004c;

        public static final int imageView = 0x7f06004d;

        public static final int imageView1 = 0x7f06004e;

        public static final int include_error_view = 0x7f06004f;

        public static final int info = 0x7f060050;

        public static final int isMan = 0x7f060051;

        public static final int isSecret = 0x7f060052;

        public static final int isWoman = 0x7f060053;

        public static final int iv_alipay_icon = 0x7f060054;

        public static final int iv_back = 0x7f060055;

        public static final int iv_close = 0x7f060056;

        public static final int iv_div = 0x7f060057;

        public static final int iv_doubt = 0x7f060058;

        public static final int iv_help = 0x7f060059;

        public static final int iv_huabei_icon = 0x7f06005a;

        public static final int iv_logo = 0x7f06005b;

        public static final int iv_password_hide = 0x7f06005c;

        public static final int iv_psd = 0x7f06005d;

        public static final int iv_qq_login = 0x7f06005e;

        public static final int iv_qr_code = 0x7f06005f;

        public static final int iv_qr_view = 0x7f060060;

        public static final int iv_screenshot = 0x7f060061;

        public static final int iv_select_account = 0x7f060062;

        public static final int iv_wallet_icon = 0x7f060063;

        public static final int iv_wechat_icon = 0x7f060064;

        public static final int iv_wechat_login = 0x7f060065;

        public static final int joinRoom = 0x7f060066;

        public static final int keyboard = 0x7f060067;

        public static final int layout_change_account_title = 0x7f060068;

        public static final int layout_exit_btns = 0x7f060069;

        public static final int listView = 0x7f06006a;

        public static final int listViewBack = 0x7f06006b;

        public static final int listViewBtnLayout = 0x7f06006c;

        public static final int listViewLayout = 0x7f06006d;

        public static final int listViewTitle = 0x7f06006e;

        public static final int ll_account_reg_container = 0x7f06006f;

        public static final int ll_account_row = 0x7f060070;

        public static final int ll_alipay_container = 0x7f060071;

        public static final int ll_btn_row = 0x7f060072;

        public static final int ll_huabei_container = 0x7f060073;

        public static final int ll_input_container = 0x7f060074;

        public static final int ll_login = 0x7f060075;

        public static final int ll_no_qr_container = 0x7f060076;

        public static final int ll_phone_reg_container = 0x7f060077;

        public static final int ll_phone_row = 0x7f060078;

        public static final int ll_price_container = 0x7f060079;

        public static final int ll_pwd_row = 0x7f06007a;

        public static final int ll_qr_container = 0x7f06007b;

        public static final int ll_reg = 0x7f06007c;

        public static final int ll_social = 0x7f06007d;

        public static final int ll_social_tip = 0x7f06007e;

        public static final int ll_verify_code_row = 0x7f06007f;

        public static final int ll_wallet_container = 0x7f060080;

        public static final int ll_wechat_container = 0x7f060081;

        public static final int loading = 0x7f060082;

        public static final int loaidng_progress_layout = 0x7f060083;

        public static final int login = 0x7f060084;

        public static final int loginAccount = 0x7f060085;

        public static final int loginBtn = 0x7f060086;

        public static final int loginInfo = 0x7f060087;

        public static final int loginLayout = 0x7f060088;

        public static final int loginName = 0x7f060089;

        public static final int loginPW = 0x7f06008a;

        public static final int login_title = 0x7f06008b;

        public static final int logoutBtn = 0x7f06008c;

        public static final int lv_coupon = 0x7f06008d;

        public static final int managerLayout = 0x7f06008e;

        public static final int message = 0x7f06008f;

        public static final int modifyBack = 0x7f060090;

        public static final int modifyDesc = 0x7f060091;

        public static final int modifyLayout = 0x7f060092;

        public static final int modifyPWLayout = 0x7f060093;

        public static final int modifyPWback = 0x7f060094;

        public static final int modifyPersonLine = 0x7f060095;

        public static final int modifyPersonSub = 0x7f060096;

        public static final int modifySub = 0x7f060097;

        public static final int money = 0x7f060098;

        public static final int msg = 0x7f060099;

        public static final int name = 0x7f06009a;

        public static final int net_error_view = 0x7f06009b;

        public static final int netload = 0x7f06009c;

        public static final int newBirthday = 0x7f06009d;

        public static final int newIcon = 0x7f06009e;

        public static final int newMobile = 0x7f06009f;

        public static final int newNick = 0x7f0600a0;

        public static final int newsLayout = 0x7f0600a1;

        public static final int newsPW = 0x7f0600a2;

        public static final int newsPWConform = 0x7f0600a3;

        public static final int newsTitle = 0x7f0600a4;

        public static final int official_account = 0x7f0600a5;

        public static final int oldPW = 0x7f0600a6;

        public static final int parentLayout = 0x7f0600a7;

        public static final int payBtn = 0x7f0600a8;

        public static final int payBtn2 = 0x7f0600a9;

        public static final int pay_layout = 0x7f0600aa;

        public static final int pay_wait_progress = 0x7f0600ab;

        public static final int personInfo = 0x7f0600ac;

        public static final int personal_webView = 0x7f0600ad;

        public static final int phone_layout = 0x7f0600ae;

        public static final int phone_reg = 0x7f0600af;

        public static final int point = 0x7f0600b0;

        public static final int pop_bbs = 0x7f0600b1;

        public static final int pop_bbs_layout = 0x7f0600b2;

        public static final int pop_bbs_red = 0x7f0600b3;

        public static final int pop_change = 0x7f0600b4;

        public static final int pop_change_layout = 0x7f0600b5;

        public static final int pop_change_red = 0x7f0600b6;

        public static final int pop_gl = 0x7f0600b7;

        public static final int pop_gl_layout = 0x7f0600b8;

        public static final int pop_gl_red = 0x7f0600b9;

        public static final int pop_lb = 0x7f0600ba;

        public static final int pop_lb_layout = 0x7f0600bb;

        public static final int pop_lb_red = 0x7f0600bc;

        public static final int pop_screenshot = 0x7f0600bd;

        public static final int pop_screenshot_layout = 0x7f0600be;

        public static final int pop_service = 0x7f0600bf;

        public static final int pop_service_layout = 0x7f0600c0;

        public static final int pop_service_red = 0x7f0600c1;

        public static final int pop_user = 0x7f0600c2;

        public static final int pop_user_layout = 0x7f0600c3;

        public static final int pop_user_red = 0x7f0600c4;

        public static final int privacy = 0x7f0600c5;

        public static final int privacy_check = 0x7f0600c6;

        public static final int privacy_paper = 0x7f0600c7;

        public static final int privacy_parent = 0x7f0600c8;

        public static final int progress = 0x7f0600c9;

        public static final int progress_view = 0x7f0600ca;

        public static final int progressbar = 0x7f0600cb;

        public static final int pwBtnLayout = 0x7f0600cc;

        public static final int pwLine = 0x7f0600cd;

        public static final int qq_login = 0x7f0600ce;

        public static final int qr_code_layout = 0x7f0600cf;

        public static final int quitRoom = 0x7f0600d0;

        public static final int rb_alipay = 0x7f0600d1;

        public static final int rb_huabei = 0x7f0600d2;

        public static final int rb_not_use_coupon = 0x7f0600d3;

        public static final int rb_select = 0x7f0600d4;

        public static final int rb_wallet = 0x7f0600d5;

        public static final int rb_wechat = 0x7f0600d6;

        public static final int reg = 0x7f0600d7;

        public static final int regBtn = 0x7f0600d8;

        public static final int regByPhoneBtnLayout = 0x7f0600d9;

        public static final int regByPhoneLayout = 0x7f0600da;

        public static final int regByPhoneNumInfo = 0x7f0600db;

        public static final int regByPhoneNumLayout = 0x7f0600dc;

        public static final int regInfo = 0x7f0600dd;

        public static final int regLayout = 0x7f0600de;

        public static final int regName = 0x7f0600df;

        public static final int regPW = 0x7f0600e0;

        public static final int reg_tips_layout = 0x7f0600e1;

        public static final int reg_title = 0x7f0600e2;

        public static final int regs_bg = 0x7f0600e3;

        public static final int regs_line = 0x7f0600e4;

        public static final int reload = 0x7f0600e5;

        public static final int rg_pay_way = 0x7f0600e6;

        public static final int rl_one_key_reg = 0x7f0600e7;

        public static final int rl_title_bar = 0x7f0600e8;

        public static final int root_view = 0x7f0600e9;

        public static final int scrollView1 = 0x7f0600ea;

        public static final int sdkVersion = 0x7f0600eb;

        public static final int select_reg = 0x7f0600ec;

        public static final int send_code = 0x7f0600ed;

        public static final int service = 0x7f0600ee;

        public static final int share_wx_online = 0x7f0600ef;

        public static final int share_wx_sessions = 0x7f0600f0;

        public static final int share_wx_view = 0x7f0600f1;

        public static final int showExit = 0x7f0600f2;

        public static final int showPersonalBtn = 0x7f0600f3;

        public static final int showSQWebBtn = 0x7f0600f4;

        public static final int size = 0x7f0600f5;

        public static final int social_reg = 0x7f0600f6;

        public static final int sort = 0x7f0600f7;

        public static final int sourceBack = 0x7f0600f8;

        public static final int sourceLayout = 0x7f0600f9;

        public static final int sourceLine = 0x7f0600fa;

        public static final int sourcelistView = 0x7f0600fb;

        public static final int sq_ll_customer_root_view = 0x7f0600fc;

        public static final int sq_wm_layout = 0x7f0600fd;

        public static final int stop_start_btn = 0x7f0600fe;

        public static final int strategyIcon = 0x7f0600ff;

        public static final int strategyLayout = 0x7f060100;

        public static final int strategyTitle = 0x7f060101;

        public static final int submitDataBtn = 0x7f060102;

        public static final int submitStatisticsInfo = 0x7f060103;

        public static final int sy37_account_btn_regByPhoneNum = 0x7f060104;

        public static final int sy37_account_edit_phoneNum = 0x7f060105;

        public static final int sy37_account_edit_verifyCode = 0x7f060106;

        public static final int sy37_btn_back_game = 0x7f060107;

        public static final int sy37_btn_exit_game = 0x7f060108;

        public static final int sy37_btn_getVerifyCode = 0x7f060109;

        public static final int sy37_img_exit_res = 0x7f06010a;

        public static final int sy37_iv_back = 0x7f06010b;

        public static final int sy37_login_forget_pwd_btn = 0x7f06010c;

        public static final int sy37_m_active_btn_confirm = 0x7f06010d;

        public static final int sy37_m_active_btn_get_code = 0x7f06010e;

        public static final int sy37_m_active_edit_accode = 0x7f06010f;

        public static final int sy37_m_active_img_clean = 0x7f060110;

        public static final int sy37_m_active_text_accode_desc = 0x7f060111;

        public static final int sy37_m_active_text_accode_title = 0x7f060112;

        public static final int sy37_m_anti_webView = 0x7f060113;

        public static final int sy37_m_img_notice_close = 0x7f060114;

        public static final int sy37_m_img_payweb_close = 0x7f060115;

        public static final int sy37_m_layout_accode_title = 0x7f060116;

        public static final int sy37_m_layout_notice_title = 0x7f060117;

        public static final int sy37_m_layout_payweb_title = 0x7f060118;

        public static final int sy37_m_net_error_view = 0x7f060119;

        public static final int sy37_m_text_notice_title = 0x7f06011a;

        public static final int sy37_m_web_container_close_imgbtn = 0x7f06011b;

        public static final int sy37_m_web_container_nav_ly = 0x7f06011c;

        public static final int sy37_m_web_container_title_tv = 0x7f06011d;

        public static final int sy37_m_web_container_wv = 0x7f06011e;

        public static final int sy37_m_web_pb_loading = 0x7f06011f;

        public static final int sy37_m_webview_lottery = 0x7f060120;

        public static final int sy37_m_webview_notice = 0x7f060121;

        public static final int sy37_net_error_icon = 0x7f060122;

        public static final int sy37_reg_by_phone_clause = 0x7f060123;

        public static final int sy37_reg_by_phone_clause_text = 0x7f060124;

        public static final int sy37_reg_by_phone_text_has_account = 0x7f060125;

        public static final int sy37_reg_by_phone_text_has_account2 = 0x7f060126;

        public static final int sy37_reg_by_phonenum_clause = 0x7f060127;

        public static final int sy37_reg_by_phonenum_clause_text = 0x7f060128;

        public static final int sy37_reg_by_phonenum_clause_view = 0x7f060129;

        public static final int sy37_reg_clause = 0x7f06012a;

        public static final int sy37_reg_clause_text = 0x7f06012b;

        public static final int sy37_reg_clause_view = 0x7f06012c;

        public static final int sy37_reg_text_by_email = 0x7f06012d;

        public static final int sy37_reg_text_by_email2 = 0x7f06012e;

        public static final int sy37_reg_text_by_phone = 0x7f06012f;

        public static final int sy37_reg_text_has_account = 0x7f060130;

        public static final int sy_red_dot = 0x7f060131;

        public static final int sy_text = 0x7f060132;

        public static final int textView1 = 0x7f060133;

        public static final int textView2 = 0x7f060134;

        public static final int text_account = 0x7f060135;

        public static final int text_flag_account = 0x7f060136;

        public static final int time = 0x7f060137;

        public static final int timeDesc = 0x7f060138;

        public static final int tips_login_reg_view = 0x7f060139;

        public static final int tips_reg_view = 0x7f06013a;

        public static final int title = 0x7f06013b;

        public static final int titleLayout = 0x7f06013c;

        public static final int titleText = 0x7f06013d;

        public static final int title_bar = 0x7f06013e;

        public static final int toLogin = 0x7f06013f;

        public static final int toReg = 0x7f060140;

        public static final int togame = 0x7f060141;

        public static final int toservice = 0x7f060142;

        public static final int tv_account = 0x7f060143;

        public static final int tv_account_title = 0x7f060144;

        public static final int tv_alipay = 0x7f060145;

        public static final int tv_alipay_desc = 0x7f060146;

        public static final int tv_cancel = 0x7f060147;

        public static final int tv_charge_desc = 0x7f060148;

        public static final int tv_charge_tips = 0x7f060149;

        public static final int tv_content = 0x7f06014a;

        public static final int tv_coupon = 0x7f06014b;

        public static final int tv_coupon_etime = 0x7f06014c;

        public static final int tv_customer = 0x7f06014d;

        public static final int tv_cut_price = 0x7f06014e;

        public static final int tv_ensure = 0x7f06014f;

        public static final int tv_enter_game = 0x7f060150;

        public static final int tv_forgot_pwd = 0x7f060151;

        public static final int tv_get_verify_code = 0x7f060152;

        public static final int tv_has_account = 0x7f060153;

        public static final int tv_huabei = 0x7f060154;

        public static final int tv_huabei_desc = 0x7f060155;

        public static final int tv_login = 0x7f060156;

        public static final int tv_min_amount = 0x7f060157;

        public static final int tv_money = 0x7f060158;

        public static final int tv_no_qr_msg = 0x7f060159;

        public static final int tv_no_qr_success = 0x7f06015a;

        public static final int tv_one_key_reg = 0x7f06015b;

        public static final int tv_other_reg = 0x7f06015c;

        public static final int tv_password = 0x7f06015d;

        public static final int tv_pay_count = 0x7f06015e;

        public static final int tv_permission_desc = 0x7f06015f;

        public static final int tv_permission_ok = 0x7f060160;

        public static final int tv_pwd_title = 0x7f060161;

        public static final int tv_qr_code_content = 0x7f060162;

        public static final int tv_qr_duration = 0x7f060163;

        public static final int tv_qr_msg = 0x7f060164;

        public static final int tv_qr_success = 0x7f060165;

        public static final int tv_reg = 0x7f060166;

        public static final int tv_reg_clause = 0x7f060167;

        public static final int tv_reg_tip_1 = 0x7f060168;

        public static final int tv_reg_tips = 0x7f060169;

        public static final int tv_rmb = 0x7f06016a;

        public static final int tv_sub_info = 0x7f06016b;

        public static final int tv_tips = 0x7f06016c;

        public static final int tv_title = 0x7f06016d;

        public static final int tv_wallet = 0x7f06016e;

        public static final int tv_wallet_title = 0x7f06016f;

        public static final int tv_wechat = 0x7f060170;

        public static final int tv_wechat_desc = 0x7f060171;

        public static final int update_notice = 0x7f060172;

        public static final int update_size = 0x7f060173;

        public static final int update_size_tips = 0x7f060174;

        public static final int upgradeDataBtn = 0x7f060175;

        public static final int userName = 0x7f060176;

        public static final int user_set_center_layout_One = 0x7f060177;

        public static final int user_set_top_layout_One = 0x7f060178;

        public static final int v_divider = 0x7f060179;

        public static final int v_divider_h = 0x7f06017a;

        public static final int vs_view_container = 0x7f06017b;

        public static final int waiting = 0x7f06017c;

        public static final int walletBack = 0x7f06017d;

        public static final int walletBtnLayout = 0x7f06017e;

        public static final int walletGift = 0x7f06017f;

        public static final int walletLayout = 0x7f060180;

        public static final int walletLine = 0x7f060181;

        public static final int walletSub = 0x7f060182;

        public static final int walletTips = 0x7f060183;

        public static final int walletView = 0x7f060184;

        public static final int webView = 0x7f060185;

        public static final int webviewLayout = 0x7f060186;

        public static final int webviewTime = 0x7f060187;

        public static final int webviewTitle = 0x7f060188;

        public static final int wechat_login = 0x7f060189;

        public static final int wxShareBtn = 0x7f06018a;

        public static final int wxentry_main_id = 0x7f06018b;

        private id() {}
    }

    public static final class drawable {

        public static final int account_dialog_bg = 0x7f050000;

        public static final int account_reg_bg = 0x7f050001;

        public static final int account_reg_item_bg = 0x7f050002;

        public static final int bugle = 0x7f050003;

        public static final int ic_account_list = 0x7f050004;

        public static final int ic_login_phone = 0x7f050005;

        public static final int ic_login_psd = 0x7f050006;

        public static final int ic_privacy_checked = 0x7f050007;

        public static final int ic_privacy_uncheck = 0x7f050008;

        public static final int ic_psd_close = 0x7f050009;

        public static final int ic_psd_open = 0x7f05000a;

        public static final int ic_reg_phone = 0x7f05000b;

        public static final int ic_reg_qq = 0x7f05000c;

        public static final int ic_reg_wechat = 0x7f05000d;

        public static final int ic_tip = 0x7f05000e;

        public static final int neterror = 0x7f05000f;

        public static final int qqlogin_icon = 0x7f050010;

        public static final int sq_icon_customer_phone = 0x7f050011;

        public static final int sq_icon_fix_tool = 0x7f050012;

        public static final int sq_icon_info_binding = 0x7f050013;

        public static final int sy37_ad_item_del = 0x7f050014;

        public static final int sy37_alipay_info = 0x7f050015;

        public static final int sy37_background = 0x7f050016;

        public static final int sy37_bg_account_drop_select = 0x7f050017;

        public static final int sy37_bg_account_right_flag = 0x7f050018;

        public static final int sy37_bg_btn_change_account = 0x7f050019;

        public static final int sy37_bg_btn_exit_0 = 0x7f05001a;

        public static final int sy37_bg_btn_exit_1 = 0x7f05001b;

        public static final int sy37_bg_disable = 0x7f05001c;

        public static final int sy37_bg_edit = 0x7f05001d;

        public static final int sy37_bg_get_verify_code = 0x7f05001e;

        public static final int sy37_bg_grew = 0x7f05001f;

        public static final int sy37_bg_kefu_dialog = 0x7f050020;

        public static final int sy37_bg_kefu_dialog_simple = 0x7f050021;

        public static final int sy37_bg_kefu_gift = 0x7f050022;

        public static final int sy37_bg_kefu_gift_detail = 0x7f050023;

        public static final int sy37_bg_kefu_gift_detail_content = 0x7f050024;

        public static final int sy37_bg_kefu_guide = 0x7f050025;

        public static final int sy37_bg_kefu_keyword_0 = 0x7f050026;

        public static final int sy37_bg_kefu_keyword_1 = 0x7f050027;

        public static final int sy37_bg_kefu_list = 0x7f050028;

        public static final int sy37_bg_kefu_modify = 0x7f050029;

        public static final int sy37_bg_kefu_news = 0x7f05002a;

        public static final int sy37_bg_kefu_pay_head = 0x7f05002b;

        public static final int sy37_bg_kefu_progess_b = 0x7f05002c;

        public static final int sy37_bg_kefu_progess_f = 0x7f05002d;

        public static final int sy37_bg_kefu_strategy = 0x7f05002e;

        public static final int sy37_bg_kefu_webview_head = 0x7f05002f;

        public static final int sy37_bg_layout_change_account = 0x7f050030;

        public static final int sy37_bg_line = 0x7f050031;

        public static final int sy37_bg_login_dialog = 0x7f050032;

        public static final int sy37_bg_menu_four = 0x7f050033;

        public static final int sy37_bg_menu_two = 0x7f050034;

        public static final int sy37_bg_org = 0x7f050035;

        public static final int sy37_bg_point_0 = 0x7f050036;

        public static final int sy37_bg_point_1 = 0x7f050037;

        public static final int sy37_bg_pop_content_left = 0x7f050038;

        public static final int sy37_bg_pop_content_right = 0x7f050039;

        public static final int sy37_bg_progress_load = 0x7f05003a;

        public static final int sy37_bg_reg_by_phone = 0x7f05003b;

        public static final int sy37_bg_reg_by_phone_simple = 0x7f05003c;

        public static final int sy37_binding_account = 0x7f05003d;

        public static final int sy37_binding_email = 0x7f05003e;

        public static final int sy37_binding_mobile = 0x7f05003f;

        public static final int sy37_btn_back_bg = 0x7f050040;

        public static final int sy37_btn_back_bg_down = 0x7f050041;

        public static final int sy37_btn_back_bg_up = 0x7f050042;

        public static final int sy37_btn_blue_bg_0 = 0x7f050043;

        public static final int sy37_btn_blue_bg_1 = 0x7f050044;

        public static final int sy37_btn_commit_selector = 0x7f050045;

        public static final int sy37_btn_exit = 0x7f050046;

        public static final int sy37_btn_green_bg_0 = 0x7f050047;

        public static final int sy37_btn_green_bg_1 = 0x7f050048;

        public static final int sy37_btn_green_verybig_down = 0x7f050049;

        public static final int sy37_btn_green_verybig_up = 0x7f05004a;

        public static final int sy37_btn_kefu_back = 0x7f05004b;

        public static final int sy37_btn_kefu_blue = 0x7f05004c;

        public static final int sy37_btn_user_set_center_bg_up = 0x7f05004d;

        public static final int sy37_ca_bg = 0x7f05004e;

        public static final int sy37_change_password = 0x7f05004f;

        public static final int sy37_check_selector = 0x7f050050;

        public static final int sy37_checkbox_bg = 0x7f050051;

        public static final int sy37_checkbox_checked = 0x7f050052;

        public static final int sy37_comment_hd = 0x7f050053;

        public static final int sy37_coupon_no_select_rb_bg = 0x7f050054;

        public static final int sy37_coupon_select_rb_bg = 0x7f050055;

        public static final int sy37_customer_float_view_bg = 0x7f050056;

        public static final int sy37_cut_bg = 0x7f050057;

        public static final int sy37_d = 0x7f050058;

        public static final int sy37_d_icon = 0x7f050059;

        public static final int sy37_desc_title_bg = 0x7f05005a;

        public static final int sy37_detail_downlayout_bg = 0x7f05005b;

        public static final int sy37_dialog_close = 0x7f05005c;

        public static final int sy37_dialog_content_bg = 0x7f05005d;

        public static final int sy37_dialog_tips_bg = 0x7f05005e;

        public static final int sy37_dialog_topbar = 0x7f05005f;

        public static final int sy37_disconnected = 0x7f050060;

        public static final int sy37_divider = 0x7f050061;

        public static final int sy37_down_0 = 0x7f050062;

        public static final int sy37_down_1 = 0x7f050063;

        public static final int sy37_float_box = 0x7f050064;

        public static final int sy37_half_ap_bg = 0x7f050065;

        public static final int sy37_ic_launcher = 0x7f050066;

        public static final int sy37_icon_account = 0x7f050067;

        public static final int sy37_icon_account_0 = 0x7f050068;

        public static final int sy37_icon_account_1 = 0x7f050069;

        public static final int sy37_icon_activity = 0x7f05006a;

        public static final int sy37_icon_activity_0 = 0x7f05006b;

        public static final int sy37_icon_activity_1 = 0x7f05006c;

        public static final int sy37_icon_alipay = 0x7f05006d;

        public static final int sy37_icon_app = 0x7f05006e;

        public static final int sy37_icon_back = 0x7f05006f;

        public static final int sy37_icon_bind_mobile = 0x7f050070;

        public static final int sy37_icon_charge_tips = 0x7f050071;

        public static final int sy37_icon_close = 0x7f050072;

        public static final int sy37_icon_confirm_0 = 0x7f050073;

        public static final int sy37_icon_confirm_1 = 0x7f050074;

        public static final int sy37_icon_coupon_div = 0x7f050075;

        public static final int sy37_icon_coupon_more = 0x7f050076;

        public static final int sy37_icon_coupon_select = 0x7f050077;

        public static final int sy37_icon_coupon_un_select = 0x7f050078;

        public static final int sy37_icon_customer_float_left = 0x7f050079;

        public static final int sy37_icon_customer_float_right = 0x7f05007a;

        public static final int sy37_icon_customer_service_pop = 0x7f05007b;

        public static final int sy37_icon_default = 0x7f05007c;

        public static final int sy37_icon_default_head = 0x7f05007d;

        public static final int sy37_icon_doubt = 0x7f05007e;

        public static final int sy37_icon_doubt_new = 0x7f05007f;

        public static final int sy37_icon_game = 0x7f050080;

        public static final int sy37_icon_game_0 = 0x7f050081;

        public static final int sy37_icon_game_1 = 0x7f050082;

        public static final int sy37_icon_gift_default = 0x7f050083;

        public static final int sy37_icon_gift_finish_0 = 0x7f050084;

        public static final int sy37_icon_gift_finish_1 = 0x7f050085;

        public static final int sy37_icon_go = 0x7f050086;

        public static final int sy37_icon_has_account = 0x7f050087;

        public static final int sy37_icon_huabei = 0x7f050088;

        public static final int sy37_icon_info = 0x7f050089;

        public static final int sy37_icon_kefu_back_0 = 0x7f05008a;

        public static final int sy37_icon_kefu_back_1 = 0x7f05008b;

        public static final int sy37_icon_kefu_check = 0x7f05008c;

        public static final int sy37_icon_kefu_checked = 0x7f05008d;

        public static final int sy37_icon_kefu_down = 0x7f05008e;

        public static final int sy37_icon_kefu_gift = 0x7f05008f;

        public static final int sy37_icon_kefu_gift_b = 0x7f050090;

        public static final int sy37_icon_kefu_message_0 = 0x7f050091;

        public static final int sy37_icon_kefu_message_1 = 0x7f050092;

        public static final int sy37_icon_kefu_message_b = 0x7f050093;

        public static final int sy37_icon_kefu_news = 0x7f050094;

        public static final int sy37_icon_kefu_strategy = 0x7f050095;

        public static final int sy37_icon_kefu_uncheck = 0x7f050096;

        public static final int sy37_icon_line = 0x7f050097;

        public static final int sy37_icon_list_diver = 0x7f050098;

        public static final int sy37_icon_no_coupon_select = 0x7f050099;

        public static final int sy37_icon_no_coupon_un_select = 0x7f05009a;

        public static final int sy37_icon_null = 0x7f05009b;

        public static final int sy37_icon_pay_customer = 0x7f05009c;

        public static final int sy37_icon_phone_large = 0x7f05009d;

        public static final int sy37_icon_phone_reg = 0x7f05009e;

        public static final int sy37_icon_pop_account = 0x7f05009f;

        public static final int sy37_icon_pop_bbs = 0x7f0500a0;

        public static final int sy37_icon_pop_btn = 0x7f0500a1;

        public static final int sy37_icon_pop_card = 0x7f0500a2;

        public static final int sy37_icon_pop_change = 0x7f0500a3;

        public static final int sy37_icon_pop_customer = 0x7f0500a4;

        public static final int sy37_icon_pop_gl = 0x7f0500a5;

        public static final int sy37_icon_pop_help = 0x7f0500a6;

        public static final int sy37_icon_pop_logout = 0x7f0500a7;

        public static final int sy37_icon_pop_mibao = 0x7f0500a8;

        public static final int sy37_icon_pop_red = 0x7f0500a9;

        public static final int sy37_icon_pop_screenshot = 0x7f0500aa;

        public static final int sy37_icon_pop_service = 0x7f0500ab;

        public static final int sy37_icon_pop_user = 0x7f0500ac;

        public static final int sy37_icon_pway_normal = 0x7f0500ad;

        public static final int sy37_icon_pway_select = 0x7f0500ae;

        public static final int sy37_icon_reg_by_user = 0x7f0500af;

        public static final int sy37_icon_reg_phone = 0x7f0500b0;

        public static final int sy37_icon_service = 0x7f0500b1;

        public static final int sy37_icon_service_0 = 0x7f0500b2;

        public static final int sy37_icon_service_1 = 0x7f0500b3;

        public static final int sy37_icon_submit = 0x7f0500b4;

        public static final int sy37_icon_submit_1 = 0x7f0500b5;

        public static final int sy37_icon_submit_1_simple = 0x7f0500b6;

        public static final int sy37_icon_submit_simple = 0x7f0500b7;

        public static final int sy37_icon_to_left = 0x7f0500b8;

        public static final int sy37_icon_to_right = 0x7f0500b9;

        public static final int sy37_icon_update_close = 0x7f0500ba;

        public static final int sy37_icon_url = 0x7f0500bb;

        public static final int sy37_icon_wallet = 0x7f0500bc;

        public static final int sy37_icon_wechat = 0x7f0500bd;

        public static final int sy37_img_loading = 0x7f0500be;

        public static final int sy37_in = 0x7f0500bf;

        public static final int sy37_kefu_bg_modifypw_et = 0x7f0500c0;

        public static final int sy37_kefu_login_line = 0x7f0500c1;

        public static final int sy37_kefu_progress = 0x7f0500c2;

        public static final int sy37_kefu_progress_simple = 0x7f0500c3;

        public static final int sy37_kefu_reg = 0x7f0500c4;

        public static final int sy37_kefu_reg_simple = 0x7f0500c5;

        public static final int sy37_kefu_submit = 0x7f0500c6;

        public static final int sy37_kefu_submit_simple = 0x7f0500c7;

        public static final int sy37_kefu_user_et_bg = 0x7f0500c8;

        public static final int sy37_kefu_user_et_bg2 = 0x7f0500c9;

        public static final int sy37_landing_bottom_message_img = 0x7f0500ca;

        public static final int sy37_layout_white_bg = 0x7f0500cb;

        public static final int sy37_list_devider = 0x7f0500cc;

        public static final int sy37_load_inner = 0x7f0500cd;

        public static final int sy37_load_outer = 0x7f0500ce;

        public static final int sy37_loading = 0x7f0500cf;

        public static final int sy37_login_0 = 0x7f0500d0;

        public static final int sy37_login_1 = 0x7f0500d1;

        public static final int sy37_login_game = 0x7f0500d2;

        public static final int sy37_login_help = 0x7f0500d3;

        public static final int sy37_login_logo_new = 0x7f0500d4;

        public static final int sy37_logview_forget_pwd_btn_selector = 0x7f0500d5;

        public static final int sy37_m_bg_notice_title = 0x7f0500d6;

        public static final int sy37_m_icon_close = 0x7f0500d7;

        public static final int sy37_m_icon_left = 0x7f0500d8;

        public static final int sy37_merchant_title_info = 0x7f0500d9;

        public static final int sy37_message_tip = 0x7f0500da;

        public static final int sy37_my_gift = 0x7f0500db;

        public static final int sy37_my_information = 0x7f0500dc;

        public static final int sy37_my_wallet = 0x7f0500dd;

        public static final int sy37_net_error_view_animal = 0x7f0500de;

        public static final int sy37_net_error_view_bg = 0x7f0500df;

        public static final int sy37_net_error_view_title = 0x7f0500e0;

        public static final int sy37_net_wifi = 0x7f0500e1;

        public static final int sy37_notice_down_tips = 0x7f0500e2;

        public static final int sy37_p_bg = 0x7f0500e3;

        public static final int sy37_pay_btn_bg = 0x7f0500e4;

        public static final int sy37_pay_confirm_cancel_bg = 0x7f0500e5;

        public static final int sy37_pay_confirm_ensure_bg = 0x7f0500e6;

        public static final int sy37_pay_dialog_bg = 0x7f0500e7;

        public static final int sy37_pay_load_bg = 0x7f0500e8;

        public static final int sy37_pay_load_fill = 0x7f0500e9;

        public static final int sy37_pay_load_wait = 0x7f0500ea;

        public static final int sy37_pay_title_bg_land = 0x7f0500eb;

        public static final int sy37_pay_title_bg_port = 0x7f0500ec;

        public static final int sy37_permission_btn_bg = 0x7f0500ed;

        public static final int sy37_permission_dialog_white_bg = 0x7f0500ee;

        public static final int sy37_pop_bg = 0x7f0500ef;

        public static final int sy37_pop_bg_left = 0x7f0500f0;

        public static final int sy37_pop_bg_right = 0x7f0500f1;

        public static final int sy37_progress_horizontal = 0x7f0500f2;

        public static final int sy37_qq_progress = 0x7f0500f3;

        public static final int sy37_reg = 0x7f0500f4;

        public static final int sy37_reg_0 = 0x7f0500f5;

        public static final int sy37_reg_01 = 0x7f0500f6;

        public static final int sy37_reg_01_simple = 0x7f0500f7;

        public static final int sy37_reg_1 = 0x7f0500f8;

        public static final int sy37_reg_normal = 0x7f0500f9;

        public static final int sy37_reg_pressed = 0x7f0500fa;

        public static final int sy37_reg_simple = 0x7f0500fb;

        public static final int sy37_reg_simple_normal = 0x7f0500fc;

        public static final int sy37_reg_simple_pressed = 0x7f0500fd;

        public static final int sy37_retrieve_password = 0x7f0500fe;

        public static final int sy37_sdk_launcher = 0x7f0500ff;

        public static final int sy37_secure_code = 0x7f050100;

        public static final int sy37_security_center = 0x7f050101;

        public static final int sy37_select_pway = 0x7f050102;

        public static final int sy37_selector_common_btn_bg = 0x7f050103;

        public static final int sy37_shape_customer_pop_bg = 0x7f050104;

        public static final int sy37_shape_dialog_bg_r_5 = 0x7f050105;

        public static final int sy37_shape_login_btn_bg_blue = 0x7f050106;

        public static final int sy37_shape_login_btn_bg_blue_j = 0x7f050107;

        public static final int sy37_shape_login_btn_bg_orange = 0x7f050108;

        public static final int sy37_shape_login_btn_bg_orange_j = 0x7f050109;

        public static final int sy37_shape_login_dialog_bg = 0x7f05010a;

        public static final int sy37_shape_one_key_bg = 0x7f05010b;

        public static final int sy37_shape_one_key_bg_j = 0x7f05010c;

        public static final int sy37_shape_r_2_f3f3f3 = 0x7f05010d;

        public static final int sy37_shape_white_radius_2 = 0x7f05010e;

        public static final int sy37_shape_white_radius_4 = 0x7f05010f;

        public static final int sy37_shape_white_radius_4_pressed = 0x7f050110;

        public static final int sy37_share_wx_online = 0x7f050111;

        public static final int sy37_share_wx_sessions = 0x7f050112;

        public static final int sy37_splash_land = 0x7f050113;

        public static final int sy37_splash_port = 0x7f050114;

        public static final int sy37_submit_normal = 0x7f050115;

        public static final int sy37_submit_pressed = 0x7f050116;

        public static final int sy37_submit_simple_normal = 0x7f050117;

        public static final int sy37_submit_simple_pressed = 0x7f050118;

        public static final int sy37_title_background = 0x7f050119;

        public static final int sy37_top_bg = 0x7f05011a;

        public static final int sy37_transparent = 0x7f05011b;

        public static final int sy37_update_bg = 0x7f05011c;

        public static final int sy37_update_btn = 0x7f05011d;

        public static final int sy37_update_btn_no = 0x7f05011e;

        public static final int sy37_update_btn_ok = 0x7f05011f;

        public static final int sy37_update_down_btn = 0x7f050120;

        public static final int sy37_update_hide_btn = 0x7f050121;

        public static final int sy37_update_notice_bg = 0x7f050122;

        public static final int sy37_update_progress = 0x7f050123;

        public static final int sy37_update_progress_bg = 0x7f050124;

        public static final int sy37_update_progressbar = 0x7f050125;

        public static final int sy37_update_scroll_bar = 0x7f050126;

        public static final int sy37_update_scroll_bg = 0x7f050127;

        public static final int sy37_update_top_bg = 0x7f050128;

        public static final int sy37_user_pwd_eye_close = 0x7f050129;

        public static final int sy37_user_pwd_eye_open = 0x7f05012a;

        public static final int sy37_user_set_center_bg_center = 0x7f05012b;

        public static final int sy37_user_set_center_bg_center_2 = 0x7f05012c;

        public static final int sy37_user_set_center_bg_down = 0x7f05012d;

        public static final int sy37_user_set_center_bg_down_2 = 0x7f05012e;

        public static final int sy37_user_set_center_bg_up = 0x7f05012f;

        public static final int sy37_user_set_center_bg_up_2 = 0x7f050130;

        public static final int sy37_user_set_center_right_bg = 0x7f050131;

        public static final int sy37_user_set_delete = 0x7f050132;

        public static final int sy37_user_set_down_bg_down = 0x7f050133;

        public static final int sy37_user_set_down_bg_up = 0x7f050134;

        public static final int sy37_weibo_progress = 0x7f050135;

        public static final int sy37_weixin_progress = 0x7f050136;

        public static final int sy37_welcom_color_bg = 0x7f050137;

        public static final int sy37_welcom_main_bg = 0x7f050138;

        public static final int sy37_welcom_texture = 0x7f050139;

        public static final int sy37_welcom_texture_bg = 0x7f05013a;

        public static final int sy37_window_user_bg = 0x7f05013b;

        public static final int sy37_wm_img_move = 0x7f05013c;

        public static final int sy37_wm_move_hide_trance_left = 0x7f05013d;

        public static final int sy37_wm_move_hide_trance_right = 0x7f05013e;

        public static final int sy3y_regs_bg = 0x7f05013f;

        public static final int sy3y_regs_bg_orange_bg = 0x7f050140;

        public static final int sy_icon_web_close = 0x7f050141;

        public static final int sy_payweb_close = 0x7f050142;

        public static final int sy_payweb_close_new = 0x7f050143;

        public static final int tip_bg = 0x7f050144;

        public static final int weibologin_icon = 0x7f050145;

        public static final int weixinlogin_icon = 0x7f050146;

        private drawable() {}
    }

    public static final class dimen {

        public static final int account_dialog_margin = 0x7f040000;
        public static final int activity_37kefu_heigth = 0x7f040001;
        public static final int activity_37kefu_wdith = 0x7f040002;
        public static final int ic_account_size = 0x7f040003;
        public static final int kefu_list_title = 0x7f040004;
        public static final int kefu_title = 0x7f040005;
        public static final int permission_tips_content_text_size = 0x7f040006;
        public static final int sq_account_title_width = 0x7f040007;
        public static final int sq_agree_text1_size = 0x7f040008;
        public static final int sq_agree_text2_size = 0x7f040009;
        public static final int sq_btn_height = 0x7f04000a;
        public static final int sq_btn_text_size = 0x7f04000b;
        public static final int sq_edt_text_size = 0x7f04000c;
        public static final int sq_item_text_size = 0x7f04000d;
        public static final int sq_login_account_text_size = 0x7f04000e;
        public static final int sq_login_button_height = 0x7f04000f;
        public static final int sq_login_button_width = 0x7f040010;
        public static final int sq_login_title_text_size = 0x7f040011;
        public static final int sq_login_view_sub_text_size = 0x7f040012;
        public static final int sq_loginview_text3_size = 0x7f040013;
        public static final int sq_one_reg_tip_txt_size = 0x7f040014;
        public static final int sq_pay_dialog_content_height = 0x7f040015;
        public static final int sq_pay_dialog_content_height_l = 0x7f040016;
        public static final int sq_pay_dialog_content_width = 0x7f040017;
        public static final int sq_pay_dialog_content_width_l = 0x7f040018;
        public static final int sq_pay_dialog_coupon_btn_height = 0x7f040019;
        public static final int sq_pay_dialog_price_size = 0x7f04001a;
        public static final int sq_pay_dialog_pway_height = 0x7f04001b;
        public static final int sq_pay_dialog_pway_height_l = 0x7f04001c;
        public static final int sq_pay_dialog_title_size = 0x7f04001d;
        public static final int sq_reg_button_width = 0x7f04001e;
        public static final int sq_title_text_size = 0x7f04001f;
        public static final int sy37_customer_pop_txt_size = 0x7f040020;

        private dimen() {}
    }

    public static final class color {

        public static final int button_checked = 0x7f030000;
        public static final int button_uncheck = 0x7f030001;
        public static final int float_window_bg = 0x7f030002;
        public static final int kefu_black = 0x7f030003;
        public static final int kefu_blue = 0x7f030004;
        public static final int kefu_gray = 0x7f030005;
        public static final int kefu_green = 0x7f030006;
        public static final int kefu_yellow = 0x7f030007;
        public static final int ltgray = 0x7f030008;
        public static final int s_gray = 0x7f030009;
        public static final int s_gray_btn_bg = 0x7f03000a;
        public static final int s_light_gray = 0x7f03000b;
        public static final int s_orange = 0x7f03000c;
        public static final int s_special_text = 0x7f03000d;
        public static final int s_white = 0x7f03000e;
        public static final int sy37_button_text = 0x7f03000f;
        public static final int sy37_customer_menu_text_color = 0x7f030010;
        public static final int sy37_forget_pwd_bg = 0x7f030011;
        public static final int sy37_login_account_hint_color = 0x7f030012;
        public static final int sy37_login_account_text_color = 0x7f030013;
        public static final int sy37_login_btn_bg_blue = 0x7f030014;
        public static final int sy37_login_btn_bg_blue_l = 0x7f030015;
        public static final int sy37_login_btn_bg_orange = 0x7f030016;
        public static final int sy37_login_btn_bg_orange_l = 0x7f030017;
        public static final int sy37_login_btn_text_color = 0x7f030018;
        public static final int sy37_login_dialog_bg_f9fafd = 0x7f030019;
        public static final int sy37_login_title_text_color = 0x7f03001a;
        public static final int sy37_nav_title_background = 0x7f03001b;
        public static final int sy37_one_key_reg_bg = 0x7f03001c;
        public static final int sy37_one_key_reg_bg_l = 0x7f03001d;
        public static final int sy37_pay_dialog_bg_color = 0x7f03001e;
        public static final int sy37_pay_dialog_theme_color = 0x7f03001f;
        public static final int sy37_pay_dialog_txt_color = 0x7f030020;
        public static final int sy37_pay_way_desc_color = 0x7f030021;
        public static final int sy37_permission_dialog_content_text_color = 0x7f030022;
        public static final int sy37_text_color_change = 0x7f030023;
        public static final int sy37_text_color_findpass = 0x7f030024;
        public static final int sy37_text_dialog_selector = 0x7f030025;
        public static final int sy37_text_reg_selector = 0x7f030026;
        public static final int sysq_black = 0x7f030027;
        public static final int sysq_dkgray = 0x7f030028;
        public static final int sysq_gray = 0x7f030029;
        public static final int sysq_orange = 0x7f03002a;

        private color() {}
    }

    public static final class attr {

        public static final int sy_icon = 0x7f020000;

        public static final int sy_name = 0x7f020001;

        private attr() {}
    }

    public static final class anim {

        public static final int dialog_anim_enter = 0x7f010000;
        public static final int dialog_anim_exit = 0x7f010001;
        public static final int sy37_loading = 0x7f010002;
        public static final int sy37_pop_left_in = 0x7f010003;
        public static final int sy37_pop_right_in = 0x7f010004;
        public static final int sy37_popwindow_bottom_in = 0x7f010005;
        public static final int sy37_popwindow_bottom_out = 0x7f010006;

        private anim() {}
    }
}
