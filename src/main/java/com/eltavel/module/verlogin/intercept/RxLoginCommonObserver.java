/*
 * Observer base for login requests: each response reaching onReqNext broadcasts a LoginOkEvent. A
 * subclass that overrides onReqNext must call super to keep the broadcast.
 */
package com.eltavel.module.verlogin.intercept;

import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.widget.RxProgressObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录请求观察者：登录成功后通知各页面刷新
 */
public abstract class RxLoginCommonObserver<T> extends RxProgressObserver<T> {

    @Override
    public void onReqNext(T t) {
        EventBus.getDefault().post(new ByhCommEvent.LoginOkEvent());
    }
}
