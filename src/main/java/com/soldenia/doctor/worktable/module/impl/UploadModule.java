package com.soldenia.doctor.worktable.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.UploadApi;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** 图片上传的请求 */
public class UploadModule extends BaseModel {

    public Observable<ResponseBody<String>> uploadPatientSign(String orderId, String imagePath) {
        File file = new File(imagePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), orderId == null ? "" : orderId);
        return createFitApi(UploadApi.class).uploadPatientSign(id, part).compose(SchedulesSwitch.applySchedulers());
    }
}
