/*
 * Hosts an UploadPatientSignFragment built from the orderId and imagePath extras, and turns a
 * fragment result into this activity's result.
 */
package com.soldenia.doctor.worktable.activity;

import android.content.Intent;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.UploadPatientSignFragment;

/**
 * 患者签名照片（/WorkTableRouter/common/writen/signImg，extra orderId、imagePath）：显示
 * UploadPatientSignFragment；它以结果码 1 交回的 "url" 作为本页结果（RESULT_OK，extra "url"）
 */
public class UploadPatientSignActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.worktab_frame_activity;
    }

    @Override
    public void goStart() {
        // Bound to this activity's lifecycle. A bundle posted under request key "1" becomes
        // RESULT_OK carrying its "url", which is null if absent. This listener does not finish the
        // activity.
        getSupportFragmentManager().setFragmentResultListener("1", this, (key, result) ->
                setResult(RESULT_OK, new Intent().putExtra("url", result.getString("url"))));
        loadRootFragment(R.id.worktab_frame, UploadPatientSignFragment.newInstance(
                getIntent().getStringExtra("orderId"), getIntent().getStringExtra("imagePath")));
    }
}
