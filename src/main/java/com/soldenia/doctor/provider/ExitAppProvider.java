/*
 * Logs the user out app-wide through a broadcast. registerExitAppReceiver listens for
 * ACTION_EXIT_APP, sendExitAppReceiver sends it limited to this package, and the receiver finishes
 * every activity and runs endLogin. AboutActivity also calls endLogin directly. init must run
 * first, since the instance methods use the application context it stores.
 */
package com.soldenia.doctor.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.service.IExitAppProvider;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出应用：收到退出广播后关闭所有页面，结束登录（如账号换了手机号）并打开登录页
 */
public class ExitAppProvider implements IExitAppProvider {

    public static final String ACTION_EXIT_APP = "com.soldenia.doctor.worktable.exitapp";

    private Context mContext;
    private BroadcastReceiver mReceiver;

    @Override
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void registerExitAppReceiver() {
        // A second call keeps the existing receiver rather than registering another.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ActivityUtils.finishAllActivities();
                endLogin(context);
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_EXIT_APP);
        // From Android 13 a receiver must declare whether it is exported; not exported means only
        // broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    /** 结束登录（设置中的退出登录同此）：清除登录信息，通知个人中心，打开登录页并关闭其余页面 */
    public static void endLogin(Context context) {
        VertifyDataUtil.getInstance(context).setLoginData(null);
        EventBus.getDefault().post(new ByhCommEvent.ExitAppOk());
        // NEW_TASK lets this start from a non-Activity context such as the receiver's, and
        // CLEAR_TASK drops any remaining activities behind the login page.
        ARouter.getInstance().build(MainActivity.LOGIN_PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);
    }

    @Override
    public void sendExitAppReceiver() {
        mContext.sendBroadcast(new Intent(ACTION_EXIT_APP).setPackage(mContext.getPackageName()));
    }

    @Override
    public void unRegisterExitAppReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            // Cleared so a later registerExitAppReceiver can register again.
            mReceiver = null;
        }
    }
}
