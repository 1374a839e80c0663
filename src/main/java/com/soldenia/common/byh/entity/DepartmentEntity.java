/*
 * Second-level department as read from or sent to the service. The id is only read back, the name
 * can be read and changed, and the hospital and standard department ids can only be set.
 */
package com.soldenia.common.byh.entity;

/**
 * 二级科室（标准科室或医院科室）
 */
public class DepartmentEntity {
    private long id;
    private String name;
    private long hospitalId;
    private long stdFirstDepId;
    private long stdSecondDepId;

    public long getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setHospitalId(long hospitalId) { this.hospitalId = hospitalId; }
    public void setStdFirstDepId(long stdFirstDepId) { this.stdFirstDepId = stdFirstDepId; }
    public void setStdSecondDepId(long stdSecondDepId) { this.stdSecondDepId = stdSecondDepId; }
}
