/*
 * Holds the nine values read from an identity card as plain strings, each with a getter and setter
 * that store and return it unchanged. IDCardRecorder has the same nine fields under the same names
 * plus an int side, which this class lacks. Anything filling an IDCardRecorder from this class
 * therefore has to set side on its own.
 */
package com.allero.ocr_base;

public class OCRIDCardResult {
    private String name;
    private String gender;
    private String ethnic;
    private String birthday;
    private String address;
    /**
     * idNumber is a String rather than a number, so it keeps every character exactly as set. No
     * length or format is checked here.
     */
    private String idNumber;
    /**
     * signDate and expireDate are kept as the text set, with no parsing, so their format is
     * whatever the caller supplied.
     */
    private String signDate;
    private String expireDate;
    private String issueAuthority;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    @Override
    public String toString() {
        return "OCRIDCardResult{name=" + name
                + ", gender=" + gender
                + ", ethnic=" + ethnic
                + ", birthday=" + birthday
                + ", address=" + address
                + ", idNumber=" + idNumber
                + ", signDate=" + signDate
                + ", expireDate=" + expireDate
                + ", issueAuthority=" + issueAuthority
                + '}';
    }
}
