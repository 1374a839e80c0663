/*
 * Callbacks for the bind-phone page: an error message, or success.
 */
package com.eltavel.module.verlogin.view;

/**
 * 微信登录后绑定手机号页面
 */
public interface IBindWeChatView {

    void onError(String msg);

    void bindWechatSuccess();
}
