/*
 * Serializable template; isEdtModel is transient, so Java serialization drops it and a restored
 * copy reads false.
 */
package com.eltavel.module.onlineoutser.data.res

import java.io.Serializable

/**
 * 诊疗意见模板
 */
class SuggModelItemRes : Serializable {
    var id: Long = 0
    var templateName: String = ""
    var templateContent: String = ""
    var doctorId: String? = null
    /* 管理模式：显示删除/编辑按钮，不提交给后台 */
    @Transient
    var isEdtModel: Boolean = false
}
