// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
// Personal hub, invitations and the goods shop. Monthly cards are the member's monthly orders (businessType 2),
// the latest per lot and plate. Goods orders ("goodsOrders"): {orderNo, mId, productCode, productName,
// productImage, productRemark, people, phone, storeId, amount, douFlag, paymentMethod (1 支付宝 / 2 微信),
// status (1 待支付, 2 已支付), createTime, payTime}; paid when the pay stand-in posts to /v1/productOrder/notify.
// Banner and share images: the placeholder art in stubs/data/static, served over HTTP GET by a small file server
// here, since Backend answers POST only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Backend.*;

final class HubRoutes {
    private static int seq;
    /** Base URL of the art server. */
    private static String art;

    private HubRoutes() {
    }

    static void register() {
        seed("seed-hub.json");
        art = artServer();
        route("/v1/parkOrderCard/getMyParkOrderCardList", q -> {
            JsonObject u = Routes.me(q);
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonElement e : arr("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (intv(o, "mId") == intv(u, "mId") && intv(o, "businessType") == 2 && !bool(o, "deleted")
                        && intv(o, "orderStatus") != 5 && intv(o, "paymentStatus") != 3) {
                    String k = str(o, "parkCode") + "|" + str(o, "plateNumber");
                    JsonObject had = latest.get(k);
                    if (had == null || str(o, "planOutTime").compareTo(str(had, "planOutTime")) > 0) {
                        latest.put(k, o);
                    }
                }
            }
            long now = System.currentTimeMillis();
            JsonArray list = new JsonArray(), plates = new JsonArray();
            for (JsonObject o : latest.values()) {
                boolean unpaid = intv(o, "paymentStatus") != 2;
                long end = time(str(o, "planOutTime"));
                JsonObject c = new JsonObject();
                c.add("parkCode", o.get("parkCode"));
                c.add("parkName", o.get("parkName"));
                c.add("cardName", o.get("productName"));
                c.add("plateNumber", o.get("plateNumber"));
                c.addProperty("endDate", unpaid ? 0 : end);
                c.addProperty("status", unpaid ? 1 : now < time(str(o, "planEnterTime")) ? 3 : now <= end ? 2 : 4);
                list.add(c);
                if (!plates.contains(o.get("plateNumber"))) {
                    plates.add(o.get("plateNumber"));
                }
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            r.add("arrayList", plates);
            return r;
        });
        route("/v1/sysConfig/BANNER_C_01", q -> {
            JsonObject c = cfg("banner");
            boolean on = Routes.running(c);
            JsonObject r = new JsonObject();
            r.addProperty("enum_key", "BANNER_C_01");
            r.addProperty("enum_value", on ? art + str(c, "image") : "");
            r.addProperty("describe", on ? base + str(c, "url") + ";" + str(c, "title") : "");
            return r;
        });
        route("/v1/activityShare", q -> {
            JsonObject u = Routes.byMid(q.i("mId", 0));
            return new JsonPrimitive(base + str(cfg("share"), "url") + "?inviter=" + str(u, "mId"));
        });
        route("/v2/parkorder/getOrderIngTotal", q -> {
            int mId = q.s("accesstoken").isEmpty() ? q.i("mId", 0) : intv(Routes.me(q), "mId");
            int booked = 0, parked = 0;
            for (JsonElement e : arr("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (intv(o, "mId") == mId && intv(o, "businessType") == 1 && !bool(o, "deleted")) {
                    booked += intv(o, "orderStatus") == 2 ? 1 : 0;
                    parked += intv(o, "orderStatus") == 3 ? 1 : 0;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("appointmentTotal", booked);
            r.addProperty("parkingTotal", parked);
            return r;
        });
        route("/v1/productOrder/control", q -> {
            JsonObject c = cfg("goods");
            JsonObject r = new JsonObject();
            r.addProperty("isShow", Routes.running(c) && onSale() > 0 ? 1 : 0);
            r.addProperty("isDetail", intv(c, "isDetail"));
            return r;
        });
        route("/v1/productOrder/getShareData", q -> {
            JsonObject c = cfg("goods");
            JsonObject r = new JsonObject();
            r.add("title", c.get("title"));
            r.add("desc", c.get("desc"));
            r.addProperty("linkurl", base + str(c, "link"));
            r.addProperty("imgUrl", art + str(c, "img"));
            return r;
        });
        route("/v1/productOrder/orderPayment", HubRoutes::orderPayment);
        route("/v1/productOrder/notify", q -> {
            String no = q.s("out_trade_no").isEmpty() ? q.s("prepay_id") : q.s("out_trade_no");
            JsonObject g = no.isEmpty() ? null : find(arr("goodsOrders"), "orderNo", no);
            if (g != null && intv(g, "status") == 1) {
                g.addProperty("status", 2);
                g.addProperty("payTime", fmt(System.currentTimeMillis()));
            }
            return null;
        });
    }

    private static int onSale() {
        int n = 0;
        for (JsonElement e : arr("goods")) {
            n += intv(e.getAsJsonObject(), "status") == 1 ? 1 : 0;
        }
        return n;
    }

    /** Creates a goods order from the shop page's payment link and returns the Alipay or WeChat pay data. */
    private static JsonElement orderPayment(Req q) {
        if (q.json != null) {
            for (Map.Entry<String, JsonElement> e : q.json.entrySet()) {
                q.p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        }
        JsonObject u = Routes.me(q);
        int method = q.i("paymentMethod", 0);
        JsonObject item = find(arr("goods"), "productCode", q.s("productCode"));
        if (item == null || intv(item, "status") != 1) {
            throw new Fail("0001", "商品不存在或已下架");
        }
        if (method != 1 && method != 2) {
            throw new Fail("0001", "请选择支付方式");
        }
        if (q.d("amountFlag") <= 0) {
            throw new Fail("0001", "支付金额有误");
        }
        long now = System.currentTimeMillis();
        String no = "G" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", ++seq);
        JsonObject g = new JsonObject();
        g.addProperty("orderNo", no);
        g.add("mId", u.get("mId"));
        for (String k : new String[]{"productCode", "productName", "productImage", "productRemark", "people", "phone"}) {
            g.addProperty(k, q.s(k));
        }
        g.addProperty("storeId", q.i("storeId", 0));
        g.addProperty("amount", q.d("amountFlag"));
        g.addProperty("douFlag", q.i("douFlag", 0));
        g.addProperty("paymentMethod", method);
        g.addProperty("status", 1);
        g.addProperty("createTime", fmt(now));
        g.addProperty("payTime", "");
        arr("goodsOrders").add(g);
        String due = String.format("%.2f", q.d("amountFlag")), notify = base + "v1/productOrder/notify";
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", no);
        if (method == 1) {
            try {
                // The order string sends out_trade_no, total_amount and subject as top-level
                // parameters and carries no sign or sign_type. Alipay's alipay.trade.app.pay
                // instead takes these business fields inside a JSON biz_content and checks an RSA
                // signature, so the Alipay app SDK would not accept this string as a real payment.
                r.addProperty("alipay", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + due
                        + "&subject=" + URLEncoder.encode(q.s("productName"), "UTF-8") + "&notify_url=" + URLEncoder.encode(notify, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return r;
        }
        r.addProperty("appid", "YOUR_WECHAT_APP_ID");
        r.addProperty("partnerid", "stand-in");
        // prepayid is simply the local order number. With WeChat Pay, prepay_id is issued by its
        // unified-order API.
        r.addProperty("prepayid", no);
        r.addProperty("mPackage", "Sign=WXPay");
        r.addProperty("noncestr", Long.toString(System.nanoTime(), 36));
        r.addProperty("timestamp", String.valueOf(now / 1000));
        // The sign is the hexadecimal Java hashCode of the order number plus the formatted amount.
        // WeChat Pay's app payment instead expects an MD5 or HMAC-SHA256 signature over the sorted
        // pay fields made with the merchant key, so a real WeChat client would reject this value.
        r.addProperty("sign", Integer.toHexString((no + due).hashCode()));
        WXAPIFactory.unifiedOrder(no, notify);
        return r;
    }

    /** GET /static/NAME on its own port: the test resource static/NAME, or 404. */
    private static String artServer() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/static/", ex -> {
                URL f = HubRoutes.class.getResource(ex.getRequestURI().getPath());
                try {
                    byte[] b = f == null ? null : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(f.toURI()));
                    if (b == null) {
                        ex.sendResponseHeaders(404, -1);
                    } else {
                        ex.getResponseHeaders().set("Content-Type", "image/png");
                        ex.sendResponseHeaders(200, b.length);
                        try (OutputStream o = ex.getResponseBody()) {
                            o.write(b);
                        }
                    }
                } catch (URISyntaxException e) {
                    ex.sendResponseHeaders(404, -1);
                }
                ex.close();
            });
            s.start();
            return "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
