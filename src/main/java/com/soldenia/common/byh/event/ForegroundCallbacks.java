/*
 * Tracks whether the app is in the foreground by counting started activities, with one instance
 * registered per Application through init. Listeners hear onBecameForeground when the count leaves
 * 0 and onBecameBackground when it returns to 0. Neither fires across a configuration change,
 * where one activity stops and its replacement starts. It also remembers the last resumed activity
 * until that activity is destroyed.
 */
package com.soldenia.common.byh.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 前后台切换监听：第一个页面可见时回到前台，最后一个页面不可见时进入后台
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    private static ForegroundCallbacks sInstance;
    private static Application sApplication;

    /**
     * Copy-on-write, so a listener may add listeners while callbacks are being delivered.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private int mStarted;
    private boolean mChangingConfig;
    private Activity mForceActivity;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static ForegroundCallbacks init(Application application) {
        // Only a different Application creates and registers a new instance; repeating the call
        // with the same one returns the existing instance, so callbacks are never registered twice
        // for it.
        if (sApplication != application) {
            sApplication = application;
            sInstance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public static ForegroundCallbacks get(Application application) {
        return init(application);
    }

    /**
     * Returns null until init has run.
     */
    public static ForegroundCallbacks get() {
        return sInstance;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public boolean isForeground() {
        return mStarted > 0;
    }

    /** 当前在前台的页面 */
    public Activity getForceActivity() {
        return mForceActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // mChangingConfig comes from the preceding stop. During a rotation the count goes 1, 0, 1
        // and neither callback fires; the flag is cleared after every start.
        if (mStarted++ == 0 && !mChangingConfig) {
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
        mChangingConfig = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mForceActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mChangingConfig = activity.isChangingConfigurations();
        if (--mStarted == 0 && !mChangingConfig) {
            for (Listener listener : mListeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mForceActivity == activity) {
            mForceActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
