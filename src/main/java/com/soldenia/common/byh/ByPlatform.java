/*
 * Platform checks built on a single comparison. Each has* method compares one constant with the
 * configured code, so at most one of them is true, and none is true for a code outside the six
 * constants.
 */
package com.soldenia.common.byh;

import com.soldenia.common.byh.util.VertifyDataUtil;

/**
 * 当前包所属的平台（ByConfiguration.getPlatformCode()），各模块按平台走不同的流程
 */
public class ByPlatform {

    public static final String HT = "HT";
    public static final String YC = "YC";
    public static final String NDE = "NDE";
    public static final String ZDY = "ZDY";
    public static final String LYT = "LYT";
    public static final String YD = "YD";

    /**
     * The constant is the receiver, so the comparison holds even if the configured code were null.
     */
    private static boolean is(String platform) {
        return platform.equals(ByConfiguration.getPlatformCode());
    }

    public static boolean hasHt() {
        return is(HT);
    }

    public static boolean hasYc() {
        return is(YC);
    }

    public static boolean hasNde() {
        return is(NDE);
    }

    public static boolean hasZdy() {
        return is(ZDY);
    }

    public static boolean hasLyt() {
        return is(LYT);
    }

    public static boolean hasYd() {
        return is(YD);
    }

    /** HT 平台且医生已登录 */
    public static boolean hasLoginHt() {
        // Login state is only queried when the platform is HT, because && short-circuits.
        return hasHt() && VertifyDataUtil.getInstance().hasLogin();
    }

    /** HT 平台的机构编码（登录返回的 appCode），其它平台为空 */
    public static String getHtAppCode() {
        // Other platforms get an empty string rather than null.
        return hasHt() ? VertifyDataUtil.getInstance().getAppCode() : "";
    }
}
