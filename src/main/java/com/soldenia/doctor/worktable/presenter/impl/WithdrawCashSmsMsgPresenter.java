/*
 * Requests an SMS verification code for a phone number through its own OrderModule and hands the
 * whole ResponseBody to getSmsMsgOk. The isLoginBind flag only chooses the observer. True uses
 * RxProgressObserver with the base error handling. False uses an RxBaseObserver whose error and
 * completion callbacks are empty.
 */
package com.soldenia.doctor.worktable.presenter.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BasePresenter;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.widget.RxBaseObserver;
import com.soldenia.common.widget.RxProgressObserver;
import com.soldenia.doctor.worktable.module.impl.OrderModule;
import com.soldenia.doctor.worktable.view.IWithdrawCashSmsMsgView;

public class WithdrawCashSmsMsgPresenter extends BasePresenter {
    private OrderModule mOrderModule;
    private IWithdrawCashSmsMsgView mIWithdrawCashSmsMsgView;

    /**
     * Keeps the view for the callbacks and creates a new OrderModule for each presenter.
     */
    public WithdrawCashSmsMsgPresenter(IWithdrawCashSmsMsgView view) {
        mIWithdrawCashSmsMsgView = view;
        mOrderModule = new OrderModule();
    }

    public void sendWithdrawCashSmsMsgPhoneNum(String phoneNumber, boolean isLoginBind) {
        if (isLoginBind) {
            mOrderModule.sendSmsAuthCode(phoneNumber).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
                @Override
                public void onReqNext(ResponseBody<LoginSuccess> res) {
                    mIWithdrawCashSmsMsgView.getSmsMsgOk(res);
                }
            });
        } else {
            // Same request as above. Here a failed send ends in the empty onError, so the view
            // gets no call at all.
            mOrderModule.sendSmsAuthCode(phoneNumber).subscribe(new RxBaseObserver<ResponseBody<LoginSuccess>>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onReqNext(ResponseBody<LoginSuccess> res) {
                    mIWithdrawCashSmsMsgView.getSmsMsgOk(res);
                }
            });
        }
    }
}
