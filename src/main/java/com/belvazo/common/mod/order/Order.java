package com.belvazo.common.mod.order;

/**
 * 订单：游戏传入的订单信息，moid 为SDK的订单号
 */
public class Order {
    private String moid;
    private String doid;
    private String dpt;
    private String dcn;
    private String dsid;
    private String dsname;
    private String dext;
    private String drid;
    private String drname;
    private int drlevel;
    private float money;
    private int dradio;

    public Order(String moid, String doid, String dpt, String dcn, String dsid, String dsname, String dext,
                 String drid, String drname, int drlevel, float money, int dradio) {
        this.moid = moid;
        this.doid = doid;
        this.dpt = dpt;
        this.dcn = dcn;
        this.dsid = dsid;
        this.dsname = dsname;
        this.dext = dext;
        this.drid = drid;
        this.drname = drname;
        this.drlevel = drlevel;
        this.money = money;
        this.dradio = dradio;
    }

    public String getMoid() {
        return moid;
    }

    public String getDoid() {
        return doid;
    }

    public String getDpt() {
        return dpt;
    }

    public String getDcn() {
        return dcn;
    }

    public String getDsid() {
        return dsid;
    }

    public String getDsname() {
        return dsname;
    }

    public String getDext() {
        return dext;
    }

    public String getDrid() {
        return drid;
    }

    public String getDrname() {
        return drname;
    }

    public int getDrlevel() {
        return drlevel;
    }

    public float getMoney() {
        return money;
    }

    public int getDradio() {
        return dradio;
    }
}
