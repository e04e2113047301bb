// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
// Booking, payment and coupons. An order in the store's "orders" array:
// {orderCode, mId, parkCode, parkName, address, latitude, longitude, contactParkNumber, productCode, productName,
//  alias, isParkingFee, businessType (1 临停 / 2 月租), orderType = timeType (1/2), month, orderStatus (1 待付款,
//  2 待入场), paymentStatus (1 unpaid, 2 paid), refundStatus 0, plateNumber, contactTelephone, planEnterTime,
//  planOutTime ("yyyy-MM-dd HH:mm:ss"), planTimeLength ("N小时"/"N个月"), price, amount (= advance + service),
//  servicePrice = serviceAmount, advanceAmount, discountPrice, preferentialAmount + couponNo, deductionAmount,
//  welfareAmount (¥ by beans) and walletAmount (¥ by balance), both taken when the order is made, receivableAmount
//  (left to pay by Alipay/WeChat), actualAmount, payMethod (-1 unpaid, 0 零元, 1 支付宝, 2 微信), payNo, payTime,
//  createTime, responPayDetail [{paymentMethod label, actualAmount}], enterTime/outTime "", orderTag "", deleted,
//  logs [{cTime ms string, logDescription}] as 发单 orders keep them}.
// An order paid by Alipay/WeChat becomes paid when the pay stand-in posts the payment notice to /v2/pay/notify.
// Coupons ("coupons"): as login makes them; a coupon without mId is a code that AddCoupon binds once.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static backend.Backend.*;

final class OrderRoutes {
    private static int seq;

    private OrderRoutes() {
    }

    static void register() {
        seed("seed-booking.json");
        route("/v2/parkorder/computePrice", q -> {
            JsonObject u = Routes.me(q), pr = product(q.s("productCode"));
            double[] p = price(pr, q.i("type", 1), q.s("enterTime"), q.s("outTime"), q.i("month", 1));
            JsonObject c = best(u, q.i("type", 1), str(pr, "parkCode"), p[0]);
            JsonObject r = new JsonObject();
            r.addProperty("advanceAmount", p[0]);
            r.addProperty("servicePrice", p[1]);
            r.addProperty("preferentialAmount", c == null ? 0 : Math.min(num(c, "deductMoney"), p[0] + p[1]));
            r.addProperty("couponNo", c == null ? "" : str(c, "couponNo"));
            r.addProperty("info", str(pr.getAsJsonObject("productSale"), "info"));
            if (intv(pr, "type") == 1 && intv(pr, "isParkingFee") == 1) {
                r.add("config", cfg("sysConfig").get("CANCEL_ORDER"));
            }
            r.add("productAgreement", find(arr("agreements"), "productCode", str(pr, "productCode")));
            return r;
        });
        route("/v3/parkorder/countOrder", q -> count(Routes.byMid(q.i("mId", 0)), q.d("advanceAmount"), q.d("servicePrice"),
                q.d("preferentialAmount"), q.i("welfareFlag", 0) == 1, q.i("walletFlag", 0) == 1));
        route("/v2/parkorder/saveOrder", OrderRoutes::saveOrder);
        route("/v2/pay/notify", q -> {
            String no = q.s("out_trade_no").isEmpty() ? q.s("prepay_id") : q.s("out_trade_no");
            for (JsonElement e : arr("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!no.isEmpty() && no.equals(str(o, "payNo")) && intv(o, "paymentStatus") == 1) {
                    settle(o, q.s("out_trade_no").isEmpty() ? 2 : 1);
                }
            }
            return null;
        });
        route("/v2/promo/equity/consultation", q -> {
            JsonObject u = Routes.byMid(q.i("uid", 0));
            List<JsonElement> sorted = new ArrayList<>();
            for (JsonElement e : arr("coupons")) {
                if (usable(e.getAsJsonObject(), u, q.i("type", 1), q.s("parkCode"), q.d("orderAmt"))) {
                    sorted.add(e);
                }
            }
            sorted.sort((a, b) -> Double.compare(num(b.getAsJsonObject(), "deductMoney"), num(a.getAsJsonObject(), "deductMoney")));
            return bucket(sorted);
        });
        route("/v2/promo/equity/coupons/*", q -> {
            JsonObject u = Routes.byMid(q.i("_tail", 0));
            long now = System.currentTimeMillis();
            List<JsonElement> wsy = new ArrayList<>(), ysy = new ArrayList<>(), ygq = new ArrayList<>();
            for (JsonElement e : arr("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (intv(c, "mId") == intv(u, "mId")) {
                    ("ysy".equals(str(c, "status")) ? ysy : num(c, "validEndTimeStamp") < now ? ygq : wsy).add(c);
                }
            }
            JsonObject r = new JsonObject();
            r.add("wsy", bucket(wsy));
            r.add("ysy", bucket(ysy));
            r.add("ygq", bucket(ygq));
            return r;
        });
        TJQ.add("/v2/parkorder/bindingCoupon");
        route("/v2/parkorder/bindingCoupon", q -> {
            JsonObject u = Routes.byMid(q.i("mId", 0)), c = find(arr("coupons"), "couponNo", q.s("couponNo"));
            JsonObject r = new JsonObject();
            if (c == null) {
                return tjq(r, "4002", "优惠券编号不存在");
            } else if (intv(c, "mId") != 0) {
                return tjq(r, "4002", intv(c, "mId") == intv(u, "mId") ? "您已领取过该优惠券" : "该优惠券已被领取");
            } else if (num(c, "validEndTimeStamp") < System.currentTimeMillis()) {
                return tjq(r, "4002", "该优惠券已过期");
            }
            c.add("mId", u.get("mId"));
            c.addProperty("status", "wsy");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"deductMoney", "meetPrice", "title", "validStartTimeStamp", "validEndTimeStamp",
                    "orderProductTypeName", "orderParkCode"}) {
                d.add(k, c.get(k));
            }
            r.add("data", d);
            boolean forOrder = q.i("orderType", 0) > 0 && !q.s("orderParkCode").isEmpty();
            return forOrder && !usable(c, u, q.i("orderType", 0), q.s("orderParkCode"), q.d("orderAmount"))
                    ? tjq(r, "40020", "领取成功，该优惠券不适用于当前订单") : tjq(r, "200", "领取成功");
        });
        route("/v1/tkPage", q -> {
            JsonObject c = cfg("sptg");
            if (!Routes.running(c)) {
                throw new Fail("0001", "暂无推荐");
            }
            JsonObject in = new JsonObject(), r = new JsonObject();
            in.addProperty("describe", base + str(c, "describe"));
            r.add("responsebody", in);
            return r;
        });
    }

    private static JsonObject tjq(JsonObject r, String code, String msg) {
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject bucket(List<JsonElement> list) {
        JsonObject r = new JsonObject();
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        r.addProperty("total", a.size());
        r.add("list", a);
        return r;
    }

    static JsonObject product(String code) {
        for (JsonElement e : arr("parks")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("products")) {
                if (code.equals(str(p.getAsJsonObject(), "productCode"))) {
                    JsonObject pr = p.getAsJsonObject().deepCopy();
                    pr.add("park", e);
                    pr.add("parkCode", e.getAsJsonObject().get("parkCode"));
                    pr.add("self", p);
                    return pr;
                }
            }
        }
        throw new Fail("0001", "产品不存在或已下架");
    }

    /** {advanceAmount, servicePrice}: 临停 price × started hours (capped per started day), 月租 price × months. */
    private static double[] price(JsonObject pr, int type, String enter, String out, int month) {
        if (intv(pr, "type") != type) {
            throw new Fail("0001", "产品类型不符");
        }
        if (type == 2) {
            return new double[]{round(num(pr, "price") * Math.max(1, month)), 0};
        }
        long h = Math.max(1, (time(out) - time(enter) + 3599999) / 3600000);
        double adv = intv(pr, "isParkingFee") == 1
                ? Math.min(num(pr, "price") * h, num(pr.getAsJsonObject("productSale"), "maxPrice") * ((h + 23) / 24)) : 0;
        return new double[]{round(adv), num(pr, "servicePrice")};
    }

    static boolean usable(JsonObject c, JsonObject u, int type, String parkCode, double amount) {
        long now = System.currentTimeMillis();
        return intv(c, "mId") == intv(u, "mId") && "wsy".equals(str(c, "status"))
                && num(c, "validStartTimeStamp") <= now && now <= num(c, "validEndTimeStamp")
                && c.has("orderProductType") && c.getAsJsonArray("orderProductType").toString().matches(".*\\b" + type + "\\b.*")
                && num(c, "meetPrice") <= amount + 0.005
                && (intv(c, "grantPark") != 2 || c.has("orderParkCode") && c.getAsJsonArray("orderParkCode").toString().contains("\"" + parkCode + "\""));
    }

    private static JsonObject best(JsonObject u, int type, String parkCode, double amount) {
        JsonObject best = null;
        for (JsonElement e : arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (usable(c, u, type, parkCode, amount) && (best == null || num(c, "deductMoney") > num(best, "deductMoney"))) {
                best = c;
            }
        }
        return best;
    }

    /** Base = advance + service − coupon; then beans (100 = ¥1) and balance as far as they go. */
    private static JsonObject count(JsonObject u, double adv, double svc, double pref, boolean welfare, boolean wallet) {
        pref = Math.max(0, Math.min(pref, adv + svc));
        double base = round(adv + svc - pref);
        double w = welfare ? round(Math.min(Math.floor(num(u, "welfare")) / 100, base)) : 0;
        double b = wallet ? round(Math.min(num(u, "balance"), base - w)) : 0;
        JsonObject r = new JsonObject();
        r.addProperty("advanceAmount", adv);
        r.addProperty("servicePrice", svc);
        r.addProperty("discountPrice", 0);
        r.addProperty("preferentialAmount", pref);
        r.addProperty("welfareAmount", Math.floor(num(u, "welfare")));
        r.addProperty("welfareOrderAmount", w);
        r.addProperty("walletAmount", num(u, "balance"));
        r.addProperty("walletOrderAmount", b);
        r.addProperty("receivableAmount", round(base - w - b));
        return r;
    }

    private static JsonElement saveOrder(Req q) {
        JsonObject u = Routes.me(q);
        if (!q.s("orderCode").isEmpty()) {
            JsonObject o = find(arr("orders"), "orderCode", q.s("orderCode"));
            if (o == null || intv(o, "mId") != intv(u, "mId")) {
                throw new Fail("0001", "订单不存在");
            }
            if (intv(o, "paymentStatus") != 1 || intv(o, "orderStatus") != 1) {
                throw new Fail("0001", "该订单无需支付");
            }
            return payment(o, q.i("paymentMethod", 0));
        }
        if (q.s("plateNumber").isEmpty()) {
            throw new Fail("0001", "请选择车牌");
        }
        JsonObject pr = product(q.s("productCode")), park = pr.getAsJsonObject("park");
        int type = q.i("timeType", 1), month = Math.max(1, q.i("month", 1));
        long enter = time(q.s("planEnterTime")), out;
        if (type == 2) {
            String next = entryDate(str(pr, "parkCode"), enter);
            if (next != null) {
                Fail f = new Fail("00030", "所选入场日期不可用，已为您调整为" + next);
                f.body = new JsonObject();
                f.body.getAsJsonObject().addProperty("date", next);
                throw f;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(enter);
            c.add(Calendar.MONTH, month);
            out = c.getTimeInMillis();
        } else {
            out = time(q.s("planOutTime"));
        }
        double[] p = price(pr, type, fmt(enter), fmt(out), month);
        double pref = 0;
        String couponNo = q.d("preferentialAmount") > 0 ? q.s("couponNo") : "";
        JsonObject c = couponNo.isEmpty() ? null : find(arr("coupons"), "couponNo", couponNo);
        if (c != null && usable(c, u, type, str(pr, "parkCode"), p[0])) {
            pref = Math.min(num(c, "deductMoney"), p[0] + p[1]);
        }
        double w = q.d("welfareAmount"), b = q.d("walletAmount"), recv = round(p[0] + p[1] - pref - w - b);
        if (Math.abs(p[0] - q.d("advanceAmount")) > 0.005 || Math.abs(p[1] - q.d("servicePrice")) > 0.005
                || Math.abs(pref - q.d("preferentialAmount")) > 0.005 || Math.abs(recv - q.d("receivableAmount")) > 0.005
                || w < 0 || b < 0 || recv < 0 || w > Math.floor(num(u, "welfare")) / 100 + 0.005 || b > num(u, "balance") + 0.005) {
            throw new Fail("1604", "订单金额已变化，请刷新后重新提交");
        }
        JsonObject self = pr.getAsJsonObject("self");
        if (intv(self, "stockSellable") <= 0) {
            throw new Fail("0001", "车位已售罄");
        }
        self.addProperty("stockSellable", intv(self, "stockSellable") - 1);
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", "P" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", ++seq));
        o.add("mId", u.get("mId"));
        o.add("parkCode", park.get("parkCode"));
        o.add("parkName", park.get("title"));
        for (String k : new String[]{"address", "latitude", "longitude"}) {
            o.add(k, park.get(k));
        }
        o.add("contactParkNumber", park.get("contactNumber"));
        o.add("productCode", pr.get("productCode"));
        o.add("productName", pr.get("title"));
        o.add("alias", pr.get("alias"));
        o.add("isParkingFee", pr.get("isParkingFee"));
        o.addProperty("businessType", type);
        o.addProperty("orderType", type);
        o.addProperty("month", type == 2 ? month : 0);
        o.addProperty("orderStatus", 1);
        o.addProperty("paymentStatus", 1);
        o.addProperty("refundStatus", 0);
        o.addProperty("plateNumber", q.s("plateNumber"));
        o.addProperty("contactTelephone", q.s("contactTelephone"));
        o.addProperty("planEnterTime", fmt(enter));
        o.addProperty("planOutTime", fmt(out));
        o.addProperty("planTimeLength", type == 2 ? month + "个月" : (out - enter + 3599999) / 3600000 + "小时");
        o.addProperty("price", num(pr, "price"));
        o.addProperty("amount", round(p[0] + p[1]));
        o.addProperty("servicePrice", p[1]);
        o.addProperty("serviceAmount", p[1]);
        o.addProperty("advanceAmount", p[0]);
        o.addProperty("discountPrice", 0);
        o.addProperty("preferentialAmount", pref);
        o.addProperty("couponNo", pref > 0 ? couponNo : "");
        o.addProperty("deductionAmount", pref);
        o.addProperty("welfareAmount", w);
        o.addProperty("walletAmount", b);
        o.addProperty("receivableAmount", recv);
        o.addProperty("actualAmount", 0);
        o.addProperty("payMethod", -1);
        o.addProperty("payTime", "");
        o.addProperty("createTime", fmt(now));
        o.add("responPayDetail", new JsonArray());
        o.addProperty("enterTime", "");
        o.addProperty("outTime", "");
        o.addProperty("orderTag", "");
        o.addProperty("deleted", false);
        o.add("logs", new JsonArray());
        log(o, "订单已提交，等待支付");
        arr("orders").add(o);
        String no = str(o, "orderCode");
        if (pref > 0) {
            c.addProperty("status", "ysy");
        }
        if (w > 0) {
            WalletRoutes.move(u, "welfare", -Math.round(w * 100), "订单抵扣", no, 0);
        }
        if (b > 0) {
            WalletRoutes.move(u, "balance", -b, "订单抵扣", no, 0);
        }
        if (recv > 0) {
            return payment(o, q.i("paymentMethod", 0));
        }
        settle(o, 0);
        JsonObject r = new JsonObject();
        r.addProperty("orderCode", no);
        r.addProperty("paymentMethod", 0);
        return r;
    }

    /** null if a monthly entry on this day is allowed (today or later, by the lot's calendar rule), else the next allowed day. */
    private static String entryDate(String parkCode, long enter) {
        int type = 0;
        String text = "";
        Handler h = ROUTES.get("/v1/search/queryParkMonth");
        if (h != null) {
            Req r = new Req("/v1/search/queryParkMonth");
            r.p.put("parkCode", parkCode);
            try {
                JsonObject rule = h.run(r).getAsJsonObject();
                type = intv(rule, "type");
                text = str(rule, "text");
            } catch (RuntimeException e) {
                // no rule for this lot: any day
            }
        }
        Calendar day = Calendar.getInstance(), at = Calendar.getInstance();
        at.setTimeInMillis(enter);
        for (Calendar x : new Calendar[]{day, at}) {
            x.set(Calendar.HOUR_OF_DAY, 0);
            x.set(Calendar.MINUTE, 0);
            x.set(Calendar.SECOND, 0);
            x.set(Calendar.MILLISECOND, 0);
        }
        for (int i = 0; i < 400; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            int d = day.get(Calendar.DAY_OF_MONTH);
            boolean ok = type == 1 ? text.equals(String.valueOf(d))
                    : type == 2 ? ("," + text.replace(" ", "") + ",").contains("," + d + ",")
                    : type == 3 ? d % 3 == 0 : i <= 32;
            if (ok && !day.before(at)) {
                return day.getTimeInMillis() == at.getTimeInMillis() ? null : new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            }
        }
        return null;
    }

    /** Pay data for Alipay (order string with the notify URL) and WeChat (prepay registered with WeChat's stand-in). */
    private static JsonElement payment(JsonObject o, int method) {
        if (method != 1 && method != 2) {
            throw new Fail("0001", "请选择支付方式");
        }
        String payNo = str(o, "orderCode") + "N" + (++seq);
        o.addProperty("payNo", payNo);
        String due = String.format("%.2f", num(o, "receivableAmount"));
        JsonObject map = new JsonObject();
        try {
            // The Alipay order string here puts out_trade_no, total_amount and subject at the top
            // level and carries no sign or sign_type, whereas Alipay's app pay order string holds
            // these fields in biz_content and is signed with the merchant key.
            map.addProperty("alipay", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + payNo + "&total_amount=" + due
                    + "&subject=" + URLEncoder.encode(str(o, "parkName"), "UTF-8")
                    + "&notify_url=" + URLEncoder.encode(base + "v2/pay/notify", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        map.addProperty("appid", "YOUR_WECHAT_APP_ID");
        map.addProperty("partnerid", "stand-in");
        map.addProperty("prepayid", payNo);
        map.addProperty("package", "Sign=WXPay");
        map.addProperty("mPackage", "Sign=WXPay");
        map.addProperty("noncestr", Long.toString(System.nanoTime(), 36));
        map.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is the hex hash code of payNo plus the due amount, whereas WeChat Pay
        // signs the app pay fields with a digest or signature made with the merchant key.
        map.addProperty("sign", Integer.toHexString((payNo + due).hashCode()));
        WXAPIFactory.unifiedOrder(payNo, base + "v2/pay/notify");
        JsonObject r = new JsonObject();
        r.add("orderCode", o.get("orderCode"));
        r.addProperty("paymentMethod", method);
        r.add("map", map);
        return r;
    }

    /** Marks an order paid (method 0 零元 / 1 支付宝 / 2 微信) and writes its pay rows. */
    private static void settle(JsonObject o, int method) {
        JsonArray rows = new JsonArray();
        String[] labels = {"炫豆", "优惠券", "余额", method == 1 ? "支付宝" : "微信"};
        double[] paid = {num(o, "welfareAmount"), num(o, "preferentialAmount"), num(o, "walletAmount"), method == 0 ? 0 : num(o, "receivableAmount")};
        for (int i = 0; i < labels.length; i++) {
            if (paid[i] > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("paymentMethod", labels[i]);
                row.addProperty("actualAmount", paid[i]);
                rows.add(row);
            }
        }
        o.add("responPayDetail", rows);
        o.addProperty("actualAmount", round(paid[0] + paid[2] + paid[3]));
        o.addProperty("payMethod", method);
        o.addProperty("payTime", fmt(System.currentTimeMillis()));
        o.addProperty("orderStatus", 2);
        o.addProperty("paymentStatus", 2);
        log(o, "支付成功，等待入场");
        MessageRoutes.send(intv(o, "mId"), "ord", "订单" + str(o, "orderCode") + "已支付成功，请按时入场");
    }

    private static void log(JsonObject o, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("cTime", String.valueOf(System.currentTimeMillis()));
        l.addProperty("logDescription", text);
        o.getAsJsonArray("logs").add(l);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
