package com.eltavel.module.onlineoutser.db

enum class HytMessageType {
    TEXT,           // 文本消息
    PICTURE,        // 图片消息
    SOUND,          // 语音消息
    System,          // 系统消息

    Case,          //病历详情
    Advice,         //智能粗开检索
    Book,           //评估量表
    Prescribe,      //医处方
    MedOpins,       //意见

    GRPRECTT_MSG,   //会诊单消息
    GRPCASEDESC_MSG,
    TeamReferral,   //多学科转诊
    TreatmentCard,   //诊疗卡
    DoctorCard,      //医生卡片
    recommService,
    referralCopy,    //复制转诊
    assDocImInfo,

    ARTICLE,         //健康科普
    DOCTOR,         //名医推荐
    FORM_URL,       //问卷调查
    Health,         //健康宣教
    WARN,         //血压测量提醒
    DOCTOR_TIPS,         ///医嘱提醒
    YKT_SIGN,         ///签约套餐使用提醒
    BG_CHAT, // 包管那边发送的消息


    ;

    companion object {
        /**
         * Only TEXT, PICTURE and SOUND return true; System and every card or notice type return
         * false.
         */
        fun notSys(type: HytMessageType): Boolean {
            return when (type) {
                TEXT, PICTURE, SOUND -> {
                    true
                }

                else -> false
            }
        }
    }
}
