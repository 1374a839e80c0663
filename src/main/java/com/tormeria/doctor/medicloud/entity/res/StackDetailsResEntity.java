/*
 * Holds one prescription template's details as the server returns them: the group name and its
 * drug rows, each a CheckAdviceDetailsResEntity, with plain getters and setters.
 */
package com.tormeria.doctor.medicloud.entity.res;

import java.io.Serializable;
import java.util.List;

/** 返回：处方模板详情（名称与药品） */
public class StackDetailsResEntity implements Serializable {
    private String groupName;
    /**
     * Null until set or filled from a response, and the getter returns the same list object.
     */
    private List<CheckAdviceDetailsResEntity> drugRecordDtos;
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public List<CheckAdviceDetailsResEntity> getDrugRecordDtos() { return drugRecordDtos; }
    public void setDrugRecordDtos(List<CheckAdviceDetailsResEntity> drugRecordDtos) { this.drugRecordDtos = drugRecordDtos; }
}
