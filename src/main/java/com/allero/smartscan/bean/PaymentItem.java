/*
 * Holds one int price, read only through its getter; it is 0 until assigned.
 */
package com.allero.smartscan.bean;

public class PaymentItem {
    private int price;

    public int getPrice() {
        return price;
    }
}
