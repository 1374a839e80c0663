/*
 * Declares Retrofit calls for the doctor's prescription list, one prescription's detail, and
 * editing a prescription. Each posts a request body and emits a ResponseBody.
 */
package com.tormeria.doctor.medicloud.api

import com.tormeria.doctor.medicloud.entity.EditMainModel
import com.tormeria.doctor.medicloud.entity.req.NewEleDetailsReq
import com.tormeria.doctor.medicloud.entity.req.NewEleListReq
import com.tormeria.doctor.medicloud.entity.res.EditMainRespsone
import com.tormeria.doctor.medicloud.entity.res.NewEleDetailsRes
import com.tormeria.doctor.medicloud.entity.res.NewEleListRes
import com.soldenia.common.base.ResponseBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** 电子处方（HT）：医生的处方列表、处方详情、退回处方再编辑 */
interface NewApi {

    @POST("/cloud/medicalcloud/api/prescription/v1/doctorlist")
    fun doctorlist(@Body req: NewEleListReq): Observable<ResponseBody<NewEleListRes>>

    @POST("/cloud/medicalcloud/api/prescription/v1/mainDetail")
    fun mainDetail(@Body req: NewEleDetailsReq): Observable<ResponseBody<NewEleDetailsRes>>

    /**
     * The first path segment comes from appCode instead of the fixed cloud prefix. Retrofit
     * rejects a null path value when the call is made.
     */
    @POST("/{appCode}/medicalcloud/api/prescription/v1/editMain")
    fun editMain(@Path("appCode") appCode: String?, @Body model: EditMainModel): Observable<ResponseBody<EditMainRespsone>>
}
