package com.eltavel.lib.byhim.api.v2;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.response.ImConsulationEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * IM 会诊消息接口
 */
public interface ImMsgApi {

    /** 订单对应的会诊信息 */
    @GET("/cloud/consultation/order/consulationInfoByOrderId")
    Observable<ResponseBody<ImConsulationEntity>> reqConsulationInfoByOrderId(@Query("orderId") String orderId);

    /** 专家接受图文会诊 */
    @POST("/cloud/consultation/order/tuwenExpertAccept")
    Observable<ResponseBody> reqTuwenExpertAccept(@Query("orderId") String orderId);
}
