/*
 * Stand-in for the float menu's side of the SDK's servers: the pages the menu opens (account, gifts,
 * forum, guide, help; the splash variant's account repair and customer service), the float fields of
 * the login answer and the customer-service menu of the init answer. Settings: float.pages (the pages
 * the login answer enables, default all), float.switch (1 shows the switch-account item), float.ru,
 * float.rc, float.rb, float.rg, float.rs (each page's last update, seconds; default the server's start),
 * float.customer (1 turns the splash variant's customer-service menu on).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class FloatRoutes {

    /** Each page's login-answer field, its red-dot field and its title. */
    static final Map<String, String[]> PAGES = new LinkedHashMap<String, String[]>();

    static {
        PAGES.put("uurl", new String[]{"ru", "帐户"});
        PAGES.put("curl", new String[]{"rc", "礼包"});
        PAGES.put("burl", new String[]{"rb", "论坛"});
        PAGES.put("gurl", new String[]{"rg", "攻略"});
        PAGES.put("surl", new String[]{"rs", "帮助"});
    }

    static void install(final StandInServer s) {
        String started = String.valueOf(System.currentTimeMillis() / 1000);
        putDefault(s, "float.pages", "uurl,curl,burl,gurl,surl");
        putDefault(s, "float.switch", "1");
        putDefault(s, "float.customer", "0");
        s.route("/float/repair", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) {
                return "<html><body><h1>账号修复</h1><p>game " + p.get("gid") + "</p></body></html>";
            }
        });
        s.route("/float/phone", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) {
                return "<html><body><h1>联系客服</h1><p>token " + p.get("token") + "</p></body></html>";
            }
        });
        for (final Map.Entry<String, String[]> page : PAGES.entrySet()) {
            putDefault(s, "float." + page.getValue()[0], started);
            s.route("/float/" + page.getKey(), new StandInServer.Route() {
                @Override
                public String handle(Map<String, String> p) {
                    return "<html><body><h1>" + page.getValue()[1] + "</h1><p>game " + p.get("gid")
                            + ", updated " + s.settings.get("float." + page.getValue()[0]) + "</p></body></html>";
                }
            });
        }
    }

    /** Adds the float fields to a login answer's data: the enabled pages' addresses, switch, and red-dot times. */
    public static void addLoginFields(StandInServer s, JSONObject data) throws Exception {
        for (Map.Entry<String, String[]> page : PAGES.entrySet()) {
            boolean on = Arrays.asList(s.settings.get("float.pages").split(",")).contains(page.getKey());
            data.put(page.getKey(), on ? "http://127.0.0.1:" + StandInServer.PORT + "/float/" + page.getKey() : "");
            data.put(page.getValue()[0], on ? s.settings.get("float." + page.getValue()[0]) : "0");
        }
        data.put("switch", s.settings.get("float.switch"));
    }

    /** Adds the customer-service menu (splash variant) to the init answer's data. */
    public static void addInitFields(StandInServer s, JSONObject data) throws Exception {
        String base = "http://127.0.0.1:" + StandInServer.PORT + "/float/";
        data.put("floatWindow", new JSONObject().put("isShow", s.settings.get("float.customer")).put("components", new JSONArray()
                .put(component("repair", "账号修复", base + "repair"))
                .put(component("phone", "联系客服", base + "phone"))
                .put(component("revoked", "注销账号", ""))));
    }

    private static JSONObject component(String name, String desc, String url) throws Exception {
        return new JSONObject().put("name", name).put("desc", desc).put("url", url).put("openType", "0");
    }

    private static void putDefault(StandInServer s, String key, String value) {
        if (!s.settings.containsKey(key)) {
            s.settings.put(key, value);
        }
    }
}
