package com.tormeria.doctor.medicloud.event;

/** 一张处方审核完成（通过或不通过），审方列表据此刷新 */
public class PrescriptionReviewEvent {
}
