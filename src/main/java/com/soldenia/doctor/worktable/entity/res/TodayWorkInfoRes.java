/*
 * Counts for today: new applications, orders and consultations. Each count is a primitive int, so
 * one missing from the response reads as 0.
 */
package com.soldenia.doctor.worktable.entity.res;

/**
 * 工作台（旧版）今日统计
 */
public class TodayWorkInfoRes {

    private int newApplyCount;
    private int orderCount;
    private int consulationCount;

    public int getNewApplyCount() {
        return newApplyCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getConsulationCount() {
        return consulationCount;
    }
}
