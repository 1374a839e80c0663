/*
 * One time frame within a schedule day: its range number, its start and end time strings, and how
 * many registrations remain in it.
 */
package com.soldenia.doctor.worktable.entity;

/**
 * 排班列表：一个时段（admTimeRange 1-4）及其剩余号数
 */
public class TimeFrameItemVo {

    private int admTimeRange;
    private String startTime;
    private String endTime;
    private int regAvailable;

    public int getAdmTimeRange() {
        return admTimeRange;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRegAvailable() {
        return regAvailable;
    }
}
