/*
 * Maps the integer order-status and consult-type codes that the server sends for online
 * consultations to yes/no groupings, fixed Chinese messages, and display Status objects that carry
 * resource text, colours and drawables. The is* predicates define the status groups, and every
 * getter below is a chain of those predicates tested in a fixed order, where the first match wins
 * and anything unmatched falls into a final catch-all branch. The consult type only decides
 * between the advisory text and the "others" text; it never changes which branch is chosen. No
 * state is shared except the static payMethodMap.
 */
package com.eltavel.module.onlineoutser.utils.im;

import android.graphics.Color;

import com.eltavel.module.onlineoutser.R;
import com.soldenia.common.util.StringsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless holder of static codes and helpers. It is never instantiated here, and every member is
 * static.
 */
public class ImStatus {

    // 咨询:2
    public static final int CONSULT_TYPE_ADVISORY = 2;


    /**
     * Only consult type 2 is advisory. Every other value, including 0 and negatives, gets the
     * "others" wording in the getters below. Consult type 2 and order status 2 (consulting) share
     * the number but are separate parameters.
     */
    public static boolean isAdvisory(int consultType) {
        return consultType == CONSULT_TYPE_ADVISORY;
    }

    /**
     * 待接诊
     */
    public static final int ORDER_STATUS_TOBERECEIVED_WITHOUT_GROUP = 1;
    public static final int ORDER_STATUS_TOBERECEIVED_WITH_GROUP = 20;

    /**
     * Either code, 1 or 20, counts as waiting to be received, and both lead to the same output in
     * every getter.
     */
    public static boolean isTobeReceived(int status) {
        return status == ORDER_STATUS_TOBERECEIVED_WITHOUT_GROUP || status == ORDER_STATUS_TOBERECEIVED_WITH_GROUP;
    }

    /**
     * 咨询中
     */
    public static final int ORDER_STATUS_CONSULTING = 2;

    public static boolean isConsulting(int status) {
        return status == ORDER_STATUS_CONSULTING;
    }

    /**
     * 已结束
     */
    public static final int ORDER_STATUS_COMPLETED_ADVISORY_BY_DOCTOR = 3;
    public static final int ORDER_STATUS_COMPLETED_ADVISORY_BY_PATIENT = 7;
    public static final int ORDER_STATUS_COMPLETED_ADVISORY_IM_CONFIRMED = 8;
    public static final int ORDER_STATUS_COMPLETED_ADVISORY_AUTO = 9;
    public static final int ORDER_STATUS_COMPLETED_ADVISORY_BY_MANAGER_CALLBACK = 40;
    public static final int ORDER_STATUS_COMPLETED_ADVISORY_BY_MANAGER = 41;
    public static final int ORDER_STATUS_COMPLETED_ADVISORY_SUCCESS_BY_MANAGER_CALLBACK = 42;

    /**
     * Matches the seven codes 3, 7, 8, 9, 40, 41 and 42. None of the getters in this class call
     * it; they reach their completed branch by elimination, so a code outside every group is also
     * shown as completed there.
     */
    public static boolean isCompleted(int status) {
        return status == ORDER_STATUS_COMPLETED_ADVISORY_BY_DOCTOR
                || status == ORDER_STATUS_COMPLETED_ADVISORY_BY_PATIENT
                || status == ORDER_STATUS_COMPLETED_ADVISORY_IM_CONFIRMED
                || status == ORDER_STATUS_COMPLETED_ADVISORY_AUTO
                || status == ORDER_STATUS_COMPLETED_ADVISORY_BY_MANAGER
                || status == ORDER_STATUS_COMPLETED_ADVISORY_BY_MANAGER_CALLBACK
                || status == ORDER_STATUS_COMPLETED_ADVISORY_SUCCESS_BY_MANAGER_CALLBACK;
    }


    /**
     * 退款
     */
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_NORMAL = 4;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_NURSE_PERSUES = 5;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_WEB_EXCEPTION = 6;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_CANCELED = 10;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_BY_MANAGER_CALLBACK = 15;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_BY_MANAGER = 30;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_NOREPLY_NORMAL = 103;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_NOREPLY_NURSE_PERSUES = 104;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_NOREPLY_WEB_EXCEPTION = 105;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_TREATMENT_OVER_NORMAL = 106;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_TREATMENT_OVER_NURSE_PERSUES = 108;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_TREATMENT_OVER_WEB_EXCEPTION = 109;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_NO_REPLY = 110;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_TOBECLOSE = 111;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_STOPPED = 112;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_TIMEOUT = 113;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_CANCELED = 114;
    public static final int ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_PATIENT_CANCELED = 115;


    /**
     * Matches 18 codes spread over 4–15, 30, 103–106 and 108–115. These do not overlap the 50 code
     * or the 60–120 assistant-review codes, so checking them in any order gives the same result.
     */
    public static boolean isRefunded(int status) {
        return status == ORDER_STATUS_ADVISORY_REFUNDED_NORMAL
                || status == ORDER_STATUS_ADVISORY_REFUNDED_NURSE_PERSUES
                || status == ORDER_STATUS_ADVISORY_REFUNDED_WEB_EXCEPTION
                || status == ORDER_STATUS_ADVISORY_REFUNDED_CANCELED
                || status == ORDER_STATUS_ADVISORY_REFUNDED_BY_MANAGER_CALLBACK
                || status == ORDER_STATUS_ADVISORY_REFUNDED_BY_MANAGER
                || status == ORDER_STATUS_ADVISORY_REFUNDED_NOREPLY_NORMAL
                || status == ORDER_STATUS_ADVISORY_REFUNDED_NOREPLY_NURSE_PERSUES
                || status == ORDER_STATUS_ADVISORY_REFUNDED_NOREPLY_WEB_EXCEPTION
                || status == ORDER_STATUS_ADVISORY_REFUNDED_TREATMENT_OVER_NORMAL
                || status == ORDER_STATUS_ADVISORY_REFUNDED_TREATMENT_OVER_NURSE_PERSUES
                || status == ORDER_STATUS_ADVISORY_REFUNDED_TREATMENT_OVER_WEB_EXCEPTION
                || status == ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_NO_REPLY
                || status == ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_TOBECLOSE
                || status == ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_STOPPED
                || status == ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_TIMEOUT
                || status == ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_CANCELED
                || status == ORDER_STATUS_ADVISORY_REFUNDED_EVALUATION_PATIENT_CANCELED;

    }

    public static final int ORDER_STATUS_USER_QUESTIONABLE = 50;

    /**
     * True only for status 50. The list getter and the IM list getter show it exactly like a
     * refund, while the two detail getters send it to their completed branch.
     */
    public static boolean isOverNumber(int status) {
        return status == ORDER_STATUS_USER_QUESTIONABLE;
    }

    /**
     * 待二审审核 60
     * 复诊审核已通过 65
     * 复诊审核未通过 116
     * 超时未审核 117
     * 医生停诊 -已退款 119
     * 患者申请退款 -已退款 118
     * 管理员取消 - 已退款 120
     */
    public static final int ORDER_STATUS_ASSISTANT_DOCTOR_WAITING_REVIEWED = 60;
    public static final int ORDER_STATUS_ASSISTANT_DOCTOR_REVIEWED = 65;
    public static final int ORDER_STATUS_ASSISTANT_DOCTOR_NOPASS_REVIEWED = 116;
    public static final int ORDER_STATUS_ASSISTANT_DOCTOR_TIMEOUT_REVIEWED = 117;
    public static final int ORDER_STATUS_ASSISTANT_DOCTOR_DOCTOR_STOP_REQUEST_REFUNDED = 119;
    public static final int ORDER_STATUS_ASSISTANT_DOCTOR_USERAPPLAY_AUTO_REFUND_REVIEWED = 118;
    public static final int ORDER_STATUS_ASSISTANT_DOCTOR_USERCANCEL_AFTER_REVIEWED = 120;


    /**
     * Covers all seven review-flow codes (60, 65 and 116–120), including the pending and passed
     * states.
     */
    public static boolean isAssistantDoctor(int status) {
        return status == ORDER_STATUS_ASSISTANT_DOCTOR_WAITING_REVIEWED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_REVIEWED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_NOPASS_REVIEWED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_TIMEOUT_REVIEWED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_DOCTOR_STOP_REQUEST_REFUNDED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_USERAPPLAY_AUTO_REFUND_REVIEWED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_USERCANCEL_AFTER_REVIEWED;
    }

    /**
     * The five review outcomes that end without a pass: 116–120. 60 (waiting) and 65 (passed) are
     * excluded, so getImListStatus shows them as waiting and finished respectively.
     */
    public static boolean isNoPassAssistantDoctor(int status) {
        return status == ORDER_STATUS_ASSISTANT_DOCTOR_NOPASS_REVIEWED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_TIMEOUT_REVIEWED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_DOCTOR_STOP_REQUEST_REFUNDED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_USERAPPLAY_AUTO_REFUND_REVIEWED
                || status == ORDER_STATUS_ASSISTANT_DOCTOR_USERCANCEL_AFTER_REVIEWED;
    }

    /**
     * Chat-side message for a review outcome. Status 60 (waiting) has no message here and returns
     * the empty string, like any other unmatched code. Compare detailDescAssistantCheck, which
     * does cover 60.
     */
    public static String onlineChatAssistant(int status) {
        if (status == ORDER_STATUS_ASSISTANT_DOCTOR_NOPASS_REVIEWED) {
            return "复诊订单审核未通过";
        }else if (status == ORDER_STATUS_ASSISTANT_DOCTOR_TIMEOUT_REVIEWED) {
            return "该订单超时未审核";
        }else if (status == ORDER_STATUS_ASSISTANT_DOCTOR_REVIEWED) {
            return "复诊订单审核已通过";
        }else if (status == ORDER_STATUS_ASSISTANT_DOCTOR_USERAPPLAY_AUTO_REFUND_REVIEWED) {
            return "患者已主动申请退款，本次复诊已结束";
        }else if (ORDER_STATUS_ASSISTANT_DOCTOR_DOCTOR_STOP_REQUEST_REFUNDED == status) {
            return "患者申请的复诊医生已停诊，相关费用已退款";
        }else if (ORDER_STATUS_ASSISTANT_DOCTOR_USERCANCEL_AFTER_REVIEWED == status) {
            return "管理员已取消订单，相关费用已退款";
        }else {
            return "";
        }
    }

    /**
     * Branch order matters only for readability, since the groups are disjoint. For example, (20,
     * 5) matches isTobeReceived and gets the advisory waiting text in #FFC321 whatever the consult
     * type, while (104, 2) reaches isRefunded and gets the advisory refunded text in #FF5F5F.
     */
    public static Status getOrderListStatus(int status, int consultType) {
        if (isTobeReceived(status)) {
            return new Status(StringsUtils.getString(R.string.online_im_order_list_tobereceived_advisory_tips), Color.parseColor("#FFC321"));
        } else if (isConsulting(status)) {
            return new Status(StringsUtils.getString(isAdvisory(consultType) ? R.string.online_im_order_list_consulting_advisory_tips : R.string.online_im_order_list_consulting_others_tips), Color.parseColor("#1296DB"));
        } else if (isRefunded(status)) {
            return new Status(StringsUtils.getString(isAdvisory(consultType) ? R.string.online_im_order_list_refunded_advisory_tips : R.string.online_im_order_list_refunded_others_tips), Color.parseColor("#FF5F5F"));
        } else if(isOverNumber(status)){
            return new Status(StringsUtils.getString(isAdvisory(consultType) ? R.string.online_im_order_list_refunded_advisory_tips : R.string.online_im_order_list_refunded_others_tips), Color.parseColor("#FF5F5F"));
        }else if (16 == status) {
            return new Status(StringsUtils.getString(isAdvisory(consultType) ? R.string.online_im_order_list_completed_advisory_tips : R.string.online_im_order_list_completed_others_tips), Color.parseColor("#FF5F5F"));
        }
        else {
            // Catch-all. Completed codes, the assistant-review codes 60–120 and any unknown value
            // all get the completed text in green.
            return new Status(StringsUtils.getString(isAdvisory(consultType) ? R.string.online_im_order_list_completed_advisory_tips : R.string.online_im_order_list_completed_others_tips), Color.parseColor("#45BF3B"));
        }
    }

    /**
     * Same grouping as the list version but text only. There are no branches for 16 or 50, so both
     * end in the completed text.
     */
    public static Status getOrderDetailStatus(int status, int consultType) {
        if (isTobeReceived(status)) {
            return new Status(StringsUtils.getString(R.string.online_im_order_detail_tobereceived_tips));
        } else if (isConsulting(status)) {
            return new Status(StringsUtils.getString(isAdvisory(consultType) ? R.string.online_im_order_detail_consulting_advisory_tips : R.string.online_im_order_detail_consulting_others_tips));
        } else if (isRefunded(status)) {
            return new Status(StringsUtils.getString(isAdvisory(consultType) ? R.string.online_im_order_detail_refunded_advisory_tips : R.string.online_im_order_detail_refunded_others_tips));
        } else {
            return new Status(StringsUtils.getString(isAdvisory(consultType) ? R.string.online_im_order_detail_completed_advisory_tips : R.string.online_im_order_detail_completed_others_tips));
        }
    }

    /**
     * Returns a colour resource and a drawable, not a string. For example, 118 fails the waiting,
     * 60, consulting and refunded checks, then matches isNoPassAssistantDoctor and gets the red
     * exit-money badge.
     */
    public static Status getImListStatus(int status) {
        if (isTobeReceived(status)) {
            return new Status(R.color.waittreat_orangetxtcolor, R.drawable.cir_im_status_wait);
        } else if(status == ORDER_STATUS_ASSISTANT_DOCTOR_WAITING_REVIEWED) {
            return new Status(R.color.waittreat_orangetxtcolor, R.drawable.cir_im_status_wait);
        } else if (isConsulting(status)) {
            return new Status(R.color.consing_bluetxtcolor, R.drawable.cir_im_status_consuing);
        } else if (isRefunded(status)) {
            return new Status(R.color.color_FF5F5F, R.drawable.cir_im_status_exit_money);
        } else if(isNoPassAssistantDoctor(status)){
            return new Status(R.color.color_FF5F5F, R.drawable.cir_im_status_exit_money);
        } else if(isOverNumber(status)){
            return new Status(R.color.color_FF5F5F, R.drawable.cir_im_status_exit_money);
        }else {
            // Reached by completed codes, 65 (review passed) and unknown values.
            return new Status(R.color.finished_greenxtcolor, R.drawable.cir_im_status_finished);
        }
    }

    /**
     * The same colour resource is passed for both arguments: the yellow resource for advisory, the
     * green one otherwise.
     */
    public static Status getImListTagStatus(int consultType) {
        if (isAdvisory(consultType)) {
            return new Status(R.color.color_FFC321, R.color.color_FFC321);
        } else {
            return new Status(R.color.color_45BF3B, R.color.color_45BF3B);
        }
    }


    public static String getTypeMsg(int consultType) {
        if (isAdvisory(consultType))
            return StringsUtils.getString(R.string.online_im_type_advisory);
        else
            return StringsUtils.getString(R.string.online_im_type_others);
    }

    /**
     * A groupType of exactly 2 replaces the normal type label with a fixed team label. Any other
     * group value falls back to the resource label chosen by consult type.
     */
    public static String getTypeMsgGroup(int consultType, int groupType) {
        if (isAdvisory(consultType)) {
            if (groupType == 2)
                return "团队咨询";
            return StringsUtils.getString(R.string.online_im_type_advisory);
        } else {
            if (groupType == 2)
                return "团队复诊";
            return StringsUtils.getString(R.string.online_im_type_others);
        }
    }
    /**
     * Same rule as getTypeMsgGroup, but the non-team labels come from different string resources.
     */
    public static String getTypeIMGroup(int consultType, int groupType) {
        if (isAdvisory(consultType)) {
            if (groupType == 2)
                return "团队咨询";
            return StringsUtils.getString(R.string.onlineoutser_zixun);
        } else {
            if (groupType == 2)
                return "团队复诊";
            return StringsUtils.getString(R.string.onlineoutser_fuzhen);
        }
    }


    /**
     * Starts from the empty string and overwrites it only on a match, so codes outside 60, 65 and
     * 116–120 return empty.
     */
    public static String detailDescAssistantCheck(int status) {
        String statusDesc = "";
        if (ImStatus.ORDER_STATUS_ASSISTANT_DOCTOR_WAITING_REVIEWED == status) {
            statusDesc = "请尽快完成订单审核";
        } else if (ImStatus.ORDER_STATUS_ASSISTANT_DOCTOR_REVIEWED == status) {
            statusDesc = "该笔复诊订单审核已通过";
        } else if (ImStatus.ORDER_STATUS_ASSISTANT_DOCTOR_NOPASS_REVIEWED == status) {
            statusDesc = "该笔复诊订单审核未通过";
        }else if (ImStatus.ORDER_STATUS_ASSISTANT_DOCTOR_TIMEOUT_REVIEWED == status) {
            statusDesc = "该订单超时未审核";
        }else if (ImStatus.ORDER_STATUS_ASSISTANT_DOCTOR_USERAPPLAY_AUTO_REFUND_REVIEWED == status) {
            statusDesc = "患者已主动申请退款，本次复诊已结束";
        }else if (ImStatus.ORDER_STATUS_ASSISTANT_DOCTOR_DOCTOR_STOP_REQUEST_REFUNDED == status) {
            statusDesc = "患者申请的复诊医生已停诊，相关费用已退款";
        }else if (ImStatus.ORDER_STATUS_ASSISTANT_DOCTOR_USERCANCEL_AFTER_REVIEWED == status) {
            statusDesc = "管理员已取消订单，相关费用已退款";
        }
        return statusDesc;
    }


    /**
     * A null amount counts as zero pay. Otherwise the Double is unboxed and compared numerically,
     * so both 0.0 and -0.0 return true.
     */
    public static boolean isZeroPay(Double realPayAmount) {
        return null == realPayAmount || 0 == realPayAmount;
    }

    /**
     * Keys are matched case-sensitively, and "alipay" is lowercase while the other two are
     * uppercase, so callers must pass the exact spelling. The labels are resolved once, when the
     * class is initialised, and are not looked up again afterwards.
     */
    public static Map<String, String> payMethodMap = new HashMap<String, String>() {
        {
            put("WECHAT", StringsUtils.getString(R.string.onlineconsultation_weixin));
            put("alipay", StringsUtils.getString(R.string.onlineconsultation_zhifubao));
            put("PACKAGE", StringsUtils.getString(R.string.onlineconsultation_jiankcardpay));
        }
    };

    /**
     * 复诊咨询默认文案
     */
    public static Status getImDetailStatus(int status, int consultationType) {
        // Returns text plus two colour resources. As in the other getters, refunded and waiting
        // share the orange pair, and every unmatched code, including 50 and the review codes other
        // than 60, gets the completed text with the green pair.
        if (isTobeReceived(status)) {
            return new Status(StringsUtils.getString(R.string.online_im_detail_tobereceived_advisory_tips), R.color.color_FF9300, R.color.color_FFE8AC);
        } else if(status == ORDER_STATUS_ASSISTANT_DOCTOR_WAITING_REVIEWED) {
            return new Status(StringsUtils.getString(R.string.online_im_detail_assistant_advisory_tips), R.color.color_FF9300, R.color.color_FFE8AC);
        } else if (isConsulting(status)) {
            return new Status(StringsUtils.getString(isAdvisory(consultationType) ? R.string.online_im_detail_consulting_advisory_tips : R.string.online_im_detail_consulting_others_tips), R.color.color_3576E0, R.color.color_D6EDFF);
        } else if (isRefunded(status)) {
            return new Status(StringsUtils.getString(isAdvisory(consultationType) ? R.string.online_im_detail_refunded_advisory_tips : R.string.online_im_detail_refunded_others_tips), R.color.color_FF9300, R.color.color_FFE8AC);
        } else {
            return new Status(StringsUtils.getString(isAdvisory(consultationType) ? R.string.online_im_detail_completed_advisory_tips : R.string.online_im_detail_completed_others_tips), R.color.color_09AF89, R.color.color_ECF8E7);
        }
    }
}
