/*
 * Hosts a SerPkgOrderListFragment built by its companion factory with NORNAL_ORDER_TYPE, so this
 * entry opens that order type every time, in the shared frame.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.fragment.SerPkgOrderListFragment;

/** 服务包订单（/WorkTableRouter/serpkg/SerPkgOrderListActivity）：显示正常订单列表 */
public class SerPkgOrderListActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.worktab_frame_activity;
    }

    @Override
    public void goStart() {
        loadRootFragment(R.id.worktab_frame, SerPkgOrderListFragment.Companion.createFragment(SerPkgOrderListFragment.NORNAL_ORDER_TYPE));
    }
}
