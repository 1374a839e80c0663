/*
 * Wraps the push SDK as a process-wide singleton. preInit stores the application context and
 * pre-initializes the SDK. initPush fully initializes it, installs a message handler and registers
 * the device. registerPushCallback adds handlers, and each arriving notification is offered to
 * them in registration order until one returns true. preInit should come before
 * registerPushCallback, because callbacks receive the context it stored.
 */
package com.soldenia.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.soldenia.push.config.Config;
import com.soldenia.push.config.IPushCallback;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 友盟推送的封装：预初始化、初始化，到达的通知交给注册的回调
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    /**
     * The copy-on-write list lets callbacks be registered while a notification is being
     * dispatched, without a ConcurrentModificationException. The loop sees the list as it was when
     * iteration began.
     */
    private final List<IPushCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private Context mContext;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Finds this process's entry by pid and reports whether its name equals the package name,
     * which is the main process's name by default.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // When the process list is null or has no entry for this pid, the process is treated as
        // the main one.
        return true;
    }

    /** 推送设备号，取不到时用传入的设备 id */
    public static String getDeviceId(Context context, String defaultId) {
        String token = PushAgent.getInstance(context).getRegistrationId();
        return TextUtils.isEmpty(token) ? defaultId : token;
    }

    public void preInit(Context context, Config config) {
        // The application context is kept, so callbacks registered later are not tied to any
        // activity's lifetime.
        mContext = context.getApplicationContext();
        UMConfigure.preInit(context, config.getAppKey(), "doctor");
    }

    public void initPush(Config config) {
        Context context = config.getContext();
        UMConfigure.init(context, config.getAppKey(), "doctor", UMConfigure.DEVICE_TYPE_PHONE, config.getMessageSecret());
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context ctx, UMessage msg) {
                // If no callback returns true, this handler does nothing further with the message.
                for (IPushCallback callback : mCallbacks) {
                    if (callback.dealWithNotificationMessage(ctx, msg)) {
                        return;
                    }
                }
            }
        });
        pushAgent.register();
    }

    public void registerPushCallback(IPushCallback callback) {
        // init runs before the callback joins the list. It gets the context from preInit, which is
        // null if preInit has not run yet.
        callback.init(mContext);
        mCallbacks.add(callback);
    }
}
