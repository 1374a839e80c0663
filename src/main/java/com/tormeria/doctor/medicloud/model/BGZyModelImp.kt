/*
 * Exposes three BGZYApi calls as RxJava observables for the BGZyModel interface: one paged list
 * fetched with a PagingListEntity, and two DrugUsageList lists keyed by a type string. Each method
 * gets the api through createFitApi on every call and composes the result with
 * SchedulesSwitch.applySchedulers() before returning it, so no request is sent until a caller
 * subscribes.
 */
package com.tormeria.doctor.medicloud.model

import com.tormeria.doctor.medicloud.api.BGZYApi
import com.tormeria.doctor.medicloud.entity.req.PagingListEntity
import com.tormeria.doctor.medicloud.entity.res.bg_zy.DrugUsageList
import com.tormeria.doctor.medicloud.entity.res.bg_zy.PagPinModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.util.SchedulesSwitch

import io.reactivex.Observable

class BGZyModelImp : BaseModel(), BGZyModel{

    override fun getPagingList(req: PagingListEntity): Observable<ResponseBody<PagPinModel>> {
        return createFitApi(BGZYApi::class.java).getPagingList(req).compose(SchedulesSwitch.applySchedulers())
    }

    override fun getDrugUsageList(useType:String): Observable<ResponseBody<List<DrugUsageList>>> {
        return createFitApi(BGZYApi::class.java).getDrugUsageList(useType).compose(SchedulesSwitch.applySchedulers())
    }

    /**
     * Takes a drugType instead of a useType, yet yields the same DrugUsageList element type as
     * getDrugUsageList.
     */
    override fun getFrequencyList(drugType:String): Observable<ResponseBody<List<DrugUsageList>>> {
        return createFitApi(BGZYApi::class.java).getFrequencyList(drugType).compose(SchedulesSwitch.applySchedulers())
    }

}
