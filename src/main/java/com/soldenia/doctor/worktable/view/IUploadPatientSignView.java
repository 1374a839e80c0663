package com.soldenia.doctor.worktable.view;

import com.soldenia.common.base.mvp.IBaseProgressView;

/** 上传患者签名照片的页面 */
public interface IUploadPatientSignView extends IBaseProgressView {
    /** 上传成功，imgUrl 为图片地址 */
    void success(String imgUrl);
}
