/*
 * One day of a schedule list: the date string, the day's total slot count and its time frames,
 * each with its own remaining count.
 */
package com.soldenia.doctor.worktable.entity;

import java.util.List;

/**
 * 排班列表：一天的排班（总号数与各时段）
 */
public class DocScheduleVoRes {

    private String scheduleDate;
    private int totalCount;
    private List<TimeFrameItemVo> timeFrameItemVos;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<TimeFrameItemVo> getTimeFrameItemVos() {
        return timeFrameItemVos;
    }
}
