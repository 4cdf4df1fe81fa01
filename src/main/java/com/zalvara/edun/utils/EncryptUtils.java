/*
 * Both digests pass their raw bytes to bytes2HexString, which writes upper-case hex, and the MD5
 * helper then lower-cases it. Failures in the algorithm lookup or the key setup return "" instead
 * of throwing.
 */
package com.zalvara.edun.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digest helpers that return hex strings; the "ToString" forms are upper case, the
 * "ToLowerCaseString" forms lower case. Text is taken as UTF-8.
 */
public final class EncryptUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /**
     * HmacMD5 of data with key, upper-case hex; "" when data or key is null or empty.
     */
    public static String encryptHmacMD5ToString(String data, String key) {
        if (data == null || data.length() == 0 || key == null || key.length() == 0) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(UTF_8), "HmacMD5"));
            return bytes2HexString(mac.doFinal(data.getBytes(UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * MD5 of data, lower-case hex; "" for null or empty data.
     */
    public static String encryptMD5ToLowerCaseString(String data) {
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return bytes2HexString(md.digest(data.getBytes(UTF_8))).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String bytes2HexString(byte[] bytes) {
        // Two hex characters per byte, so a 16-byte MD5 or HmacMD5 result becomes 32 characters.
        char[] ret = new char[bytes.length << 1];
        for (int i = 0, j = 0; i < bytes.length; i++) {
            // bytes[i] is sign-extended to int before >>>, so the mask keeps only the high nibble:
            // byte 0xA7 (-89) becomes 0xFFFFFFA7 >>> 4 = 0x0FFFFFFA, which masks to 0xA and is
            // written as 'A'.
            ret[j++] = HEX_DIGITS[bytes[i] >>> 4 & 0x0f];
            // The low nibble comes second, so 0xA7 becomes "A7".
            ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(ret);
    }
}
