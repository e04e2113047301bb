/*
 * Copies two entries from a raw payment result map into fields that can then be read through
 * getters.
 */
package com.norvador.parking.dataModel;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的结果：resultStatus "9000" 为支付成功。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null. A key missing from the map also gives null, because
     * Map.get returns null for absent keys.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
