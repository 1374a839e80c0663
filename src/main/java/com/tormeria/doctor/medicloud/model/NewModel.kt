/*
 * Wraps three NewApi requests as RxJava observables, each built through createFitApi and composed
 * with SchedulesSwitch.applySchedulers(); nothing is sent until a caller subscribes. mainDetail
 * and doctorlist forward their request objects unchanged, while editMain builds its own request
 * body.
 */
package com.tormeria.doctor.medicloud.model

import com.tormeria.doctor.medicloud.api.NewApi
import com.tormeria.doctor.medicloud.entity.EditMainModel
import com.tormeria.doctor.medicloud.entity.req.NewEleDetailsReq
import com.tormeria.doctor.medicloud.entity.req.NewEleListReq
import com.tormeria.doctor.medicloud.entity.res.EditMainRespsone
import com.tormeria.doctor.medicloud.entity.res.NewEleDetailsRes
import com.tormeria.doctor.medicloud.entity.res.NewEleListRes
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.SchedulesSwitch

import io.reactivex.Observable

class NewModel : BaseModel() {

    fun mainDetail(req: NewEleDetailsReq): Observable<ResponseBody<NewEleDetailsRes>> {
        return createFitApi(NewApi::class.java).mainDetail(req)
                .compose(SchedulesSwitch.applySchedulers())
    }

    fun doctorlist(req: NewEleListReq): Observable<ResponseBody<NewEleListRes>> {
        return createFitApi(NewApi::class.java).doctorlist(req)
                .compose(SchedulesSwitch.applySchedulers())
    }

    /**
     * mainId may be null and is copied into a fresh EditMainModel. The app code is read from the
     * VertifyDataUtil singleton when editMain runs and is sent alongside that body, so it carries
     * whatever value the singleton holds at that moment.
     */
    fun editMain(mainId: String?): Observable<ResponseBody<EditMainRespsone>> {
        val model = EditMainModel()
        model.mainId = mainId
        return createFitApi(NewApi::class.java)
                .editMain(VertifyDataUtil.getInstance().appCode, model)
                .compose(SchedulesSwitch.applySchedulers())
    }

}
