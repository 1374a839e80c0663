/*
 * One department's schedule: its name and the days listed under it, each a DocScheduleVoRes with
 * its time frames.
 */
package com.soldenia.doctor.worktable.entity;

import java.util.List;

/**
 * 排班列表：一个科室的排班日
 */
public class ScheduListResEntity {

    private String deptName;
    private List<DocScheduleVoRes> docScheduleVoResList;

    public String getDeptName() {
        return deptName;
    }

    public List<DocScheduleVoRes> getDocScheduleVoResList() {
        return docScheduleVoResList;
    }
}
