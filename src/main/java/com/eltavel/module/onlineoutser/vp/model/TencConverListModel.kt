/*
 * Fetches the consultation group conversations for the doctor currently stored in VertifyDataUtil.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.TencConverApi
import com.eltavel.module.onlineoutser.data.req.TencConverReq
import com.eltavel.module.onlineoutser.data.res.TencConverRes
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.SchedulesSwitch
import io.reactivex.Observable

/**
 * 会诊群聊列表
 */
class TencConverListModel : BaseModel() {

    /**
     * The app code and doctor id are read at call time and sent in the path argument and the
     * request body.
     */
    fun getTencConverList(): Observable<ResponseBody<List<TencConverRes>>> =
        createFitApi(TencConverApi::class.java)
            .getTencConverList(VertifyDataUtil.getInstance().appCode, TencConverReq(VertifyDataUtil.getInstance().doctorId))
            .compose(SchedulesSwitch.applySchedulers())
}
