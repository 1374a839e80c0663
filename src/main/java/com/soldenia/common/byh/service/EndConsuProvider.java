/*
 * ARouter-provided calls that end a consultation for an admission id: cancel it, or refuse it with
 * a reason. Both report onSuccess, and registerHttpLoad sets a loading callback.
 */
package com.soldenia.common.byh.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.soldenia.common.byh.event.HttpLoadCallback;

/**
 * 结束问诊：超时取消、拒绝并退款，路由 /OnlineConsultationRouter/endconsu/provider/EndConsuImplProvider
 */
public interface EndConsuProvider extends IProvider {

    interface EndConsuCallback {
        void onSuccess();
    }

    void registerHttpLoad(HttpLoadCallback callback);

    void cancelConsu(String admId, EndConsuCallback callback);

    void refuseAndExitMoney(String admId, String reason, EndConsuCallback callback);
}
