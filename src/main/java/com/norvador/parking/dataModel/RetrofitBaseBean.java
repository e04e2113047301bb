/*
 * Generic envelope around a typed body with a code and a message. Both are Strings, so compare
 * codes with equals.
 */
package com.norvador.parking.dataModel;

/**
 * 新接口的统一响应：{returncode, returnmsg, responsebody}。returncode "0000"/"200" 为成功，
 * "0003" 为账号在其他设备登录。
 */
public class RetrofitBaseBean<T> {
    private String returncode;
    private String returnmsg;
    private T responsebody;

    public String getReturncode() {
        return returncode;
    }

    public String getReturnmsg() {
        return returnmsg;
    }

    public T getResponsebody() {
        return responsebody;
    }

    /**
     * Prints all three parts and uses the body's own toString; a null body prints as null, for
     * example RetrofitBaseBean{returncode='0000', returnmsg='ok', responsebody=null}.
     */
    @Override
    public String toString() {
        return "RetrofitBaseBean{returncode='" + returncode + "', returnmsg='" + returnmsg
                + "', responsebody=" + responsebody + "}";
    }
}
