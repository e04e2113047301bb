// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
// 发单: a member posts a request ("intents" {intentorderCode, mId, status 1 waiting / 2 accepted /
// 3 cancelled, createTime, the request's fields, orderCode}); a lot grabs it with grab(...) (the lot's
// side of the system, called by a test or the start), which makes an order in "orders" (businessType 5,
// orderStatus 1 待确认, guard info) and a "grab" message. The member pays within payMinutes (2 待入场; beans,
// coupon and balance at once, the rest when the pay stand-in posts its notice), or rejects/cancels (5); the lot moves it on with advance(...) (3 已入场, 4 已完成).
// Option lists, fees and the lots' guards: seed-fadan.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.*;

public final class FadanRoutes {
    private FadanRoutes() {
    }

    static void register() {
        seed("seed-fadan.json");
        for (String k : new String[]{"ArrivalTime", "EndCostScope", "WalkDistance", "PriceMarkup"}) {
            route("/v1/product/get" + k, q -> cfg("fadan").get(k.substring(0, 1).toLowerCase() + k.substring(1)).deepCopy());
        }
        route("/v1/product/sendOrder", q -> {
            JsonObject u = Routes.me(q), f = cfg("fadan");
            int markup = q.i("priceMarkup", 0);
            if (markup < 0) {
                throw new Fail("0001", "加价金额错误");
            }
            double base = num(f, "earnest") + markup;
            JsonObject c = bestCoupon(u, base, "");
            double pref = c == null ? 0 : Math.min(num(c, "deductMoney"), base);
            String today = fmt(System.currentTimeMillis()).substring(0, 10);
            int n = 0;
            for (JsonElement e : arr("orders")) {
                JsonObject o = e.getAsJsonObject();
                n += intv(o, "mId") == intv(u, "mId") && intv(o, "businessType") == 5 && str(o, "createTime").startsWith(today) ? 1 : 0;
            }
            String plate = "";
            for (JsonElement e : u.has("plates") ? u.getAsJsonArray("plates") : new JsonArray()) {
                if (plate.isEmpty() || intv(e.getAsJsonObject(), "isDefault") == 1) {
                    plate = str(e.getAsJsonObject(), "number");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("plateNumber", plate);
            r.addProperty("earnest", num(f, "earnest"));
            r.addProperty("priceMarkup", markup);
            r.addProperty("preferentialAmount", pref);
            r.addProperty("money", round(base - pref));
            r.addProperty("rewardMoney", str(f, "rewardMoney"));
            r.addProperty("reward", num(f, "rewardMoney") > 0 && n < intv(f, "rewardPerDay"));
            return r;
        });
        route("/v1/product/getProduct", q -> {
            Routes.me(q);
            String[] k = q.s("key").split("_");
            double lng, lat;
            try {
                lng = Double.parseDouble(k[0]);
                lat = Double.parseDouble(k[1]);
            } catch (RuntimeException e) {
                throw new Fail("0001", "参数错误: key");
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : arr("parks")) {
                JsonObject p = e.getAsJsonObject();
                double d = dist(lat, lng, num(p, "latitude"), num(p, "longitude"));
                for (JsonElement x : p.getAsJsonArray("products")) {
                    JsonObject pr = x.getAsJsonObject();
                    if (intv(p, "grab") >= 1 && d <= cfgNum("grabRadius") && intv(pr, "type") == 1) {
                        JsonObject b = new JsonObject();
                        b.add("productCode", pr.get("productCode"));
                        b.add("latitude", p.get("latitude"));
                        b.add("longitude", p.get("longitude"));
                        b.addProperty("distance", d);
                        hits.add(b);
                    }
                }
            }
            hits.sort(Comparator.comparingDouble(b -> num(b, "distance")));
            JsonArray r = new JsonArray();
            hits.forEach(r::add);
            return r;
        });
        route("/v1/parkGrab/member/initialOrder", FadanRoutes::initialOrder);
        route("/v1/parkGrab/member/intentOrderInfo", q -> intent(q).deepCopy());
        route("/v1/parkGrab/member/addPriceMarkup", q -> {
            JsonObject it = waiting(q);
            if (q.i("priceMarkup", 0) <= 0) {
                throw new Fail("0001", "请选择加价金额");
            }
            it.addProperty("priceMarkup", intv(it, "priceMarkup") + q.i("priceMarkup", 0));
            return null;
        });
        route("/v1/parkGrab/member/cancelIntentOrder", q -> {
            waiting(q).addProperty("status", 3);
            return null;
        });
        route("/v1/product/acceptOrder", q -> {
            JsonObject o = order(q, Routes.me(q)), g = o.getAsJsonObject("guard"), p = park(o);
            JsonObject r = new JsonObject();
            r.add("orderCode", o.get("orderCode"));
            r.add("time", o.get("grabTime"));
            for (String k : new String[]{"name", "headImage", "score", "productScore", "authenticationStatus", "phone"}) {
                r.add(k, g.get(k));
            }
            r.add("productName", o.get("productName"));
            r.add("priceStandard", p.get("priceStandards"));
            r.add("address", p.get("address"));
            r.add("latitude", p.get("latitude"));
            r.add("longitude", p.get("longitude"));
            r.add("productImages", p.get("imageList"));
            r.add("earnest", o.get("servicePrice"));
            r.add("preferentialAmount", o.get("preferentialAmount"));
            r.add("priceMarkup", o.get("priceMarkup"));
            r.addProperty("money", round(num(o, "servicePrice") + num(o, "priceMarkup") - num(o, "preferentialAmount")));
            return r;
        });
        route("/v1/parkGrab/getOrderDetail", q -> {
            JsonObject o = order(q, Routes.me(q)), p = park(o), r = new JsonObject();
            for (String k : new String[]{"orderCode", "businessType", "orderType", "orderStatus", "plateNumber", "contactTelephone",
                    "planEnterTime", "planTimeLength", "parkCode", "parkName", "productCode", "amount", "servicePrice",
                    "priceMarkup", "preferentialAmount", "couponNo", "receivableAmount"}) {
                r.add(k, o.get(k));
            }
            r.add("info", product(o).getAsJsonObject("productSale").get("info"));
            r.addProperty("parkTime", str(p, "parkTime"));
            return r;
        });
        route("/v1/parkGrab/member/countOrder", q -> {
            JsonObject u = Routes.me(q);
            return count(payable(q, u), u, q.i("welfareFlag", 0) == 1, q.i("walletFlag", 0) == 1, q.s("couponNo"));
        });
        route("/v1/parkGrab/member/saveOrder", FadanRoutes::saveOrder);
        route("/v1/parkGrab/pay/notify", q -> {
            String no = q.s("out_trade_no").isEmpty() ? q.s("prepay_id") : q.s("out_trade_no");
            JsonObject o = find(arr("orders"), "payNo", no);
            // Any notice whose number matches a pending, unpaid order settles it. There is no
            // check of a signature, a trade status or the amount. Alipay and WeChat Pay notices
            // carry a signature and a result field that the receiver verifies before treating the
            // order as paid.
            if (o != null && o.has("pending") && intv(o, "orderStatus") == 1) {
                settle(o, o.getAsJsonObject("pending"), q.s("out_trade_no").isEmpty() ? 2 : 1);
            }
            return null;
        });
        route("/v1/parkGrab/member/cancelOrder", q -> {
            JsonObject u = Routes.me(q), o = order(q, u);
            int st = intv(o, "orderStatus"), type = q.i("type", 0);
            if (q.s("reason").isEmpty()) {
                throw new Fail("0001", "取消原因不能为空");
            }
            if (!(st == 1 && (type == 1 || type == 2) || st == 2 && type == 2)) {
                throw new Fail("0001", "当前订单状态不能取消");
            }
            if (st == 2) {
                String no = str(o, "orderCode");
                if (num(o, "welfareAmount") > 0) {
                    WalletRoutes.move(u, "welfare", num(o, "welfareAmount") * 100, "发单取消退回", no, 0);
                }
                if (num(o, "walletAmount") > 0) {
                    WalletRoutes.move(u, "balance", num(o, "walletAmount"), "发单取消退回", no, 0);
                }
                JsonObject c = find(arr("coupons"), "couponNo", str(o, "couponNo"));
                if (c != null) {
                    c.addProperty("status", "wsy");
                }
                o.addProperty("refundStatus", 2);
                o.addProperty("refound", num(o, "welfareAmount") + num(o, "walletAmount") > 0 ? 1 : 0);
            }
            o.addProperty("paymentStatus", st == 2 ? 2 : 3);
            o.addProperty("orderStatus", 5);
            o.addProperty("refusal", q.s("reason"));
            log(o, "订单已取消：" + q.s("reason"));
            return null;
        });
        route("/v1/parkGrab/member/complaint", q -> {
            JsonObject o = order(q, Routes.me(q));
            if (q.s("describe").isEmpty()) {
                throw new Fail("0001", "请填写投诉内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("describe", q.s("describe"));
            c.addProperty("createTime", fmt(System.currentTimeMillis()));
            if (!o.has("complaints")) {
                o.add("complaints", new JsonArray());
            }
            o.getAsJsonArray("complaints").add(c);
            log(o, "已提交投诉");
            return null;
        });
        route("/v1/parkGrab/member/evaluate", q -> {
            JsonObject o = order(q, Routes.me(q));
            int s = q.i("score", 0), ps = q.i("productScore", 0);
            if (intv(o, "orderStatus") != 4 || !str(o, "evaluateContent").isEmpty()) {
                throw new Fail("0001", "订单完成后可评价一次");
            }
            if (s < 1 || s > 5 || ps < 1 || ps > 5) {
                throw new Fail("0001", "评分须为1到5星");
            }
            o.addProperty("peopleScore", String.valueOf(s));
            o.addProperty("productScore", String.valueOf(ps));
            o.addProperty("evaluateContent", q.s("content").isEmpty() ? "（未填写评价内容）" : q.s("content"));
            log(o, "已评价");
            return null;
        });
        share("/v1/parkorder/getOrderDetail", q -> detail(order(q, Routes.me(q))));
        share("/v2/parkorder/getOrderLog", q -> order(q, null).getAsJsonArray("logs").deepCopy());
        share("/v1/parkorder/delOrder", q -> {
            JsonObject o = order(q, Routes.me(q));
            if (intv(o, "orderStatus") != 4 && intv(o, "orderStatus") != 5) {
                throw new Fail("0001", "进行中的订单不能删除");
            }
            o.addProperty("deleted", true);
            return null;
        });
        if (!ROUTES.containsKey("/v2/pushMeg/grab/list")) {
            route("/v2/pushMeg/grab/list", FadanRoutes::grabMessages);
        }
        if (!ROUTES.containsKey("/v2/pushMeg/grab/removeMeg")) {
            route("/v2/pushMeg/grab/removeMeg", q -> {
                List<String> ids = java.util.Arrays.asList(q.s("idList").split(","));
                JsonArray all = arr("messages");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject m = all.get(i).getAsJsonObject();
                    if ("grab".equals(str(m, "type")) && ids.contains(str(m, "id"))) {
                        all.remove(i);
                    }
                }
                return null;
            });
        }
    }

    // ---- the lot's side (called by tests or the start)

    /** A lot grabs a waiting request: the nearest listed product within its walk distance and fee range. */
    public static String grab(String intentorderCode) {
        synchronized (LOCK) {
            JsonObject it = find(arr("intents"), "intentorderCode", intentorderCode);
            if (it == null || expire(it) != 1) {
                throw new Fail("0001", "发单已失效");
            }
            JsonObject best = null, bestPark = null;
            double bestWalk = 0;
            for (JsonElement e : it.getAsJsonArray("intentDistanceList")) {
                JsonObject d = e.getAsJsonObject();
                for (JsonElement pe : arr("parks")) {
                    JsonObject p = pe.getAsJsonObject();
                    JsonObject pr = find(p.getAsJsonArray("products"), "productCode", str(d, "productCode"));
                    double walk = num(d, "walkDistance") > 0 ? num(d, "walkDistance")
                            : dist(num(it, "latitude"), num(it, "longitude"), num(p, "latitude"), num(p, "longitude"));
                    if (pr != null && intv(p, "grab") >= 1 && walk <= num(it, "walkDistance")
                            && num(pr, "price") >= num(it, "startCostScope") && num(pr, "price") <= num(it, "endCostScope")
                            && (best == null || walk < bestWalk)) {
                        best = pr;
                        bestPark = p;
                        bestWalk = walk;
                    }
                }
            }
            if (best == null) {
                throw new Fail("0001", "没有符合条件的车位");
            }
            JsonObject u = Routes.byMid(intv(it, "mId"));
            long now = System.currentTimeMillis();
            JsonObject o = new JsonObject();
            o.addProperty("orderCode", "FD" + now + arr("orders").size());
            o.add("mId", it.get("mId"));
            o.addProperty("businessType", 5);
            o.addProperty("orderType", 1);
            o.addProperty("orderStatus", 1);
            o.addProperty("paymentStatus", 1);
            o.add("intentorderCode", it.get("intentorderCode"));
            o.add("parkCode", bestPark.get("parkCode"));
            o.add("parkName", bestPark.get("title"));
            o.add("address", bestPark.get("address"));
            o.add("latitude", bestPark.get("latitude"));
            o.add("longitude", bestPark.get("longitude"));
            o.add("productCode", best.get("productCode"));
            o.add("productName", bestPark.get("title"));
            o.add("plateNumber", it.get("plateNumber"));
            o.add("contactTelephone", u.get("mobile"));
            for (String k : new String[]{"planEnterTime", "planOutTime", "planTimeLength", "priceMarkup"}) {
                o.add(k, it.get(k));
            }
            o.addProperty("amount", fee(best, intv(it, "planTime") > 0 ? intv(it, "planTime") : 60));
            o.add("servicePrice", it.get("serviceAmount"));
            o.add("serviceAmount", it.get("serviceAmount"));
            double base = num(it, "serviceAmount") + num(it, "priceMarkup");
            JsonObject c = bestCoupon(u, base, str(bestPark, "parkCode"));
            o.addProperty("couponNo", c == null ? "" : str(c, "couponNo"));
            o.addProperty("preferentialAmount", c == null ? 0 : Math.min(num(c, "deductMoney"), base));
            o.addProperty("receivableAmount", round(base - num(o, "preferentialAmount")));
            for (String k : new String[]{"welfareAmount", "walletAmount", "actualAmount", "actualParkAmount", "refound"}) {
                o.addProperty(k, 0);
            }
            o.addProperty("payMethod", -1);
            for (String k : new String[]{"payTime", "enterTime", "outTime", "parkingTimeLength", "refusal", "evaluateContent"}) {
                o.addProperty(k, "");
            }
            o.addProperty("peopleScore", "0");
            o.addProperty("productScore", "0");
            o.addProperty("createTime", fmt(now));
            o.addProperty("grabTime", fmt(now));
            JsonObject g = find(arr("guards"), "parkCode", str(bestPark, "parkCode"));
            if (g == null) {
                g = new JsonObject();
                g.add("name", bestPark.get("title"));
                g.add("phone", bestPark.get("contactNumber"));
            }
            o.add("guard", g.deepCopy());
            o.add("managePhone", g.get("phone"));
            o.add("logs", new JsonArray());
            log(o, "保安已抢单，请在" + intv(cfg("fadan"), "payMinutes") + "分钟内确认支付");
            arr("orders").add(o);
            it.addProperty("status", 2);
            it.add("orderCode", o.get("orderCode"));
            it.add("productCode", best.get("productCode"));
            int id = maxId("messages", "id", 0);
            JsonObject m = new JsonObject();
            m.addProperty("id", id + 1);
            m.add("mId", it.get("mId"));
            m.addProperty("type", "grab");
            m.addProperty("content", "保安已抢单：" + str(bestPark, "title"));
            m.addProperty("createTime", fmt(now));
            m.addProperty("read", false);
            m.add("orderCode", o.get("orderCode"));
            m.addProperty("orderStatus", 1);
            m.add("destination", it.get("parkDestination"));
            m.addProperty("enterTime", time(str(it, "planEnterTime")));
            arr("messages").add(m);
            return str(o, "orderCode");
        }
    }

    /** The lot moves a paid order on: 2 待入场 → 3 已入场 (car entered) → 4 已完成 (car left). */
    public static void advance(String orderCode) {
        synchronized (LOCK) {
            JsonObject o = find(arr("orders"), "orderCode", orderCode);
            long now = System.currentTimeMillis();
            if (o != null && intv(o, "orderStatus") == 2) {
                o.addProperty("orderStatus", 3);
                o.addProperty("enterTime", fmt(now));
                log(o, "车辆已入场");
            } else if (o != null && intv(o, "orderStatus") == 3) {
                int minutes = (int) Math.max(1, (now - time(str(o, "enterTime"))) / 60000);
                o.addProperty("orderStatus", 4);
                o.addProperty("outTime", fmt(now));
                o.addProperty("parkingTimeLength", length(minutes));
                o.addProperty("actualParkAmount", fee(product(o), minutes));
                log(o, "车辆已出场，订单完成");
            } else {
                throw new Fail("0001", "订单状态不能推进");
            }
        }
    }

    // ---- requests

    private static JsonElement initialOrder(Req q) {
        JsonObject u = Routes.me(q), b = q.json;
        if (b == null || intv(b, "mId") != intv(u, "mId")) {
            throw new Fail("0050", "未登录或登录超时");
        }
        if (str(b, "plateNumber").isEmpty()) {
            throw new Fail("0001", "请选择车牌号码");
        }
        for (JsonElement e : arr("intents")) {
            if (intv(e.getAsJsonObject(), "mId") == intv(u, "mId") && expire(e.getAsJsonObject()) == 1) {
                throw new Fail("0001", "您已有发单正在等待接单");
            }
        }
        long now = System.currentTimeMillis();
        int arrive = intv(b, "arrivalTime"), plan = intv(b, "planTime");
        JsonObject it = new JsonObject();
        it.addProperty("id", arr("intents").size() + 1);
        it.addProperty("intentorderCode", "YX" + now + arr("intents").size());
        it.add("mId", u.get("mId"));
        it.addProperty("status", 1);
        it.addProperty("createTime", fmt(now));
        for (String k : new String[]{"parkDestination", "plateNumber", "startCostScope", "endCostScope", "latitude", "longitude",
                "priceMarkup"}) {
            it.add(k, b.get(k));
        }
        it.add("intentDistanceList", b.has("intentDistanceList") ? b.get("intentDistanceList") : new JsonArray());
        it.addProperty("serviceAmount", num(cfg("fadan"), "earnest"));
        it.addProperty("arrivalTime", String.valueOf(arrive));
        it.addProperty("walkDistance", String.valueOf(intv(b, "walkDistance")));
        it.addProperty("planTime", plan);
        it.addProperty("planEnterTime", fmt(now + arrive * 60000L));
        it.addProperty("planOutTime", plan > 0 ? fmt(now + (arrive + plan) * 60000L) : "");
        it.addProperty("planTimeLength", plan > 0 ? length(plan) : "不限");
        it.addProperty("orderCode", "");
        arr("intents").add(it);
        return it.deepCopy();
    }

    private static JsonElement saveOrder(Req q) {
        JsonObject u = Routes.me(q), o = payable(q, u);
        JsonObject c = count(o, u, q.d("welfareAmount") > 0, q.d("walletAmount") > 0, q.s("couponNo"));
        if (Math.abs(num(c, "receivableAmount") - q.d("receivableAmount")) > 0.005
                || Math.abs(num(c, "welfareOrderAmount") - q.d("welfareAmount")) > 0.005
                || Math.abs(num(c, "walletOrderAmount") - q.d("walletAmount")) > 0.005) {
            throw new Fail("1604", "订单金额已变化，请刷新后重新支付");
        }
        JsonObject r = new JsonObject();
        r.add("orderCode", o.get("orderCode"));
        double due = num(c, "receivableAmount");
        c.addProperty("couponNo", q.s("couponNo"));
        if (due == 0) {
            settle(o, c, 0);
            r.addProperty("paymentMethod", 0);
            return r;
        }
        if (!"1".equals(q.s("paymentMethod")) && !"2".equals(q.s("paymentMethod"))) {
            throw new Fail("0001", "请选择支付方式");
        }
        // Alipay / WeChat answer the app; a paid answer posts the payment notice to /v1/parkGrab/pay/notify.
        String payNo = str(o, "orderCode") + "N" + System.currentTimeMillis(), notify = base + "v1/parkGrab/pay/notify";
        o.addProperty("payNo", payNo);
        o.add("pending", c);
        JsonObject map = new JsonObject();
        try {
            // The order string holds only the trade number, amount, subject and notify address,
            // without signing. A real Alipay app order string is built by the merchant server and
            // also carries the app id, method, content and sign type, plus a signature the Alipay
            // client checks.
            map.addProperty("alipay", "out_trade_no=" + payNo + "&total_amount=" + due + "&subject="
                    + java.net.URLEncoder.encode("发单预约费", "UTF-8") + "&notify_url=" + java.net.URLEncoder.encode(notify, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        map.addProperty("appid", "YOUR_WECHAT_APP_ID");
        map.addProperty("partnerid", "stand-in");
        // The prepay id here is this server's own pay number. In WeChat Pay the prepay id is
        // returned by WeChat's unified order call, separate from the merchant's trade number.
        map.addProperty("prepayid", payNo);
        map.addProperty("mPackage", "Sign=WXPay");
        map.addProperty("noncestr", Long.toString(System.currentTimeMillis(), 36));
        map.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is a Java hash code of the pay number and the amount. WeChat Pay instead signs
        // the sorted appid, partnerid, prepayid, package, noncestr and timestamp fields with the
        // merchant key, using MD5 or HMAC-SHA256.
        map.addProperty("sign", Integer.toHexString((payNo + due).hashCode()));
        com.tencent.mm.opensdk.openapi.WXAPIFactory.unifiedOrder(payNo, notify);
        r.addProperty("paymentMethod", Integer.parseInt(q.s("paymentMethod")));
        r.add("map", map);
        return r;
    }

    /** Pays the order with the counted amounts: beans, coupon and balance are taken, the rest by method (0 none). */
    private static void settle(JsonObject o, JsonObject c, int method) {
        JsonObject u = Routes.byMid(intv(o, "mId"));
        double w = num(c, "welfareOrderAmount"), b = num(c, "walletOrderAmount"), pref = num(c, "preferentialAmount");
        double cash = num(c, "receivableAmount");
        String no = str(o, "orderCode");
        JsonArray rows = new JsonArray();
        if (w > 0) {
            WalletRoutes.move(u, "welfare", -w * 100, "发单抵扣", no, 0);
            rows.add(payRow("炫豆", w));
        }
        if (pref > 0) {
            find(arr("coupons"), "couponNo", str(c, "couponNo")).addProperty("status", "ysy");
            rows.add(payRow("优惠券", pref));
        }
        if (b > 0) {
            WalletRoutes.move(u, "balance", -b, "发单抵扣", no, 0);
            rows.add(payRow("余额", b));
        }
        if (cash > 0) {
            rows.add(payRow(method == 1 ? "支付宝" : "微信", cash));
        }
        o.add("responPayDetail", rows);
        o.add("couponNo", c.get("couponNo"));
        o.addProperty("preferentialAmount", pref);
        o.addProperty("welfareAmount", w);
        o.addProperty("walletAmount", b);
        o.addProperty("receivableAmount", cash);
        o.addProperty("actualAmount", cash);
        o.addProperty("payMethod", method);
        o.addProperty("payTime", fmt(System.currentTimeMillis()));
        o.addProperty("orderStatus", 2);
        o.addProperty("paymentStatus", 2);
        o.remove("pending");
        log(o, "支付成功，等待入场");
    }

    private static JsonElement grabMessages(Req q) {
        JsonObject u = Routes.byMid(q.i("mId", 0));
        List<JsonElement> mine = new ArrayList<>();
        for (JsonElement e : arr("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (intv(m, "mId") == intv(u, "mId") && "grab".equals(str(m, "type"))) {
                m.addProperty("read", true);
                JsonObject o = find(arr("orders"), "orderCode", str(m, "orderCode"));
                if (o != null) {
                    expirePay(o);
                }
                JsonObject b = new JsonObject();
                b.add("id", m.get("id"));
                b.add("orderCode", m.get("orderCode"));
                b.addProperty("orderStatus", o == null ? 5 : intv(o, "orderStatus"));
                b.add("enterTime", m.get("enterTime"));
                b.add("destination", m.get("destination"));
                mine.add(0, b);
            }
        }
        JsonObject r = new JsonObject();
        r.add("list", Routes.page(mine, q));
        return r;
    }

    // ---- store

    /** Paths other areas also serve: 发单 orders (businessType 5) are answered here, any other by theirs. */
    private static void share(String path, Handler mine) {
        Handler other = ROUTES.get(path);
        route(path, q -> {
            JsonObject o = find(arr("orders"), "orderCode", q.s("orderCode"));
            return other == null || o != null && intv(o, "businessType") == 5 ? mine.run(q) : other.run(q);
        });
    }

    /** The member's request named by intentorderCode. */
    private static JsonObject intent(Req q) {
        JsonObject u = Routes.me(q), it = find(arr("intents"), "intentorderCode", q.s("intentorderCode"));
        if (it == null || intv(it, "mId") != intv(u, "mId")) {
            throw new Fail("0001", "发单不存在");
        }
        expire(it);
        return it;
    }

    private static JsonObject waiting(Req q) {
        JsonObject it = intent(q);
        if (intv(it, "status") != 1) {
            throw new Fail("0001", intv(it, "status") == 2 ? "已有保安接单" : "发单已取消");
        }
        return it;
    }

    /** A waiting request lapses intentValidMinutes after it was posted. */
    private static int expire(JsonObject it) {
        if (intv(it, "status") == 1 && time(str(it, "createTime")) + (long) (cfgNum("intentValidMinutes") * 60000) < System.currentTimeMillis()) {
            it.addProperty("status", 3);
        }
        return intv(it, "status");
    }

    /** The member's 发单 order named by orderCode (u null: any member's). */
    private static JsonObject order(Req q, JsonObject u) {
        JsonObject o = find(arr("orders"), "orderCode", q.s("orderCode"));
        if (o == null || intv(o, "businessType") != 5 || bool(o, "deleted") || u != null && intv(o, "mId") != intv(u, "mId")) {
            throw new Fail("0001", "订单不存在");
        }
        expirePay(o);
        return o;
    }

    private static JsonObject payable(Req q, JsonObject u) {
        JsonObject o = order(q, u);
        if (intv(o, "orderStatus") != 1) {
            throw new Fail("0001", "订单已支付或已取消");
        }
        return o;
    }

    /** A grabbed order not paid within payMinutes is cancelled. */
    private static void expirePay(JsonObject o) {
        if (intv(o, "orderStatus") == 1
                && time(str(o, "grabTime")) + intv(cfg("fadan"), "payMinutes") * 60000L < System.currentTimeMillis()) {
            o.addProperty("orderStatus", 5);
            o.addProperty("paymentStatus", 3);
            o.addProperty("refusal", "超时未支付，订单已自动取消");
            log(o, "超时未支付，订单已自动取消");
        }
    }

    /** Pay = booking fee + markup − coupon, then beans (100 = ¥1) and balance as far as they go. */
    private static JsonObject count(JsonObject o, JsonObject u, boolean welfare, boolean wallet, String couponNo) {
        double base = num(o, "servicePrice") + num(o, "priceMarkup"), pref = 0;
        if (!couponNo.isEmpty()) {
            JsonObject c = find(arr("coupons"), "couponNo", couponNo);
            if (c == null || !usable(c, u, base, str(o, "parkCode"))) {
                throw new Fail("0001", "优惠券不可用");
            }
            pref = Math.min(num(c, "deductMoney"), base);
        }
        double w = welfare ? round(Math.min(Math.floor(num(u, "welfare")) / 100, base - pref)) : 0;
        double b = wallet ? round(Math.min(num(u, "balance"), base - pref - w)) : 0;
        JsonObject r = new JsonObject();
        r.add("servicePrice", o.get("servicePrice"));
        r.add("priceMarkup", o.get("priceMarkup"));
        r.addProperty("preferentialAmount", pref);
        r.addProperty("welfareAmount", Math.floor(num(u, "welfare")));
        r.addProperty("welfareOrderAmount", w);
        r.addProperty("walletAmount", num(u, "balance"));
        r.addProperty("walletOrderAmount", b);
        r.addProperty("receivableAmount", round(base - pref - w - b));
        return r;
    }

    private static boolean usable(JsonObject c, JsonObject u, double base, String parkCode) {
        long now = System.currentTimeMillis();
        return intv(c, "mId") == intv(u, "mId") && "wsy".equals(str(c, "status"))
                && num(c, "validStartTimeStamp") <= now && now <= num(c, "validEndTimeStamp")
                && c.has("orderProductType") && c.getAsJsonArray("orderProductType").toString().matches(".*\\b4\\b.*")
                && num(c, "meetPrice") <= base
                && (intv(c, "grantPark") != 2 || c.has("orderParkCode") && c.getAsJsonArray("orderParkCode").toString().contains("\"" + parkCode + "\""));
    }

    private static JsonObject bestCoupon(JsonObject u, double base, String parkCode) {
        JsonObject best = null;
        for (JsonElement e : arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (usable(c, u, base, parkCode) && (best == null || num(c, "deductMoney") > num(best, "deductMoney"))) {
                best = c;
            }
        }
        return best;
    }

    private static JsonObject detail(JsonObject o) {
        JsonObject r = o.deepCopy(), p = park(o), pr = product(o), d = new JsonObject();
        r.remove("guard");
        r.remove("logs");
        r.addProperty("associatedNo", "");
        if (!r.has("responPayDetail")) {
            r.add("responPayDetail", new JsonArray());
        }
        for (String k : new String[]{"title", "address", "latitude", "longitude", "parkTime", "imageList", "parkCode"}) {
            d.add(k, p.get(k));
        }
        d.add("productCode", pr.get("productCode"));
        d.add("productSale", pr.get("productSale"));
        r.add("productData", d);
        return r;
    }

    private static JsonObject park(JsonObject o) {
        return find(arr("parks"), "parkCode", str(o, "parkCode"));
    }

    private static JsonObject product(JsonObject o) {
        return find(park(o).getAsJsonArray("products"), "productCode", str(o, "productCode"));
    }

    /** The lot's fee for this many minutes: whole hours at the product's price, capped at its daily maximum. */
    private static double fee(JsonObject pr, int minutes) {
        double f = num(pr, "price") * Math.max(1, Math.ceil(minutes / 60.0));
        JsonObject sale = pr.getAsJsonObject("productSale");
        return round(sale != null && num(sale, "maxPrice") > 0 ? Math.min(f, num(sale, "maxPrice")) : f);
    }

    private static String length(int minutes) {
        return (minutes >= 60 ? minutes / 60 + "小时" : "") + (minutes % 60 > 0 || minutes < 60 ? minutes % 60 + "分钟" : "");
    }

    private static void log(JsonObject o, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("cTime", String.valueOf(System.currentTimeMillis()));
        l.addProperty("logDescription", text);
        o.getAsJsonArray("logs").add(l);
    }

    private static JsonObject payRow(String method, double amount) {
        JsonObject r = new JsonObject();
        r.addProperty("paymentMethod", method);
        r.addProperty("actualAmount", amount);
        return r;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
