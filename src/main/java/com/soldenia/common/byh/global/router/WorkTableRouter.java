/*
 * Lists route path strings for workbench, personal-center, order, report, CA certification and
 * pre-consultation screens, plus several provider entries. Most are TABLE_PREFIX plus a subpath.
 * The CA, password and Dicom entries are written as whole literals, and the two follow-up form
 * values are full web addresses rather than route paths. A few entries carry @Deprecated, so the
 * compiler warns wherever they are still referenced.
 */
package com.soldenia.common.byh.global.router;

public interface WorkTableRouter {
    /**
     * The literal-built entries below start with /WorkTableRouterurl, so their first segment is
     * WorkTableRouterurl and they do not fall under this prefix's segment, even though the text
     * begins the same way.
     */
    String TABLE_PREFIX = "/WorkTableRouter";
    /**
     * 路由传递
     */
    String ACTIVITY_ROUTER_PARENT = TABLE_PREFIX + "/activity_router/parent_empty";
    /**
     * Shares the parent_empty last segment with ACTIVITY_ROUTER_PARENT, and only the middle
     * segment, activity_empty versus activity_router, tells them apart.
     */
    String ACTIVITY_EMPTY_PARENT = TABLE_PREFIX + "/activity_empty/parent_empty";


    /*** P A R T * ACTIVITY *****/
    /*工作台页面*/
    String WORK_TABLE_FRAGMENT = TABLE_PREFIX + "/navworktable/WorkTableFragment";

    /*个人中心页面*/
    String MINE_CENTER_PAGE = TABLE_PREFIX + "/minecenter/MineCenterFragment";
    /*线上排班*/
    String QUICK_ALLOCATION_ACTIVITY = TABLE_PREFIX + "/workTable/QuickAllocationActivity";
    /*学校，科室，姓名查询页面*/
    String SEARCH_SCHOOL_PAGE = TABLE_PREFIX + "/minecenter/SearchSchoolActivity";
    /* *账号管理*/
    String ACOUNT_MANAGER_PAGE = TABLE_PREFIX + "/acount/AccountManagerCountryActivity";
    /* 排班*/
    String SCHEDULING_MANAGER_PAGE = TABLE_PREFIX + "/acount/SchedulingManagerCountryActivity";
    /* new页面*/
    String ORDER_APPLY = TABLE_PREFIX + "/workTable/OrderApplyFragment";

    /* new页面*/
    String UNION_HOSPITAL = TABLE_PREFIX + "/workTable/HospitalUnionActivity";
    /* new患者管理页面*/
    String PATIENT_MANAGER_PAGE = TABLE_PREFIX + "/patient/PatientsManagerCountryActivity";

    /*PDF预览*/
    String PDF_SHOW = TABLE_PREFIX + "/common/pdfshow/pdffragment";

    /*图像识别*/
    String IMAGE_DETAIL_FRAGMENT = TABLE_PREFIX + "/expert_list/ImageDetailFragment";

    /************************ 我的模块 *********************/
    String USER_FEEDBACK_URL = TABLE_PREFIX + "/minefeedback/FeedbackInfoActivity";//用户反馈界面
    /**
     * The mineservice, minefeedback and mineperson segments give each personal-center screen its
     * own second segment.
     */
    String SERVICE_SETTING_URL = TABLE_PREFIX + "/mineservice/ServiceSettingCountryActivity";//服务设置界面

    String PERSON_DETAIL_URL = TABLE_PREFIX + "/mineperson/PersonalInformationActivity";//个人信息设置界面

    String REPORT_DETAIL_URL = TABLE_PREFIX + "/report/ReportDetailFragment";//报告详情界面
    /**
     * Lies under consulation rather than report, so it does not share the second segment of
     * REPORT_DETAIL_URL.
     */
    String REPORT_FRAGMENT_V2 = TABLE_PREFIX + "/consulation/report_frahment_v2";//报告

    /**
     * Stands alone under the notifymsg segment.
     */
    String SUBSCRIBE_LIST = TABLE_PREFIX + "/notifymsg/subscribe_list";

    /**
     * This entry and the list entry below share the consulation segment with REPORT_FRAGMENT_V2.
     */
    String CONSULATION_REPORT = TABLE_PREFIX + "/consulation/reportactivity";
    String CONSULATION_REPORT_LIST = TABLE_PREFIX + "/consulation/consulation_report_list";

    /**
     * Uses the lowercase worktable segment, unlike the workTable segment of
     * QUICK_ALLOCATION_ACTIVITY, and String equality is case-sensitive, so these are different
     * segments.
     */
    String HEART_RATE_REPORT_PATH = TABLE_PREFIX + "/worktable/activity/HeartRateReportActivity";

    String SUBSCROBETIME_PAGE = TABLE_PREFIX + "/immsginvite/SubscribeTimeFragment";

    /** im发现栏目母页*/
    String FRAME_WORK_PAGE_WK = TABLE_PREFIX+"/framcontrwk/HealthyManageEnterFragment";
    /** im内部的发现母页*/
    String FRAME_NOTITLE_PAGE_WK = TABLE_PREFIX+"/framcontrwk/FrameNotitleActivity";

    /*------------------ 个人中心 ---------------*/
    String FRAGMENT_MINE_CENTER_V2 = TABLE_PREFIX+"/mincenter/minecenter_fragment_v2";

    /*------------------订单详情 ---------------*/
    String NEW_ORDER_DETAIL_V2 = TABLE_PREFIX+"/orders/detail/NEWOrderDetailFragmentV2";
    /*------------------临床订单详情 ---------------*/
    String ORDER_DETAIL_V2 = TABLE_PREFIX+"/orders/detail/OrderDetailFragmentV2";
    /*------------------工作台 ---------------*/
    String WORK_TABLE_FRAGMENT_V2 = TABLE_PREFIX+"/worktablev2/worktable_fragment_v2";
    /*------------------专家数量列表 ---------------*/
    String EXPERT_LIST = TABLE_PREFIX+"/expert_list/famous";

    /**
     * Sits under the common segment, as PDF_SHOW does.
     */
    String COMMON_WRITEN_SIGN = TABLE_PREFIX+"/common/writen/signImg";

    /*远程会诊订单详情*/
    String CLC_ORDERDETAIL_PROVIDER = TABLE_PREFIX+"/clc/orderdetail/OrderImplProvider";
    /**
     * 检测认证
     */
    String AUTH_FURTHER_PROVIDER = TABLE_PREFIX + "/checkauth/auth/CheckFurtherAuthImplProvider";

    /**
     * bjca证书
     */
    String BJC_PROVIDER = TABLE_PREFIX + "/doctorca/provider/BJCAProvider";
    /**
     * 跳转获取云南ca
     */
    String CA_PROVIDER = "/WorkTableRouterurl/ca/casignProvider";
    /**
     * 云南ca
     */
    String CA_ROOT = TABLE_PREFIX + "/ca/root/activity";

    /*------------------患者病历 ---------------*/
    String PATIENT_CASE = TABLE_PREFIX + "/patient/patient_case";

    /*------------------ 患者 医院选择模块 ---------------*/
    String BHHOSPITAL_MODULE = TABLE_PREFIX + "/code/dept/BHHospitalModule";

    /**
     * 开处方界面，用户审核
     */
    String PRESCRIPTION_REVIEW_DETAIL_ACTIVITY = TABLE_PREFIX + "/prescription/review/detail/PrescriptionReviewDetailActivity";

    /*------------------ 远航版 ---------------*/
    /**
     * 医院
     */
    String HOS_PAGE_SERVICE = TABLE_PREFIX + "/hosservice/SampleHospitalListFragment";
    /**
     * MZJH-请假录入上，CA认证
     */
    String MZJH_CA_STATUS = "/WorkTableRouterurl/activity/CAStatusActivity";
    /**
     * YUNNAN-医生信息，CA认证
     */
    String YC_CA_STATS = "/WorkTableRouterurl/activity/YCCAStatusActivity";
    /**
     * YUNNAN-患者信息，CA认证
     */
    String YC_CA_VIDEO = "/WorkTableRouterurl/activity/YCVideoActivity";
    /**
     * MZJH-上加CA认证
     */
    String GN_CA_STATS = "/WorkTableRouterurl/activity/GNCAStatusActivity";
    /**
     * MZJH-人脸识别上，CA认证
     */
    String HB_CA_STATS = "/WorkTableRouterurl/activity/HBCAStatusActivity";
    /**
     * MZJH-上修改密码
     */
    String MZJH_UP_PASSWORD = "/WorkTableRouterurl/activity/UpPassWordActivity";

    /**
     * 随访表相关信息
     */
    String FOLLOW_UP_FORMS_URL_0 = "https://m.forms.example/pages/form/views/detail";
    /**
     * Holds the same address as FOLLOW_UP_FORMS_URL_0, so either constant yields an equal string.
     */
    String FOLLOW_UP_FORMS_URL = "https://m.forms.example/pages/form/views/detail";

    /**
     * 重庆图片查看
     */
    String DICOM_ACTIVITY = "/url/activity/DicomActivity";

    /**
     * Deprecated entries still compile and resolve to the same strings, and the annotation only
     * adds compiler warnings at each use.
     */
    @Deprecated
    String SERVICE_ORDER_DETAIL_REMOTE = TABLE_PREFIX + "/remote_order_service/ClcOrderDetailPresent";//远程服务

    @Deprecated
    String SERVICE_ORDER_DETAIL = TABLE_PREFIX + "/order_service/order_detail";//远程服务

    @Deprecated
    String SERVICE_ORDER = TABLE_PREFIX + "/order_service/order";//订单服务

    /**
     * Placed under workTable, like QUICK_ALLOCATION_ACTIVITY, ORDER_APPLY and UNION_HOSPITAL.
     */
    String FAMOUS_EXPERT_ACTIVITY = TABLE_PREFIX + "/workTable/FamousExpertActivity";

    @Deprecated
    String CONSU_NOTICE_RECEIVER = TABLE_PREFIX + "/consu/notice/ConsuNoticeReceiverProvider";

    /**
     * Resolves to the same string as BHHOSPITAL_MODULE, so a lookup by path cannot tell the two
     * constants apart.
     */
    @Deprecated
    String SELECT_DEPT = TABLE_PREFIX + "/code/dept/BHHospitalModule";

    /*****************************预问诊模块**********************************/
    String PATIENTDOC_MANAGER_PAGE = TABLE_PREFIX + "/patientdoc/manager/PatientManagerActivity";
    /**
     * The pre-consultation entries each use their own first subsegment after the prefix:
     * patientdoc, docpatmanager or onlinepatientinfo.
     */
    String DOCPAT_GROUPMANAGER_PAGE = TABLE_PREFIX + "/docpatmanager/groupmanager/GroupManagerActivity";
    String DOCPAT_ADDPATIENT_PAGE = TABLE_PREFIX + "/docpatmanager/addpat/AddPatientInfoActivity";
    /**
     * Its last segment is the constant's own name, ONLINE_PATIENTINFO_PAGE.
     */
    String ONLINE_PATIENTINFO_PAGE = TABLE_PREFIX + "/onlinepatientinfo/patinfo/ONLINE_PATIENTINFO_PAGE";

}
