package com.allero.pay_alipay.resp;

import java.util.Map;

/**
 * The result map PayTask.payV2 hands back, read by its keys.
 */
public class AliResult {
    private String resultStatus;
    private String result;

    public AliResult(Map<String, String> rawResult) {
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
