/*
 * Sends the prescription review list request through WorktableApi after stamping it with the
 * logged-in doctor's id.
 */
package com.soldenia.doctor.worktable.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.WorktableApi;
import com.soldenia.doctor.worktable.entity.PrescriptionReviewListEntity;
import com.soldenia.doctor.worktable.entity.req.PrescriptionReviewReq;

import io.reactivex.Observable;

/**
 * 处方审核列表（当前登录医生）
 */
public class PrescriptionReviewModuleImpl extends BaseModel {

    public Observable<ResponseBody<PrescriptionReviewListEntity>> reviewList(PrescriptionReviewReq req) {
        // The caller's req is changed in place: any doctorId it already held is overwritten, and
        // req must not be null.
        req.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
        return createFitApi(WorktableApi.class).reviewList(req).compose(SchedulesSwitch.applySchedulers());
    }
}
