/*
 * Lets an item click proceed when no check is requested or the user is logged in, and otherwise
 * routes to the login screen with ARouter.
 */
package com.soldenia.doctor.worktable.event;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.event.VerClickItemDispatch;
import com.soldenia.common.byh.util.VertifyDataUtil;

/**
 * 工作台与个人中心的入口分发：未登录时去登录页
 */
public class MineClickItemDispatch extends VerClickItemDispatch {

    @Override
    public void dispatchStatus(boolean check, OnVerItemClickListener listener) {
        super.dispatchStatus(check, listener);
        // A null mContext counts as not logged in, so a checked click then goes to login.
        if (!check || (mContext != null && VertifyDataUtil.getInstance(mContext).hasLogin())) {
            onItemClickOk();
            return;
        }
        ARouter.getInstance().build("/VerloginRouter/verification/LoginActivity").navigation();
    }
}
