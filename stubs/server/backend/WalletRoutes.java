// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
// Wallet: one ledger per member in the store's "ledger" array, rows {mId, kind "welfare" (炫豆) or
// "balance" (余额), cause, money ±, orderNo, status (1 进行中), createTime}; the totals are the
// member's "welfare" and "balance" fields. Other areas move them with move(...); a total changed
// without a row gets a row for the difference when the ledger is next read. Withdrawals: "cashes".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.*;

final class WalletRoutes {
    /** "phone:code" pairs already spent on a withdrawal. */
    private static final Set<String> USED = new HashSet<>();

    private WalletRoutes() {
    }

    static void register() {
        seed("seed-wallet.json");
        route("/v1/member/personalCenter", q -> {
            JsonObject u = Routes.me(q);
            int n = 0;
            for (JsonElement e : arr("coupons")) {
                JsonObject c = e.getAsJsonObject();
                long end = (long) num(c, "validEndTimeStamp");
                if (intv(c, "mId") == intv(u, "mId") && "wsy".equals(str(c, "status"))
                        && (end == 0 || end > System.currentTimeMillis())) {
                    n++;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("welfareAmount", num(u, "welfare"));
            r.addProperty("total", n);
            return r;
        });
        route("/v1/member/myWallet", q -> new JsonPrimitive(num(Routes.me(q), "welfare")));
        route("/v1/member/walletList", q -> {
            JsonObject r = new JsonObject();
            r.add("list", months(rows(Routes.me(q), "welfare"), q, "walletList", true));
            return r;
        });
        route("/v1/balanceList", q -> {
            JsonObject u = Routes.me(q);
            JsonObject r = new JsonObject();
            r.add("list", months(rows(u, "balance"), q, "list", false));
            r.addProperty("money", num(u, "balance"));
            return r;
        });
        route("/v1/cashList", q -> {
            JsonObject u = Routes.me(q);
            List<JsonObject> mine = new ArrayList<>();
            int done = 0, pending = 0;
            for (JsonElement e : arr("cashes")) {
                JsonObject c = e.getAsJsonObject();
                if (intv(c, "mId") == intv(u, "mId")) {
                    mine.add(0, c);
                    done += intv(c, "cashStatus") == 2 ? 1 : 0;
                    pending += intv(c, "cashStatus") == 1 ? 1 : 0;
                }
            }
            mine.sort((a, b) -> str(b, "applyTime").compareTo(str(a, "applyTime")));
            JsonObject r = new JsonObject();
            r.addProperty("wctx", done);
            r.addProperty("txz", pending);
            r.add("list", group(mine, q, "list", "applyTime"));
            return r;
        });
        route("/v3/saveTx", WalletRoutes::saveTx);
    }

    /** Moves a member's 炫豆 ("welfare") or 余额 ("balance") total and writes its ledger row. */
    static void move(JsonObject u, String kind, double money, String cause, String orderNo, int status) {
        rows(u, kind);
        u.addProperty(kind, round(num(u, kind) + money));
        arr("ledger").add(row(u, kind, money, cause, orderNo, status));
    }

    private static JsonElement saveTx(Req q) {
        JsonObject u = Routes.me(q);
        String phone = str(u, "mobile"), code = q.s("verifycode");
        double money = q.d("money");
        if (code.isEmpty() || !code.equals(Routes.smsCode(phone)) || USED.contains(phone + ":" + code)) {
            throw new Fail("0001", "验证码错误或已过期");
        }
        if (q.s("name").isEmpty() || q.s("account").isEmpty()) {
            throw new Fail("0001", "请填写真实姓名和提款账户");
        }
        if (money < 10 || money > 100) {
            throw new Fail("0001", "单笔提现金额须在10元至100元之间");
        }
        if (money > num(u, "balance")) {
            throw new Fail("0001", "提取金额不能大于可提现余额");
        }
        USED.add(phone + ":" + code);
        move(u, "balance", -money, "提现", "", 1);
        long now = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        c.addProperty("id", arr("cashes").size() + 1);
        c.add("mId", u.get("mId"));
        c.addProperty("cashType", 1);
        c.addProperty("cashChannel", "支付宝");
        c.addProperty("cashName", q.s("name"));
        c.addProperty("cashAccount", q.s("account"));
        c.addProperty("mPhone", phone);
        c.addProperty("cashStatus", 1);
        c.addProperty("cashMoney", money);
        c.addProperty("cashNeedMoney", money);
        c.addProperty("cashServiceMoney", 0);
        c.addProperty("cashActualMoney", money);
        c.addProperty("cashNo", "TX" + now);
        c.addProperty("applyTime", fmt(now));
        c.addProperty("operationTime", "");
        c.addProperty("processInstruction", "");
        arr("cashes").add(c);
        return null;
    }

    /** The member's rows of one kind, newest first, after booking any unexplained change of the total. */
    private static List<JsonObject> rows(JsonObject u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        double sum = 0;
        for (JsonElement e : arr("ledger")) {
            JsonObject r = e.getAsJsonObject();
            if (intv(r, "mId") == intv(u, "mId") && kind.equals(str(r, "kind"))) {
                out.add(0, r);
                sum += num(r, "money");
            }
        }
        double diff = round(num(u, kind) - sum);
        if (diff != 0) {
            JsonObject r = row(u, kind, diff, "welfare".equals(kind) ? "炫豆变动" : "余额变动", "", 0);
            arr("ledger").add(r);
            out.add(0, r);
        }
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    private static JsonObject row(JsonObject u, String kind, double money, String cause, String orderNo, int status) {
        JsonObject r = new JsonObject();
        r.add("mId", u.get("mId"));
        r.addProperty("kind", kind);
        r.addProperty("cause", cause);
        r.addProperty("money", round(money));
        r.addProperty("orderNo", orderNo);
        r.addProperty("status", status);
        r.addProperty("createTime", fmt(System.currentTimeMillis()));
        return r;
    }

    /** One page of ledger rows as month groups; 炫豆 rows carry createTime in ms. */
    private static JsonArray months(List<JsonObject> rows, Req q, String key, boolean ms) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject b = new JsonObject();
            b.addProperty("cause", str(r, "cause"));
            b.addProperty("money", num(r, "money"));
            b.addProperty("orderNo", str(r, "orderNo"));
            b.addProperty("status", intv(r, "status"));
            b.addProperty("createTime", str(r, "createTime"));
            out.add(b);
        }
        JsonArray groups = group(out, q, key, "createTime");
        if (ms) {
            for (JsonElement g : groups) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray(key)) {
                    JsonObject b = e.getAsJsonObject();
                    b.addProperty("createTime", time(str(b, "createTime")));
                }
            }
        }
        return groups;
    }

    /** Page page/pageSize of rows (newest first), grouped by the month ("2024年03月") of the time field. */
    private static JsonArray group(List<JsonObject> rows, Req q, String key, String timeKey) {
        int size = Math.max(1, q.i("pageSize", 20)), from = (Math.max(1, q.i("page", 1)) - 1) * size;
        JsonArray groups = new JsonArray();
        JsonObject g = null;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            String t = str(rows.get(i), timeKey);
            String month = t.substring(0, 4) + "年" + t.substring(5, 7) + "月";
            if (g == null || !month.equals(str(g, "monthName"))) {
                g = new JsonObject();
                g.addProperty("monthName", month);
                g.add(key, new JsonArray());
                groups.add(g);
            }
            g.getAsJsonArray(key).add(rows.get(i));
        }
        return groups;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
