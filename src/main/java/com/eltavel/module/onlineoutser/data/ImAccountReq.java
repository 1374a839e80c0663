/*
 * Request body whose three private fields are set once in the constructor; no getters or setters
 * exist, so values stay fixed after creation.
 */
package com.eltavel.module.onlineoutser.data;

/**
 * 查询 IM 账号的请求体（NdeIMAPi.getIMAccount）：问诊单 admId 的患者账号；keepOrder 1 为续用原单据
 */
public class ImAccountReq {
    private String admId;
    private String doctorId;
    private int keepOrder;

    public ImAccountReq(String admId, String doctorId, int keepOrder) {
        this.admId = admId;
        this.doctorId = doctorId;
        this.keepOrder = keepOrder;
    }
}
