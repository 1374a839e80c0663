/*
 * Retrofit multipart uploads of images to the file service. Each method sends its ids as text
 * parts beside the file parts and returns an Observable whose request runs when it is subscribed.
 * The patient signature takes one file and yields a String body. The two expert-report calls take
 * a list of files and differ only in path.
 */
package com.soldenia.doctor.worktable.api;

import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

/** 图片上传（multipart），返回图片地址 */
public interface UploadApi {
    /**
     * orderId must be a text RequestBody, while the unnamed file part carries its own name and
     * filename in its headers.
     */
    @Multipart
    @POST("/cloud/file/upload/patientSign")
    Observable<ResponseBody<String>> uploadPatientSign(@Part("orderId") RequestBody orderId, @Part MultipartBody.Part file);

    /** 远程会诊的专家报告图片 */
    @Multipart
    @POST("/cloud/file/upload/expertReports")
    Observable<ResponseBody<Object>> uploadExpertReports(@Part("orderUuid") RequestBody orderUuid, @Part("orderType") RequestBody orderType, @Part List<MultipartBody.Part> files);

    /** 临床会诊的专家报告图片 */
    @Multipart
    @POST("/cloud/file/upload/clc/expertReports")
    Observable<ResponseBody<Object>> uploadClcExpertReports(@Part("orderUuid") RequestBody orderUuid, @Part("orderType") RequestBody orderType, @Part List<MultipartBody.Part> files);
}
