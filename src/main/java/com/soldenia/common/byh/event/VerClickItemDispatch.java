/*
 * Stores the context and the pending listener; onItemClickOk runs the most recently stored
 * listener, or does nothing when none was stored.
 */
package com.soldenia.common.byh.event;

import android.content.Context;

/**
 * 入口点击分发：dispatchStatus 记下这次点击，子类校验（如登录、账号状态）通过后经 onItemClickOk 执行它
 */
public abstract class VerClickItemDispatch {

    protected Context mContext;
    private OnVerItemClickListener mListener;

    public void registerDispatch(Context context) {
        mContext = context;
    }

    /**
     * Only records the listener, replacing any earlier one; subclasses run the checks.
     */
    public void dispatchStatus(boolean check, OnVerItemClickListener listener) {
        mListener = listener;
    }

    /** 校验通过：执行记下的点击 */
    public void onItemClickOk() {
        if (mListener != null) {
            mListener.onItemClickOk();
        }
    }

    public interface OnVerItemClickListener {
        void onItemClickOk();
    }
}
