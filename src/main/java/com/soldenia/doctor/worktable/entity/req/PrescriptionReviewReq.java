/*
 * Request body for the prescription review list, written only through setters that set doctor,
 * status filter and paging. Any int left unset stays 0.
 */
package com.soldenia.doctor.worktable.entity.req;

/**
 * 处方审核列表请求
 */
public class PrescriptionReviewReq {

    private String doctorId;
    private int status;
    private int pageIndex;
    private int pageSize;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
