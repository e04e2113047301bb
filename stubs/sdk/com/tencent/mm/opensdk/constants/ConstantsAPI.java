// Stand-in for the WeChat open SDK (sign-in and billing client; the WeChat app and servers can't be had here). Called members only.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
