/*
 * Fetches the logged-in doctor's bank card through DoctorProfileModule and passes the whole
 * ResponseBody to the view. The view decides from the code whether a card is bound.
 */
package com.soldenia.doctor.worktable.presenter.impl;

import android.content.Context;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressDialogObserver;
import com.soldenia.doctor.worktable.entity.BoundBankCardsInfoEntity;
import com.soldenia.doctor.worktable.module.impl.DoctorProfileModule;
import com.soldenia.doctor.worktable.view.IBankCardsInfoView;

/** 取当前医生绑定的银行卡；整个返回（含未绑定的 code）交给页面 */
public class BankCardsInfoPresenter {
    private final IBankCardsInfoView mView;

    public BankCardsInfoPresenter(IBankCardsInfoView view) {
        mView = view;
    }

    public void sendBankCardDoctorId(Context context, boolean showProgress) {
        // Here VertifyDataUtil is looked up with the Context, unlike the modules, which call
        // getInstance() without one.
        String doctorId = VertifyDataUtil.getInstance(context).getDoctorId();
        new DoctorProfileModule().getBankCard(doctorId).subscribe(new ProgressDialogObserver<ResponseBody<BoundBankCardsInfoEntity>>() {
            @Override
            protected Context attachContext() {
                // The dialog context is supplied only when showProgress is true; otherwise null is
                // returned.
                return showProgress ? context : null;
            }

            @Override
            public void onNext(ResponseBody<BoundBankCardsInfoEntity> body) {
                mView.setBankCardsOk(body);
            }
        });
    }
}
