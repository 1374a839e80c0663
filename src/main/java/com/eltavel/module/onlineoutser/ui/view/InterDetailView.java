/*
 * Receives the prescriptions and the record details of one admission for the detail page.
 */
package com.eltavel.module.onlineoutser.ui.view;

import com.eltavel.module.onlineoutser.data.res.MedicalRecordInfoRes;
import com.eltavel.module.onlineoutser.data.res.PresDetailRes;

import java.util.ArrayList;

/**
 * 一次就诊的详情：病历、诊疗意见、上传图片
 */
public interface InterDetailView {
    void preListView(ArrayList<PresDetailRes> presData);

    void bindInterDetailInfoViews(MedicalRecordInfoRes dataInfo);
}
