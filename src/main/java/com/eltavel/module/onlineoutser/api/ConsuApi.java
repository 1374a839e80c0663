/*
 * Retrofit endpoints for a doctor's online status, the life of an inquiry order, and group
 * consultations. Inquiry calls go under a per-application prefix taken from the appCode path
 * parameter. The consultation calls at the end use fixed /cloud paths with no appCode. Most
 * replies are typed Object, so no content is modeled; the status, case, detail, room and
 * message-list calls return typed data.
 */
package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.data.OfficesRes;
import com.eltavel.module.onlineoutser.data.req.EndConsuReq;
import com.eltavel.module.onlineoutser.data.req.OfficesReq;
import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 医生在线/离线状态接口
 */
public interface ConsuApi {

    /**
     * Reads the doctor's current status. The same OfficesReq type is sent to change it in the next
     * call.
     */
    @POST("/{appCode}/netinquiry/doctor/getDoctorOfficeStatus")
    Observable<ResponseBody<OfficesRes>> getdoctorofficestatus(@Path("appCode") String appCode, @Body OfficesReq body);

    /**
     * Switches the doctor online or offline according to the OfficesReq body.
     */
    @POST("/{appCode}/netinquiry/doctor/officeOnlineOrOffline")
    Observable<ResponseBody<Object>> officeonlineoroffline(@Path("appCode") String appCode, @Body OfficesReq body);

    /* 接诊：待接诊单据进入问诊中 */
    @POST("/{appCode}/netinquiry/admission/receiveAdmission")
    Observable<ResponseBody<Object>> receiveAdmission(@Path("appCode") String appCode, @Body EndConsuReq body);

    /* 拒绝接诊并退款 */
    @POST("/{appCode}/netinquiry/admission/refuseAdmission")
    Observable<ResponseBody<Object>> refuseAdmission(@Path("appCode") String appCode, @Body EndConsuReq body);

    /* 超时未接诊，取消单据 */
    @POST("/{appCode}/netinquiry/admission/cancelAdmission")
    Observable<ResponseBody<Object>> cancelAdmission(@Path("appCode") String appCode, @Body EndConsuReq body);

    /* 问诊单的聊天信息（病情、状态、医生） */
    @POST("/{appCode}/netinquiry/admission/queryAdmissionCase")
    Observable<ResponseBody<com.eltavel.module.onlineoutser.data.CaseRes>> queryAdmissionCase(@Path("appCode") String appCode, @Body EndConsuReq body);

    /* 超出条数后结束问诊 */
    @POST("/{appCode}/netinquiry/admission/overNumber")
    Observable<ResponseBody<Object>> overNumber(@Path("appCode") String appCode, @Body EndConsuReq body);

    /* 会诊单详情 */
    @POST("/cloud/consultation/order/queryOrderDetail")
    Observable<ResponseBody<com.soldenia.common.byh.entity.OrderDetailEntity>> queryGroupConsuDetail(@Body com.eltavel.module.onlineoutser.data.req.GroupConsuReq body);

    /* 会诊的视频房间 */
    @POST("/cloud/consultation/live/getLiveRoom")
    Observable<ResponseBody<com.soldenia.common.byh.entity.LiveInfoEntity>> getLiveRoom(@Body com.eltavel.module.onlineoutser.data.req.GroupConsuReq body);

    /* 会诊群的聊天记录 */
    @POST("/cloud/consultation/im/getTencImMsgList")
    Observable<ResponseBody<java.util.List<com.eltavel.module.onlineoutser.data.res.ImCapMsgEntity>>> getTencImMgsList(@Body com.eltavel.module.onlineoutser.data.GetIMRecord body);
}
