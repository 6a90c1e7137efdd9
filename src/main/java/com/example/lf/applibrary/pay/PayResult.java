/*
 * Copies the two entries it needs out of the map returned by Alipay's payV2. A key that is missing
 * from the map leaves its field null.
 */
package com.example.lf.applibrary.pay;

import java.util.Map;

/**
 * 支付宝PayTask.payV2返回的结果, resultStatus为9000表示支付成功
 */
public class PayResult {
    /**
     * Kept as a string, so a success check compares with "9000" rather than a number.
     */
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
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
