/*
 * Computes the MD5 digest of a string's UTF-8 bytes and writes it as 32 lowercase hex characters;
 * null input or any exception gives null.
 */
package com.allero.translate_bd;

import java.security.MessageDigest;

public class Md5Util {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String string) {
        String result = null;
        if (string != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(string.getBytes("utf-8"));
                result = toHex(md.digest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String toHex(byte[] bytes) {

        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            // The byte is promoted to a sign-extended int, so the mask is needed: 0xAB (-85) gives
            // (-85 >>> 4) & 0x0f = 0xa and then a low nibble of 0xb, appending "ab".
            ret.append(HEX_DIGITS[(aByte >>> 4) & 0x0f]);
            ret.append(HEX_DIGITS[aByte & 0x0f]);
        }
        return ret.toString();
    }
}
