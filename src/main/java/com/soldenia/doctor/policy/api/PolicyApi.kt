/*
 * Retrofit interface for the policy screens: one POST fetches the filter choices, another fetches
 * a page of policies. Each returns an Observable of the ResponseBody wrapper, so nothing is sent
 * until it is subscribed.
 */
package com.soldenia.doctor.policy.api

import com.soldenia.common.base.ResponseBody
import com.soldenia.doctor.policy.bean.PolicyEntity
import com.soldenia.doctor.policy.bean.PolicyListFilterEntity
import com.soldenia.doctor.policy.bean.body.PolicyListBody
import com.soldenia.doctor.policy.bean.body.PolicyListFilterBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface PolicyApi {

    @POST("/cloud/policy/filter")
    fun policyListFilter(@Body body: PolicyListFilterBody): Observable<ResponseBody<PolicyListFilterEntity>>

    @POST("/cloud/policy/list")
    fun policyList(@Body body: PolicyListBody): Observable<ResponseBody<List<PolicyEntity>>>
}
