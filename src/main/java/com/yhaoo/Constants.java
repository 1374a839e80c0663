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

    /** BJ 的 HT 版本（医院代码 BJHT） */
    public static boolean isBJHt() {
        return "BJHT".equals(ByConfiguration.getPlatformCode());
    }

    /** HN 的 HT 版本（医院代码 HNHT） */
    public static boolean isHnHt() {
        return "HNHT".equals(ByConfiguration.getPlatformCode());
    }

    /** 开抗菌药需提示（KSS 版本） */
    public static boolean isKSS() {
        return "KSS".equals(ByConfiguration.getPlatformCode());
    }

    /** NDE 版本 */
    public static boolean isNDE() {
        return ByPlatform.hasNde();
    }

    /** 开方前要选择来源（HIS / 在线）的医院 id：应用启动时取自设置（ByConfiguration.getHisHospitalIds），空为不选择 */
    public static String mHospitalId = "";

    /** NCEFY 医院的 appCode */
    public static final String NCEFY_AppCODE = "NCEFY";

    /** 统计事件（友盟） */
    public static class YM {
        /** 开方提交 */
        public static final String EVENT_PRESCRIPTION_RATE = "event_prescription_rate";
        public static final String EVENT_THE_APPEAL_FUNCTION_RATE = "event_the_appeal_function_rate";
    }

    /** 友盟统计开关：按调用方的要求 */
    public static boolean is_YM_TJ(boolean enable) {
        return enable;
    }

    /** EventModel 的事件码 */
    public static class EVENT {
        /** HIS 处方已同步 */
        public static final int ht_his = 2001;
    }
}
