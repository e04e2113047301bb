// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
// Order lists, details, tracking, cancel, delete and refunds over the store's "orders" (shape: OrderRoutes; extra
// fields: associatedNo = the linked reservation / parking record (orderType 3), cancelTime, xtCode), long-term
// cards (as HubRoutes derives them) and smart ground locks. A lot with locks ("arrangeType": 3) lists them as
// "locks": [{xtCode, alias, latitude, longitude, status 升起/降下, batteryStatus, isDisable}]; a paid order there
// holds a free lock while 待入场/停靠中. Lowering it lets the car in (停靠中), raising it after that ends the order.
// Seed: seed-orders.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class LockRoutes {
    private LockRoutes() {
    }

    static void register() {
        seed("seed-orders.json");
        route("/v2/parkorder/getOrderList", q -> {
            boolean records = q.i("businessType", 1) == 2;
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject o : mine(Routes.me(q))) {
                if ((intv(o, "orderType") == 3) == records) {
                    all.add(row(o));
                }
            }
            JsonObject r = new JsonObject();
            r.add("list", Routes.page(all, q));
            return r;
        });
        route("/v1/parkorder/getOrderList", q -> {
            int type = q.i("businessType", 3) == 4 ? 5 : 2;
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : mine(Routes.me(q))) {
                if (intv(o, "businessType") == type && (q.s("parkCode").isEmpty() || q.s("parkCode").equals(str(o, "parkCode")))
                        && (q.s("plateNumber").isEmpty() || q.s("plateNumber").equals(str(o, "plateNumber")))) {
                    hits.add(o);
                }
            }
            hits.sort((a, b) -> str(b, "planEnterTime").compareTo(str(a, "planEnterTime")));
            JsonArray r = new JsonArray();
            for (int i = 0; i < hits.size(); i++) {
                JsonObject b = row(hits.get(i));
                long gap = i + 1 < hits.size() ? time(str(hits.get(i), "planEnterTime")) - time(str(hits.get(i + 1), "planOutTime")) : 0;
                b.addProperty("dayNum", Math.max(0, gap / 86400000));
                r.add(b);
            }
            return r;
        });
        route("/v2/parkorder/getOrderDetail", q -> detail(order(q, Routes.me(q))));
        route("/v1/parkorder/getOrderDetail", q -> detail(order(q, Routes.me(q))));
        route("/v2/parkorder/getOrderLog", q -> {
            JsonObject o = order(q, null);
            String[][] steps = {{"createTime", "订单已提交"}, {"payTime", "订单支付成功"}, {"enterTime", "车辆已入场"},
                    {"outTime", "车辆已出场，订单完成"}, {"cancelTime", "订单已取消" + (intv(o, "refundStatus") == 2 ? "，已原路退款" : "")}};
            JsonArray r = new JsonArray();
            for (String[] s : steps) {
                if (!str(o, s[0]).isEmpty()) {
                    JsonObject l = new JsonObject();
                    l.addProperty("cTime", String.valueOf(time(str(o, s[0]))));
                    l.addProperty("logDescription", s[1]);
                    r.add(l);
                }
            }
            return r;
        });
        route("/v2/parkorder/getRefoundDetail", q -> {
            JsonObject o = order(q, null);
            JsonArray r = new JsonArray();
            int rs = intv(o, "refundStatus");
            double w = num(o, "welfareAmount"), b = num(o, "walletAmount"), ch = Math.max(0, round(num(o, "actualAmount") - w - b));
            for (int t = 1; t <= 4 && rs > 0; t++) {
                boolean on = t == 1 || t == (rs == 2 ? 4 : 3);
                JsonObject x = new JsonObject();
                x.addProperty("refoundType", t);
                x.addProperty("orderMoney", on ? ch : 0);
                x.addProperty("xuanMoney", on ? w : 0);
                x.addProperty("walletMoney", on ? b : 0);
                r.add(x);
            }
            return r;
        });
        route("/v1/parkorder/cancelOrder", LockRoutes::cancel);
        route("/v1/parkorder/delOrder", q -> {
            JsonObject o = order(q, Routes.me(q));
            if (intv(o, "orderStatus") != 4 && intv(o, "orderStatus") != 5 && intv(o, "paymentStatus") != 3) {
                throw new Fail("0001", "进行中的订单不能删除");
            }
            o.addProperty("deleted", true);
            JsonObject link = str(o, "associatedNo").isEmpty() ? null : find(arr("orders"), "orderCode", str(o, "associatedNo"));
            if (link != null) {
                link.addProperty("deleted", true);
            }
            return null;
        });
        route("/v1/parkOrderCard/getParkOrderCardList", q -> {
            JsonObject all = ROUTES.get("/v1/parkOrderCard/getMyParkOrderCardList").run(q).getAsJsonObject();
            List<JsonElement> hits = new ArrayList<>();
            for (JsonElement e : all.getAsJsonArray("list")) {
                if (q.s("plate").isEmpty() || q.s("plate").equals(str(e.getAsJsonObject(), "plateNumber"))) {
                    hits.add(e);
                }
            }
            all.add("list", Routes.page(hits, q));
            return all;
        });
        route("/v1/parkorder/detail/*", q -> lockInfo(q, Routes.me(q)));
        route("/v1/parkorder/refresh/*", q -> lockInfo(q, Routes.me(q)));
        route("/v1/parkorder/operation/*", q -> {
            JsonObject u = Routes.me(q), l = lock(q.s("_tail")), o = holder(str(l, "xtCode"));
            String to = "up".equals(q.s("op")) ? "升起" : "down".equals(q.s("op")) ? "降下" : null;
            if (to == null) {
                throw new Fail("0001", "参数错误: op");
            }
            if (o == null || intv(o, "mId") != intv(u, "mId") || !str(o, "orderCode").equals(q.s("orderCode"))) {
                throw new Fail("0001", "该地锁不属于您进行中的订单");
            }
            if (!near(q, l)) {
                throw new Fail("0001", "请到地锁附近再操作");
            }
            if (to.equals(str(l, "status"))) {
                throw new Fail("0001", "地锁已是" + to + "状态");
            }
            l.addProperty("status", to);
            String now = fmt(System.currentTimeMillis());
            if ("降下".equals(to) && intv(o, "orderStatus") == 2) {
                o.addProperty("orderStatus", 3);
                o.addProperty("enterTime", now);
            } else if ("升起".equals(to) && intv(o, "orderStatus") == 3) {
                o.addProperty("orderStatus", 4);
                o.addProperty("outTime", now);
            }
            return new JsonPrimitive(to);
        });
        route("/v1/parkingLock/alarmonce", q -> {
            JsonObject l = lock(q.s("lockerId"));
            l.addProperty("rings", intv(l, "rings") + 1);
            return null;
        });
    }

    /** The member's orders not deleted, newest first. */
    private static List<JsonObject> mine(JsonObject u) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (intv(o, "mId") == intv(u, "mId") && !bool(o, "deleted")) {
                r.add(o);
            }
        }
        r.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return r;
    }

    /** The order named by orderCode (the member's, if one is given). */
    private static JsonObject order(Req q, JsonObject u) {
        JsonObject o = find(arr("orders"), "orderCode", q.s("orderCode"));
        if (o == null || bool(o, "deleted") || u != null && intv(o, "mId") != intv(u, "mId")) {
            throw new Fail("0001", "订单不存在");
        }
        return o;
    }

    /** The lot's title, address, position and phone: from the lot, or as the order kept them if the lot is gone. */
    private static JsonObject lot(JsonObject o) {
        JsonObject p = find(arr("parks"), "parkCode", str(o, "parkCode")), r = new JsonObject();
        r.add("title", p != null ? p.get("title") : o.get("parkName"));
        r.add("contactNumber", p != null ? p.get("contactNumber") : o.get("contactParkNumber"));
        for (String k : new String[]{"address", "latitude", "longitude"}) {
            r.add(k, (p != null ? p : o).get(k));
        }
        return r;
    }

    private static boolean renewable(JsonObject o) {
        return intv(o, "businessType") == 2 && intv(o, "paymentStatus") == 2 && intv(o, "orderStatus") >= 2 && intv(o, "orderStatus") <= 4;
    }

    private static JsonObject row(JsonObject o) {
        JsonObject r = new JsonObject(), l = lot(o);
        for (String k : new String[]{"orderCode", "orderType", "orderStatus", "businessType", "paymentStatus", "refundStatus",
                "receivableAmount", "parkCode", "productName", "planEnterTime", "planOutTime", "planTimeLength", "createTime"}) {
            r.add(k, o.get(k));
        }
        r.add("parkName", l.get("title"));
        r.add("contactParkNumber", l.get("contactNumber"));
        for (String k : new String[]{"address", "latitude", "longitude"}) {
            r.add(k, l.get(k));
        }
        r.addProperty("orderButton", renewable(o) ? 1 : 0);
        return r;
    }

    private static JsonObject detail(JsonObject o) {
        JsonObject r = o.deepCopy(), p = find(arr("parks"), "parkCode", str(o, "parkCode"));
        for (String k : new String[]{"guard", "logs", "pending", "complaints"}) {
            r.remove(k);
        }
        JsonObject pr = p == null ? null : find(p.getAsJsonArray("products"), "productCode", str(o, "productCode"));
        JsonObject pd = new JsonObject(), sale = new JsonObject();
        sale.addProperty("info", pr != null ? str(pr.getAsJsonObject("productSale"), "info") : "");
        pd.addProperty("title", pr != null ? str(pr, "title") : str(o, "productName"));
        pd.addProperty("release", str(lot(o), "title"));
        pd.addProperty("isParkingFee", pr != null ? intv(pr, "isParkingFee") : intv(o, "isParkingFee"));
        pd.add("productSale", sale);
        r.add("productData", pd);
        r.add("parkData", lot(o));
        r.add("parkGateway", p != null && p.has("parkGateway") ? p.get("parkGateway") : new JsonObject());
        r.add("parkEnclosure", p != null && p.has("parkEnclosure") ? p.get("parkEnclosure") : new JsonArray());
        r.addProperty("parkName", str(lot(o), "title"));
        String assoc = str(o, "associatedNo");
        JsonObject link = assoc.isEmpty() ? null : find(arr("orders"), "orderCode", assoc);
        r.addProperty("associatedNo", assoc);
        r.addProperty("associatedOrderStatus", link == null ? 0 : intv(link, "orderStatus"));
        r.addProperty("refound", intv(o, "refundStatus") != 0 ? 1 : 0);
        r.addProperty("orderButton", renewable(o) ? 1 : 0);
        r.addProperty("supplementAmount", num(o, "supplementAmount"));
        JsonObject l = held(o);
        r.addProperty("arrangeType", l != null ? 3 : p != null && intv(p, "arrangeType") != 3 ? intv(p, "arrangeType") : 0);
        r.addProperty("arrangeContent", l != null ? str(l, "xtCode") : "");
        r.addProperty("xtCode", l != null ? str(l, "xtCode") : "");
        r.addProperty("controlLock", l != null && active(o) ? 1 : 0);
        if (l != null) {
            r.add("alias", l.get("alias"));
        }
        if (!str(o, "enterTime").isEmpty()) {
            long end = str(o, "outTime").isEmpty() ? System.currentTimeMillis() : time(str(o, "outTime"));
            long min = (end - time(str(o, "enterTime"))) / 60000;
            r.addProperty("parkingTimeLength", (min / 60 > 0 ? min / 60 + "小时" : "") + min % 60 + "分钟");
        }
        return r;
    }

    private static boolean active(JsonObject o) {
        return intv(o, "paymentStatus") == 2 && (intv(o, "orderStatus") == 2 || intv(o, "orderStatus") == 3) && !bool(o, "deleted");
    }

    /** The active order holding this lock, or null. */
    private static JsonObject holder(String xtCode) {
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (xtCode.equals(str(o, "xtCode")) && active(o)) {
                return o;
            }
        }
        return null;
    }

    /** The lock an order holds; a paid, active order at a lot with locks gets a free one on first look. */
    private static JsonObject held(JsonObject o) {
        JsonObject p = find(arr("parks"), "parkCode", str(o, "parkCode"));
        if (p == null || !p.has("locks")) {
            return null;
        }
        if (str(o, "xtCode").isEmpty() && active(o)) {
            for (JsonElement e : p.getAsJsonArray("locks")) {
                if (holder(str(e.getAsJsonObject(), "xtCode")) == null) {
                    o.add("xtCode", e.getAsJsonObject().get("xtCode"));
                    break;
                }
            }
        }
        return str(o, "xtCode").isEmpty() ? null : find(p.getAsJsonArray("locks"), "xtCode", str(o, "xtCode"));
    }

    private static JsonObject lock(String xtCode) {
        for (JsonElement e : arr("parks")) {
            JsonObject p = e.getAsJsonObject(), l = p.has("locks") ? find(p.getAsJsonArray("locks"), "xtCode", xtCode) : null;
            if (l != null) {
                return l;
            }
        }
        throw new Fail("0001", "地锁不存在");
    }

    /** Whether the user's position (sent with the request) is within 500 m of the lock. */
    private static boolean near(Req q, JsonObject l) {
        return dist(q.d("userLatitude"), q.d("userLongitude"), num(l, "latitude"), num(l, "longitude")) <= 500;
    }

    private static JsonElement lockInfo(Req q, JsonObject u) {
        JsonObject l = lock(q.s("_tail")), o = holder(str(l, "xtCode")), r = new JsonObject();
        for (String k : new String[]{"xtCode", "status", "batteryStatus", "isDisable", "alias", "latitude", "longitude"}) {
            r.add(k, l.get(k));
        }
        boolean own = o != null && intv(o, "mId") == intv(u, "mId");
        r.addProperty("isDistance", near(q, l) ? 0 : 1);
        r.addProperty("businessStatus", !own ? 0 : intv(o, "orderStatus") == 3 ? 2 : 1);
        r.addProperty("orderCode", own ? str(o, "orderCode") : "");
        return r;
    }

    /** Unpaid orders, paid 待确认 monthly ones, and paid temp ones with a parking fee outside the window; refunds all paid. */
    private static JsonElement cancel(Req q) {
        JsonObject u = Routes.me(q), o = order(q, u);
        int st = intv(o, "orderStatus"), bt = intv(o, "businessType");
        boolean unpaid = intv(o, "paymentStatus") == 1 || intv(o, "paymentStatus") == 4;
        if (!unpaid) {
            boolean temp = bt == 1 && intv(o, "isParkingFee") == 1 && (st == 1 || st == 2);
            if (intv(o, "paymentStatus") != 2 || !(temp || bt == 2 && st == 1)) {
                throw new Fail("0001", "当前订单状态不能取消");
            }
            JsonObject c = cfg("sysConfig").getAsJsonObject("CANCEL_ORDER");
            if (temp && time(str(o, "planEnterTime")) - System.currentTimeMillis() < num(c, "enum_value") * 60000) {
                throw new Fail("0001", str(c, "describe"));
            }
        }
        String no = str(o, "orderCode");
        double w = num(o, "welfareAmount"), b = num(o, "walletAmount");
        if (w > 0) {
            WalletRoutes.move(u, "welfare", Math.round(w * 100), "订单取消退回", no, 0);
        }
        if (b > 0) {
            WalletRoutes.move(u, "balance", b, "订单取消退回", no, 0);
        }
        JsonObject c = str(o, "couponNo").isEmpty() ? null : find(arr("coupons"), "couponNo", str(o, "couponNo"));
        if (c != null) {
            c.addProperty("status", "wsy");
        }
        JsonObject p = find(arr("parks"), "parkCode", str(o, "parkCode"));
        JsonObject pr = p == null ? null : find(p.getAsJsonArray("products"), "productCode", str(o, "productCode"));
        if (pr != null) {
            pr.addProperty("stockSellable", intv(pr, "stockSellable") + 1);
        }
        o.addProperty("orderStatus", 5);
        o.addProperty("paymentStatus", unpaid ? 3 : 2);
        o.addProperty("refundStatus", w + b + (unpaid ? 0 : num(o, "actualAmount")) > 0 ? 2 : 0);
        o.addProperty("cancelTime", fmt(System.currentTimeMillis()));
        return null;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
