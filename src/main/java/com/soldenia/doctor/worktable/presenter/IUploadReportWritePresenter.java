/*
 * The two implementations here differ only in the UploadModule endpoint they call.
 */
package com.soldenia.doctor.worktable.presenter;

import java.util.List;

/** 上传会诊报告图片 */
public interface IUploadReportWritePresenter {
    void uploadMoreExpertReports(String orderUuid, int orderType, List<String> imagePaths);
}
