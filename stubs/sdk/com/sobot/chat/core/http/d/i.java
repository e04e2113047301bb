// Stand-in for part of the Sobot SDK's http layer, needed by com.sobot.chat.core.http.d.c. Called members only.
package com.sobot.chat.core.http.d;

/** The call made from a request (c.b()). */
public class i {
    public final c a;

    public i(c request) {
        this.a = request;
    }
}
