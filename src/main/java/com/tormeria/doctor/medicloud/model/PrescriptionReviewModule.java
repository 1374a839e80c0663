package com.tormeria.doctor.medicloud.model;

import com.soldenia.common.base.ResponseBody;
import com.tormeria.doctor.medicloud.entity.res.PrescriptionReviewListResEntity;

import java.util.HashMap;

import io.reactivex.Observable;

/** 药师审方 */
public interface PrescriptionReviewModule {

    /** mainId、opration（1 通过，-1 不通过）、content（原因）、oprationUser、operationId、doctorSign（签名） */
    Observable<ResponseBody<Object>> review(HashMap<String, String> map);

    /** 待审核（status 1）的处方，pageIndex 从 1 计 */
    Observable<ResponseBody<PrescriptionReviewListResEntity>> reviewList(int status, int pageIndex, int pageSize);
}
