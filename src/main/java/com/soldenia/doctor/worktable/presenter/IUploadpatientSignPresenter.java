/*
 * UploadpatientSignPresenter implements it, sending imagePath as the order's signature file.
 */
package com.soldenia.doctor.worktable.presenter;

/** 上传患者签名照片 */
public interface IUploadpatientSignPresenter {
    void uploadPatientSignImage(String orderId, String imagePath);
}
