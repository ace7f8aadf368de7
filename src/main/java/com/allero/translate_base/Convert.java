/*
 * Generic conversion from a value of type T to a value of type S; the output type is listed first.
 */
package com.allero.translate_base;

/**
 * 转换接口Server返回的数据
 * 到TranslateResult
 */
public interface Convert<S, T> {

    S convert(T value);
}
