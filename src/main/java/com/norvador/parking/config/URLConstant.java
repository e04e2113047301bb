package com.norvador.parking.config;

/**
 * Relative help-page paths. They are identical except for the parameterOne query value, which
 * picks the topic.
 */
public interface URLConstant {
    //如何使用
    String GO_USE = "/ugc/emptyPages?parameterOne=parameter1";
    //如何结伴？
    String GO_CARRY = "/ugc/emptyPages?parameterOne=parameter2";
    //如何登录
    String GO_LOGIN = "/ugc/emptyPages?parameterOne=parameter3";
    //如何分享停车点
    String GO_SHARE = "/ugc/emptyPages?parameterOne=parameter4";

}
