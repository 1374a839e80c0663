/*
 * Saves personal info fields through VerLoginModule.setSiguUP and reports the server message or
 * the error text to the attached view. init does nothing, and attachView must come first for any
 * result to be shown.
 */
package com.soldenia.doctor.worktable.presenter.impl;

import android.content.Context;

import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.present.IPersonInfoPresenter;
import com.soldenia.common.byh.view.IPersonInfoView;
import com.soldenia.common.widget.RxProgressObserver;

import java.util.Map;

/** 个人信息的保存：职务、学分卡号（updateDoctorPostById），结果交给页面 */
public class PersonInfoPresenterImpl implements IPersonInfoPresenter {
    private IPersonInfoView mView;

    @Override
    public void init(Context context) {
    }

    @Override
    public void attachView(IPersonInfoView view) {
        mView = view;
    }

    @Override
    public void setSiguUP(Map<String, String> param) {
        new VerLoginModule().setSiguUP(param).subscribe(new RxProgressObserver<ResponseBody>() {
            @Override
            public void onReqNext(ResponseBody body) {
                // Both callbacks check mView, so a response that arrives before attachView is
                // dropped without notice.
                if (mView != null) mView.onSucress(body.getMsg());
            }

            @Override
            public void onReqErr(Throwable error) {
                // Only the error message reaches the view; the base onReqErr is not called here.
                if (mView != null) mView.showErr(error.getMessage());
            }
        });
    }
}
