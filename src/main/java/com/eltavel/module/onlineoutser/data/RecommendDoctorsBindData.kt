package com.eltavel.module.onlineoutser.data

/** 聊天里推荐医生服务卡片的数据：服务类型、价格（"0.00" 为免费）、预约时间、服务时长、限号 */
class RecommendDoctorsBindData(
    var serviceType: String? = null,
    var price: String? = null,
    var orderTime: String? = null,
    var servTime: String? = null,
    var numLimit: String? = null
)
