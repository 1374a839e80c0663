/*
 * Five counters returned by getWorkbenchInfo for one doctor: prescriptions, patients, doctor
 * consultations, online consultations and treatments. Each is a primitive int, so a missing value
 * reads as 0 rather than null.
 */
package com.soldenia.doctor.worktable.entity.res;

/**
 * 工作台头部统计
 */
public class WorkbenchInfoRes {

    private int prescriptionNumber;
    private int patientNumber;
    private int doctorConsultationNumber;
    private int onlineConsultingNumber;
    private int treatmentCountNumber;

    public int getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public int getPatientNumber() {
        return patientNumber;
    }

    public int getDoctorConsultationNumber() {
        return doctorConsultationNumber;
    }

    public int getOnlineConsultingNumber() {
        return onlineConsultingNumber;
    }

    public int getTreatmentCountNumber() {
        return treatmentCountNumber;
    }
}
