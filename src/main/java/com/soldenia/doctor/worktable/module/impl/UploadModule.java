/*
 * Turns local image paths and plain values into multipart parts and hands them to UploadApi. Text
 * fields go through text(), which sends null as an empty string. Report images go through files(),
 * one part per path, while the patient signature builds a single part named "file". Every
 * Observable passes through SchedulesSwitch.applySchedulers().
 */
package com.soldenia.doctor.worktable.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.UploadApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

    public Observable<ResponseBody<Object>> uploadExpertReports(String orderUuid, int orderType, List<String> imagePaths) {
        // orderType is sent as decimal text; for example 2 becomes "2". The Clc variant below
        // differs only in the UploadApi method it calls.
        return createFitApi(UploadApi.class).uploadExpertReports(text(orderUuid), text(String.valueOf(orderType)), files(imagePaths))
                .compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<Object>> uploadClcExpertReports(String orderUuid, int orderType, List<String> imagePaths) {
        return createFitApi(UploadApi.class).uploadClcExpertReports(text(orderUuid), text(String.valueOf(orderType)), files(imagePaths))
                .compose(SchedulesSwitch.applySchedulers());
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /** 每张图一个 "files" 部分 */
    private static List<MultipartBody.Part> files(List<String> imagePaths) {
        // imagePaths must not be null; an empty list sends no "files" part at all.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : imagePaths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return parts;
    }
}
