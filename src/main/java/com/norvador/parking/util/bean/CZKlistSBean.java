/*
 * Read-only wrapper whose getters return the held lists directly, which may be null.
 */
package com.norvador.parking.util.bean;

import java.util.List;

/**
 * 停车卡列表及可筛选的车牌（arrayList）。
 */
public class CZKlistSBean {
    private List<CZKlistBean> list;
    private List<String> arrayList;

    public List<CZKlistBean> getList() {
        return list;
    }

    public List<String> getArrayList() {
        return arrayList;
    }
}
