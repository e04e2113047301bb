// Endpoint handlers of the server stand-in (see Backend); rules from the backend contract (api.md).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import static backend.Backend.*;

final class Routes {
    private static final SecureRandom RND = new SecureRandom();
    /** phone (or an unreadable mobile value) -> {code, issue time}. */
    private static final Map<String, String[]> SMS = new HashMap<>();
    private static String lastOpaque;

    private Routes() {
    }

    static void register() {
        seed("seed-map.json");
        // ---- auth
        route("/v2/member/getAuthCode", q -> sendCode(q.s("mobile")));
        route("/v2/getAuthCode", q -> {
            JsonObject u = me(q);
            if (!q.s("mobile").equals(str(u, "mobile"))) {
                throw new Fail("0001", "手机号与登录账号不一致");
            }
            return sendCode(q.s("mobile"));
        });
        route("/v1/member/login", Routes::login);

        // ---- start path
        route("/v1/appVersion/getDetail", q -> {
            JsonObject v = cfg("appVersion").getAsJsonObject(q.s("system"));
            if (v == null) {
                throw new Fail("0001", "不支持的系统: " + q.s("system"));
            }
            JsonObject r = new JsonObject();
            r.addProperty("versionNo", str(v, "versionNo"));
            r.addProperty("describe", str(v, "describe"));
            r.addProperty("upgradeMode", intv(v, "upgradeMode"));
            boolean force = compareVersion(q.s("currentVersion"), str(v, "minVersion")) < 0;
            r.addProperty("forceUpgrade", force);
            r.addProperty("isForceUpgrade", force);
            return r;
        });
        route("/v1/sysConfig/*", q -> {
            JsonObject c = cfg("sysConfig").getAsJsonObject(q.s("_tail"));
            if (c == null) {
                throw new Fail("0001", "配置不存在: " + q.s("_tail"));
            }
            return c;
        });
        route("/v1/search/inviteButton", q -> {
            JsonObject c = cfg("invite");
            JsonObject r = new JsonObject();
            r.addProperty("status", running(c) ? 1 : 0);
            r.addProperty("url", base + str(c, "url"));
            return r;
        });
        route("/v1/ugc/controlButton", q -> {
            if (!q.s("accesstoken").isEmpty()) {
                me(q);
            }
            JsonObject c = cfg("ugcActivity");
            JsonObject r = new JsonObject();
            r.addProperty("status", running(c) ? 0 : 1);
            r.addProperty("url", base + str(c, "url"));
            r.addProperty("context", str(c, "context"));
            return r;
        });
        route("/v1/search/searchParkList", Routes::searchParkList);
        route("/v1/search/searchPark", q -> {
            String city = q.s("cityName").replace("城区", "").replace("市", "");
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : arr("parks")) {
                JsonObject p = e.getAsJsonObject();
                boolean named = !q.s("parkName").isEmpty()
                        && (str(p, "title").contains(q.s("parkName")) || str(p, "address").contains(q.s("parkName")));
                if (named && str(p, "cityName").replace("市", "").equals(city)) {
                    JsonObject b = new JsonObject();
                    for (String k : new String[]{"parkCode", "title", "address", "latitude", "longitude"}) {
                        b.add(k, p.get(k));
                    }
                    b.addProperty("tempBookable", String.valueOf(bookable(p, 1)));
                    b.addProperty("monthBookable", String.valueOf(bookable(p, 2)));
                    all.add(b);
                }
            }
            return page(all, q);
        });
        route("/v1/search/getParkMonth", q -> {
            JsonObject p = park(q.s("parkCode"));
            JsonObject r = new JsonObject();
            r.add("month", p.has("month") ? p.get("month") : new JsonArray());
            r.addProperty("monthType", intv(p, "monthType"));
            return r;
        });
        route("/v1/search/getParkLocation", q -> {
            JsonObject o = q.s("orderCode").isEmpty() ? null : find(arr("orders"), "orderCode", q.s("orderCode"));
            JsonObject p = park(o != null ? str(o, "parkCode") : q.s("parkCode"));
            JsonObject gw = p.has("parkGateway") ? p.getAsJsonObject("parkGateway") : new JsonObject();
            JsonArray gates = gw.has("list") ? gw.getAsJsonArray("list") : new JsonArray();
            JsonObject r = new JsonObject();
            r.addProperty("isGateWay", gates.size() > 0 ? 0 : 1);
            for (String k : new String[]{"title", "address", "latitude", "longitude"}) {
                r.add(k, p.get(k));
            }
            JsonObject g = new JsonObject();
            g.add("list", gates);
            r.add("parkGateway", g);
            r.add("parkEnclosure", p.has("parkEnclosure") ? p.get("parkEnclosure") : new JsonArray());
            return r;
        });
        route("/v2/product/control", q -> {
            boolean order = false, reward = false;
            for (JsonElement e : arr("parks")) {
                JsonObject p = e.getAsJsonObject();
                if (dist(q.d("latitude"), q.d("longitude"), num(p, "latitude"), num(p, "longitude")) <= cfgNum("grabRadius")) {
                    order |= intv(p, "grab") >= 1;
                    reward |= intv(p, "grab") == 2;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("isOrder", order);
            r.addProperty("isReward", reward);
            return r;
        });
        route("/v2/pushMeg/unreadMegSum", q -> {
            JsonObject u = byMid(q.i("mId", 0));
            JsonObject r = new JsonObject();
            for (String t : new String[]{"ord", "sys", "grab"}) {
                int n = 0;
                String latest = "";
                for (JsonElement e : arr("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (intv(m, "mId") == intv(u, "mId") && t.equals(str(m, "type")) && !bool(m, "read")) {
                        n++;
                        if (str(m, "createTime").compareTo(latest) >= 0) {
                            latest = str(m, "createTime");
                            r.addProperty(t + "Content", str(m, "content"));
                        }
                    }
                }
                r.addProperty(t + "Count", n);
                if (n == 0) {
                    r.addProperty(t + "Content", "");
                }
            }
            return r;
        });
        route("/v2/parkorder/getOrderIng", q -> ongoing(me(q), false, 2, 3));
        route("/v1/parkGrab/member/getOrderIng", q -> ongoing(me(q), true, 1, 2, 3));
        route("/v1/parkorder/getOrderIng", q -> new JsonPrimitive(intv(ongoing(me(q), false, 2, 3), "total")));
        route("/v1/parkGrab/member/getIntentOrderIng", q -> {
            JsonObject u = me(q);
            JsonObject r = new JsonObject();
            r.addProperty("intentorderCode", "");
            long limit = System.currentTimeMillis() - (long) (cfgNum("intentValidMinutes") * 60000);
            for (JsonElement e : arr("intents")) {
                JsonObject it = e.getAsJsonObject();
                if (intv(it, "status") == 1 && time(str(it, "createTime")) < limit) {
                    it.addProperty("status", 3);
                }
                if (intv(it, "mId") == intv(u, "mId") && intv(it, "status") == 1) {
                    r.addProperty("intentorderCode", str(it, "intentorderCode"));
                }
            }
            return r;
        });
        route("/getCollectParkList", q -> {
            JsonObject u = me(q);
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : arr("collections")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject p = find(arr("parks"), "parkCode", str(c, "parkCode"));
                if (intv(c, "mId") == intv(u, "mId") && p != null) {
                    JsonObject b = new JsonObject();
                    b.addProperty("parkCode", str(p, "parkCode"));
                    b.addProperty("title", str(p, "title"));
                    b.addProperty("address", str(p, "address"));
                    JsonArray img = p.getAsJsonArray("imageList");
                    b.addProperty("image", img.size() > 0 ? img.get(0).getAsString() : "");
                    both(b, "salesStatus", bookable(p, 1) || bookable(p, 2));
                    both(b, "showTemp", offers(p, 1));
                    both(b, "showMonth", offers(p, 2));
                    all.add(b);
                }
            }
            return page(all, q);
        });
    }

    // ---- auth

    /** The member a request's token names: "<mId>_<TOKEN>" or a bare TOKEN, under any token key. */
    static JsonObject me(Req q) {
        String t = q.s("accesstoken").isEmpty() ? q.s("access_token") : q.s("accesstoken");
        int k = t.indexOf('_');
        String mid = k > 0 && t.substring(0, k).matches("-?\\d+") ? t.substring(0, k) : null;
        String tok = mid != null ? t.substring(k + 1) : t;
        if (!tok.isEmpty()) {
            for (JsonElement e : arr("users")) {
                JsonObject u = e.getAsJsonObject();
                boolean same = mid == null || mid.equals(str(u, "mId"));
                if (same && tok.equals(str(u, "token"))) {
                    String m = q.s("mId").isEmpty() ? q.s("mid") : q.s("mId");
                    if (!m.isEmpty() && !m.equals(str(u, "mId"))) {
                        throw new Fail("0050", "未登录或登录超时");
                    }
                    return u;
                }
                if (same && u.has("oldTokens") && u.getAsJsonArray("oldTokens").contains(new JsonPrimitive(tok))) {
                    throw new Fail("0003", "该账号已在其他设备登录");
                }
            }
        }
        throw new Fail("0050", "未登录或登录超时");
    }

    static JsonObject byMid(int mId) {
        JsonObject u = find(arr("users"), "mId", String.valueOf(mId));
        if (u == null) {
            throw new Fail("0050", "未登录或登录超时");
        }
        return u;
    }

    static String smsCode(String phone) {
        String[] c = SMS.get(phone);
        return c != null ? c[0] : lastOpaque;
    }

    private static JsonElement sendCode(String mobile) {
        String phone = readPhone(mobile);
        if (phone == null && mobile.isEmpty()) {
            throw new Fail("0001", "请输入正确的手机号");
        }
        String code = String.format("%06d", RND.nextInt(1000000));
        SMS.put(phone != null ? phone : mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        if (phone == null) {
            lastOpaque = code;
        }
        // In this stub the code only goes to standard output and is never sent as a text message,
        // unlike a real verification-code service, which delivers it to the phone. Login then
        // accepts it within smsValidMinutes.
        System.out.println("[backend] SMS code for " + (phone != null ? phone : "(unreadable) " + mobile) + ": " + code);
        return null;
    }

    /** A plain 11-digit phone, or one DES-encrypted (Base64 or hex) the way the login screen sends it. */
    private static String readPhone(String m) {
        if (m.matches("1\\d{10}")) {
            return m;
        }
        List<byte[]> forms = new ArrayList<>();
        if (m.matches("([0-9a-fA-F]{2})+")) {
            byte[] b = new byte[m.length() / 2];
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) Integer.parseInt(m.substring(2 * i, 2 * i + 2), 16);
            }
            forms.add(b);
        }
        try {
            forms.add(Base64.getMimeDecoder().decode(m));
        } catch (IllegalArgumentException ignored) {
            // not Base64
        }
        byte[] key = "YOUR_DES_KEY_1".getBytes(StandardCharsets.UTF_8);
        for (byte[] data : forms) {
            for (String mode : new String[]{"DES/ECB/PKCS5Padding", "DES/CBC/PKCS5Padding"}) {
                try {
                    Cipher c = Cipher.getInstance(mode);
                    SecretKey sk = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
                    if (mode.contains("CBC")) {
                        c.init(Cipher.DECRYPT_MODE, sk, new IvParameterSpec(Arrays.copyOf(key, 8)));
                    } else {
                        c.init(Cipher.DECRYPT_MODE, sk);
                    }
                    String p = new String(c.doFinal(data), StandardCharsets.UTF_8);
                    if (p.matches("1\\d{10}")) {
                        return p;
                    }
                } catch (GeneralSecurityException ignored) {
                    // try the next scheme
                }
            }
        }
        return null;
    }

    private static JsonElement login(Req q) {
        String phone = q.s("mobile"), code = q.s("verifycode");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("0001", "请输入正确的手机号");
        }
        String[] sent = SMS.get(phone);
        long valid = (long) (cfgNum("smsValidMinutes") * 60000);
        boolean ok = sent != null && sent[0].equals(code) && System.currentTimeMillis() - Long.parseLong(sent[1]) <= valid;
        if (!ok && sent == null && code.equals(lastOpaque)) {
            ok = true;
        }
        if (!ok) {
            throw new Fail("0001", "验证码错误或已过期");
        }
        SMS.remove(phone);
        if (code.equals(lastOpaque)) {
            lastOpaque = null;
        }
        JsonObject u = find(arr("users"), "mobile", phone);
        boolean fresh = u == null;
        JsonArray granted = new JsonArray();
        if (fresh) {
            int mid = maxId("users", "mId", 10000);
            u = new JsonObject();
            u.addProperty("mId", mid + 1);
            u.addProperty("mobile", phone);
            u.addProperty("nickname", "车主" + phone.substring(7));
            u.addProperty("headImg", "");
            u.addProperty("sex", 0);
            u.addProperty("birthday", "未填写");
            u.addProperty("registerTime", System.currentTimeMillis());
            u.addProperty("welfare", 0);
            u.addProperty("balance", 0.0);
            u.add("plates", new JsonArray());
            arr("users").add(u);
            long now = System.currentTimeMillis();
            for (JsonElement e : db.getAsJsonObject("config").getAsJsonArray("newMemberCoupons")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("couponNo", "C" + Long.toString(now, 36).toUpperCase() + granted.size());
                c.addProperty("mId", mid + 1);
                c.addProperty("status", "wsy");
                c.addProperty("validStartTimeStamp", now);
                c.addProperty("validEndTimeStamp", now + (long) (num(c, "validDays") * 86400000L));
                c.addProperty("validStartTime", fmt(now));
                c.addProperty("validEndTime", fmt(now + (long) (num(c, "validDays") * 86400000L)));
                c.addProperty("grantPark", 1);
                arr("coupons").add(c);
                JsonObject li = new JsonObject();
                li.addProperty("deductMoney", num(c, "deductMoney"));
                li.addProperty("title", str(c, "title"));
                li.addProperty("validStartTime", now);
                li.addProperty("validEndTime", c.get("validEndTimeStamp").getAsLong());
                granted.add(li);
            }
        }
        if (u.has("token")) {
            if (!u.has("oldTokens")) {
                u.add("oldTokens", new JsonArray());
            }
            u.getAsJsonArray("oldTokens").add(str(u, "token"));
        }
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject r = new JsonObject();
        for (String k : new String[]{"mId", "token", "mobile", "nickname", "headImg", "sex", "birthday", "registerTime"}) {
            r.add(k, u.get(k));
        }
        r.add("memberId", u.get("mId"));
        r.addProperty("cLoginType", 1);
        both(r, "bindWxmp", false);
        both(r, "bindWxapp", bool(u, "bindWxapp"));
        r.addProperty("newMember", String.valueOf(fresh));
        r.add("couponInfoList", granted);
        r.addProperty("couponInfoSize", granted.size());
        return r;
    }

    // ---- parks

    static JsonObject park(String code) {
        JsonObject p = find(arr("parks"), "parkCode", code);
        if (p == null) {
            throw new Fail("0001", "该车场已失效");
        }
        return p;
    }

    /** Whether a lot offers parking of this type (1 临停 / 2 月租): a public price or a product. */
    static boolean offers(JsonObject p, int type) {
        return num(p, type == 2 ? "monthPrice" : "tempPrice") > 0 || cheapest(p, type) != null;
    }

    static boolean bookable(JsonObject p, int type) {
        for (JsonElement e : p.getAsJsonArray("products")) {
            JsonObject pr = e.getAsJsonObject();
            if (intv(pr, "type") == type && intv(pr, "isOrder") == 1 && intv(pr, "stockSellable") > 0) {
                return true;
            }
        }
        return false;
    }

    static JsonObject cheapest(JsonObject p, int type) {
        JsonObject best = null;
        for (JsonElement e : p.getAsJsonArray("products")) {
            JsonObject pr = e.getAsJsonObject();
            if (intv(pr, "type") == type && (best == null || num(pr, "price") < num(best, "price"))) {
                best = pr;
            }
        }
        return best;
    }

    private static JsonElement searchParkList(Req q) {
        final int type = q.i("type", 1) == 2 ? 2 : 1, sort = q.i("sortType", 1);
        double lat = q.d("latitude"), lng = q.d("longitude");
        boolean user = q.d("mLatitude") != 0 || q.d("mLongitude") != 0;
        List<Object[]> hits = new ArrayList<>();
        for (JsonElement e : arr("parks")) {
            JsonObject p = e.getAsJsonObject();
            double dc = dist(lat, lng, num(p, "latitude"), num(p, "longitude"));
            boolean canBook = bookable(p, type);
            if (dc > cfgNum("searchRadius") || !offers(p, type)
                    || "true".equals(q.s("bookable")) && !canBook
                    || "true".equals(q.s("off")) && str(p, "specialOffers").isEmpty()) {
                continue;
            }
            JsonObject prod = cheapest(p, type);
            JsonObject b = new JsonObject();
            for (String k : new String[]{"parkCode", "title", "latitude", "longitude", "stockTotal", "stockSellable",
                    "introduce", "specialOffers", "tagList"}) {
                b.add(k, p.get(k));
            }
            double du = user ? dist(q.d("mLatitude"), q.d("mLongitude"), num(p, "latitude"), num(p, "longitude")) : dc;
            b.addProperty("distance", Math.round(du));
            double plain = num(p, type == 2 ? "monthPrice" : "tempPrice");
            b.addProperty("price", plain > 0 || prod == null ? plain : num(prod, "marketPrice"));
            b.addProperty("productPrice", prod == null ? 0 : num(prod, "price"));
            b.addProperty("productMarketPrice", prod == null ? 0 : num(prod, "marketPrice"));
            double eff = prod != null ? num(prod, "price") : plain;
            hits.add(new Object[]{b, dc, du, eff, canBook && intv(p, "stockSellable") > 0 ? 0 : 1});
        }
        Comparator<Object[]> byUser = Comparator.comparingDouble(o -> (Double) o[2]);
        if (sort == 2) {
            hits.sort(byUser);
        } else if (sort == 3) {
            hits.sort(Comparator.<Object[]>comparingDouble(o -> (Double) o[3]).thenComparing(byUser));
        } else {
            hits.sort(Comparator.<Object[]>comparingInt(o -> (Integer) o[4]).thenComparingDouble(o -> (Double) o[1]));
        }
        List<JsonElement> out = new ArrayList<>();
        for (Object[] h : hits) {
            out.add((JsonObject) h[0]);
        }
        return page(out, q);
    }

    // ---- orders

    /** In-progress orders of a member: fadan (businessType 5) or platform ones, with the given statuses. */
    static JsonObject ongoing(JsonObject u, boolean grab, int... statuses) {
        JsonObject first = null;
        int n = 0;
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean st = false;
            for (int s : statuses) {
                st |= intv(o, "orderStatus") == s;
            }
            if (st && intv(o, "mId") == intv(u, "mId") && (intv(o, "businessType") == 5) == grab && !bool(o, "deleted")) {
                n++;
                if (first == null || str(o, "createTime").compareTo(str(first, "createTime")) > 0) {
                    first = o;
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", n);
        if (first != null) {
            for (String k : new String[]{"orderStatus", "orderCode", "parkCode", "productCode"}) {
                r.add(k, first.get(k));
            }
        }
        return r;
    }

    // ---- misc

    static JsonArray page(List<JsonElement> all, Req q) {
        int size = q.i("pageSize", 0) > 0 ? q.i("pageSize", 0) : 20, from = (Math.max(1, q.i("page", 1)) - 1) * size;
        JsonArray r = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            r.add(all.get(i));
        }
        return r;
    }

    /** Booleans read through isX(): the bean's field may be x or isX, so send both. */
    static void both(JsonObject o, String k, boolean v) {
        o.addProperty(k, v);
        o.addProperty("is" + Character.toUpperCase(k.charAt(0)) + k.substring(1), v);
    }

    static boolean running(JsonObject c) {
        long now = System.currentTimeMillis();
        return time(str(c, "start")) <= now && now <= time(str(c, "end"));
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String dx = i < x.length ? x[i].replaceAll("\\D", "") : "", dy = i < y.length ? y[i].replaceAll("\\D", "") : "";
            int c = Long.compare(dx.isEmpty() ? 0 : Long.parseLong(dx), dy.isEmpty() ? 0 : Long.parseLong(dy));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
