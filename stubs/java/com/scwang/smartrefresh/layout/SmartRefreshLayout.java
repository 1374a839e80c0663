// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
// pull down to refresh over one content child, with the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The content follows the finger (at half speed) when pulled down from its top; released past
 * the trigger distance it stays offset and the OnRefreshListener runs until finishRefresh.
 * Load more is not done here (the app's lists do it in their adapters).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean enableOverScrollBounce = true;
    private boolean enablePureScrollMode = false;
    private boolean enableNestedScroll = false;
    private OnRefreshListener refreshListener;

    private final int touchSlop;
    private final int triggerDistance;
    private final int refreshOffset;
    private float downY;
    private boolean dragging;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (70 * density);
        refreshOffset = (int) (60 * density);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enable) {
        enableOverScrollBounce = enable;
        return this;
    }

    /** pure scroll mode: pulling only bounces the content, no refresh */
    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enable) {
        enablePureScrollMode = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enable) {
        // The flag is stored but read nowhere in this stub, so nested scrolling works the same
        // whichever value is set, unlike SmartRefreshLayout, which turns nested scrolling on or
        // off with it.
        enableNestedScroll = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        // The success flag is not read here, whereas SmartRefreshLayout hands it to its header to
        // show a finished or failed state; here the content only drops back to zero offset after
        // the delay.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                offsetContent(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPull() {
        View content = content();
        return content != null && !refreshing && (enableRefresh || enablePureScrollMode || enableOverScrollBounce)
                && !content.canScrollVertically(-1);
    }

    private void offsetContent(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                if (dragging) {
                    offsetContent(Math.max(0, (ev.getY() - downY) * DRAG_RATE));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                float pulled = (ev.getY() - downY) * DRAG_RATE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && enableRefresh && !enablePureScrollMode
                        && pulled >= triggerDistance) {
                    refreshing = true;
                    offsetContent(refreshOffset);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else {
                    offsetContent(0);
                }
                return true;
            default:
                return dragging;
        }
    }
}
