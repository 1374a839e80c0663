package com.yhaoo;

import com.soldenia.common.byh.ByConfiguration;
import com.soldenia.common.byh.ByPlatform;

/**
 * 各医院版本的开关
 */
public class Constants {

    /** HT 版本 */
    public static boolean isHt() {
        return ByPlatform.hasHt();
    }

    /** HT 版本的远程会诊直接走医联体专家 */
    public static boolean isHTRemote() {
        return ByPlatform.hasHt();
    }

    /** 工作台显示药品目录（YC 版本） */
    public static boolean isDrug() {
        return ByPlatform.hasYc();
    }

    /** 护理照护使用 HT 的新页面 */
    public static boolean WorkTable_hlzh() {
        return ByPlatform.hasHt();
    }

    /** 个人中心查询医网信（BJCA）证书状态：非 HT 版本 */
    public static boolean isYWXStatus() {
        return !ByPlatform.hasHt();
    }

    /** NCZK 版本 */
    public static boolean isNCZK() {
        return "NCZK".equals(ByConfiguration.getPlatformCode());
    }

    /** BD（保工）版本 */
    public static boolean isBD() {
        return "BD".equals(ByConfiguration.getPlatformCode());
    }

    /** YC 版本 */
    public static boolean isYC() {
        return ByPlatform.hasYc();
    }

    /** 北京 HT 版本 */
    public static boolean isBJHt() {
        return "BJHT".equals(ByConfiguration.getPlatformCode());
    }

    /** NDE 版本 */
    public static boolean isNDE() {
        return "NDE".equals(ByConfiguration.getPlatformCode());
    }

    /** 开方前要选择来源（HIS / 在线）的医院 id，各版本配置；空为不选择 */
    public static String mHospitalId = "";

    /** EventModel 的事件码 */
    public static class EVENT {
        /** 已同步 HIS 处方 */
        public static final int ht_his = 2001;
    }

    /** 是否统计友盟事件（默认值由调用方给出） */
    public static boolean is_YM_TJ(boolean def) {
        return def;
    }

    /** 友盟事件名 */
    public static class YM {
        public static final String EVENT_THE_APPEAL_FUNCTION_RATE = "event_the_appeal_function_rate";
    }
}
