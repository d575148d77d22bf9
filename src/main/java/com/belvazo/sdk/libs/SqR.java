package com.belvazo.sdk.libs;

/**
 * 按名字查找的资源名(值即资源名)
 */
public final class SqR {

    public static final class string {
        public static final String sy37_doubt_37guide_content = "sy37_doubt_37guide_content";
        public static final String sy37_doubt_37guide_copy_content = "sy37_doubt_37guide_copy_content";
        public static final String sy37_doubt_guide_content = "sy37_doubt_guide_content";
        public static final String sy37_doubt_guide_copy_content = "sy37_doubt_guide_copy_content";
        public static final String sy37_pay_fail = "sy37_pay_fail";
        public static final String sy37_pay_network_tip = "sy37_pay_network_tip";
        public static final String sy37_reg_account_illegal_tips = "sy37_reg_account_illegal_tips";
        public static final String sy37_reg_input_empty_tips = "sy37_reg_input_empty_tips";
        public static final String sy37_reg_not_auto_account_tips = "sy37_reg_not_auto_account_tips";
        public static final String sy37_reg_password_illegal_tips = "sy37_reg_password_illegal_tips";
        public static final String sy37_reg_protocol_tips = "sy37_reg_protocol_tips";
    }

    public static final class drawable {
        public static final String sy37_kefu_reg_simple = "sy37_kefu_reg_simple";
        public static final String sy37_user_pwd_eye_close = "sy37_user_pwd_eye_close";
        public static final String sy37_user_pwd_eye_open = "sy37_user_pwd_eye_open";
    }
}
