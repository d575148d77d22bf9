package com.ralrotia.account;

/**
 * 服务端自动分配的帐号
 */
public class AutoAccountBean {

    private String uname;
    private String pwd;
    private String title;
    private String msg;
    private String ssuccess;
    private boolean issave;
    private boolean autostate;

    public String getUname() {
        return uname;
    }

    public String getPwd() {
        return pwd;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getSsuccess() {
        return ssuccess;
    }

    public boolean getIssave() {
        return issave;
    }

    public boolean getAutostate() {
        return autostate;
    }
}
