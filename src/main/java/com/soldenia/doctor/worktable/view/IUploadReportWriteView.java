/*
 * Both report upload presenters call success() without any response data.
 */
package com.soldenia.doctor.worktable.view;

/** 上传会诊报告的页面 */
public interface IUploadReportWriteView {
    void success();
}
