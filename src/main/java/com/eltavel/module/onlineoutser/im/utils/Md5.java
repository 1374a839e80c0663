/*
 * Computes the MD5 digest of a string and returns it as lowercase hex.
 */
package com.eltavel.module.onlineoutser.im.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（小写十六进制）
 */
public class Md5 {

    public static String md5(String text) {
        try {
            // String.valueOf turns a null input into the text "null" before UTF-8 encoding, so
            // null is hashed rather than rejected.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, and %02x pads each byte to two
                // digits, so the 16-byte digest becomes 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard JDK algorithm, so this rethrows as unchecked and callers need no
            // catch.
            throw new IllegalStateException(e);
        }
    }
}
