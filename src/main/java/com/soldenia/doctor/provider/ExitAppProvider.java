package com.soldenia.doctor.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.soldenia.common.byh.service.IExitAppProvider;

/**
 * 退出应用：收到退出广播后关闭所有页面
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
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ActivityUtils.finishAllActivities();
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_EXIT_APP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    @Override
    public void sendExitAppReceiver() {
        mContext.sendBroadcast(new Intent(ACTION_EXIT_APP).setPackage(mContext.getPackageName()));
    }

    @Override
    public void unRegisterExitAppReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
