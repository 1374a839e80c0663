/*
 * Callback a page implements to learn that saving the profile text succeeded.
 */
package com.soldenia.common.byh.view;

/** 个人简介保存结果 */
public interface IModifyProfileView {
    void modifyProfileOk();
}
