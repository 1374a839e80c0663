/*
 * A click passes only when at least the interval, 800 ms by default, has passed since the last
 * accepted one. With clicks at t, t+500 and t+900, the second is dropped and the third runs
 * onClickOk.
 */
package com.soldenia.common.byh.event;

import android.view.View;

/**
 * 防连点的点击监听：间隔（毫秒）内的再次点击被忽略
 */
public abstract class VertifyClickListener implements View.OnClickListener {

    private final int mInterval;
    private long mLastClick;

    public VertifyClickListener() {
        this(800);
    }

    public VertifyClickListener(int interval) {
        mInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClick >= mInterval) {
            // Updated only on accepted clicks, so dropped clicks do not push the window forward.
            mLastClick = now;
            onClickOk(v);
        }
    }

    protected abstract void onClickOk(View view);
}
