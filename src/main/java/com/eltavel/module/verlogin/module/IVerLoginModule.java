package com.eltavel.module.verlogin.module;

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
import com.soldenia.common.byh.entity.response.LoginSuccess;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 验证登录模块
 */
public interface IVerLoginModule {

    /**
     * 密码或者验证码登录
     */
    Observable<ResponseBody<LoginSuccess>> userLogin(Login login);

    /**
     * 检查医护人员补充信息
     */
    Observable<ResponseBody> doctorAddInfoCheck(String doctorId, String organId);

    /**
     * 发送验证码
     */
    Observable<ResponseBody<VerCodeEntity>> sendVertifyCode(String phone);

    /**
     * 获取医护人员信息完成度
     */
    Observable<ResponseBody<VertifyStatus>> getStatus(String account);

    /**
     * 忘记密码,设置密码
     */
    Observable<ResponseBody<LoginSuccess>> setPassword(Login login);

    /**
     * 保存个人信息
     */
    Observable<ResponseBody<LoginSuccess>> savePersonInfo(String accessToken, PersonInfoBody personInfoBody);

    /**
     * 更新认证信息
     */
    Observable<ResponseBody<LoginSuccess>> updateCertified(String accessToken, ReqWebBody reqWebBody);

    /**
     * 医生查询医院信息
     */
    Observable<ResponseBody<VerHospitalListEntity>> getVerHospitalList(Long hospitalId, Integer pageNum, Integer pageSize, String hospitalName, String listType);

    /**
     * 短信登录
     */
    Observable<ResponseBody<LoginSuccess>> loginByVercode(Login login);

    /**
     * 更新用户设备信息
     */
    Observable<ResponseBody> updateUserDeviceInfo(UserDevInfoEntity userDevInfoEntity);

    /**
     * 添加医院信息
     */
    Observable<ResponseBody> addHospitalInfo(String accessToken, Long accountId, String hospitalId);

    /**
     * 添加科室信息
     */
    Observable<ResponseBody> addHosDepartment(String token, Long accountId, Long departmentId, Long hospitalId);

    /**
     * 退出
     */
    Observable<ResponseBody> exitApp(LogoutBody logoutBody);

    /**
     * 注销
     */
    Observable<ResponseBody> cancelAppAccount(LogoutAccountReqEntity reqEntity);

    /**
     * 短信发送验证码
     */
    Observable<ResponseBody<LoginSuccess>> sendSmsAuthCode(String phone);

    /**
     * 医护完善信息 保存
     */
    Observable<ResponseBody<LoginSuccess>> saveCertifyInfo(String accessToken, ReqWebBody reqWebBody);

    /**
     * 修改密码
     */
    Observable<ResponseBody<LoginSuccess>> updatePassword(Login login);

    /**
     * 微信登录
     */
    Observable<ResponseBody<LoginSuccess>> loginByWeixin(Login login);

    /**
     * 查询科室
     */
    Observable<ResponseBody<List<SelZhicEntity>>> findProfessionalList(String accessToken, ReqWebBody reqWebBody);

    /**
     * 验证更换的手机号与验证码
     */
    Observable<ResponseBody> validatePhoneAndCode(ReqWebBody reqWebBody);

    /**
     * 查询 省市区 列表
     */
    Observable<ResponseBody<List<AllRegionEntity>>> reqRegionProvinceCityArea();

    /**
     * 微信登录(code 换 token)
     */
    Observable<ResponseBody<LoginSuccess>> reqWeixToken(String code);

    /**
     * 查询是否已经绑定微信
     */
    Observable<ResponseBody<WeixRespTokenEntity>> resHasBindWeix(String openId);

    /**
     * 微信绑定手机号
     */
    Observable<ResponseBody<LoginSuccess>> reqBindWeChat(ReqWebBody body);

    /**
     * 获取行医资格
     */
    Observable<ResponseBody<List<OccupationEntity>>> getOccupation();

    /**
     * 获取医护人员职称
     */
    Observable<ResponseBody<List<JobTitleEntity>>> getJobTitle(String person);

    /**
     * 医护人员更新签名
     */
    Observable<ResponseBody> setSiguUP(Map<String, String> map);

    /**
     * 更新手机号
     */
    Observable<ResponseBody<Object>> updateNewPhoneNum(UpdatePhoneParam reqBody);

    /**
     * 更换手机号前校验登录密码
     */
    Observable<ResponseBody<Object>> checkPwdForNewPhoneNum(PwdParam reqBody);
}
