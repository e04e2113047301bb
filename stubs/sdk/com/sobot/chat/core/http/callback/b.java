// Stand-in for part of the Sobot SDK's http layer, needed by com.sobot.chat.core.http.d.c. Called members only.
package com.sobot.chat.core.http.callback;

/** A request callback (c.a(b) passes it to the body hook). */
public abstract class b {
}
