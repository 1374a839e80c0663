package com.soldenia.common.byh.entity;

/**
 * 医生查询医院信息返回（getVerHospitalList）
 */
public class VerHospitalListEntity {
}
