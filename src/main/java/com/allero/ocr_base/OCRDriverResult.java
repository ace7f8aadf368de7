/*
 * Holds ten values read from a driving licence as plain strings, each with a getter and setter
 * that store and return it unchanged. DriverRecorder holds the same ten values, but its number
 * field is licenseNum where this one is liceseNum, and it has no getter for country. Code moving
 * values between the two classes therefore has to pair those names by hand.
 */
package com.allero.ocr_base;

public class OCRDriverResult {
    private String name;
    private String gender;
    private String country;
    /**
     * birthday, firstDate, signTime and expireDate are all plain text. Nothing parses or validates
     * them, so whatever format is set comes back unchanged from the getters and toString.
     */
    private String birthday;
    private String address;
    private String liceseNum;
    private String level;
    private String firstDate;
    private String signTime;
    private String expireDate;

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getLiceseNum() {
        return liceseNum;
    }

    public void setLiceseNum(String liceseNum) {
        this.liceseNum = liceseNum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public String toString() {
        return "OCRDriverResult{name=" + name
                + ", gender=" + gender
                + ", country=" + country
                + ", birthday=" + birthday
                + ", address=" + address
                + ", liceseNum=" + liceseNum
                + ", level=" + level
                + ", firstDate=" + firstDate
                + ", signTime=" + signTime
                + ", expireDate=" + expireDate
                + '}';
    }
}
