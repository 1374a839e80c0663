/*
 * Paged list request set once by the constructor. status is a boxed Integer, so it can be null,
 * while pageNum and pageSize are plain ints that cannot be null.
 */
package com.eltavel.module.onlineoutser.data.req;

/**
 * 医生问诊单列表请求体：status 为空查全部
 */
public class NetinQuiryReqBody {
    private String doctorId;
    private Integer status;
    private int pageNum;
    private int pageSize;

    public NetinQuiryReqBody(String doctorId, Integer status, int pageNum, int pageSize) {
        this.doctorId = doctorId;
        this.status = status;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
