/*
 * Three-level schedule model shared by the "my schedule" call and the pharmacist schedule call. A
 * department holds dated entries, and each date holds its time ranges with available and total
 * counts. Every level exposes only setters, so the objects are filled by deserialization or by the
 * caller, and nothing here reads them back.
 */
package com.soldenia.doctor.worktable.entity.res;

import java.util.List;

/**
 * 我的排班：一个科室的排班日及各日的时段
 */
public class ScheduResEntity {

    private String deptId;
    private String deptName;
    /**
     * The department's days in response order; null until set or parsed.
     */
    private List<ScheduleDateAndRangeVosBean> scheduleDateAndRangeVos;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setScheduleDateAndRangeVos(List<ScheduleDateAndRangeVosBean> scheduleDateAndRangeVos) {
        this.scheduleDateAndRangeVos = scheduleDateAndRangeVos;
    }

    /**
     * Static, so instances can be created on their own without an enclosing ScheduResEntity.
     */
    public static class ScheduleDateAndRangeVosBean {

        private String scheduleDate;
        private String scheduleDateTemp;
        private List<ScheduleRangeAndCountListBean> scheduleRangeAndCountList;

        public void setScheduleDate(String scheduleDate) {
            this.scheduleDate = scheduleDate;
        }

        public void setScheduleDateTemp(String scheduleDateTemp) {
            this.scheduleDateTemp = scheduleDateTemp;
        }

        public void setScheduleRangeAndCountList(List<ScheduleRangeAndCountListBean> scheduleRangeAndCountList) {
            this.scheduleRangeAndCountList = scheduleRangeAndCountList;
        }

        /**
         * One time range of a day. id is a long, scheduleRange numbers the range, and
         * availableCount measured against totalCount gives the free share, for example 3 available
         * of 10 total.
         */
        public static class ScheduleRangeAndCountListBean {

            private long id;
            private int scheduleRange;
            private String startTime;
            private String endTime;
            private int availableCount;
            private int totalCount;

            public void setId(long id) {
                this.id = id;
            }

            public void setScheduleRange(int scheduleRange) {
                this.scheduleRange = scheduleRange;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setAvailableCount(int availableCount) {
                this.availableCount = availableCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
