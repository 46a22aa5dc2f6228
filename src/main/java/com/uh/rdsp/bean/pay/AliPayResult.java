/*
 * Copies the resultStatus, result and memo entries of the map payV2 returns into fields read
 * through getters. A null map leaves all three null, and so does a missing key, through Map.get.
 */
package com.uh.rdsp.bean.pay;

import java.util.Map;

/**
 * The map that the Alipay SDK's PayTask.payV2 returns, read by its keys.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

}
