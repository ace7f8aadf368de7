/*
 * Bundle of five strings about the app and the device. They are set once through the constructor
 * and only read afterwards, since no setters exist.
 */
package com.allero.pay_base;

public class PayInfo {
    private String appName;
    private String version;
    private String channel;
    private String imei;
    private String productId;

    /**
     * All five parameters are Strings, so swapping two of them, such as version and channel, still
     * compiles and goes unnoticed. No argument is checked, so nulls are stored as given.
     */
    public PayInfo(String appName, String version, String channel, String imei, String productId) {
        this.appName = appName;
        this.version = version;
        this.channel = channel;
        this.imei = imei;
        this.productId = productId;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersion() {
        return version;
    }

    public String getChannel() {
        return channel;
    }

    public String getImei() {
        return imei;
    }

    public String getProductId() {
        return productId;
    }
}
