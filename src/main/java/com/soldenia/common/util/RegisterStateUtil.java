/*
 * Keeps a process-wide flag of whether a network is up, which isConnected reads from any thread.
 * register seeds the flag from the active network at call time, then a default-network callback
 * sets it on availability and clears it on loss. Until register runs, the flag stays true.
 */
package com.soldenia.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

/**
 * 注册网络状态监听，记录当前是否联网
 */
public class RegisterStateUtil {

    private static volatile boolean sConnected = true;

    public static void register() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        sConnected = info != null && info.isConnected();
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                sConnected = true;
            }

            @Override
            public void onLost(Network network) {
                sConnected = false;
            }
        });
    }

    public static boolean isConnected() {
        return sConnected;
    }
}
