package com.soldenia.common.byh.inter;

/**
 * 宿主页面对会话 fragment 的操作：返回键、隐藏/显示底部输入栏
 */
public interface IConverExFragment {
    /** 已处理返回键时为 true */
    boolean backPressPage();

    void hideChatMainBar();

    void showChatMainBar();
}
