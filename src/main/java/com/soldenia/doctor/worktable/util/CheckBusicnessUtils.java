/*
 * Runs an action only after the ARouter-provided ICheckFurtherAuthProvider confirms the auth.
 * Otherwise it shows a toast and drops the action.
 */
package com.soldenia.doctor.worktable.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.byh.provider.ICheckFurtherAuthProvider;
import com.soldenia.doctor.worktable.R;

/**
 * 业务开通校验：已开通才执行
 */
public class CheckBusicnessUtils {

    /** 双向转诊（sxzz） */
    public static void checkSxzz(Runnable action) {
        ICheckFurtherAuthProvider provider = ARouter.getInstance().navigation(ICheckFurtherAuthProvider.class);
        provider.checkHasTwoAuditAuth(new ICheckFurtherAuthProvider.OnFurtherAuth() {
            @Override
            public void onAuthOk() {
                // When the action runs depends on when the provider calls back, not on when
                // checkSxzz returns.
                action.run();
            }

            @Override
            public void onNoAuth(int what) {
                // what == 0 shows the no-auth message; any other value shows the data error
                // message.
                ToastUtils.showShort(what == 0 ? R.string.worktab_noauth_further : R.string.worktab__data_err);
            }
        });
    }
}
