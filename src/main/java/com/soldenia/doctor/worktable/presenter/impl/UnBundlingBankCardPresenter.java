/*
 * Unbinds the logged-in doctor's bank card through DoctorProfileModule and hands the full
 * ResponseBody to unBundlingBankCardsOk, which leaves the code check to the view. The structure
 * matches BankCardsInfoPresenter.
 */
package com.soldenia.doctor.worktable.presenter.impl;

import android.content.Context;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressDialogObserver;
import com.soldenia.doctor.worktable.module.impl.DoctorProfileModule;
import com.soldenia.doctor.worktable.presenter.IUnBundlingBankCardPresenter;
import com.soldenia.doctor.worktable.view.IUnBundlingBankCardsView;

/** 解绑银行卡；整个返回交给页面（200 重新拉取，其余提示 msg） */
public class UnBundlingBankCardPresenter implements IUnBundlingBankCardPresenter {
    private final IUnBundlingBankCardsView mView;

    public UnBundlingBankCardPresenter(IUnBundlingBankCardsView view) {
        mView = view;
    }

    @Override
    public void unBundlingBankCard(Context context, boolean showProgress) {
        // The doctor id is read when the call is made, using the given Context.
        String doctorId = VertifyDataUtil.getInstance(context).getDoctorId();
        new DoctorProfileModule().unbindBankCard(doctorId).subscribe(new ProgressDialogObserver<ResponseBody<Object>>() {
            @Override
            protected Context attachContext() {
                // A null context is returned when showProgress is false, so the dialog then gets
                // no Context.
                return showProgress ? context : null;
            }

            @Override
            public void onNext(ResponseBody<Object> body) {
                mView.unBundlingBankCardsOk(body);
            }
        });
    }
}
