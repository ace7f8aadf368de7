/*
 * Callback pair for payment setup: a PayInitResult, or an integer code and message.
 */
package com.allero.pay_base;

public interface PayInitListener {
    void onSuccess(PayInitResult payInitResult);

    void onFailed(int code, String errorMsg);
}
