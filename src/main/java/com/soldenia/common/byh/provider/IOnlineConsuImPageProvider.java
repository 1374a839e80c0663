/*
 * ARouter-provided opener of the consultation chat page for an admission id and an account.
 */
package com.soldenia.common.byh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 打开与患者的问诊聊天页，路由 /OnlineConsultationRouter/onlineconsu/improvider/OnlineConsuImPageProvider
 */
public interface IOnlineConsuImPageProvider extends IProvider {
    void startImPage(String admId, String account);
}
