/*
 * Stand-in for the SDK server's pay addresses and the billing behind them, which can't be had here:
 * pay ways, wallet balance, coupons (computed from the order's amount and server id), wallet pay,
 * create order (an Alipay trade; for WeChat a weixin:// address and an id), check pay, and the web
 * pay page. As a billing stand-in it answers unpaid: only a test's own call sets an order paid
 * (paidOrders.add(moid); no run setting can). Its part of the init answer ("o" and "s") says native or web
 * pay: -Dstandin.appPay=1 native, 0 (default) web; -Dstandin.wallet=<yuan> the wallet balance.
 */
package standin;

import com.belvazo.common.util.ZipString;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class PayRoutes {

    static final String PAGE = "/pay/page";
    private static final String PAGE_URL = "http://127.0.0.1:" + StandInServer.PORT + PAGE;
    private static final long DAY = 86400000L;

    static void install(final StandInServer s) {
        s.route("/sdk/pay/pways", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                JSONObject pways = new JSONObject().put("alipay", 1).put("wechat", 1).put("huabei", 1)
                        .put("wallet", 1).put("labor", 1);
                return StandInServer.ok(new JSONObject().put("pways", pways)
                        .put("pwaysTips", new JSONObject().put("labor", "人工充值请联系客服，订单号：" + p.get("moid")))
                        .put("promoteTips", new JSONObject()));
            }
        });
        s.route("/sdk/pay/wallet", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                return StandInServer.ok(new JSONObject().put("ub", Integer.parseInt(setting(s, "wallet", "0"))).put("up", 0));
            }
        });
        s.route("/sdk/pay/coupon", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                int money = (int) Float.parseFloat(p.get("dmoney"));
                String dsid = p.get("dsid");
                JSONArray coupons = new JSONArray();
                int[][] amountAndMin = {{Math.max(1, money / 5), money}, {money + 5, 0}, {money, money * 2}};
                for (int[] c : amountAndMin) {
                    coupons.put(new JSONObject().put("code", dsid + "-" + c[0])
                            .put("name", "区服" + dsid + " " + c[0] + "元代金券").put("amount", c[0])
                            .put("minAmount", c[1]).put("etime", System.currentTimeMillis() + 7 * DAY)
                            .put("available", money >= c[1] ? 1 : 0));
                }
                return StandInServer.ok(coupons);
            }
        });
        s.route("/sdk/pay/wtpay", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) {
                return paid(s, p.get("moid")) ? StandInServer.ok("paid") : StandInServer.fail(0, "钱包支付未完成");
            }
        });
        s.route("/sdk/pay/order", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                String coupon = p.get("coupon");
                float cut = coupon == null || coupon.isEmpty() ? 0 : Float.parseFloat(coupon.substring(coupon.lastIndexOf('-') + 1));
                float total = Math.max(0.01f, Float.parseFloat(p.get("dmoney")) - cut);
                String uuid = p.get("pway") + "_" + p.get("moid");
                String trade = "wxpay".equals(p.get("pway")) ? "weixin://wap/pay?prepayid=" + uuid + "&total=" + total
                        : java.util.Base64.getEncoder().encodeToString(("out_trade_no=" + uuid + "&total_amount=" + total
                        + ("1".equals(p.get("huabei")) ? "&huabei=1" : "")).getBytes("UTF-8"));
                return StandInServer.ok(new JSONObject().put("trade", trade).put("uuid", uuid));
            }
        });
        s.route("/sdk/pay/check", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) {
                String uuid = p.get("uuid");
                return paid(s, uuid.substring(uuid.indexOf('_') + 1)) ? StandInServer.ok("paid") : StandInServer.fail(0, "未支付");
            }
        });
        s.route(PAGE, new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) {
                return "<html><body>订单 " + p.get("moid") + " " + p.get("dpt") + " ¥" + p.get("dmoney")
                        + (paid(s, p.get("moid")) ? " 已支付" : " 未支付") + "</body></html>";
            }
        });
    }

    /** The init answer's "o" (MOrderEvent): native or web pay, the preferred way, the page address. */
    static JSONObject order(StandInServer s) throws Exception {
        String sdata = new JSONObject().put("code", Integer.parseInt(setting(s, "payCut", "0"))).put("pay", PAGE_URL).toString();
        return new JSONObject().put("appPay", Integer.parseInt(setting(s, "appPay", "0")))
                .put("pway", setting(s, "pway", "alipay")).put("sdata", ZipString.json2ZipString(sdata));
    }

    /** The init answer's "s" (SActiveEvent): the pay addresses' path and the page address. */
    static JSONObject active() throws Exception {
        return new JSONObject().put("p", "/sdk/pay").put("u", new JSONObject().put("pay", PAGE_URL));
    }

    private static boolean paid(StandInServer s, String moid) {
        return s.paidOrders.contains(moid);
    }

    private static String setting(StandInServer s, String key, String def) {
        String value = s.settings.get(key);
        return value == null ? def : value;
    }
}
