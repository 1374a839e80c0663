package com.soldenia.common.byh.event;

import android.content.Context;

/**
 * 入口点击分发：check 为 true 时先经 onCheck 校验（如登录），通过后才执行点击
 */
public abstract class VerClickItemDispatch {

    protected Context mContext;

    public void registerDispatch(Context context) {
        mContext = context;
    }

    public void dispatchStatus(boolean check, OnVerItemClickListener listener) {
        if (!check || onCheck()) {
            listener.onItemClickOk();
        }
    }

    /** 校验不通过时自行提示或跳转，返回 false */
    protected abstract boolean onCheck();

    public interface OnVerItemClickListener {
        void onItemClickOk();
    }
}
