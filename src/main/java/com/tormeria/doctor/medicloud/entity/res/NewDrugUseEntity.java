/*
 * Holds a drug code and an organId as two mutable String properties that are null until set and
 * never checked.
 */
package com.tormeria.doctor.medicloud.entity.res;

/** Request body: a drug's usage details */
public class NewDrugUseEntity {
    private String drugCode;
    private String organId;

    public String getDrugCode() { return drugCode; }
    public void setDrugCode(String drugCode) { this.drugCode = drugCode; }
    public String getOrganId() { return organId; }
    public void setOrganId(String organId) { this.organId = organId; }
}
