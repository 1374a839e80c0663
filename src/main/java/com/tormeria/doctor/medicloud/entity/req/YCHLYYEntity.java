/*
 * Carries one prescription submission as a mutable, Serializable bean made mostly of String
 * identifiers and texts, plus a list of RecipeInfoData entries, one int and two double settings.
 * The accessors only read and write fields, with no checks or conversion. Its mainId field has the
 * same name and type as the one in YCHLYYModel. No serialVersionUID is declared, so Java
 * serialization derives one from the class shape, and adding or removing a field changes it.
 */
package com.tormeria.doctor.medicloud.entity.req;

import com.tormeria.doctor.ca.entity.RecipeInfoData;
import java.io.Serializable;
import java.util.List;

/** 请求：YC 提交处方（带审核后的提交标记） */
public class YCHLYYEntity implements Serializable {
    private String appCode;
    private String admissionId;
    private String diagnostic;
    private String doctorSign;
    /**
     * Stored and returned by reference, not copied, and null until setDrugRegimenInfoDtoList is
     * called.
     */
    private List<RecipeInfoData> drugRegimenInfoDtoList;
    private String outLineOrderId;
    private String remark;
    private String organId;
    private String complementDrug;
    private String icdCode;
    /**
     * A primitive int, so an unset presType reads as 0 and cannot be told apart from a real 0.
     */
    private int presType;
    private String decoction;
    /**
     * drugAmount and useMethod are primitive doubles that read 0.0 when never set.
     */
    private double drugAmount;
    private double useMethod;
    private String mainId;
    private String submitFlag;
    public String getAppCode() { return appCode; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public String getAdmissionId() { return admissionId; }
    public void setAdmissionId(String admissionId) { this.admissionId = admissionId; }
    public String getDiagnostic() { return diagnostic; }
    public void setDiagnostic(String diagnostic) { this.diagnostic = diagnostic; }
    public String getDoctorSign() { return doctorSign; }
    public void setDoctorSign(String doctorSign) { this.doctorSign = doctorSign; }
    public List<RecipeInfoData> getDrugRegimenInfoDtoList() { return drugRegimenInfoDtoList; }
    public void setDrugRegimenInfoDtoList(List<RecipeInfoData> drugRegimenInfoDtoList) { this.drugRegimenInfoDtoList = drugRegimenInfoDtoList; }
    public String getOutLineOrderId() { return outLineOrderId; }
    public void setOutLineOrderId(String outLineOrderId) { this.outLineOrderId = outLineOrderId; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getOrganId() { return organId; }
    public void setOrganId(String organId) { this.organId = organId; }
    public String getComplementDrug() { return complementDrug; }
    public void setComplementDrug(String complementDrug) { this.complementDrug = complementDrug; }
    public String getIcdCode() { return icdCode; }
    public void setIcdCode(String icdCode) { this.icdCode = icdCode; }
    public int getPresType() { return presType; }
    public void setPresType(int presType) { this.presType = presType; }
    public String getDecoction() { return decoction; }
    public void setDecoction(String decoction) { this.decoction = decoction; }
    public double getDrugAmount() { return drugAmount; }
    public void setDrugAmount(double drugAmount) { this.drugAmount = drugAmount; }
    public double getUseMethod() { return useMethod; }
    public void setUseMethod(double useMethod) { this.useMethod = useMethod; }
    public String getMainId() { return mainId; }
    public void setMainId(String mainId) { this.mainId = mainId; }
    public String getSubmitFlag() { return submitFlag; }
    public void setSubmitFlag(String submitFlag) { this.submitFlag = submitFlag; }
}
