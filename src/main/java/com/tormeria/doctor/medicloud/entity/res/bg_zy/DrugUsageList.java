/*
 * One frequency or usage dictionary entry for the BD herbal-medicine screens; id and both
 * descriptions are read-only, and dCheck is the only field with a setter.
 */
package com.tormeria.doctor.medicloud.entity.res.bg_zy;

/** BD 中药：一条频次或用法字典（dCheck 为选中） */
public class DrugUsageList {
    private String id;
    private String frequencyDesc;
    private String usageDesc;
    /**
     * Defaults to false, so a new entry starts unselected until setdCheck is called.
     */
    private boolean dCheck;

    public String getId() { return id; }
    public String getFrequencyDesc() { return frequencyDesc; }
    public String getUsageDesc() { return usageDesc; }
    public boolean isdCheck() { return dCheck; }
    public void setdCheck(boolean dCheck) { this.dCheck = dCheck; }
}
