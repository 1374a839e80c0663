/*
 * ARouter-provided presenter with two calls: attachView takes an IPersonInfoView, and setSiguUP
 * takes a string map of the fields to save.
 */
package com.soldenia.common.byh.present;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.soldenia.common.byh.view.IPersonInfoView;

import java.util.Map;

/** 个人信息的保存（按类型由 ARouter 提供） */
public interface IPersonInfoPresenter extends IProvider {
    void attachView(IPersonInfoView view);

    /** 保存职务（post）或学分卡号（creditCard），map 里带 doctorId */
    void setSiguUP(Map<String, String> param);
}
