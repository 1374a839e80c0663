/*
 * Request body fixing admission and doctor ids in its only constructor.
 */
package com.eltavel.module.onlineoutser.data.req;

/**
 * 问诊单详情请求体
 */
public class NetinDetailBody {
    private String admId;
    private String doctorId;

    public NetinDetailBody(String admId, String doctorId) {
        this.admId = admId;
        this.doctorId = doctorId;
    }
}
