/*
 * Keeps consultation status flags in shared preferences and refreshes the signed-in doctor's
 * account data from the server, through one shared instance of IUpdateVerStatus.
 * updateDocDetailInfo reads the saved account id from VertifyDataUtil and requests expert info. It
 * then stores the detail info and account status, merges the cloud login data into the saved login
 * data, starts the supplementary-info check in doctorzraddInfo, and reports to an optional
 * callback. Sticky UpdatePersonalCenter events mark subscription, error and completion.
 * reqUpdateAccountStatus refreshes the account status by account number and then chains into
 * updateDocDetailInfo, and the deprecated updateVertifyStatus broadcasts a verification status
 * code.
 */
package com.eltavel.module.verlogin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.eltavel.module.verlogin.entity.VertifyStatus;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.req.UserChanBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.event.Event;
import com.soldenia.common.byh.module.impl.GlobalModule;
import com.soldenia.common.byh.module.impl.UserModule;
import com.soldenia.common.byh.provider.UserSignProvider;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.rx.SampleObserver;
import com.soldenia.common.widget.RxBaseObserver;
import com.soldenia.common.widget.RxProgressObserver;
import com.soldenia.util.common.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UpdateVerStatus implements IUpdateVerStatus {
    private static final String TAG = "UpdateVerStatus";

    /**
     * Created when the class loads and handed out by getInstance, so callers share one object
     * without synchronization.
     */
    private static final UpdateVerStatus ourInstance = new UpdateVerStatus();

    public static UpdateVerStatus getInstance() {
        return ourInstance;
    }

    /**
     * 保存当前咨询/轮询/会诊的审核状态
     *
     * @param context
     * @param status
     */
    @Override
    public void changeConsuStatus(Context context, int status) {
        // The int overload writes under its own key, read back by getConsuStatus, so it never
        // overwrites the boolean switch stored by the other overload.
        SPUtils.setSharedIntData(context, "consu_status_key", status);
    }

    /**
     * 保存当前是否开启咨询开关
     *
     * @param context
     * @param status
     */
    @Override
    public void changeConsuStatus(Context context, boolean status) {
        // Stored under a separate key from the int status; getConsuCheck reads this one back.
        SPUtils.setSharedBooleanData(context, "consu_status_check", status);
    }

    @Override
    public int getConsuStatus(Context context) {
        return SPUtils.getSharedIntData(context, "consu_status_key");
    }


    @Override
    public boolean getConsuCheck(Context context) {
        return SPUtils.getSharedBooleanData(context, "consu_status_check");
    }

    /**
     * Empty body, so calling init has no effect on this implementation.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    @Deprecated
    public void updateVertifyStatus(Context context) {
        LoginSuccess loginData = VertifyDataUtil.getInstance(context).getLoginData();
        if (loginData == null) { return; }
        String account = "";
        if (TextUtils.isEmpty(account)) { return; }
        updateVertifyStatus(loginData, account, context);

    }

    @Override
    public void updateDocDetailInfo(Context context, IUpdateVerStatus.OnUpdateDocDetailInfoCallback onUpdateDocDetailInfoCallback) {
        String accountId = VertifyDataUtil.getInstance(context).getAccountId();

        // An empty id or the text "-1" counts as no account; the callback still gets the Ok call
        // so a waiting caller can continue, and no request or event is sent.
        if (TextUtils.isEmpty(accountId) || "-1".equals(accountId)) {
            if (onUpdateDocDetailInfoCallback != null) { onUpdateDocDetailInfoCallback.updateDocDetailInfoOk(); }
            return;
        }
        UserChanBody userChanBody = new UserChanBody();
        userChanBody.setAccountId(accountId);
        // The numeric account status is turned into text by concatenating it with an empty string.
        userChanBody.setAccountStatus(VertifyDataUtil.getInstance(context).getAcountStatus() + "");
        new UserModule().getExpertInfos(userChanBody).subscribe(new Observer<ResponseBody<ExpertInfoEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Sticky posts stay on the bus, so a subscriber that registers later still gets
                // the latest code: 4096 on subscribe, 4097 on completion, 4098 on error.
                EventBus.getDefault().postSticky(new ByhCommEvent.UpdatePersonalCenter(4096));

            }

            @Override
            public void onNext(ResponseBody<ExpertInfoEntity> docRep) {
                // A null result skips all storage, but the callback is still told Ok in the else
                // branch.
                final ExpertInfoEntity expertInfoEntity = docRep.getResult();
                if (expertInfoEntity != null) {
                    VertifyDataUtil.getInstance(context).setDocDetailInfo(expertInfoEntity);
                    VertifyDataUtil.getInstance(context).setAccountStatus(expertInfoEntity.getAccountStatus());
                    LoginSuccess loginSuccess = expertInfoEntity.getCloudAccountLoginRespVO();
                    if (loginSuccess != null) {
                        //检查医生补充信息
                        doctorzraddInfo(context, loginSuccess.getDoctorLoginInfo().getDoctorId(), loginSuccess.getDoctorLoginInfo().getOrganId());
                        // When login data is already saved, the cloud response is merged into it
                        // through updateLoginData; otherwise the cloud response is saved as is.
                        LoginSuccess curLoginSuccess = VertifyDataUtil.getInstance(context).getLoginData();
                        LoginSuccess newLoginSuccess = loginSuccess;
                        //保存云端的之后，再替换用户基本信息
                        if (curLoginSuccess != null) {
                            newLoginSuccess = curLoginSuccess.updateLoginData(loginSuccess);
                        }
                        VertifyDataUtil.getInstance(context).setLoginData(newLoginSuccess);
                    }
                    // Ok is reported whether or not the response carried cloud login data.
                    if (onUpdateDocDetailInfoCallback != null) { onUpdateDocDetailInfoCallback.updateDocDetailInfoOk(); }
                } else {
                    if (onUpdateDocDetailInfoCallback != null) { onUpdateDocDetailInfoCallback.updateDocDetailInfoOk(); }
                }

            }

            @Override
            public void onError(Throwable e) {
                // The callback gets the Throwable's toString text; after it, the user sign request
                // runs with a null argument and the error code is posted.
                if (onUpdateDocDetailInfoCallback != null) { onUpdateDocDetailInfoCallback.updateDocDetailInfoErr(e.toString()); }
                // 获取用户的腾讯签名
                UserSignProvider.getInstance().reqTecentUserSign(null);
                EventBus.getDefault().postSticky(new ByhCommEvent.UpdatePersonalCenter(4098));
            }

            @Override
            public void onComplete() {
                EventBus.getDefault().postSticky(new ByhCommEvent.UpdatePersonalCenter(4097));
            }
        });
    }

    /**
     * Has the same two methods as IUpdateVerStatus.OnUpdateDocDetailInfoCallback, but
     * updateDocDetailInfo takes the interface's type, not this nested one.
     */
    public interface OnUpdateDocDetailInfoCallback {
        void updateDocDetailInfoOk();

        void updateDocDetailInfoErr(String errMsg);

    }

    /**
     * Asks the server whether the doctor at this organization has the required extra information,
     * using the ids from the cloud login data.
     */
    public void doctorzraddInfo(Context context, String doctorId, String organId){
        new UserModule().doctorAddInfoCheck(doctorId, organId).subscribe(new RxProgressObserver<ResponseBody>(){
            @Override
            public void onReqNext(ResponseBody responseBody) {
                // The response data is cast to Boolean; a null value passes the cast and is saved
                // and posted as null.
                Boolean check = (Boolean) responseBody.getData();
                //确认医生 + 机构
                VertifyDataUtil.getInstance(context).setInfoCheck(check);
                // Posted as a normal, non-sticky event, so only subscribers registered at this
                // moment receive it.
                org.greenrobot.eventbus.EventBus.getDefault().post(new com.soldenia.common.byh.event.Event.infoCheck(check));
            }
        });
    }


    //自动获取最新的账户信息
    public void reqUpdateAccountStatus(Context context) {
        // Uses the account number already saved by VertifyDataUtil as the only request field.
        String accountNo = VertifyDataUtil.getInstance(context).getAccountNo();
        ReqWebBody reqWebBody = new ReqWebBody();
        reqWebBody.setAccountNo(accountNo);
        new GlobalModule().getAccountStatus(reqWebBody).subscribe(new RxBaseObserver<ResponseBody<LoginSuccess>>() {

            @Override
            public void onReqNext(ResponseBody<LoginSuccess> responseBody) {
                LoginSuccess result = responseBody.getResult();
                // When the result is null, nothing is stored and no detail refresh follows.
                if (result != null) {
                    VertifyDataUtil.getInstance(context).setAccountStatus(result.getAccountStatus());
                    // A null callback means the only signal of the chained refresh is its sticky
                    // UpdatePersonalCenter events.
                    updateDocDetailInfo(context, null);
                }
            }

            // Both overrides have empty bodies, so a failed or finished status request changes no
            // stored data.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Deprecated
    public void updateVertifyStatus(LoginSuccess loginSuccess, String account, final Context context) {
        VerLoginModule verLoginModule = new VerLoginModule();
        verLoginModule.getStatus(account).subscribe(new SampleObserver<ResponseBody<VertifyStatus>>() {
            @Override
            public void onNext(ResponseBody<VertifyStatus> vertifyStatusResponseBody) {
                VertifyStatus vertifyStatus = vertifyStatusResponseBody.getResult();
                // Login data is saved only when the response carries a non-empty RongCloud token;
                // the status code is stored and broadcast either way.
                if (!TextUtils.isEmpty(vertifyStatus.getRongCloudToken())) {
                    VertifyDataUtil.getInstance(context).setLoginData(loginSuccess);
                }
                VertifyDataUtil.getInstance(context).setVertifyStatus(vertifyStatus.getCode());
                Log.i(TAG, "onReqNext==status==>" + VertifyDataUtil.getInstance(context).getVertifyStatus());
                // Posted non-sticky with the same code just stored, so listeners and stored state
                // agree.
                EventBus.getDefault().post(new Event.VerStatusEvent(vertifyStatus.getCode()));
            }
        });
    }

    public void updateImToken(Context context) {
        String doctorId = VertifyDataUtil.getInstance(context).getDoctorId();
    }
}
