/*
 * One page of push messages as PushMessageResponse items, returned as held.
 */
package com.norvador.parking.dataModel;

import java.util.List;

/**
 * 分页消息列表（pushMeg/list）。
 */
public class GetMessageListResponse {
    private List<PushMessageResponse> list;

    public List<PushMessageResponse> getList() {
        return list;
    }
}
