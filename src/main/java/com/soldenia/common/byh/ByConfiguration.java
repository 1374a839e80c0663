/*
 * Static source of app keys and identifiers. The platform code and the HIS hospital list come from
 * system properties, with fixed defaults when a property is unset.
 */
package com.soldenia.common.byh;

/**
 * 平台与第三方服务的配置
 */
public class ByConfiguration {

    public static String getUMAppKey() {
        return "UM_APP_KEY_PLACEHOLDER";
    }

    public static String getUMAppSecret() {
        return "UM_APP_SECRET_PLACEHOLDER";
    }

    public static String getBuglyAppid() {
        return "BUGLY_APP_ID_PLACEHOLDER";
    }

    /** 平台代码，默认 HT；系统属性 doctor.platform 选其它平台 */
    public static String getPlatformCode() {
        // Read on every call. ByPlatform compares this value against its constants, so an unknown
        // code matches none of them.
        return System.getProperty("doctor.platform", "HT");
    }

    /** 开方前选择 HIS 或在线处方的医院 id，默认空；系统属性 doctor.his.hospitals */
    public static String getHisHospitalIds() {
        // Defaults to an empty string when the property is unset, meaning no hospital is listed.
        return System.getProperty("doctor.his.hospitals", "");
    }

    public static String getAppIdType() {
        return "DOCTOR_ANDROID";
    }
}
