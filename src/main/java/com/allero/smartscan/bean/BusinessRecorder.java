/*
 * Stores one business licence scan as a Recorder, adding the seven licence values as strings, each
 * with a getter and setter. The id, timestamp and type come from Recorder. Because Recorder
 * extends LitePal's DataSupport, these fields are what gets saved to and loaded from the table.
 */
package com.allero.smartscan.bean;

public class BusinessRecorder extends Recorder {
    /**
     * These names match OCRBusinessResult's fields one for one, including the componyName
     * spelling. Renaming a field here also changes the column LitePal maps it to.
     */
    private String componyName;
    private String address;
    private String creditCode;
    private String legalPerson;
    private String birthday;
    private String expireDate;
    private String businessCode;

    public String getComponyName() {
        return componyName;
    }

    public void setComponyName(String componyName) {
        this.componyName = componyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
