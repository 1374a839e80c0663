package com.soldenia.common.byh.event;

/**
 * 团队转诊已提交医生
 */
public class TeamSubmitDoctorEvent {
}
