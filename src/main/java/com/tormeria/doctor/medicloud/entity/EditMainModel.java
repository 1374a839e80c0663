/*
 * Plain holder for one mainId string, which is filled through its setter.
 */
package com.tormeria.doctor.medicloud.entity;

/** 退回处方再编辑的请求体 */
public class EditMainModel {
    private String mainId;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }
}
