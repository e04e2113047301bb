// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static backend.Backend.*;

/** Lot detail, product detail, calendar rule, chat agent id and favourites. */
final class LotRoutes {
    private LotRoutes() {
    }

    static void register() {
        seed("seed-lot.json");
        route("/v2/search/getParkDetail", LotRoutes::parkDetail);
        route("/v1/product/getProductDetail", q -> {
            JsonObject pr = OrderRoutes.product(q.s("productCode")), p = pr.getAsJsonObject("park");
            double total = amount(pr, q.s("enterTime"), q.s("outTime"));
            JsonObject r = new JsonObject();
            for (String k : new String[]{"productCode", "title", "tagList", "isParkingFee"}) {
                r.add(k, pr.get(k));
            }
            r.add("imageList", urls(pr.get("imageList")));
            r.addProperty("priceInfo", str(pr.getAsJsonObject("productSale"), "info"));
            r.addProperty("description", str(pr, "description").isEmpty() ? str(p, "description") : str(pr, "description"));
            r.addProperty("price", plain(total));
            r.add("productSale", sale(pr, total));
            r.add("latitude", p.get("latitude"));
            r.add("longitude", p.get("longitude"));
            return r;
        });
        route("/v1/search/queryParkMonth", q -> {
            JsonObject p = Routes.park(q.s("parkCode"));
            if (p.has("calendar")) {
                return p.getAsJsonObject("calendar").deepCopy();
            }
            JsonObject r = new JsonObject();
            r.addProperty("type", 0);
            r.addProperty("text", "");
            return r;
        });
        route("/v1/mkCoupons/getCustomerId", q -> {
            String id = str(Routes.park(q.s("parkCode")), "customerId");
            return new JsonPrimitive(id.isEmpty() ? str(db.getAsJsonObject("config"), "customerId") : id);
        });
        route("/addPark", q -> {
            JsonObject u = Routes.me(q), p = Routes.park(q.s("parkCode"));
            if (!saved(u, str(p, "parkCode"))) {
                JsonObject c = new JsonObject();
                c.add("mId", u.get("mId"));
                c.add("parkCode", p.get("parkCode"));
                arr("collections").add(c);
            }
            return null;
        });
        route("/removePark", q -> {
            JsonObject u = Routes.me(q);
            List<String> codes = Arrays.asList(q.s("parkCode").split("\\s*,\\s*"));
            JsonArray all = arr("collections");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (intv(c, "mId") == intv(u, "mId") && codes.contains(str(c, "parkCode"))) {
                    all.remove(i);
                }
            }
            return null;
        });
    }

    private static JsonElement parkDetail(Req q) {
        JsonObject p = Routes.park(q.s("parkCode"));
        int type = q.i("type", 1) == 2 ? 2 : 1;
        JsonObject u = null;
        try {
            u = Routes.me(q);
        } catch (Fail f) {
            // logged out: no favourite flag
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"parkCode", "title", "address", "latitude", "longitude", "introduce", "tagList",
                "stockSellable", "stockTotal", "priceStandards", "description", "specialOffers", "contactNumber",
                "monthType", "month"}) {
            r.add(k, p.get(k));
        }
        r.add("imageList", urls(p.get("imageList")));
        boolean at = q.d("latitude") != 0 || q.d("longitude") != 0;
        r.addProperty("distance", at ? Math.round(dist(q.d("latitude"), q.d("longitude"), num(p, "latitude"), num(p, "longitude"))) : 0);
        Routes.both(r, "collectFlag", u != null && saved(u, str(p, "parkCode")));
        Routes.both(r, "offer", Routes.offers(p, type));
        r.addProperty("isShow", Routes.offers(p, 1) && Routes.offers(p, 2) ? 1 : 0);
        r.addProperty("promotionShow", promo(p, type) ? 0 : 1);
        r.addProperty("otherShow", promo(p, 3 - type) ? 0 : 1);
        if (!str(p, "activityUrl").isEmpty()) {
            r.addProperty("activityUrl", base + str(p, "activityUrl"));
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("products")) {
            JsonObject pr = e.getAsJsonObject();
            if (intv(pr, "type") != type) {
                continue;
            }
            JsonObject b = new JsonObject();
            for (String k : new String[]{"productCode", "title", "alias", "intro", "price", "isParkingFee", "stockSellable", "tagList"}) {
                b.add(k, pr.get(k));
            }
            b.add("imageList", urls(pr.get("imageList")));
            // the app books a row whose isOrder is 0
            b.addProperty("isOrder", intv(pr, "isOrder") == 1 && intv(pr, "stockSellable") > 0 ? 0 : 1);
            b.add("productSale", sale(pr, amount(pr, q.s("enterTime"), q.s("outTime"))));
            list.add(b);
        }
        JsonObject pl = new JsonObject();
        pl.add("list", Routes.page(list, q));
        r.add("productList", pl);
        r.add("activityPos", type == 2 ? activities(p) : new JsonArray());
        JsonObject gw = new JsonObject();
        gw.add("list", p.has("parkGateway") ? p.getAsJsonObject("parkGateway").get("list") : new JsonArray());
        r.add("parkGateway", gw);
        r.add("parkEnclosure", p.has("parkEnclosure") ? p.get("parkEnclosure") : new JsonArray());
        return r;
    }

    private static boolean saved(JsonObject u, String parkCode) {
        for (JsonElement e : arr("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (intv(c, "mId") == intv(u, "mId") && parkCode.equals(str(c, "parkCode"))) {
                return true;
            }
        }
        return false;
    }

    /** Flash sales still running, with their end as epoch ms (the app counts down to it). */
    private static JsonArray activities(JsonObject p) {
        JsonArray out = new JsonArray();
        if (p.has("activityPos")) {
            for (JsonElement e : p.getAsJsonArray("activityPos")) {
                JsonObject a = e.getAsJsonObject();
                long end = time(str(a, "activeEnd"));
                if (end > System.currentTimeMillis()) {
                    JsonObject b = new JsonObject();
                    b.add("activity_code", a.get("activity_code"));
                    b.addProperty("active_end_time", String.valueOf(end));
                    JsonArray pos = a.getAsJsonArray("productPos").deepCopy();
                    for (JsonElement x : pos) {
                        x.getAsJsonObject().add("park_code", p.get("parkCode"));
                    }
                    b.add("productPos", pos);
                    out.add(b);
                }
            }
        }
        return out;
    }

    /** A type has a promotion: a product below its market price, or (月租) a running flash sale. */
    private static boolean promo(JsonObject p, int type) {
        for (JsonElement e : p.getAsJsonArray("products")) {
            JsonObject pr = e.getAsJsonObject();
            if (intv(pr, "type") == type && num(pr, "price") < num(pr, "marketPrice")) {
                return true;
            }
        }
        return type == 2 && activities(p).size() > 0;
    }

    /** Price of the chosen time: 临停 price × started hours, capped by maxPrice per started day; 月租 price × whole months. */
    static double amount(JsonObject pr, String enter, String out) {
        long in = enter.isEmpty() ? System.currentTimeMillis() : time(enter);
        long to = out.isEmpty() ? in + 3600000 : time(out);
        if (to <= in) {
            throw new Fail("0001", "离场时间须晚于入场时间");
        }
        if (intv(pr, "type") == 2) {
            Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
            a.setTimeInMillis(in);
            b.setTimeInMillis(to);
            int months = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
            return Math.round(num(pr, "price") * Math.max(1, months) * 100) / 100.0;
        }
        long h = (to - in + 3599999) / 3600000;
        return Math.min(num(pr, "price") * h, num(pr.getAsJsonObject("productSale"), "maxPrice") * ((h + 23) / 24));
    }

    private static JsonObject sale(JsonObject pr, double total) {
        JsonObject s = new JsonObject();
        s.addProperty("maxPrice", total);
        s.addProperty("info", str(pr.getAsJsonObject("productSale"), "info"));
        return s;
    }

    private static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static JsonArray urls(JsonElement list) {
        JsonArray out = new JsonArray();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                out.add(e.getAsString().startsWith("http") ? e.getAsString() : base + e.getAsString());
            }
        }
        return out;
    }
}
