/*
 * Handles a successful delay request for DelayActivity: it shows the success toast, sets RESULT_OK
 * for the screen that opened it, posts UpdateConsuList so consultation lists refresh, then posts
 * queryDelayInfo for the same admission and the doctor from VertifyDataUtil, so that the remaining
 * time and limits are fetched again.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.app.Activity
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.BaseResponse
import com.eltavel.module.onlineoutser.data.UpdateAdmReq
import com.eltavel.module.onlineoutser.utils.ToastUtils
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.StringsUtils
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * 延长成功：提示，重新查询延长信息以显示新的剩余时间，并通知列表刷新
 */
internal class BaseResponseConsumer(val activity: DelayActivity) : Consumer<BaseResponse<*>> {
    override fun accept(t: BaseResponse<*>) {
        ToastUtils.show(StringsUtils.getString(R.string.onlineoutser_yanchangchenggong))
        activity.setResult(Activity.RESULT_OK)
        EventBus.getDefault().post(ByhCommEvent.UpdateConsuList())
        activity.getMHttp().post("queryDelayInfo",
                UpdateAdmReq(activity.mAdmId, VertifyDataUtil.getInstance(activity).doctorId, 10))
    }
}
