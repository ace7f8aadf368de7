package com.baidu.ocr.sdk.model;

import java.util.Map;

/**
 * Stand-in for the cloud OCR SDK's ID card result: each field is the value read after its printed
 * label (label to value, as found by the local OCR stand-in). The validity period
 * "start-end" gives the sign date and the expiry date.
 */
public class IDCardResult {
    private final Map<String, String> fields;

    public IDCardResult(Map<String, String> fields) {
        this.fields = fields;
    }

    public Word getName() {
        return word("姓名");
    }

    public Word getGender() {
        return word("性别");
    }

    public Word getEthnic() {
        return word("民族");
    }

    public Word getBirthday() {
        return word("出生");
    }

    public Word getAddress() {
        return word("住址");
    }

    public Word getIdNumber() {
        return word("公民身份号码");
    }

    public Word getIssueAuthority() {
        return word("签发机关");
    }

    public Word getSignDate() {
        return period(0);
    }

    public Word getExpiryDate() {
        return period(1);
    }

    private Word word(String label) {
        String value = fields.get(label);
        return value == null ? null : new Word(value);
    }

    private Word period(int index) {
        String value = fields.get("有效期限");
        if (value == null) {
            return null;
        }
        String[] parts = value.split("-", 2);
        if (parts.length < 2) {
            return index == 1 ? new Word(value) : null;
        }
        return new Word(parts[index]);
    }

    @Override
    public String toString() {
        return "IDCardResult" + fields;
    }
}
