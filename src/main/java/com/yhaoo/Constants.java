package com.yhaoo;

import com.soldenia.common.byh.ByPlatform;

/**
 * 各医院版本的开关
 */
public class Constants {

    /** HT 版本 */
    public static boolean isHt() {
        return ByPlatform.hasHt();
    }
}
