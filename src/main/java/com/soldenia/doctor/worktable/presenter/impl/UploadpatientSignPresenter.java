/*
 * Uploads one signature image for an order through UploadModule and passes the returned string
 * data to the view's success().
 */
package com.soldenia.doctor.worktable.presenter.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.doctor.worktable.module.impl.UploadModule;
import com.soldenia.doctor.worktable.presenter.IUploadpatientSignPresenter;
import com.soldenia.doctor.worktable.view.IUploadPatientSignView;

/** 上传订单的患者签名照片，成功后把图片地址交给页面 */
public class UploadpatientSignPresenter implements IUploadpatientSignPresenter {
    private final IUploadPatientSignView mView;

    public UploadpatientSignPresenter(IUploadPatientSignView view) {
        mView = view;
    }

    @Override
    public void uploadPatientSignImage(String orderId, String imagePath) {
        // mView is given to the observer as its IBaseProgressView, unlike the report presenters,
        // which pass null. body.getData() reaches success() even when it is null.
        new UploadModule().uploadPatientSign(orderId, imagePath).subscribe(new ProgressObserver<ResponseBody<String>>(mView) {
            @Override
            public void onReqNext(ResponseBody<String> body) {
                mView.success(body.getData());
            }
        });
    }
}
