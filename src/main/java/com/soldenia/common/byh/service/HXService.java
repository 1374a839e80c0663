/*
 * IM service for a hospital node. UserSignProvider calls init before imLogin, and the report count
 * comes back through NumberCallback.
 */
package com.soldenia.common.byh.service;

import android.content.Context;

import com.soldenia.common.byh.entity.response.LoginSuccess;

/**
 * 医院节点的即时通讯服务
 */
public interface HXService {

    void init(Context context);

    void imLogin(LoginSuccess loginSuccess);

    /** 患者报告未读数 */
    void getPatientReportNumber(NumberCallback callback);

    interface NumberCallback {
        void callback(int num);
    }
}
