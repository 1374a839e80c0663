/*
 * Item of the list returned by reqPratisManagerList. Its code, display name and status int come
 * straight from the response and have no setters.
 */
package com.soldenia.doctor.worktable.entity.res;

/**
 * 执业管理：医生开通的一项服务（serviceCode）及其状态（1 已开通）
 */
public class PratisDataRes {

    private String serviceCode;
    private String serviceName;
    private int status;

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getStatus() {
        return status;
    }
}
