// Endpoint handlers of the server stand-in (see Backend) for one area of the app; rules from api.md.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Backend.*;

/** Messages of the message centre: type 1 系统 (sys), 2 订单 (ord), 3 活动推送 (push); grab messages are FadanRoutes'. */
public final class MessageRoutes {
    private static final List<String> KINDS = Arrays.asList("sys", "ord", "push");

    private MessageRoutes() {
    }

    static void register() {
        route("/v1/pushMeg/list", q -> {
            JsonObject u = Routes.byMid(q.i("mId", 0));
            int type = q.i("type", 0);
            if (type < 1 || type > KINDS.size()) {
                throw new Fail("0001", "消息类型错误");
            }
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : arr("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (intv(m, "mId") == intv(u, "mId") && KINDS.get(type - 1).equals(str(m, "type"))) {
                    mine.add(m);
                }
            }
            mine.sort((a, b) -> (str(b.getAsJsonObject(), "createTime") + String.format("%09d", intv(b.getAsJsonObject(), "id")))
                    .compareTo(str(a.getAsJsonObject(), "createTime") + String.format("%09d", intv(a.getAsJsonObject(), "id"))));
            JsonArray list = new JsonArray();
            for (JsonElement e : Routes.page(mine, q)) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("read", true);
                JsonObject b = new JsonObject();
                b.add("id", m.get("id"));
                b.add("messageId", m.get("id"));
                b.add("content", m.get("content"));
                b.add("createTime", m.get("createTime"));
                list.add(b);
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            return r;
        });
        route("/v1/pushMeg/removeMeg", q -> {
            List<String> ids = Arrays.asList(q.s("idList").split(","));
            JsonArray all = arr("messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (KINDS.contains(str(m, "type")) && ids.contains(str(m, "id"))) {
                    all.remove(i);
                }
            }
            return null;
        });
    }

    /** The system sends a member a message of a kind (sys, ord, push); returns its id. */
    public static int send(int mId, String type, String content) {
        synchronized (LOCK) {
            int id = maxId("messages", "id", 0);
            JsonObject m = new JsonObject();
            m.addProperty("id", id + 1);
            m.addProperty("mId", mId);
            m.addProperty("type", type);
            m.addProperty("content", content);
            m.addProperty("createTime", fmt(System.currentTimeMillis()));
            m.addProperty("read", false);
            arr("messages").add(m);
            return id + 1;
        }
    }
}
