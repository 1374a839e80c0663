/*
 * Runs one-second countdowns keyed by string on the main looper, each one a Runnable that reposts
 * itself and stays in TASKS until it ends. creatFactory cancels any task under the same key, the
 * bind methods set the length and the listener, and start() registers the task and posts the first
 * tick at once.
 */
package com.soldenia.doctor.worktable.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 的倒计时：每秒在主线程回调 listener(总秒数, 已过秒数, 间隔秒数)，到时停止；clear() 停掉全部
 */
public class DelayUtils {

    public interface Delay {
        void delay(long syTime, long period, long delay);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<String, DelayUtils> TASKS = new HashMap<>();

    private final String key;
    private long taskTime;
    private long period;
    private Delay listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.delay(taskTime, period, 1);
            // With taskTime 3, the listener sees period 0, 1, 2 and 3 about a second apart. Then
            // period becomes 4 and the key is removed. taskTime 0 gives a single call. The third
            // argument is always 1.
            if (++period <= taskTime) {
                HANDLER.postDelayed(this, 1000);
            } else {
                TASKS.remove(key);
            }
        }
    };

    private DelayUtils(String key) {
        this.key = key;
    }

    public static DelayUtils creatFactory(String key) {
        DelayUtils old = TASKS.remove(key);
        if (old != null) HANDLER.removeCallbacks(old.tick);
        return new DelayUtils(key);
    }

    public DelayUtils bindTaskTime(long seconds) {
        taskTime = seconds;
        return this;
    }

    public DelayUtils bindListener(Delay listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        TASKS.put(key, this);
        HANDLER.post(tick);
    }

    public static void clear() {
        for (DelayUtils task : TASKS.values()) HANDLER.removeCallbacks(task.tick);
        TASKS.clear();
    }
}
