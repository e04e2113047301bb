// Stand-in for the Sobot customer-service chat SDK (its chat servers can't be had here). Called members only.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public final class ZCSobotApi {
    /** Calls of connectCustomerService, and the Information of the last chat opened (tests read them). */
    public static int connects;
    public static Information lastChat;

    private ZCSobotApi() {
    }

    /**
     * Empty body: the Sobot SDK sets up its chat service with this key here.
     */
    public static void initSobotSDK(Context context, String appKey, String partnerId) {
    }

    public static void connectCustomerService(Context context, String phone) {
        connects++;
    }

    /** No chat service here: the request is logged. */
    public static void openZCChat(Context context, Information info) {
        lastChat = info;
        Log.i("sobot", "chat requested: partner=" + info.partnerid + " admin=" + info.chooseAdminId);
    }
}
