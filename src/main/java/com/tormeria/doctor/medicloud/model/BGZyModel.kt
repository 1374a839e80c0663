/*
 * Declares the BD herbal-medicine data calls, each returning an RxJava Observable of a
 * ResponseBody: a paged drug search, and usage and frequency dictionaries that both come back as
 * DrugUsageList entries.
 */
package com.tormeria.doctor.medicloud.model

import com.soldenia.common.base.ResponseBody
import com.tormeria.doctor.medicloud.entity.req.PagingListEntity
import com.tormeria.doctor.medicloud.entity.res.bg_zy.DrugUsageList
import com.tormeria.doctor.medicloud.entity.res.bg_zy.PagPinModel
import io.reactivex.Observable

/** BD 中药的数据接口 */
interface BGZyModel {
    fun getPagingList(req: PagingListEntity): Observable<ResponseBody<PagPinModel>>

    fun getDrugUsageList(useType: String): Observable<ResponseBody<List<DrugUsageList>>>

    fun getFrequencyList(drugType: String): Observable<ResponseBody<List<DrugUsageList>>>
}
