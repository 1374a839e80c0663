/*
 * ARouter-provided page openers: a consultation group chat with order details and type flags, or a
 * normal chat with a peer's id, name and icon.
 */
package com.soldenia.common.byh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 打开会诊群聊 / 普通会话页面，路由 /rongim/pageprovider/RongConsuPageProvider
 */
public interface IRongPageProvider extends IProvider {

    void startRongConsuPage(String groupId, String docName, String orderId, String orderType, Integer tencentRong, int type);

    void startTencNormalImPage(String toId, String name, String icon, int converType);
}
