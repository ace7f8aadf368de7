/*
 * Plain holder for the card number, card type and issuing authority of one bank card. The values
 * are set field by field and read back unchanged, and each one stays null until set.
 */
package com.allero.ocr_base;

public class OCRBankResult {
    private String cardNum;
    private String cardType;
    private String issueAuthority;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    @Override
    public String toString() {
        return "OCRBankResult{cardNum=" + cardNum
                + ", cardType=" + cardType
                + ", issueAuthority=" + issueAuthority
                + '}';
    }
}
