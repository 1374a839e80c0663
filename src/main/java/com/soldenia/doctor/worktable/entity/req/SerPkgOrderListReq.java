/*
 * Request for a doctor's service package orders, filtered by a list of status codes. Both fields
 * are public and set in the constructor.
 */
package com.soldenia.doctor.worktable.entity.req;

import java.util.List;

/** 服务包订单列表请求 */
public class SerPkgOrderListReq {
    public String doctorId;
    public List<Integer> statusList;

    public SerPkgOrderListReq(String doctorId, List<Integer> statusList) {
        this.doctorId = doctorId;
        this.statusList = statusList;
    }
}
