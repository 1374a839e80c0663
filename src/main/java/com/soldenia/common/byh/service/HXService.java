package com.soldenia.common.byh.service;

import android.content.Context;

import com.soldenia.common.byh.entity.response.LoginSuccess;

/**
 * 医院节点的即时通讯服务
 */
public interface HXService {

    void init(Context context);

    void imLogin(LoginSuccess loginSuccess);
}
