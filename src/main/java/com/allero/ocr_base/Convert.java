/*
 * Generic single-method converter that turns a value of type T into a value of type S.
 */
package com.allero.ocr_base;

public interface Convert<S,T> {
    S convert(T t);
}
