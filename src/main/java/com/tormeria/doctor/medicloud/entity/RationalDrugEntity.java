/*
 * A serializable bean of three strings: a warning level description, the warning details and a
 * display value. Each has a plain getter and setter, and any field that is never set stays null.
 */
package com.tormeria.doctor.medicloud.entity;

import java.io.Serializable;

/** 返回：处方合理用药审核（警示级别与说明） */
public class RationalDrugEntity implements Serializable {
    private String warningLevelDesc;
    private String warningInfo;
    private String warningShow;
    public String getWarningLevelDesc() { return warningLevelDesc; }
    public void setWarningLevelDesc(String warningLevelDesc) { this.warningLevelDesc = warningLevelDesc; }
    public String getWarningInfo() { return warningInfo; }
    public void setWarningInfo(String warningInfo) { this.warningInfo = warningInfo; }
    public String getWarningShow() { return warningShow; }
    public void setWarningShow(String warningShow) { this.warningShow = warningShow; }
}
