package com.eltavel.module.verlogin.present.inter;

/**
 * 推送设备与账号绑定
 */
public interface IPushBindPresenter {
}
