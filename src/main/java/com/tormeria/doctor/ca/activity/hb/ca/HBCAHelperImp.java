package com.tormeria.doctor.ca.activity.hb.ca;

import com.soldenia.common.byh.ByConfiguration;

/**
 * HB 版本的 CA（平台编码 HB）
 */
public class HBCAHelperImp {

    public boolean is_HB() {
        return "HB".equals(ByConfiguration.getPlatformCode());
    }
}
