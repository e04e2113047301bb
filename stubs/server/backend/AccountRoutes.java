// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
// Account: WeChat login/binding, profile, avatar (served over HTTP GET by a small file server here,
// since Backend answers POST only), feedback. The WeChat stand-in's auth code names the WeChat
// account: openid = "wx_" + code.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.*;

final class AccountRoutes {
    /** Avatar file name -> image bytes. */
    private static final Map<String, byte[]> AVATARS = new HashMap<>();
    private static String files;

    private AccountRoutes() {
    }

    static void register() {
        seed("seed-account.json");
        files = avatarServer();
        route("/v1/member/wxLogin", q -> {
            String openid = openid(q.s("wxCode"));
            JsonObject u = find(arr("users"), "openid", openid);
            boolean fresh = u == null;
            if (fresh) {
                int mid = maxId("users", "mId", 10000);
                u = new JsonObject();
                u.addProperty("mId", mid + 1);
                u.addProperty("openid", openid);
                u.addProperty("bindWxapp", true);
                u.addProperty("nickname", "微信用户" + (mid + 1));
                u.addProperty("headImg", "");
                u.addProperty("sex", 0);
                u.addProperty("birthday", "未填写");
                u.addProperty("registerTime", System.currentTimeMillis());
                u.addProperty("welfare", 0);
                u.addProperty("balance", 0.0);
                u.add("plates", new JsonArray());
                arr("users").add(u);
            }
            if (u.has("token")) {
                if (!u.has("oldTokens")) {
                    u.add("oldTokens", new JsonArray());
                }
                u.getAsJsonArray("oldTokens").add(str(u, "token"));
            }
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            JsonObject r = new JsonObject();
            for (String k : new String[]{"mId", "token", "mobile", "nickname", "headImg", "sex", "birthday", "registerTime", "openid"}) {
                r.add(k, u.get(k));
            }
            r.add("memberId", u.get("mId"));
            r.addProperty("cLoginType", 2);
            Routes.both(r, "bindWxmp", false);
            Routes.both(r, "bindWxapp", true);
            r.addProperty("newMember", String.valueOf(fresh));
            r.add("couponInfoList", new JsonArray());
            r.addProperty("couponInfoSize", 0);
            return r;
        });
        // A WeChat member gets a phone by the phone login's rules (code check, new member + coupons);
        // a WeChat-only member then merges into that phone member.
        route("/v1/member/bindMobile", q -> {
            JsonObject w = q.s("openId").isEmpty() ? null : find(arr("users"), "openid", q.s("openId"));
            if (w == null) {
                throw new Fail("0050", "未登录或登录超时");
            }
            JsonObject p = find(arr("users"), "mobile", q.s("mobile"));
            if (p != w && !str(w, "mobile").isEmpty()) {
                throw new Fail("0001", "该微信已绑定手机号" + str(w, "mobile"));
            }
            if (p != null && p != w && !str(p, "openid").isEmpty()) {
                throw new Fail("0001", "该手机号已绑定其他微信");
            }
            Req login = new Req("/v1/member/login");
            login.p.put("mobile", q.s("mobile"));
            login.p.put("verifycode", q.s("verifycode"));
            JsonObject r = ROUTES.get(login.path).run(login).getAsJsonObject();
            JsonObject u = find(arr("users"), "mobile", q.s("mobile"));
            if (u != w) {
                arr("users").remove(w);
            }
            u.addProperty("openid", q.s("openId"));
            u.addProperty("bindWxapp", true);
            r.addProperty("openid", q.s("openId"));
            Routes.both(r, "bindWxapp", true);
            return r;
        });
        route("/v1/member/bindWeChat", q -> {
            JsonObject u = Routes.byMid(q.i("mId", 0));
            String openid = openid(q.s("code"));
            JsonObject o = find(arr("users"), "openid", openid);
            if (o != null && o != u || !str(u, "openid").isEmpty() && !openid.equals(str(u, "openid"))) {
                throw new Fail("0001", o != null ? "该微信已绑定其他账号" : "账号已绑定其他微信");
            }
            u.addProperty("openid", openid);
            u.addProperty("bindWxapp", true);
            return null;
        });
        route("/v1/member/getMemberInfo", q -> {
            JsonObject u = Routes.me(q);
            JsonObject r = new JsonObject();
            for (String k : new String[]{"headImg", "nickname", "sex", "birthday", "mobile"}) {
                r.add(k, u.get(k));
            }
            Routes.both(r, "bindWxapp", bool(u, "bindWxapp"));
            return r;
        });
        // saveMemberInfo and saveMemberHeadInfo share the path: a headImg field means the avatar.
        route("/v1/member/saveMemberInfo", q -> {
            JsonObject u = Routes.me(q);
            if (q.p.containsKey("headImg")) {
                byte[] img;
                try {
                    img = Base64.getMimeDecoder().decode(q.s("headImg"));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                String type = type(img);
                if (type == null) {
                    throw new Fail("0001", "头像图片无效");
                }
                String name = intv(u, "mId") + "-" + AVATARS.size() + "." + type;
                AVATARS.put(name, img);
                u.addProperty("headImg", files + name);
                return null;
            }
            int sex = q.i("sex", 0);
            if (q.s("nickname").isEmpty() || sex < 0 || sex > 2) {
                throw new Fail("0001", q.s("nickname").isEmpty() ? "请输入昵称" : "性别错误");
            }
            u.addProperty("nickname", q.s("nickname"));
            u.addProperty("sex", sex);
            u.addProperty("birthday", q.s("birthday").matches("\\d{4}-\\d{2}-\\d{2}") ? q.s("birthday") : "未填写");
            return null;
        });
        route("/v2/addfeedback", q -> {
            JsonObject u = Routes.me(q);
            String now = fmt(System.currentTimeMillis());
            int n = 0;
            for (JsonElement e : arr("feedbacks")) {
                JsonObject f = e.getAsJsonObject();
                n += intv(f, "mId") == intv(u, "mId") && str(f, "createTime").startsWith(now.substring(0, 10)) ? 1 : 0;
            }
            if (n >= cfgNum("feedbackDailyLimit")) {
                throw new Fail("0001", "今日反馈次数已达上限");
            }
            JsonObject f = new JsonObject();
            f.add("mId", u.get("mId"));
            f.addProperty("desc", q.s("desc"));
            f.addProperty("client", q.i("client", 0));
            f.addProperty("version", q.s("version"));
            f.addProperty("createTime", now);
            arr("feedbacks").add(f);
            return null;
        });
    }

    /**
     * The openid is built from the auth code itself, so the same code always names the same
     * account. In WeChat's own sign-in, the app server trades the code at WeChat for an access
     * token and openid, and each code can be used only once.
     */
    private static String openid(String code) {
        if (code.isEmpty()) {
            throw new Fail("0001", "微信授权失败");
        }
        return "wx_" + code;
    }

    private static String type(byte[] b) {
        if (b.length > 8 && b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        return b.length > 3 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "jpg" : null;
    }

    /** GET /avatar/NAME on its own port: the stored avatar bytes, or 404. */
    private static String avatarServer() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/avatar/", ex -> {
                byte[] b;
                synchronized (LOCK) {
                    b = AVATARS.get(ex.getRequestURI().getPath().substring("/avatar/".length()));
                }
                if (b == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", "image/" + (type(b).equals("png") ? "png" : "jpeg"));
                    ex.sendResponseHeaders(200, b.length);
                    try (OutputStream o = ex.getResponseBody()) {
                        o.write(b);
                    }
                }
                ex.close();
            });
            s.start();
            return "http://127.0.0.1:" + s.getAddress().getPort() + "/avatar/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
