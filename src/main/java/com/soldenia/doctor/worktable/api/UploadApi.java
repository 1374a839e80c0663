package com.soldenia.doctor.worktable.api;

import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** 图片上传（multipart），返回图片地址 */
public interface UploadApi {
    @Multipart
    @POST("/cloud/file/upload/patientSign")
    Observable<ResponseBody<String>> uploadPatientSign(@Part("orderId") RequestBody orderId, @Part MultipartBody.Part file);
}
