package com.soldenia.common.byh.global;

/**
 * 全局常量与运行时选择
 */
public class ByConstant {

    /** 远程会诊申请渠道：10 医联体，20 专家，30 管理员分配 */
    public static int APPLY_CHANNEL = 10;
}
