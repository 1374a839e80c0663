/*
 * ARouter-provided service with a single getter that returns the patient information as one
 * String.
 */
package com.soldenia.common.byh.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 当前问诊的患者信息（JSON：admissionId、patientName、gender、age、idCard、patImAccount），
 * 路由 /OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider
 */
public interface PatientInfoProvider extends IProvider {
    String getPatientInfo();
}
