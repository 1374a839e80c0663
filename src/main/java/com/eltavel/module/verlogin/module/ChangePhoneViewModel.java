/*
 * Phone-change flow in three steps whose results reach the page through LiveData. getCodeByPhone
 * sends an SMS and yields the auth key, checkCode submits that key with the typed code, and
 * updateNewPhoneNum submits the new number. Each call creates a new LiveData, so the page must
 * observe the instance returned by that call; nothing is cached between calls.
 */
package com.eltavel.module.verlogin.module;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.eltavel.module.verlogin.entity.UpdatePhoneParam;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.rx.SampleObserver;
import com.soldenia.common.widget.RxProgressObserver;

/**
 * 更换手机号：发验证码、校验验证码、更新手机号。校验与更新的返回体原样交给页面判断
 */
public class ChangePhoneViewModel extends ViewModel {

    private final VerLoginModule mModule = new VerLoginModule();

    public LiveData<String> getCodeByPhone(String phone) {
        // Only onReqNext sets a value, so if no response is delivered, observers of this LiveData
        // never receive anything.
        MutableLiveData<String> key = new MutableLiveData<>();
        mModule.sendSmsAuthCode(phone).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> body) {
                // The page must pass this key back to checkCode together with the code the user
                // enters.
                key.setValue(body.getResult().getAuthKey());
            }
        });
        return key;
    }

    public LiveData<ResponseBody> checkCode(String code, String key) {
        ReqWebBody body = new ReqWebBody();
        body.setAuthCode(code);
        body.setAuthKey(key);
        MutableLiveData<ResponseBody> result = new MutableLiveData<>();
        mModule.validatePhoneAndCode(body).subscribe(answer(result));
        return result;
    }

    public LiveData<ResponseBody> updateNewPhoneNum(String accountNo, String source, String phone) {
        MutableLiveData<ResponseBody> result = new MutableLiveData<>();
        mModule.updateNewPhoneNum(new UpdatePhoneParam(accountNo, source, phone)).subscribe(answer(result));
        return result;
    }

    /**
     * Shared observer for the two steps whose body the page judges itself. Every delivered body is
     * forwarded whatever its code. An error only shows its message as a toast and leaves the
     * LiveData unset.
     */
    private static <T extends ResponseBody> SampleObserver<T> answer(MutableLiveData<ResponseBody> result) {
        return new SampleObserver<T>() {
            @Override
            public void onNext(T body) {
                // LiveData.setValue must run on the main thread, so the module observables have to
                // deliver there.
                result.setValue(body);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        };
    }
}
