package com.yhaoo;

import com.soldenia.common.byh.ByPlatform;

/**
 * 各医院版本的开关
 */
public class Constants {

    /** 南昌中医版本的渠道号 */
    public static final String NCZK = "NCZK";

    /** HT 版本 */
    public static boolean isHt() {
        return ByPlatform.hasHt();
    }

    /** 南昌中医版本：NDE 平台上按渠道号区分 */
    public static boolean isNCZK() {
        return NCZK.equals(System.getProperty("doctor.channel"));
    }
}
