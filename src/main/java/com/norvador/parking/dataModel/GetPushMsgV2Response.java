/*
 * Wraps a list of message rows and nothing else; null-check the list before iterating it.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 抢单消息列表。
 */
public class GetPushMsgV2Response {
    private List<GetPushMsgV2ListResponse> list;

    public List<GetPushMsgV2ListResponse> getList() {
        return list;
    }
}
