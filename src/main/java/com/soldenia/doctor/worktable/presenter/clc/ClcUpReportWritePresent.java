/*
 * Uploads expert report images through UploadModule.uploadClcExpertReports and calls the view's
 * success() when a response arrives. It mirrors UploadReportWritePresenter except for the
 * endpoint.
 */
package com.soldenia.doctor.worktable.presenter.clc;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.doctor.worktable.module.impl.UploadModule;
import com.soldenia.doctor.worktable.presenter.IUploadReportWritePresenter;
import com.soldenia.doctor.worktable.view.IUploadReportWriteView;

import java.util.List;

/** 临床会诊（4627）的专家报告图片上传 */
public class ClcUpReportWritePresent implements IUploadReportWritePresenter {
    private final IUploadReportWriteView mView;

    public ClcUpReportWritePresent(IUploadReportWriteView view) {
        mView = view;
    }

    @Override
    public void uploadMoreExpertReports(String orderUuid, int orderType, List<String> imagePaths) {
        // The observer gets null instead of a progress view, and only onReqNext is overridden, so
        // failures never reach mView.
        new UploadModule().uploadClcExpertReports(orderUuid, orderType, imagePaths).subscribe(new ProgressObserver<ResponseBody<Object>>(null) {
            @Override
            public void onReqNext(ResponseBody<Object> body) {
                mView.success();
            }
        });
    }
}
