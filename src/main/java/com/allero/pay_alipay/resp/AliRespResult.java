/*
 * Generic reply envelope with an integer resultCode, a message and a payload of type T. The fields
 * have no setters, and toString prints all three.
 */
package com.allero.pay_alipay.resp;

public class AliRespResult<T> {
    private int resultCode;
    private String msg;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AliRespResult{resultCode=" + resultCode
                + ", msg=" + msg
                + ", data=" + data
                + '}';
    }
}
