/*
 * Read-only holder of the code that identifies an ongoing intent order.
 */
package com.norvador.parking.dataModel;

/**
 * 进行中的发单意向单。
 */
public class GetIntentOrderIngResponse {
    private String intentorderCode;

    public String getIntentorderCode() {
        return intentorderCode;
    }
}
