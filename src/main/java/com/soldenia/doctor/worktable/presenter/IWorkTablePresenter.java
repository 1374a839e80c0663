/*
 * Two independent requests, both answered through IWorkTableView by WorkTablePresenter.
 */
package com.soldenia.doctor.worktable.presenter;

public interface IWorkTablePresenter {

    /** 今日新申请、订单、会诊数 */
    void getTodayWorkInfo();

    /** 今日预约数 */
    void getTodaySubscribeInfo();
}
