package com.soldenia.doctor.worktable.fragment.dyncfragment;

import com.soldenia.doctor.worktable.activity.FamousExpertActivity;

/**
 * 远程会诊申请：专家工作室（渠道见 ByConstant.APPLY_CHANNEL）
 */
public class FamousExpertActivity_ extends FamousExpertActivity {
}
