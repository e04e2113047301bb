/*
 * Generic envelope with a String code, a String message and a typed data payload. Compare code
 * with equals because it is a String.
 */
package com.norvador.parking.dataModel;

/**
 * 另一种响应格式：{code, msg, data}（bindingCoupon）。code "200" 为成功。
 */
public class TJQbean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
