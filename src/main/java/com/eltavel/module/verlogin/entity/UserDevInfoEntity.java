package com.eltavel.module.verlogin.entity;

/**
 * 用户设备信息（updateUserDeviceInfo）
 */
public class UserDevInfoEntity {
}
