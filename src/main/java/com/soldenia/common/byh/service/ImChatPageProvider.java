/*
 * ARouter-provided opener of the consultation chat page for an admission id and an account.
 */
package com.soldenia.common.byh.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 打开问诊聊天页，路由 /OnlineConsultationRouter/imchat/provider/ImPageProvider
 */
public interface ImChatPageProvider extends IProvider {
    void startImPage(String admId, String account);
}
