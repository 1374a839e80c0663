/*
 * WorkTablePresenter fills in three today counts, then separately a possibly null subscription
 * count.
 */
package com.soldenia.doctor.worktable.view;

/**
 * 工作台（旧版）今日工作统计
 */
public interface IWorkTableView {

    void fullWorkInfo(int newApplyCount, int orderCount, int consulationCount);

    void fullSubscribeWorkInfo(Integer count);
}
