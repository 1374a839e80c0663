/*
 * Eager singleton of page entries. Every start method passes one fixed ARouter path to open, which
 * builds the route and navigates with no context or extras. Some paths come from router constants
 * and others are literals. Each must match the path its target page is registered under.
 */
package com.soldenia.common.byh.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.MedicRouter;
import com.soldenia.common.byh.global.router.OnlineConsultationRouter;

/**
 * 医院节点的页面入口（各业务模块的路由）
 */
public class HosNodeIns {

    private static final HosNodeIns sInstance = new HosNodeIns();

    public static HosNodeIns getInstance() {
        return sInstance;
    }

    /**
     * All seven page entries call this, so a change here reaches every one; nothing is returned or
     * checked after navigation.
     */
    private void open(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void startOnlineIntteroration() {
        open(OnlineConsultationRouter.ONLINE_LIST_CHAT_PAGE);
    }

    public void startPatientManagerPage() {
        open("/PatientManager/patientdoc/manager/MyPatientActivity");
    }

    public void startEleReceipePage() {
        open(MedicRouter.ELERECEIPE_PAGE);
    }

    public void startInterrogationOrderPage() {
        open("/OnlineConsultationRouter/order/InterrogationOrderActivity");
    }

    public void startServicePkgOrderPage() {
        open("/WorkTableRouter/serpkg/SerPkgOrderListActivity");
    }

    public void startPricticeManagerPage() {
        open("/WorkTableRouter/practice/PracticeManagerActivity");
    }

    public void startMyServicePkgPage() {
        open("/WorkTableRouter/mineservice/ServiceSettingCountryActivity");
    }
}
