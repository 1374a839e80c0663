package com.soldenia.doctor.worktable.fragment.dyncfragment;

import com.soldenia.doctor.worktable.activity.QuickAllocationActivity;

/**
 * 远程会诊申请：快速分配（渠道见 ByConstant.APPLY_CHANNEL）
 */
public class QuickAllocationActivity_ extends QuickAllocationActivity {
}
