/*
 * Saves one profile field at a time. Each modify method builds a PersonInfoBody holding only that
 * field and hands it to save, which reads the stored token, subscribes to
 * VerLoginModule.savePersonInfo and runs the success action from onReqNext. Each constructor sets
 * only one view, so the other stays null and its success call is skipped by the null checks.
 */
package com.soldenia.common.byh.present;

import android.content.Context;

import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.PersonInfoBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.view.IModifyProfileView;
import com.soldenia.common.byh.view.IModifySpecialityView;
import com.soldenia.common.widget.RxProgressObserver;

/** 保存医生的擅长领域或个人简介（savePersonInfo） */
public class VerifyPresenter implements IVerifyPresenter {
    private IModifyProfileView mProfileView;
    private IModifySpecialityView mSpecialityView;

    public VerifyPresenter(IModifyProfileView view) {
        mProfileView = view;
    }

    public VerifyPresenter(IModifySpecialityView view) {
        mSpecialityView = view;
    }

    @Override
    public void modifySpeciality(Context context, String speciality) {
        PersonInfoBody body = new PersonInfoBody();
        body.setSpeciality(speciality);
        save(context, body, () -> {
            if (mSpecialityView != null) mSpecialityView.modifySpecialityOk();
        });
    }

    @Override
    public void modifyProfile(Context context, String profile) {
        PersonInfoBody body = new PersonInfoBody();
        body.setProfile(profile);
        save(context, body, () -> {
            if (mProfileView != null) mProfileView.modifyProfileOk();
        });
    }

    /**
     * The token is read fresh on every save; ok runs only when onReqNext fires, and nothing in
     * this class reacts to a failed save.
     */
    private void save(Context context, PersonInfoBody body, Runnable ok) {
        String token = VertifyDataUtil.getInstance(context).getToken();
        new VerLoginModule().savePersonInfo(token, body).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> response) {
                ok.run();
            }
        });
    }
}
