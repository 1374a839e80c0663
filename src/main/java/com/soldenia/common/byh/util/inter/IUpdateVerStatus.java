/*
 * Declares a service contract, looked up through ARouter as an IProvider, that changes and reads a
 * consultation status and refreshes verification and doctor detail data. Each call takes the
 * caller's Context.
 */
package com.soldenia.common.byh.util.inter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 医生认证与咨询状态服务，路由 /VerloginRouter/service_update/SERVICE_UPDATE_VER_STATUS
 */
public interface IUpdateVerStatus extends IProvider {

    void changeConsuStatus(Context context, int status);

    void changeConsuStatus(Context context, boolean status);

    int getConsuStatus(Context context);

    boolean getConsuCheck(Context context);

    void updateVertifyStatus(Context context);

    void updateDocDetailInfo(Context context, OnUpdateDocDetailInfoCallback callback);

    /**
     * Reports the result of updateDocDetailInfo: either success, or a message for the error.
     */
    interface OnUpdateDocDetailInfoCallback {
        void updateDocDetailInfoOk();

        void updateDocDetailInfoErr(String errMsg);
    }
}
