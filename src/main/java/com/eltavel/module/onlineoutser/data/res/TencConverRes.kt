package com.eltavel.module.onlineoutser.data.res

/**
 * 会诊群聊列表的一行：腾讯 IM 群 groupId，会诊单 orderViewId，orderType 4 视频 / 5 图文 / 6 远程门诊
 */
class TencConverRes(
    val groupId: String?,
    val groupName: String?,
    val orderViewId: String?,
    val orderType: Int?,
    val tencentRong: Int?,
    val subjectType: Int
)
