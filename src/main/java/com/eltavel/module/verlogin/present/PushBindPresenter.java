/*
 * Keeps the context passed at construction; IPushBindPresenter declares no methods, so the class
 * defines no operations.
 */
package com.eltavel.module.verlogin.present;

import android.content.Context;

import com.eltavel.module.verlogin.present.inter.IPushBindPresenter;

/**
 * 推送设备与账号绑定
 */
public class PushBindPresenter implements IPushBindPresenter {

    private final Context mContext;

    public PushBindPresenter(Context context) {
        this.mContext = context;
    }
}
