/*
 * Collects route path constants for consultation chat, history, follow-up result and order
 * screens, and for provider or service entries. Nearly all are built as TABLE_PREFIX plus a
 * subpath, so they share the OnlineConsultationRouter first segment. PRES_RECORD_FRAGMENT is the
 * one bare literal and sits outside that prefix.
 */
package com.soldenia.common.byh.global.router;

public interface OnlineConsultationRouter {
    /**
     * Changing this prefix moves every prefixed path below at once, while PRES_RECORD_FRAGMENT is
     * unaffected.
     */
    String TABLE_PREFIX = "/OnlineConsultationRouter";

    /*** P A G E + * FRAGMENT *****/
    /*IM 聊天列表页面*/
    String ONLINE_LIST_CHAT_PAGE = TABLE_PREFIX + "/onlinelist/ConsultListActivity";
    /*IM 病人列表页面*/
    String IM_PATIENT_LIST_PAGE = TABLE_PREFIX + "/onlineChatActivity/IMPatientListActivity";
    /*IM 病人聊天页面*/
    String IM_PATIENT_CHAT_PAGE = TABLE_PREFIX + "/onlineChatActivity/IMPatientChatActivity";

    /*IM页面*/
    String IM_CHAT_PAGE_PROVIDER = TABLE_PREFIX + "/imchat/provider/ImPageProvider";

    String SUGG_MODEL_SUBMIT_PROVIDER = TABLE_PREFIX + "/suggmodel/submitres/SuggModelImplProvider";

    /*问诊历史页*/
    String INTERHISTORY_PAGE = TABLE_PREFIX + "/onlineintergation/history/InteroHistoryActivity";
    /**
     * This offline variant sits one segment deeper than INTERHISTORY_PAGE, under history/offline,
     * so the two paths never collide.
     */
    String INTERVIEW_HISTORY_OFFLINE_PAGE = TABLE_PREFIX + "/onlineintergation/history/offline/InteroOfflineHistoryActivity";
    /*升级在线问诊IM页面*/
    String ONLINE_CONSU_IMPAGE = TABLE_PREFIX + "/onlineconsu/improvider/OnlineConsuImPageProvider";

    /*远程教学中的im模块*/
    String REMOTEACH_PAGE_PROVIDER = TABLE_PREFIX + "/remoteachroomim/provider/RemoTeachImPageImpl";

    /*移动端新建随访/方案诊断界面*/
    String DIATREATSUGG_PAGE = TABLE_PREFIX + "/diatreat/suggpage/DiaTreaSuggActivity";

    /*随访结果展示页面*/
    String DIAGNO_RESULT_PAGE = TABLE_PREFIX + "/diagnoresule/diagnosis/DiagnoResultActivity";

    /*档口随访结果展示页面*/
    String DKDY_DIAGNO_RESULT_PAGE = TABLE_PREFIX + "/diagnoresule/diagnosis/DkDynamicResultActivity";

    /**
     * The order list and order detail paths share the ordinary/activity segment and differ only in
     * the last segment.
     */
    String ONLINE_CONSULTATION_ACTIVITY_ORDER_LIST = TABLE_PREFIX + "/ordinary/activity/ReferOrderActivity";
    /**
     * Sits under patient/info rather than ordinary/activity, even though it lies between the two
     * order entries.
     */
    String NEW_PATIENT_DATA_INFO_ACTIVITY = TABLE_PREFIX + "/patient/info/NewPatientDataInfoActivity";
    String ONLINE_CONSULTATION_ACTIVITY_ORDER_DETAIL = TABLE_PREFIX + "/ordinary/activity/OrderDetailsActivity";

    /**一体机 浮动窗口*/
    String FLOATA_CTIVITYH = TABLE_PREFIX +"/float/im/video";

    /**
     * Without TABLE_PREFIX the full path is exactly /presRecord/PresRecordFragment, with
     * presRecord as its first segment.
     */
    String PRES_RECORD_FRAGMENT = "/presRecord/PresRecordFragment";
    /**
     * 结束视频-问诊完成
     */
    String END_CONSU_PROVIDER = TABLE_PREFIX + "/endconsu/provider/EndConsuImplProvider";
    /**
     * 患者信息提供者
     */
    String PATIENT_INFO_PROVIDER = TABLE_PREFIX + "/patientinfo/data/PatientInfoImplProvider";
    /**
     * im模块服务
     */
    String BY_IM_SERVICE = TABLE_PREFIX + "/byimservice/BHServiceImp";
    /**
     * im小区消息接收
     */
    String BY_NODE_SERVICE_PROVIDER = TABLE_PREFIX + "/onlinenode/onprovider/ByhNodeImplService";

    /**
     * 科室信息服务
     */
    String OFFICES_PROVIDER = TABLE_PREFIX + "/offices/prvider/OfficesProvider";
    /*远程教学接收端im消息发送*/
    String REMOTETEACH_SEND_MSG_PROVIDER = TABLE_PREFIX + "/remoteachimhandler/sender/RtImSendMsgHandler";

    /** 健康社区工作台*/
    String IM_GROUP_COMMUNITY = TABLE_PREFIX + "/im/community/IMCommunityFragment";
}
