// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
// Cars: plates live in users[].plates {id, number, type 1/2/3, isDefault, autoPay, plateBrand,
// plateModel, carColor}; payment order in users[].payOrder [{payId, orderNum}]; catalogues in
// seed-cars.json (brands, config.payMethods).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import static backend.Backend.*;

final class CarRoutes {
    private CarRoutes() {
    }

    static void register() {
        seed("seed-cars.json");
        route("/v1/member/plateNumberList", q -> plates(Routes.me(q)));
        route("/v1/member/defaultPlateNumber", q -> {
            JsonObject p = plate(q);
            for (JsonElement e : plates(Routes.me(q))) {
                e.getAsJsonObject().addProperty("isDefault", e == p ? 1 : 0);
            }
            return null;
        });
        route("/v1/plateNumber/cancelDefaultPlateNumber", q -> set(q, "isDefault", 0));
        route("/v1/plateNumber/openAutoPay", q -> set(q, "autoPay", 1));
        route("/v1/plateNumber/closeAutoPay", q -> set(q, "autoPay", 0));
        route("/v1/member/delPlateNumber", q -> {
            plates(Routes.me(q)).remove(plate(q));
            return null;
        });
        route("/v2/plate/addPlateNumber", q -> {
            JsonObject u = Routes.me(q);
            String number = q.s("number");
            int type = q.i("type", 0);
            if (type < 1 || type > 3 || number.length() != (type == 1 ? 7 : 8)) {
                throw new Fail("0001", "请输入正确车牌号");
            }
            int id = 0;
            for (JsonElement e : arr("users")) {
                for (JsonElement p : plates(e.getAsJsonObject())) {
                    if (number.equals(str(p.getAsJsonObject(), "number"))) {
                        throw new Fail("0001", e == u ? "该车牌已添加" : "该车牌已被其他用户绑定");
                    }
                    id = Math.max(id, intv(p.getAsJsonObject(), "id"));
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", id + 1);
            p.addProperty("number", number);
            p.addProperty("type", type);
            p.addProperty("isDefault", 0);
            p.addProperty("autoPay", 0);
            p.addProperty("plateBrand", q.s("plateBrand"));
            p.addProperty("plateModel", q.s("plateModel"));
            p.addProperty("carColor", q.s("carColor"));
            plates(u).add(p);
            return null;
        });
        route("/v2/plate/updatePlateModel", q -> {
            JsonObject p = find(plates(Routes.byMid(q.i("m_id", 0))), "number", q.s("number"));
            if (p == null) {
                throw new Fail("0001", "车牌不存在");
            }
            p.addProperty("plateBrand", q.s("plate_brand"));
            p.addProperty("plateModel", q.s("plate_model"));
            p.addProperty("carColor", q.s("car_color"));
            return null;
        });
        route("/v2/plate/getBrandList", q -> {
            TreeMap<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement e : arr("brands")) {
                JsonObject b = e.getAsJsonObject(), r = new JsonObject();
                r.addProperty("brandName", str(b, "brandName"));
                r.addProperty("img", str(b, "img"));
                JsonArray models = new JsonArray();
                for (JsonElement m : b.getAsJsonArray("models")) {
                    JsonObject mo = new JsonObject();
                    mo.add("modelName", m);
                    models.add(mo);
                }
                r.add("modelPoList", models);
                byLetter.computeIfAbsent(str(b, "letter"), k -> new JsonArray()).add(r);
            }
            JsonArray out = new JsonArray();
            byLetter.forEach((letter, brands) -> {
                JsonObject g = new JsonObject();
                g.addProperty("letter", letter);
                g.add("brandPos", brands);
                out.add(g);
            });
            return out;
        });
        route("/v1/plateNumber/getSequenceList", q -> {
            JsonObject u = Routes.me(q);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : db.getAsJsonObject("config").getAsJsonArray("payMethods")) {
                list.add(e.getAsJsonObject());
            }
            JsonArray order = u.has("payOrder") ? u.getAsJsonArray("payOrder") : new JsonArray();
            list.sort((a, b) -> Integer.compare(rank(order, a), rank(order, b)));
            JsonArray rows = new JsonArray();
            list.forEach(rows::add);
            JsonObject r = new JsonObject();
            r.add("list", rows);
            return r;
        });
        route("/v1/plateNumber/adjustSequence", q -> {
            JsonObject u = Routes.me(q);
            JsonArray info;
            try {
                info = new JsonParser().parse(q.s("info")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail("0001", "参数错误: info");
            }
            JsonArray methods = db.getAsJsonObject("config").getAsJsonArray("payMethods");
            for (JsonElement e : info) {
                if (find(methods, "payId", str(e.getAsJsonObject(), "payId")) == null) {
                    throw new Fail("0001", "支付方式不存在: " + str(e.getAsJsonObject(), "payId"));
                }
            }
            u.add("payOrder", info);
            return null;
        });
    }

    /** Position of a payment method in the member's order; unlisted ones after, in catalogue order. */
    private static int rank(JsonArray order, JsonObject method) {
        JsonObject o = find(order, "payId", str(method, "payId"));
        return o == null ? Integer.MAX_VALUE : intv(o, "orderNum");
    }

    private static JsonArray plates(JsonObject u) {
        if (!u.has("plates")) {
            u.add("plates", new JsonArray());
        }
        return u.getAsJsonArray("plates");
    }

    /** The token's member's plate named by the request's id. */
    private static JsonObject plate(Req q) {
        JsonObject p = find(plates(Routes.me(q)), "id", String.valueOf(q.i("id", 0)));
        if (p == null) {
            throw new Fail("0001", "车牌不存在");
        }
        return p;
    }

    private static JsonElement set(Req q, String key, int v) {
        plate(q).addProperty(key, v);
        return null;
    }
}
