/*
 * Failure codes that the Alipay implementation passes to PayListener.onFailed.
 */
package com.allero.pay_base;

public class ErrorCode {
    public static final int NULL_CONTENT = 0;
    public static final int INVALID_PARAM = 1;
    public static final int NETWORK_ERROR = 2;
}
