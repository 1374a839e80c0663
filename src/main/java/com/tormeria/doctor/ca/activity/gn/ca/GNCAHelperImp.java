package com.tormeria.doctor.ca.activity.gn.ca;

import com.soldenia.common.byh.ByConfiguration;

/**
 * GN 版本的 CA（平台编码 GN）
 */
public class GNCAHelperImp {

    public boolean IS_YC() {
        return "GN".equals(ByConfiguration.getPlatformCode());
    }
}
