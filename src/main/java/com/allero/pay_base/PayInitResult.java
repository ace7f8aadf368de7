/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.allero.pay_base;

public class PayInitResult {
}
