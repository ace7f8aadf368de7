/*
 * Wraps a single payInfo string, read only through its getter.
 */
package com.allero.pay_alipay.resp;

public class AliPayResult {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
