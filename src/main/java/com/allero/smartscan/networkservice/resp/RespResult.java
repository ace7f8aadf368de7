/*
 * Generic reply envelope holding an integer resultCode and a payload of type T. Both are read
 * through getters only, and toString prints both.
 */
package com.allero.smartscan.networkservice.resp;

public class RespResult<T> {
    private int resultCode;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RespResult{resultCode=" + resultCode
                + ", data=" + data
                + '}';
    }
}
