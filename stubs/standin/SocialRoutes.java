/*
 * Stand-in for the SDK's social login API (part of the SDK's servers, which can't be had here): a QQ
 * or WeChat sign-in makes or finds the account of that platform's openid and issues a token; the
 * cached token logs that account in again (oauth login), each time with a new token.
 */
package standin;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SocialRoutes {

    private static final Map<String, Map<String, String>> accounts = new HashMap<String, Map<String, String>>();
    private static final Map<String, Map<String, String>> tokens = new HashMap<String, Map<String, String>>();

    static void install(StandInServer s) {
        accounts.clear();
        tokens.clear();
        s.route("/sdk/social_login", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                String type = p.get("type");
                String openid = p.get("openid");
                if (!"qq".equals(type) && !"weixin".equals(type)) {
                    return StandInServer.fail(0, "不支持的登录方式");
                }
                if (openid == null || openid.isEmpty() || p.get("access_token").isEmpty()) {
                    return StandInServer.fail(0, "授权信息无效");
                }
                Map<String, String> account = accounts.get(type + "/" + openid);
                if (account == null) {
                    account = new HashMap<String, String>();
                    account.put("type", type);
                    account.put("uname", type + "_" + openid.substring(0, 8));
                    account.put("nickname", ("qq".equals(type) ? "QQ用户" : "微信用户") + openid.substring(0, 4));
                    account.put("userid", String.valueOf(50001 + accounts.size()));
                    accounts.put(type + "/" + openid, account);
                }
                return answer(account);
            }
        });
        s.route("/sdk/oauth_login", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                Map<String, String> account = tokens.remove(p.get("token"));
                if (account == null || !account.get("type").equals(p.get("type"))) {
                    return StandInServer.fail(0, "登录已失效，请重新登录");
                }
                return answer(account);
            }
        });
    }

    private static String answer(Map<String, String> account) throws Exception {
        String token = StandInServer.md5(account.get("uname") + System.nanoTime());
        tokens.put(token, account);
        return StandInServer.ok(new JSONObject().put("token", token).put("userid", account.get("userid"))
                .put("username", account.get("uname")).put("nickname", account.get("nickname")));
    }
}
