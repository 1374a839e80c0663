package com.eltavel.module.verlogin.api;

import com.eltavel.module.verlogin.entity.AllRegionEntity;
import com.eltavel.module.verlogin.entity.JobTitleEntity;
import com.eltavel.module.verlogin.entity.Login;
import com.eltavel.module.verlogin.entity.LogoutAccountReqEntity;
import com.eltavel.module.verlogin.entity.LogoutBody;
import com.eltavel.module.verlogin.entity.OccupationEntity;
import com.eltavel.module.verlogin.entity.PwdParam;
import com.eltavel.module.verlogin.entity.UpdatePhoneParam;
import com.eltavel.module.verlogin.entity.UserDevInfoEntity;
import com.eltavel.module.verlogin.entity.VerCodeEntity;
import com.eltavel.module.verlogin.entity.VertifyStatus;
import com.eltavel.module.verlogin.entity.WeixRespTokenEntity;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.PersonInfoBody;
import com.soldenia.common.byh.entity.SelZhicEntity;
import com.soldenia.common.byh.entity.VerHospitalListEntity;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.req.SmsAuthReq;
import com.soldenia.common.byh.entity.req.SmsSendAuthCodeReq;
import com.soldenia.common.byh.entity.response.LoginSuccess;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 验证登录
 */
public interface VerLoginApi {

    /**
     * 发送验证码
     *
     * @param phoneNum
     * @return
     */
    @POST("/auth/api/v1/app_doctor/phonenum_login")
    Observable<ResponseBody<VerCodeEntity>> sendVertifyCode(@Query("phoneNum") String phoneNum);



    /**
     * 短信登录
     *
     * @param login
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/login/sms")
    Observable<ResponseBody<LoginSuccess>> loginByVercode(@Body Login login);

    /**
     * 密码或者验证码登录
     *
     * @param login
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/login")
    Observable<ResponseBody<LoginSuccess>> userLogin(@Body Login login);

    /**
     * 微信密码登录
     *
     * @param login
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/login/wechat")
    Observable<ResponseBody<LoginSuccess>> loginByWeixin(@Body Login login);

    /**
     * 忘记密码,设置密码
     *
     * @param login
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/setpassword")
    Observable<ResponseBody<LoginSuccess>> setPassword(@Body Login login);

    /**
     * 修改密码
     *
     * @param login
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/updatepassword")
    Observable<ResponseBody<LoginSuccess>> updatePassword(@Body Login login);


    /**
     * 移动医护App 登录/保存个人信息页  设置医护签约的职称/部门/医院信息
     *
     * @param body
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/saveuserinfo")
    Observable<ResponseBody<LoginSuccess>> savePersonInfo(@Header("token") String token, @Body PersonInfoBody body);

    /**
     * 忘记密码,重置密码
     * @param body
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/resetpassword")
    Observable<ResponseBody<LoginSuccess>> setForgetResetPwdPersonInfo(@Body ReqWebBody body);

    /**
     * 医护完善信息界面  保存
     *
     * @param body
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/savedoctorinfo")
    Observable<ResponseBody<LoginSuccess>> saveCertifyInfo(@Header("token") String token, @Body ReqWebBody body);

    /**
     * 更新认证信息
     *
     * @param body
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/updatedoctorauditinfo")
    Observable<ResponseBody<LoginSuccess>> updateCertified(@Header("token") String token, @Body ReqWebBody body);

    /**
     * 移动医护App  微信登录
     *
     * @param body
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/login/wechat")
    Observable<ResponseBody<LoginSuccess>> reqWeixToken(@Body ReqWebBody body);

    /**
     * 移动医护App  微信绑定手机号
     *
     * @param body
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/binding/phone")
    Observable<ResponseBody<LoginSuccess>> reqBindWeChat(@Body ReqWebBody body);


    /**
     * 根据UnionId 查询是否已经绑定微信
     *
     * @param unionId
     * @return
     */
    @POST("/auth/api/v1/app_doctor/login_by_union_id")
    Observable<ResponseBody<WeixRespTokenEntity>> resHasBindWeix(@Query("unionId") String unionId);

    /**
     * 更新用户登录信息
     *
     * @param userDevInfoEntity 设备信息
     * @return
     */
    @POST("/pushmsg/api/v1/userdevices/save_userdevices_record")
    Observable<ResponseBody> updateUserDeviceInfo(@Body UserDevInfoEntity userDevInfoEntity);

    /**
     * 获取医护人员信息完成度
     *
     * @param phone
     * @return
     */
    @GET("/doctor/api/v1/doctorlogin/getstatus")
    Observable<ResponseBody<VertifyStatus>> getStatus(@Query("phone") String phone);

    /**
     * 获取医护人员职称
     *
     * @return
     */
    @GET("/cloud/doctorbasedata/dictionary/getDictionaryByParentCode")
    Observable<ResponseBody<List<JobTitleEntity>>> getJobTitle(@Query("parentCode") String parentCode);


    /**
     * 获取行医资格
     *
     * @return
     */
    @GET("/cloud/doctorbasedata/dictionary/getDocProfession")
    Observable<ResponseBody<List<OccupationEntity>>> getOccupation();

    /**
     * 医生查询医院信息
     *
     * @param doctorId
     * @param page
     * @param size
     * @param searchParam
     * @return
     */
    @GET("/hospital/api/v1/hospitalinfo/get_doctor_hospital_info")
    Observable<ResponseBody<VerHospitalListEntity>> getVerHospitalList(@Query("doctorId") Long doctorId, @Query("page") Integer page, @Query("size") Integer size,
                                                                       @Query("searchParam") String searchParam, @Query("distCode") String distCode);

    /**
     * 查询 省市区 列表 查询所有
     *
     * @return
     */
    @GET("/sysinfo/api/v1/region/allregion")
    Observable<ResponseBody<List<AllRegionEntity>>> reqRegionProvinceCityArea();

    /**
     * 添加医院信息
     *
     * @param doctorId
     * @param hospitalName
     * @param addr
     * @return
     */
    @POST("/hospital/api/v1/hospitalinfo/save_app_hospitalinfo")
    Observable<ResponseBody> addHospitalInfo(@Query("hospitalName") String hospitalName, @Query("doctorId") Long doctorId, @Query("distCode") String addr);

    /**
     * 添加科室信息
     *
     * @param departmentName
     * @param stdFirstDepId
     * @param hospitalId
     * @param doctorId
     * @return
     */
    @POST("/hospital/api/v1/hospital_department/save_app_hospital_department")
    Observable<ResponseBody> addHosDepartment(@Query("departmentName") String departmentName, @Query("stdFirstDepId") Long stdFirstDepId, @Query("hospitalId") Long hospitalId, @Query("doctorId") Long doctorId);

    /**
     * 注销
     *
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/cancel")
    Observable<ResponseBody> cancelAppAccount(@Body LogoutAccountReqEntity scheduledID);

    /**
     * 退出
     *
     * @param entity
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/logout")
    Observable<ResponseBody> exitApp(@Body LogoutBody entity);

    /**
     * 检查医护人员补充信息
     */
    @GET("cloud/doctorbasedata/doctor/doctorAddInfoCheck")
    Observable<ResponseBody> doctorAddInfoCheck(@Query("doctorId") String doctorId, @Query("organId") String organId);

    /**
     * 查询科室
     */
    @POST("/cloud/doctorbasedata/dictionary/findDictionaryAndChildrenByType")
    Observable<ResponseBody<List<SelZhicEntity>>> findProfessionalList(@Header("accessToken") String token, @Body ReqWebBody body);

    /**
     * 医护人员更新签名
     */
    @GET("/cloud/doctorbasedata/doctor/updateDoctorPostById")
    Observable<ResponseBody> setSiguUP(@QueryMap Map<String, String> param);

    /**
     * 验证更换的手机号与验证码
     *
     * @param body 登录参数
     *             <p>
     *             userPhone  新的手机号
     *             authCode  验证码
     *             <p>
     *             'doctorId': intValue, 修改者的ID
     *             'tel',  修改者的手机号
     *             <p>
     * @return
     */
    @POST("/cloud/push/alismsapi/verifialismsauthcode")
    Observable<ResponseBody> validatePhoneAndCode(@Body ReqWebBody body);

    /**
     * 更换手机号前校验登录密码
     *
     * @param pwdParam
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/checkLoginPwd")
    Observable<ResponseBody<Object>> checkPwdForNewPhoneNum(@Body PwdParam pwdParam);

    /**
     * 更新手机号
     *
     * @param param
     * @return
     */
    @POST("/cloud/doctoruser/cloudaccount/updateUserInfo/phone")
    Observable<ResponseBody<Object>> updateNewPhoneNum(@Body UpdatePhoneParam param);

    /**
     * 短信发送验证码
     *
     * @param reqWebBody 公共参数
     *                   'smsType': code类型
     *                   'userId': intValue, 被修改者的ID
     *                   'phoneNum': 当前登录的手机号
     * @return
     */
    @POST("/cloud/doctoruser/pushcenter/send/authcode")
    Observable<ResponseBody<LoginSuccess>> sendSmsAuthCode(@Body SmsAuthReq reqWebBody);

    /**
     * 发送短信验证码
     *
     * @param reqWebBody
     * @return
     */
    @POST("/cloud/pushcenter/sendauthcode")
    Observable<ResponseBody<LoginSuccess>> sendSmsAuthCode(@Body SmsSendAuthCodeReq reqWebBody);

}
