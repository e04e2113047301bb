/*
 * Single-method callback receiving a result of type T, with the same shape as
 * JsonResponseListener.
 */
package com.norvador.parking.util.net;

public interface JsonResponseListenerImage<T> {
    void onResponse(T result);
}
