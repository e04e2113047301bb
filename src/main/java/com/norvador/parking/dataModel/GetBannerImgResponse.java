/*
 * Read-only configuration entry whose value and description strings are returned as they are.
 */
package com.norvador.parking.dataModel;

/**
 * 系统配置项（sysConfig）：enum_value 为配置值或图片地址。
 */
public class GetBannerImgResponse {
    private String enum_value;
    private String describe;

    public String getEnum_value() {
        return enum_value;
    }

    public String getDescribe() {
        return describe;
    }
}
