/*
 * Wraps PolicyApi for callers. Each method gets the API from createFitApi, builds the request
 * Observable and composes SchedulesSwitch, so the call runs on the io scheduler and results arrive
 * on the main thread, where PolicyListFragment updates its views directly.
 */
package com.soldenia.doctor.policy.module.impl

import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.util.SchedulesSwitch
import com.soldenia.doctor.policy.api.PolicyApi
import com.soldenia.doctor.policy.bean.PolicyEntity
import com.soldenia.doctor.policy.bean.PolicyListFilterEntity
import com.soldenia.doctor.policy.bean.body.PolicyListBody
import com.soldenia.doctor.policy.bean.body.PolicyListFilterBody
import io.reactivex.Observable

class PolicyModuleImpl : BaseModel() {

    fun policyListFilter(body: PolicyListFilterBody): Observable<ResponseBody<PolicyListFilterEntity>> =
        createFitApi(PolicyApi::class.java).policyListFilter(body).compose(SchedulesSwitch.applySchedulers())

    fun policyList(body: PolicyListBody): Observable<ResponseBody<List<PolicyEntity>>> =
        createFitApi(PolicyApi::class.java).policyList(body).compose(SchedulesSwitch.applySchedulers())
}
