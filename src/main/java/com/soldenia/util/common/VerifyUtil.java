/*
 * Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9, so numbers starting
 * "12" fail, and so does null.
 */
package com.soldenia.util.common;

/**
 * 输入校验
 */
public class VerifyUtil {

    /** 中国大陆手机号：1 开头的 11 位数字 */
    public static boolean isMobilePhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
