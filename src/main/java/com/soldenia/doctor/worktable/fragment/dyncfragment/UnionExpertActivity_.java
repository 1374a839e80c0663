package com.soldenia.doctor.worktable.fragment.dyncfragment;

import com.soldenia.doctor.worktable.activity.UnionExpertActivity;

/**
 * 远程会诊申请：联合专家（渠道见 ByConstant.APPLY_CHANNEL）
 */
public class UnionExpertActivity_ extends UnionExpertActivity {
}
