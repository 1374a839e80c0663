/*
 * Callback a page implements to show person info, show an error message, or receive a success
 * string.
 */
package com.soldenia.common.byh.view;

import com.soldenia.common.byh.entity.response.LoginSuccess;

/** 个人信息页：保存职务、学分卡号等的结果 */
public interface IPersonInfoView {
    void showErr(String err);

    void showPersonInfo(LoginSuccess loginSuccess);

    void onSucress(String callback);
}
