/*
 * Loads UploadReportWriteFragment into the shared frame with the orderUuid extra, null when
 * absent, and the orderType extra, 0 when absent.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.UploadReportWriteFragment;

/** 会诊报告（/WorkTableRouter/consulation/reportactivity，extra orderUuid、orderType）：显示 UploadReportWriteFragment */
public class ConsulationReportActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.worktab_frame_activity;
    }

    @Override
    public void goStart() {
        loadRootFragment(R.id.worktab_frame, UploadReportWriteFragment.newInstance(
                getIntent().getStringExtra("orderUuid"), getIntent().getIntExtra("orderType", 0)));
    }
}
