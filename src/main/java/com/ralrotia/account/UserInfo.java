package com.ralrotia.account;

/**
 * 保存在本地文件里的帐号
 */
public class UserInfo {

    private String uname;
    private String upwd;
    private String phone;
    private String alias;

    public UserInfo() {
    }

    public UserInfo(String uname, String upwd, String phone, String alias) {
        this.uname = uname;
        this.upwd = upwd;
        this.phone = phone;
        this.alias = alias;
    }

    public String getUname() {
        return uname;
    }

    public String getUpwd() {
        return upwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "UserInfo{uname=" + uname + ", phone=" + phone + ", alias=" + alias + "}";
    }
}
