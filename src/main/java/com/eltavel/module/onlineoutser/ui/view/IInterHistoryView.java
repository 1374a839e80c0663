/*
 * Receives the list of medical records the doctor has written for a patient.
 */
package com.eltavel.module.onlineoutser.ui.view;

import com.eltavel.module.onlineoutser.data.res.MedicalRecordRes;

import java.util.List;

/**
 * 医生给该患者的就诊病历列表
 */
public interface IInterHistoryView {
    void bindInterHistoryList(List<MedicalRecordRes> dataList);
}
