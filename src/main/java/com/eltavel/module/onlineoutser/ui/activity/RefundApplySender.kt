/*
 * When called with the entered password, posts a RefundApplyReq built from the activity's admId,
 * the doctor id from VertifyDataUtil, the typed reason in mInputText, and that password.
 */
package com.eltavel.module.onlineoutser.ui.activity

import com.eltavel.module.onlineoutser.data.req.RefundApplyReq
import com.soldenia.common.byh.util.VertifyDataUtil

/**
 * 退款申请：拿到密码后连同退款原因发出，成功时 RefuseActivity 的 BaseResponse 订阅关闭页面
 */
internal class RefundApplySender(private val activity: RefuseActivity) : (String) -> Unit {
    override fun invoke(password: String) {
        activity.getMHttp().boringPost(RefundApplyReq(activity.admId,
                VertifyDataUtil.getInstance(activity).doctorId, activity.mInputText, password))
    }
}
