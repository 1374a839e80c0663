/*
 * Holds one first-level department with two child lists: the standard second-level departments and
 * the hospital's own departments. The id, the display name and both lists can be read through
 * getters. shortName, iconUrl and remark can only be set here, never read back.
 */
package com.soldenia.common.byh.entity;

import java.util.List;

/**
 * 一级科室及其二级科室：标准科室列表给 standardSecondDepartmentList，医院科室列表给 hospitalDepartmentList
 */
public class MenuDepartmentList {
    private long id;
    private String displayName;
    private String shortName;
    private String iconUrl;
    private String remark;
    private List<DepartmentEntity> standardSecondDepartmentList;
    private List<DepartmentEntity> hospitalDepartmentList;

    public long getId() { return id; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setRemark(String remark) { this.remark = remark; }
    public List<DepartmentEntity> getStandardSecondDepartmentList() { return standardSecondDepartmentList; }
    public void setStandardSecondDepartmentList(List<DepartmentEntity> standardSecondDepartmentList) { this.standardSecondDepartmentList = standardSecondDepartmentList; }
    /**
     * The hospital list has no setter, so this class never fills it itself; it stays null until
     * something writes the field.
     */
    public List<DepartmentEntity> getHospitalDepartmentList() { return hospitalDepartmentList; }
}
