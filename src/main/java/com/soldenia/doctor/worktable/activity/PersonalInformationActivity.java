/*
 * Hosts a new PersonalInformationFragment as the root of the shared frame layout on start and
 * passes it no intent extras.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.doctor.worktable.PersonalInformationFragment;
import com.soldenia.doctor.worktable.R;

/** 个人信息（PERSON_DETAIL_URL）：显示 PersonalInformationFragment */
public class PersonalInformationActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.worktab_frame_activity;
    }

    @Override
    public void goStart() {
        loadRootFragment(R.id.worktab_frame, new PersonalInformationFragment());
    }
}
