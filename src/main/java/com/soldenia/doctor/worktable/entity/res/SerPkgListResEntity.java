/*
 * One service package order, as returned by the order detail call. status carries the numeric code
 * and statusName the text shown. price and createTime arrive as strings and are displayed
 * unchanged.
 */
package com.soldenia.doctor.worktable.entity.res;

/** 服务包订单 */
public class SerPkgListResEntity {
    private String id;
    private String packageName;
    private String patientName;
    private int status;
    private String statusName;
    private String price;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }
}
