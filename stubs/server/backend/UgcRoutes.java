// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
// UGC: parks members report (ugcParks), their field entries (ugcEntries: one holder per field, an
// overwritten entry turns 5 被抢占), activity per park and member (ugcActivity), rewards via WalletRoutes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Backend.*;

final class UgcRoutes {
    /** The fields of a park, in the detail page's order. */
    private static final List<String> KEYS = Arrays.asList("title", "address", "context", "price", "type", "gateway", "reason", "parkdesc");

    private UgcRoutes() {
    }

    static void register() {
        seed("seed-ugc.json");
        route("/v1/ugc/queryArea", q -> cfg("ugc").get("areas").deepCopy());
        route("/v1/ugc/queryType", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement t : cfg("ugc").getAsJsonArray("types")) {
                JsonObject o = new JsonObject();
                o.add("describe", t);
                r.add(o);
            }
            return r;
        });
        route("/v1/ugc/queryUgcParkList", q -> {
            double lat = q.d("latitude"), lng = q.d("longitude");
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : arr("ugcParks")) {
                JsonObject p = e.getAsJsonObject();
                if (dist(lat, lng, num(p, "latitude"), num(p, "longitude")) <= cfgNum("searchRadius")) {
                    near.add(p);
                }
            }
            near.sort((a, b) -> Double.compare(dist(lat, lng, num(a, "latitude"), num(a, "longitude")),
                    dist(lat, lng, num(b, "latitude"), num(b, "longitude"))));
            JsonArray list = new JsonArray();
            for (JsonObject p : near) {
                String code = str(p, "ugcParkCode"), head = str(Routes.byMid(intv(p, "mId")), "headImg");
                boolean open = false;
                for (String k : KEYS) {
                    open |= holder(code, k) == null;
                }
                JsonObject o = new JsonObject();
                o.addProperty("parkCode", code);
                o.add("latitude", p.get("latitude"));
                o.add("longitude", p.get("longitude"));
                o.addProperty("member", head.isEmpty() ? null : head);
                o.addProperty("qZstatus", open ? 1 : 2);
                o.add("status", p.get("status"));
                list.add(o);
            }
            JsonObject inner = new JsonObject();
            inner.addProperty("returncode", "0000");
            inner.addProperty("returnmsg", "成功");
            inner.add("responsebody", list);
            return inner;
        });
        route("/v1/ugc/queryUgcPark", q -> {
            Routes.me(q);
            JsonObject p = ugcPark(q.s("ugcParkCode"));
            JsonArray r = new JsonArray();
            for (String k : KEYS) {
                JsonObject h = holder(str(p, "ugcParkCode"), k);
                JsonObject o = h != null ? row(h) : new JsonObject();
                if (h == null) {
                    o.addProperty("entry", k);
                    o.addProperty("ugcParkcode", str(p, "ugcParkCode"));
                }
                if ("address".equals(k)) {
                    o.add("latitude", p.get("latitude"));
                    o.add("longitude", p.get("longitude"));
                }
                r.add(o);
            }
            return r;
        });
        route("/v1/ugc/qzEntry", UgcRoutes::qzEntry);
        route("/v2/ugc/qzEntry", UgcRoutes::qzEntry);
        route("/v2/ugc/createUgcPark", UgcRoutes::create);
        route("/v1/ugc/searchUgcPark", q -> {
            String name = q.s("parkName");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : arr("ugcParks")) {
                JsonObject t = holder(str(e.getAsJsonObject(), "ugcParkCode"), "title");
                String title = t == null ? "" : str(t, "entryContext");
                if (!title.isEmpty() && !name.isEmpty() && (title.contains(name) || name.contains(title))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", title);
                    found.add(o);
                }
            }
            return Routes.page(found, q);
        });
        route("/v1/ugc/ugcActivityList", q -> {
            JsonObject p = ugcPark(q.s("ugcParkCode"));
            String code = str(p, "ugcParkCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : arr("ugcActivity")) {
                if (code.equals(str(e.getAsJsonObject(), "ugcParkCode"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            rows.sort((a, b) -> intv(b, "activity") - intv(a, "activity"));
            JsonObject r = new JsonObject();
            JsonArray list = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject u = Routes.byMid(intv(rows.get(i), "mId"));
                JsonObject o = new JsonObject();
                o.add("nickName", u.get("nickname"));
                o.add("activity", rows.get(i).get("activity"));
                list.add(o);
                if (str(u, "mId").equals(q.s("mId"))) {
                    r.add("nickName", u.get("nickname"));
                    r.add("headImg", u.get("headImg"));
                    r.add("activity", rows.get(i).get("activity"));
                    r.addProperty("num", i + 1);
                    JsonObject t = holder(code, "title");
                    r.addProperty("title", (t == null ? code : str(t, "entryContext")) + " 活跃度排行");
                }
            }
            r.add("list", list);
            r.addProperty("shareUrl", base + "h5/ugc/share?ugcParkCode=" + code + "&mId=" + q.s("mId"));
            return r;
        });
        route("/v1/ugc/share", q -> {
            JsonObject u = Routes.me(q);
            activity(u, str(ugcPark(q.s("ugcParkcode")), "ugcParkCode"), intv(cfg("ugc"), "shareActivity"));
            return null;
        });
        route("/v1/ugc/queryMoney", q -> {
            JsonObject u = Routes.me(q);
            JsonObject r = new JsonObject();
            r.addProperty("money", String.format("%.2f", num(u, "balance")));
            r.addProperty("welfare", String.valueOf(num(u, "welfare")));
            r.add("headImg", u.get("headImg"));
            return r;
        });
        route("/v1/ugc/ugcEntryList", q -> {
            JsonObject u = Routes.me(q);
            int status = q.i("status", 0);
            JsonArray all = arr("ugcEntries"), r = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (intv(o, "mId") == intv(u, "mId") && (status == 0 || intv(o, "status") == status)) {
                    r.add(row(o));
                }
            }
            return r;
        });
        route("/v1/ugc/money", q -> packet(cfg("ugc").get("redPacket").getAsString()));
        route("/v1/ugc/checkMoney", q -> packet(String.valueOf(bool(Routes.me(q), "ugcRedPacket"))));
        route("/v1/ugc/getMoney", q -> {
            JsonObject u = Routes.me(q);
            if (bool(u, "ugcRedPacket")) {
                throw new Fail("0001", "红包已领取");
            }
            String amount = cfg("ugc").get("redPacket").getAsString();
            u.addProperty("ugcRedPacket", true);
            WalletRoutes.move(u, "balance", Double.parseDouble(amount), "上报红包奖励", "", 0);
            return packet(amount);
        });
    }

    private static JsonObject packet(String money) {
        JsonObject r = new JsonObject();
        r.addProperty("money", money);
        return r;
    }

    private static JsonObject ugcPark(String code) {
        JsonObject p = find(arr("ugcParks"), "ugcParkCode", code);
        if (p == null) {
            throw new Fail("0001", "停车场不存在");
        }
        return p;
    }

    /** The entry holding a park's field: the newest one neither overwritten (5) nor rejected (4). */
    private static JsonObject holder(String code, String key) {
        JsonObject h = null;
        for (JsonElement e : arr("ugcEntries")) {
            JsonObject o = e.getAsJsonObject();
            if (code.equals(str(o, "ugcParkcode")) && key.equals(str(o, "entry")) && intv(o, "status") != 4 && intv(o, "status") != 5) {
                h = o;
            }
        }
        return h;
    }

    /** An entry as the app reads it (UgcParkDetailResponse). */
    private static JsonObject row(JsonObject o) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"entry", "entryContext", "status", "qzStatus", "cause", "ugcParkcode", "latitude", "longitude"}) {
            r.add(k, o.get(k));
        }
        r.addProperty("mId", str(o, "mId"));
        r.add("headImg", Routes.byMid(intv(o, "mId")).get("headImg"));
        return r;
    }

    private static JsonObject entry(JsonObject u, String code, String key, String text, int qz) {
        JsonObject o = new JsonObject();
        o.addProperty("id", arr("ugcEntries").size() + 1);
        o.addProperty("ugcParkcode", code);
        o.add("mId", u.get("mId"));
        o.addProperty("entry", key);
        o.addProperty("entryContext", text);
        o.addProperty("status", 2);
        o.addProperty("qzStatus", qz);
        o.addProperty("cause", "");
        o.addProperty("createTime", fmt(System.currentTimeMillis()));
        arr("ugcEntries").add(o);
        return o;
    }

    private static void activity(JsonObject u, String code, int points) {
        for (JsonElement e : arr("ugcActivity")) {
            JsonObject a = e.getAsJsonObject();
            if (code.equals(str(a, "ugcParkCode")) && intv(a, "mId") == intv(u, "mId")) {
                a.addProperty("activity", intv(a, "activity") + points);
                return;
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("ugcParkCode", code);
        a.add("mId", u.get("mId"));
        a.addProperty("activity", points);
        arr("ugcActivity").add(a);
    }

    /** Credits the beans (and balance) of a report and raises the member's activity on the park. */
    private static JsonObject reward(JsonObject u, String code, int welfare, double cash, int entries) {
        WalletRoutes.move(u, "welfare", welfare, "上报停车点奖励", "", 0);
        if (cash > 0) {
            WalletRoutes.move(u, "balance", cash, "上报停车点奖励", "", 0);
        }
        activity(u, code, entries * intv(cfg("ugc"), "entryActivity"));
        JsonObject r = new JsonObject();
        r.addProperty("welfareNum", welfare);
        r.addProperty("walletContext", cash > 0 ? String.format("余额+%.2f元", cash) : "");
        return r;
    }

    /** "医院附近：A、B" from the chosen POIs; none chosen is refused. */
    private static String reasons(JsonArray list) {
        if (list == null || list.size() == 0) {
            throw new Fail("0001", "请选择推荐理由");
        }
        StringBuilder s = new StringBuilder();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            s.append(s.length() == 0 ? str(o, "reason") + "附近：" : "、").append(str(o, "reasonDetail"));
        }
        return s.toString();
    }

    private static JsonElement qzEntry(Req q) {
        JsonObject u = Routes.me(q);
        String code = str(ugcPark(q.s("ugcParkCode")), "ugcParkCode"), key = q.s("entry");
        if (!KEYS.contains(key)) {
            throw new Fail("0001", "词条不存在: " + key);
        }
        JsonObject held = holder(code, key);
        if (held != null && intv(held, "status") == 3) {
            throw new Fail("0001", "该内容已被采纳，不能抢占");
        }
        if (held != null && intv(held, "mId") == intv(u, "mId")) {
            throw new Fail("0001", "该内容已由您占领");
        }
        boolean reason = "reason".equals(key);
        String text = reason ? reasons(q.json == null ? null : q.json.getAsJsonArray("reasonPoList")) : q.s("entryContext");
        if (text.isEmpty()) {
            throw new Fail("0001", "内容不能为空");
        }
        if (held != null) {
            held.addProperty("status", 5);
        }
        JsonObject o = entry(u, code, key, text, reason ? 3 : held != null ? 1 : 2);
        if (reason) {
            o.add("reasonPoList", q.json.get("reasonPoList"));
        }
        if ("address".equals(key) && q.d("latitude") != 0 && q.d("longitude") != 0) {
            JsonObject p = ugcPark(code);
            p.addProperty("latitude", q.d("latitude"));
            p.addProperty("longitude", q.d("longitude"));
        }
        return reward(u, code, intv(cfg("ugc"), "qzWelfare"), 0, 1);
    }

    private static JsonElement create(Req q) {
        JsonObject u = Routes.me(q), b = q.json == null ? new JsonObject() : q.json;
        String title = str(b, "title");
        if (title.isEmpty()) {
            throw new Fail("0001", "停车场名不能为空");
        }
        if (num(b, "latitude") == 0 || num(b, "longitude") == 0 || str(b, "address").isEmpty()) {
            throw new Fail("0001", "停车场地址不能为空");
        }
        for (JsonElement e : arr("ugcParks")) {
            JsonObject t = holder(str(e.getAsJsonObject(), "ugcParkCode"), "title");
            if (t != null && title.equals(str(t, "entryContext"))) {
                throw new Fail("0001", "该停车场已被上报");
            }
        }
        int n = 0;
        for (JsonElement e : arr("ugcParks")) {
            n = Math.max(n, Integer.parseInt(str(e.getAsJsonObject(), "ugcParkCode").substring(3)));
        }
        String code = String.format("UGC%04d", n + 1);
        JsonObject p = new JsonObject();
        p.addProperty("ugcParkCode", code);
        p.add("latitude", b.get("latitude"));
        p.add("longitude", b.get("longitude"));
        p.addProperty("status", 2);
        p.add("mId", u.get("mId"));
        p.addProperty("createTime", fmt(System.currentTimeMillis()));
        arr("ugcParks").add(p);
        int entries = 0;
        for (String k : KEYS) {
            if (!"reason".equals(k) && !str(b, k).isEmpty()) {
                entry(u, code, k, str(b, k), 2);
                entries++;
            }
        }
        JsonArray list = b.has("reasonPoList") ? b.getAsJsonArray("reasonPoList") : null;
        if (list != null && list.size() > 0) {
            entry(u, code, "reason", reasons(list), 3).add("reasonPoList", list);
            entries++;
        }
        return reward(u, code, intv(cfg("ugc"), "createWelfare"), num(cfg("ugc"), "createCash"), entries);
    }
}
