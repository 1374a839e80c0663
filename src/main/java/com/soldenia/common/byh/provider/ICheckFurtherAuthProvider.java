/*
 * ARouter-provided set of service-permission checks that answer through callbacks. The six single
 * checks report onAuthOk, or onNoAuth with an int. The all-doctor and mine-doctor checks report
 * onAuthOkMap with a String, or onNoAuthMap with an int code.
 */
package com.soldenia.common.byh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 医生服务权限（执业管理中开通的服务），路由 /WorkTableRouter/checkauth/auth/CheckFurtherAuthImplProvider
 */
public interface ICheckFurtherAuthProvider extends IProvider {

    void checkHasFurtherAuth(OnFurtherAuth onFurtherAuth);

    void checkHasHLZHAuth(OnFurtherAuth onFurtherAuth);

    void checkFamilyDoctorAuth(OnFurtherAuth onFurtherAuth);

    void checkHasPresAuditAuth(OnFurtherAuth onFurtherAuth);

    void checkHasNewApplyAuditAuth(OnFurtherAuth onFurtherAuth);

    void checkHasTwoAuditAuth(OnFurtherAuth onFurtherAuth);

    void checkAllDoctorAuth(OnFurtherAuthPro onFurtherAuth);

    void checkMineDoctorAuth(OnFurtherAuthPro onFurtherAuth);

    interface OnFurtherAuth {
        void onAuthOk();

        void onNoAuth(int what);
    }

    interface OnFurtherAuthPro {
        void onAuthOkMap(String itemS);

        void onNoAuthMap(int code);
    }
}
