/*
 * Maps an account status to one action: 5 runs the click stored in the dispatch, 3 or 9 shows an
 * under-review toast, and every other value, including 0, asks for the profile to be completed.
 */
package com.soldenia.common.byh.event;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 账号状态与点击：5（已认证）执行记下的点击；3、9 认证审核中；其余提示完善资料
 */
public class ClickItemStatusManager {

    private final VerClickItemDispatch mDispatch;

    public ClickItemStatusManager(VerClickItemDispatch dispatch) {
        mDispatch = dispatch;
    }

    public void onStatus(int accountStatus) {
        if (accountStatus == 5) {
            mDispatch.onItemClickOk();
        } else if (accountStatus == 3 || accountStatus == 9) {
            ToastUtils.showShort("认证审核中，请耐心等待");
        } else {
            ToastUtils.showShort("请完善个人资料");
        }
    }
}
