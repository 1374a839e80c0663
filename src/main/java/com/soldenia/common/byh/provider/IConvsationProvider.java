/*
 * ARouter-provided pair of setters for the current conversation's name and icon URL.
 */
package com.soldenia.common.byh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 当前会话的名称与头像，路由 /conversationmsg/msgconvitem/ConversationProvider
 */
public interface IConvsationProvider extends IProvider {

    void setConvName(String name);

    void setConvIcon(String iconUrl);
}
