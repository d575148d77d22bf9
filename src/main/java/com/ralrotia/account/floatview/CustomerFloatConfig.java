package com.ralrotia.account.floatview;

/**
 * 客服悬浮窗的一个菜单项(初始化配置 floatWindow.components)
 */
public class CustomerFloatConfig {

    private String name;
    private String desc;
    private String url;
    private int openType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
