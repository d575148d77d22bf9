package com.belvazo.msdk.api;

/**
 * 游戏配置：游戏id、商户、推广渠道
 */
public class SQAppConfig {
    private String gameid;
    private String partner;
    private String refer;

    public SQAppConfig(String gameid, String partner, String refer) {
        this.gameid = gameid;
        this.partner = partner;
        this.refer = refer;
    }

    public String getGameid() {
        return gameid;
    }

    public String getPartner() {
        return partner;
    }

    public String getRefer() {
        return refer;
    }
}
