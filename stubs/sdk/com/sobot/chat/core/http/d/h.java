// Stand-in for part of the Sobot SDK's http layer, needed by com.sobot.chat.core.http.d.c. Called members only.
package com.sobot.chat.core.http.d;

public final class h {
    private h() {
    }

    /** Upload progress listener a request keeps (c.a(h.b)). */
    public interface b {
        void a(long bytesWritten, long contentLength);
    }
}
