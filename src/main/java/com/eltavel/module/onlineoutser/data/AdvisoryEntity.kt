/*
 * Page of records: a total plus a nullable row list; only admId is declared non-null in each row.
 */
package com.eltavel.module.onlineoutser.data

/**
 * 问诊记录分页（QueryAdvisoryRecordReq 的返回）
 */
class AdvisoryEntity(val total: Int, val list: List<ListBean>?) {

    class ListBean(
        val admId: String,
        val patientName: String?,
        val description: String?,
        val admTime: String?,
        /** 1 续用原单据 */
        val keepOrder: Int
    )
}
