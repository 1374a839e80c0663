/*
 * Hosts UpdatingQualificationsFragment in the shared frame and passes it the stored expert info
 * under "expertInfoEntity", the key the fragment reads in init.
 */
package com.soldenia.doctor.worktable.activity;

import android.os.Bundle;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.UpdatingQualificationsFragment;

/** 完善资质（/verification/UpdateQualiActivity）：显示 UpdatingQualificationsFragment */
public class UpdateQualiActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.worktab_frame_activity;
    }

    @Override
    public void goStart() {
        UpdatingQualificationsFragment fragment = new UpdatingQualificationsFragment();
        Bundle bundle = new Bundle();
        // When no expert info is stored the value is null, and the fragment then leaves its three
        // texts empty.
        bundle.putSerializable("expertInfoEntity", VertifyDataUtil.getInstance(this).getExpertInfo());
        fragment.setArguments(bundle);
        loadRootFragment(R.id.worktab_frame, fragment);
    }
}
