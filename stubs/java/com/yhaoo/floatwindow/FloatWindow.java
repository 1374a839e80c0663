/*
 * Stand-in for the floating-window library (com.yhaoo.floatwindow, a vendor copy, not served):
 * one floating view, built with with(..)...build() and added to the window manager on show(),
 * removed by destroy(). The permission to draw over apps is taken as granted.
 */
package com.yhaoo.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;

public class FloatWindow {

    private static FloatWindow sWindow;

    private final Context mContext;
    private final View mView;
    private final int mX;
    private final int mY;
    private final ViewStateListener mStateListener;
    private final PermissionListener mPermissionListener;
    private boolean mShowing;

    private FloatWindow(B b) {
        mContext = b.context;
        mView = b.view;
        mX = b.x;
        mY = b.y;
        mStateListener = b.stateListener;
        mPermissionListener = b.permissionListener;
    }

    public static B with(Context context) {
        return new B(context);
    }

    /** The window built last, null before build() or after destroy(). */
    public static FloatWindow get() {
        return sWindow;
    }

    public static void destroy() {
        if (sWindow != null) {
            sWindow.dismiss();
            sWindow = null;
        }
    }

    public void show() {
        if (mShowing) return;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.START | Gravity.TOP;
        lp.x = mX;
        lp.y = mY;
        windowManager().addView(mView, lp);
        mShowing = true;
        // onSuccess fires on every show with no permission check, while the library first asks for
        // the permission to draw over other apps.
        if (mPermissionListener != null) mPermissionListener.onSuccess();
        if (mStateListener != null) mStateListener.onShow();
    }

    public boolean isShowing() {
        return mShowing;
    }

    public View getView() {
        return mView;
    }

    private void dismiss() {
        if (!mShowing) return;
        windowManager().removeView(mView);
        mShowing = false;
        if (mStateListener != null) mStateListener.onDismiss();
    }

    private WindowManager windowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public static class B {
        private final Context context;
        private View view;
        private int x;
        private int y;
        private ViewStateListener stateListener;
        private PermissionListener permissionListener;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        /** y as a fraction of the screen height in the given orientation (0 portrait, 1 landscape). */
        public B setY(int screenType, float ratio) {
            android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
            this.y = (int) ((screenType == 0 ? dm.heightPixels : dm.widthPixels) * ratio);
            return this;
        }

        /**
         * Ignored in this stub, while in the library it lets the window stay shown after the app
         * goes to the background.
         */
        public B setDesktopShow(boolean show) {
            return this;
        }

        /**
         * Ignored, so the view here can't be dragged, while the library's move types let the user
         * move it.
         */
        public B setMoveType(int moveType) {
            return this;
        }

        public B setMoveStyle(long duration, Interpolator interpolator) {
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.stateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        public void build() {
            if (sWindow == null) {
                sWindow = new FloatWindow(this);
            }
        }
    }
}
