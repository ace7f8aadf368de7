/*
 * Holds one bank card scan as a Recorder. BankConverter fills its card number, issuing authority
 * and card type strings through the setters, and readers get them back through plain getters.
 */
package com.allero.smartscan.bean;

public class BankRecorder extends Recorder {
    private String cardNum;
    private String issuAuthority;
    private String cardType;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getIssuAuthority() {
        return issuAuthority;
    }

    public void setIssuAuthority(String issuAuthority) {
        this.issuAuthority = issuAuthority;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
