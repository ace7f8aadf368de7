/*
 * Outcome of one payment: a PayResult on success, or an ErrorCode value and message.
 */
package com.allero.pay_base;

public interface PayListener {
    void onSuccess(PayResult payResult);

    void onFailed(int code, String errorMsg);
}
