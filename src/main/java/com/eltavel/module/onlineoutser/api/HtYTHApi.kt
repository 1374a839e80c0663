/*
 * Retrofit interface with the same signatures as HtYTH: each method maps to one HTTP endpoint and
 * emits the decoded ResponseBody through an RxJava Observable.
 */
package com.eltavel.module.onlineoutser.api

import com.eltavel.module.onlineoutser.data.res.SourceByAdmId
import com.soldenia.common.base.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HtYTHApi {

    @GET("/cloud/medicalcloud/api/mainSource/findSourceByAdmId")
    fun getFindSourceByAdmId(@Query("admId")admId : String):Observable<ResponseBody<Int>>

    @POST(" /cloud/medicalcloud/api/mainSource/saveSource")
    fun findSourceByAdmId(@Body checkParam : SourceByAdmId):Observable<ResponseBody<Any>>

}
