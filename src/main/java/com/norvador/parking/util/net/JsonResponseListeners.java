/*
 * Another one-method callback that takes a result of type T.
 */
package com.norvador.parking.util.net;

public interface JsonResponseListeners<T> {
    void onResponse(T result);
}
