package com.tormeria.doctor.ca

import com.tormeria.doctor.ca.entity.ObtainPresEntity

/**
 * CA 流程的 EventBus 事件
 */
class Event {
    /** 是否已开通 CA */
    class HasCAAble(val bool: Boolean)

    /** 本机是否有证书 */
    class HasCACert(val bool: Boolean)

    /** 签名任务已生成，id 在 DataHelper.taskId */
    class TaskSignId

    /** 处方已签名 */
    class SignResult(val result: ObtainPresEntity?)

    /** 文本已签名 */
    class ToSignStringResult

    /** 印章图片地址，空表示未设置 */
    class StampData(val data: String?)

    /** 签名完成，交给处方页提交 */
    class ToSignEntityResult(val result: ObtainPresEntity)

    /** 签名校验结果，true 时处方页提交 */
    class VerifyResult(val bool: Boolean)
}
