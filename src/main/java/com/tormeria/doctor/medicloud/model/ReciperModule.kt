/*
 * Implements IReciperModule by forwarding an ObtainPresEntity to ReciperApi.obtainPres and
 * returning the untyped response observable composed with SchedulesSwitch.applySchedulers(); the
 * request is only sent on subscription.
 */
package com.tormeria.doctor.medicloud.model

import com.tormeria.doctor.ca.entity.ObtainPresEntity
import com.tormeria.doctor.medicloud.api.ReciperApi
import com.tormeria.doctor.medicloud.v.IReciperModule
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.util.SchedulesSwitch

import io.reactivex.Observable

class ReciperModule : BaseModel(), IReciperModule {
    override fun obtainPres(entity: ObtainPresEntity): Observable<ResponseBody<Any>> {
        return createFitApi(ReciperApi::class.java).obtainPres(entity).compose(SchedulesSwitch.applySchedulers())
    }
}
