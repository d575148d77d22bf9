/*
 * Stand-in for the SDK's account API (part of the SDK's servers, which can't be had here): login by
 * name or phone, registration by name, by phone code and by one-key SMS, and the auto-assigned 37zd
 * account. It keeps the accounts it registered, checks their passwords and issues tokens. The phone
 * codes it "sends" are kept in `codes` (and printed) for the phone's owner to read; the SMS the app
 * sends for one-key registration reaches it through deliverSms, as the carrier would hand it over.
 */
package standin;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AccountRoutes {

    /** The last code sent to each phone. */
    public static final Map<String, String> codes = new HashMap<String, String>();

    private static final Map<String, Map<String, String>> accounts = new HashMap<String, Map<String, String>>();
    private static final Map<String, String> autoNames = new HashMap<String, String>();
    private static final Map<String, String> smsPhones = new HashMap<String, String>();
    private static final Random random = new Random();
    private static StandInServer server;

    static void install(final StandInServer s) {
        server = s;
        codes.clear();
        accounts.clear();
        autoNames.clear();
        smsPhones.clear();
        s.settings.putIfAbsent("ui", "0");
        s.settings.putIfAbsent("onekey", "0");
        s.settings.putIfAbsent("uagree", "");
        s.settings.putIfAbsent("tips_downinfo", "");
        s.settings.putIfAbsent("smst", "106900000000");
        s.settings.putIfAbsent("banned", "");
        s.settings.putIfAbsent("realname", "0");
        s.settings.putIfAbsent("allow_recharge", "1");
        s.route("/sdk/login", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                return login(accounts.get(p.get("uname")), p.get("pwd"));
            }
        });
        s.route("/sdk/phone_login", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                return login(byPhone(p.get("phone")), p.get("pwd"));
            }
        });
        s.route("/sdk/auto_account", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                String name;
                do {
                    name = "37zd" + (100000 + random.nextInt(900000));
                } while (accounts.containsKey(name) || autoNames.containsKey(name));
                autoNames.put(name, newPassword());
                return StandInServer.ok(new JSONObject().put("uname", name).put("pwd", autoNames.get(name))
                        .put("title", "注册成功").put("msg", "您的帐号已注册成功！").put("ssuccess", "")
                        .put("issave", false).put("autostate", true));
            }
        });
        s.route("/sdk/reg", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                String name = p.get("uname");
                if (accounts.containsKey(name)) {
                    return StandInServer.fail(-1, "帐号已存在");
                }
                if (name.startsWith("37zd") && !autoNames.containsKey(name)) {
                    return StandInServer.fail(0, "37zd开头的帐号只能由系统分配");
                }
                return answer(register(name, p.get("pwd"), ""), false);
            }
        });
        s.route("/sdk/verify_code", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) {
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(p.get("phone"), code);
                System.out.println("[stand-in server] SMS to " + p.get("phone") + ": 验证码 " + code);
                return StandInServer.ok("验证码已发送");
            }
        });
        s.route("/sdk/phone_reg", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                String phone = p.get("phone");
                if (!p.get("code").equals(codes.get(phone))) {
                    return StandInServer.fail(0, "验证码错误");
                }
                if (byPhone(phone) != null) {
                    return StandInServer.fail(-1, "该手机号已注册，请使用帐号注册");
                }
                codes.remove(phone);
                return answer(register(phone, newPassword(), phone), true);
            }
        });
        s.route("/sdk/sms_reg_result", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                String phone = smsPhones.get(p.get("vsign"));
                if (phone == null) {
                    return StandInServer.fail(-9, "还没有收到短信");
                }
                Map<String, String> account = byPhone(phone);
                return answer(account != null ? account : register(phone, newPassword(), phone), true);
            }
        });
    }

    /** The account module's init settings ("m"). */
    static JSONObject activeSettings(Map<String, String> settings) throws Exception {
        return new JSONObject().put("ui", Integer.parseInt(settings.get("ui")))
                .put("onekey", Integer.parseInt(settings.get("onekey")))
                .put("uagree", settings.get("uagree"))
                .put("tips_downinfo", settings.get("tips_downinfo"))
                .put("sms", new JSONObject().put("smst", settings.get("smst")).put("aid", "1").put("brand", "示例游戏"));
    }

    /**
     * The carrier hands over an SMS sent to the registration number: "aid#partner#gameid#timestamp#rand#vsign#brand",
     * vsign = md5(aid + gameid + partner + timestamp + rand + appkey). Returns what the server made of it.
     */
    public static String deliverSms(String from, String to, String text) {
        String[] f = text.split("#");
        String result;
        if (!to.equals(server.settings.get("smst")) || f.length != 7) {
            result = "not a registration SMS";
        } else if (!StandInServer.md5(f[0] + f[2] + f[1] + f[3] + f[4] + server.settings.get("appkey")).equals(f[5])) {
            result = "bad vsign";
        } else {
            smsPhones.put(f[5], from);
            result = "registration SMS from " + from + " accepted";
        }
        System.out.println("[stand-in server] SMS from " + from + " to " + to + ": " + text + " -> " + result);
        return result;
    }

    private static String login(Map<String, String> account, String pwd) throws Exception {
        if (account == null || !account.get("pwd").equals(pwd)) {
            return StandInServer.fail(0, "帐号或密码错误");
        }
        if (account.get("uname").equals(server.settings.get("banned"))) {
            return new JSONObject().put("state", 0).put("msg", "该帐号已被限制登录")
                    .put("data", new JSONObject().put("url", "http://127.0.0.1:" + StandInServer.PORT + "/page/login_fail").toString())
                    .toString();
        }
        return answer(account, !account.get("phone").isEmpty());
    }

    private static Map<String, String> register(String name, String pwd, String phone) {
        Map<String, String> account = new HashMap<String, String>();
        account.put("uname", name);
        account.put("pwd", pwd);
        account.put("phone", phone);
        account.put("userid", String.valueOf(10001 + accounts.size()));
        accounts.put(name, account);
        return account;
    }

    private static Map<String, String> byPhone(String phone) {
        for (Map<String, String> account : accounts.values()) {
            if (!phone.isEmpty() && account.get("phone").equals(phone)) {
                return account;
            }
        }
        return null;
    }

    /** The login answer: a new token; phone accounts also get their phone and password. */
    private static String answer(Map<String, String> account, boolean withPhone) throws Exception {
        JSONObject data = new JSONObject().put("token", StandInServer.md5(account.get("uname") + System.nanoTime()))
                .put("userid", account.get("userid")).put("username", account.get("uname"))
                .put("pay_addiction", new JSONObject().put("code", 1).put("toastContent", "未成年人暂不能充值")
                        .put("allowRecharge", Integer.parseInt(server.settings.get("allow_recharge"))))
                .put("pop", new JSONObject().put("code", Integer.parseInt(server.settings.get("realname")))
                        .put("url", "http://127.0.0.1:" + StandInServer.PORT + "/page/realname").put("needStop", 0));
        if (withPhone) {
            data.put("phone", account.get("phone")).put("pwd", account.get("pwd"));
        }
        FloatRoutes.addLoginFields(server, data);
        return StandInServer.ok(data);
    }

    private static String newPassword() {
        return Integer.toString(100000000 + random.nextInt(900000000), 36);
    }
}
