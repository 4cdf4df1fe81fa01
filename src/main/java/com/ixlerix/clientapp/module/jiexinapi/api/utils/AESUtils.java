/*
 * One static method; nothing is kept between calls.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密：密钥串的 MD5 作 128 位密钥，AES/ECB/PKCS5Padding，结果为 Base64 文本。
 */
public class AESUtils {

    public static String encrypt(String key, String text) throws Exception {
        // MD5 always gives 16 bytes, so any key string yields a 128-bit AES key. ECB takes no IV,
        // so the same key and text give the same output every time. NO_WRAP keeps the Base64 text
        // on one line.
        byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
