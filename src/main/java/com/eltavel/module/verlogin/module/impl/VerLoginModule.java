/*
 * Exposes the login, registration, certification and account endpoints of VerLoginApi as RxJava
 * observables for the presenters. Every method gets an API proxy from an inherited factory method
 * and calls the matching endpoint. All but one then pass the result through
 * SchedulesSwitch.applySchedulers before returning it. The class keeps no fields. A few methods
 * fill in request objects from ByConfiguration or from fixed values first, so callers supply only
 * the user-facing data. Presenters create their own instance, subscribe to the returned
 * observables and read the ResponseBody payload in their observers.
 */
package com.eltavel.module.verlogin.module.impl;

import com.eltavel.module.verlogin.api.VerLoginApi;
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
import com.eltavel.module.verlogin.module.IVerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.ByConfiguration;
import com.soldenia.common.byh.entity.PersonInfoBody;
import com.soldenia.common.byh.entity.SelZhicEntity;
import com.soldenia.common.byh.entity.VerHospitalListEntity;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.req.SmsAuthReq;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.util.SchedulesSwitch;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class VerLoginModule extends BaseModel implements IVerLoginModule {


    @Override
    public Observable<ResponseBody<LoginSuccess>> userLogin(Login login) {
        // The LoginSuccess payload of this call is what VerLoginPresent.afterLogin stores; the
        // Login object is sent as given.
        return createFitApi(VerLoginApi.class).userLogin(login).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> doctorAddInfoCheck(String doctorId, String organId){
        // The payload is untyped here; VerLoginPresent.doctorzraddInfo casts it to Boolean, so the
        // endpoint's data must be one for that caller.
        return createFitApi(VerLoginApi.class).doctorAddInfoCheck(doctorId,organId).compose(SchedulesSwitch.applySchedulers());
    }


    @Override
    public Observable<ResponseBody<VerCodeEntity>> sendVertifyCode(String phone) {
        // Sends only the phone number; unlike sendSmsAuthCode, no app, template or SDK codes are
        // added here.
        return createFitApi(VerLoginApi.class).sendVertifyCode(phone).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<VertifyStatus>> getStatus(String account) {
        // The account string is passed straight to the endpoint; the status comes back as a
        // VertifyStatus payload.
        return createFitApi(VerLoginApi.class).getStatus(account).compose(SchedulesSwitch.applySchedulers());
    }


    @Override
    public Observable<ResponseBody<LoginSuccess>> setPassword(Login login) {
        return createFitApi(VerLoginApi.class).setPassword(login).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> savePersonInfo(String accessToken, PersonInfoBody personInfoBody) {
        // The access token travels as its own argument, separate from the person info body.
        return createFitApi(VerLoginApi.class).savePersonInfo(accessToken,personInfoBody).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> updateCertified(String accessToken, ReqWebBody reqWebBody) {
        return createFitApi(VerLoginApi.class).updateCertified(accessToken,reqWebBody).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<VerHospitalListEntity>> getVerHospitalList(Long hospitalId, Integer pageNum, Integer pageSize, String hospitalName, String listType) {
        return createFitApi(VerLoginApi.class).getVerHospitalList(hospitalId, pageNum, pageSize, hospitalName, listType).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> loginByVercode(Login login) {
        return createFitApi(VerLoginApi.class).loginByVercode(login).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> updateUserDeviceInfo(UserDevInfoEntity userDevInfoEntity) {
        return createFitApi(VerLoginApi.class).updateUserDeviceInfo(userDevInfoEntity).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> addHospitalInfo(String accessToken, Long accountId, String hospitalId) {
        // hospitalId is a String here but a Long in addHosDepartment, so callers must convert to
        // match each endpoint.
        return createFitApi(VerLoginApi.class).addHospitalInfo(accessToken,accountId,hospitalId).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> addHosDepartment(String token, Long accountId, Long departmentId, Long hospitalId) {
        return createFitApi(VerLoginApi.class).addHosDepartment(token, accountId, departmentId, hospitalId).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> exitApp(LogoutBody logoutBody) {
        return createFitApi(VerLoginApi.class).exitApp(logoutBody).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> cancelAppAccount(LogoutAccountReqEntity reqEntity) {
        return createFitApi(VerLoginApi.class).cancelAppAccount(reqEntity).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> sendSmsAuthCode(String phone) {
        // Builds the SMS request here so callers pass only the phone. The SMS app code, template
        // code, user type "1" and SDK type "ali" are fixed, and the app code is the platform code
        // from ByConfiguration. Changing any of these constants changes what every calling
        // presenter sends.
        SmsAuthReq req =new SmsAuthReq();
        req.setPhone(phone);
        req.setSmsAppCode("EHOS_BYH");
        req.setTemplateCode("SMS_112470358");
        req.setUserType("1");
        req.setAppSdkType("ali");
        req.setAppCode(ByConfiguration.getPlatformCode());
        // The authKey in this result is what BindWeixPresent and VerLoginPresent keep for the
        // later bind or login request.
        return createFitApi(VerLoginApi.class).sendSmsAuthCode(req).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> saveCertifyInfo(String accessToken, ReqWebBody reqWebBody) {
        return createFitApi(VerLoginApi.class).saveCertifyInfo(accessToken,reqWebBody).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> updatePassword(Login login) {
        // The Login is sent unchanged; VerLoginPresent.updatePassword only forwards the response
        // message to its view.
        return createFitApi(VerLoginApi.class).updatePassword(login).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> loginByWeixin(Login login) {
        // Writes the app id type into the caller's Login before sending, so the passed object is
        // modified in place.
        login.setAppIdType(ByConfiguration.getAppIdType());
        return createFitApi(VerLoginApi.class).loginByWeixin(login).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<List<SelZhicEntity>>> findProfessionalList(String accessToken, ReqWebBody reqWebBody) {
        return createFitApi(VerLoginApi.class).findProfessionalList(accessToken, reqWebBody).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<LoginSuccess>> setForgetResetPwdPersonInfo(ReqWebBody reqWebBody) {
        return createFitApi(VerLoginApi.class).setForgetResetPwdPersonInfo(reqWebBody).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> validatePhoneAndCode(ReqWebBody reqWebBody) {
        // The only method here that builds its proxy with createApi2 instead of createFitApi, so
        // this endpoint goes through a different API factory.
        return createApi2(VerLoginApi.class).validatePhoneAndCode(reqWebBody).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<List<AllRegionEntity>>> reqRegionProvinceCityArea() {
        // No scheduler transform is applied, unlike every other method in this class, so the
        // observable runs on whatever schedulers the subscriber sets up.
        return createFitApi(VerLoginApi.class).reqRegionProvinceCityArea();
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> reqWeixToken(String code) {
        ReqWebBody webBody = new ReqWebBody();
        // Wraps the authorization code in a new ReqWebBody together with the app id type, so
        // callers pass only the code.
        webBody.setAppIdType(ByConfiguration.getAppIdType());
        webBody.setCode(code);
        return createFitApi(VerLoginApi.class).reqWeixToken(webBody).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<WeixRespTokenEntity>> resHasBindWeix(String openId) {
        return createFitApi(VerLoginApi.class).resHasBindWeix(openId).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<LoginSuccess>> reqBindWeChat(ReqWebBody body) {
        // Adds the app id type to the caller's body in place; BindWeixPresent builds a new body
        // for each request, so in that caller the change does not carry over between calls.
        body.setAppIdType(ByConfiguration.getAppIdType());
        return createFitApi(VerLoginApi.class).reqBindWeChat(body).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<List<OccupationEntity>>> getOccupation() {
        return createFitApi(VerLoginApi.class).getOccupation().compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<List<JobTitleEntity>>> getJobTitle(String person) {
        return createFitApi(VerLoginApi.class).getJobTitle(person).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> setSiguUP(Map<String,String> map) {
        // The map is sent as given, with no keys added or checked here.
        return createFitApi(VerLoginApi.class).setSiguUP(map).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<Object>> updateNewPhoneNum(UpdatePhoneParam reqBody) {
        return createFitApi(VerLoginApi.class).updateNewPhoneNum(reqBody).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<Object>> checkPwdForNewPhoneNum(PwdParam reqBody) {
        return createFitApi(VerLoginApi.class).checkPwdForNewPhoneNum(reqBody).compose(SchedulesSwitch.applySchedulers());
    }
}
