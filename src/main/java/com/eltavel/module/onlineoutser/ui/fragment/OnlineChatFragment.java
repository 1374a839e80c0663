/*
 * Runs the online consultation chat on top of ImFragment and talks to its host through
 * OnlineCallback, which onCreate takes from the activity or else the parent fragment.
 * bindCustomMessges registers binders for the consultation card types; the medical record card's
 * click uses case data from the callback. funItemClick routes footer keys. Video and audio post
 * ClickVideoChatEvent with 0 or 1, and the other keys open recommendation screens or an ARouter
 * page using the admission id and case data. changeOverNumberResult ends the visit through
 * ImOperalImplModel, but only for flag 1.
 */
package com.eltavel.module.onlineoutser.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.module.onlineoutser.data.ArticleCardBindData;
import com.eltavel.module.onlineoutser.data.AssistantPatientBindData;
import com.eltavel.module.onlineoutser.data.BGInfo;
import com.eltavel.module.onlineoutser.data.CaseRes;
import com.eltavel.module.onlineoutser.data.CommunityHealthBindData;
import com.eltavel.module.onlineoutser.data.CommunityWarnBindData;
import com.eltavel.module.onlineoutser.data.DoctorCardProps;
import com.eltavel.module.onlineoutser.data.DoctorTipsBindData;
import com.eltavel.module.onlineoutser.data.MedOpins;
import com.eltavel.module.onlineoutser.data.MedicalRecord;
import com.eltavel.module.onlineoutser.data.PatientDoctorCardBindData;
import com.eltavel.module.onlineoutser.data.PatientFormBindData;
import com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData;
import com.eltavel.module.onlineoutser.data.TeamReferralProps;
import com.eltavel.module.onlineoutser.im.fragment.ImFragment;
import com.eltavel.module.onlineoutser.impl.OverNumberListener;
import com.eltavel.module.onlineoutser.news.adapter.MedicalCopyAdapterBinder;
import com.eltavel.module.onlineoutser.news.adapter.MedicalRecordAdapterBinder;
import com.eltavel.module.onlineoutser.news.detail.MedicalRecordDetailActivity;
import com.eltavel.module.onlineoutser.news.entity.MediaCopyBean;
import com.eltavel.module.onlineoutser.news.entity.MedicalRecordProps;
import com.eltavel.module.onlineoutser.ui.activity.IMPatientManagerDoctorRecommendActivity;
import com.eltavel.module.onlineoutser.ui.activity.IMRecommendArticleActivity;
import com.eltavel.module.onlineoutser.ui.activity.IMRecommendDoctorsActivity;
import com.eltavel.module.onlineoutser.ui.activity.IMRecommendOtherServiceActivity;
import com.eltavel.module.onlineoutser.ui.adapter.ArticleCardAdapter;
import com.eltavel.module.onlineoutser.ui.adapter.AssistantPatientCard;
import com.eltavel.module.onlineoutser.ui.adapter.BGViewBinder;
import com.eltavel.module.onlineoutser.ui.adapter.CaseViewBinder;
import com.eltavel.module.onlineoutser.ui.adapter.MedOpinsAdapterBinder;
import com.eltavel.module.onlineoutser.ui.adapter.OnlineCallback;
import com.eltavel.module.onlineoutser.ui.adapter.RecommendDoctorServerBinder;
import com.eltavel.module.onlineoutser.ui.binder.CommunityPatientHealthCard;
import com.eltavel.module.onlineoutser.ui.binder.CommunityPatientWaringCard;
import com.eltavel.module.onlineoutser.ui.binder.DoctorCardAdapterBinder;
import com.eltavel.module.onlineoutser.ui.binder.DoctorTipsForPatientCard;
import com.eltavel.module.onlineoutser.ui.binder.PatientDoctorCard;
import com.eltavel.module.onlineoutser.ui.binder.PatientFormCard;
import com.eltavel.module.onlineoutser.ui.binder.TeamReferralAdapterBinder;
import com.eltavel.module.onlineoutser.vp.model.ImOperalImplModel;
import com.soldenia.common.byh.event.ByhCommEvent;

import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class OnlineChatFragment extends ImFragment {

    private static final String TAG = "OnlineChatFragment";

    /**
     * Stays null when neither the activity nor the parent fragment implements OnlineCallback. The
     * team referral handler and the medical record click check for that.
     */
    private OnlineCallback onlineCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("tag", "OnlineChatFragment");
        // The activity wins when both the activity and the parent fragment implement the callback.
        if (requireActivity() instanceof OnlineCallback) {
            onlineCallback = (OnlineCallback) requireActivity();
        } else if (getParentFragment() instanceof OnlineCallback) {
            onlineCallback = (OnlineCallback) getParentFragment();
        }
    }

    @Override
    protected void funItemTeamReferral() {
        if (null != onlineCallback) {
            onlineCallback.onClickTeamReferral();
        }
    }

    @Override
    public Map<Class, ItemViewBinder> bindCustomMessges() {
        Map<Class, ItemViewBinder> map = super.bindCustomMessges();
        // CaseViewBinder receives the callback as it is at the moment this map is built.
        map.put(MedicalRecord.class, new CaseViewBinder(onlineCallback));
        map.put(MedOpins.class, new MedOpinsAdapterBinder());
        map.put(TeamReferralProps.class, new TeamReferralAdapterBinder());
        map.put(DoctorCardProps.class, new DoctorCardAdapterBinder());
        map.put(MediaCopyBean.class, new MedicalCopyAdapterBinder());
        // The detail screen opens only when the callback, its CaseRes and the patient info are all
        // present; otherwise the click is ignored.
        map.put(MedicalRecordProps.class, new MedicalRecordAdapterBinder(history -> {
            if (onlineCallback == null) {
                return;
            }
            CaseRes caseRes = onlineCallback.getCaseRes();
            if (caseRes == null || caseRes.getPatientInfo() == null) {
                return;
            }
            // Gender 1 is passed as "男". Any other value, for example 0 or 2, is passed as "女".
            MedicalRecordDetailActivity.start(mThis, onlineCallback.getAdmId(), history, String.valueOf(caseRes.getDeptName()), String.valueOf(caseRes.getAdmTime()), String.valueOf(caseRes.getPatientInfo().getPatientName()), String.valueOf(caseRes.getPatientInfo().getAge()), caseRes.getPatientInfo().getGender() == 1 ? "男" : "女");
        }));
        map.put(RecommendDoctorsBindData.class, new RecommendDoctorServerBinder());
        map.put(AssistantPatientBindData.class, new AssistantPatientCard());
        map.put(ArticleCardBindData.class, new ArticleCardAdapter());
        map.put(PatientDoctorCardBindData.class, new PatientDoctorCard());
        map.put(PatientFormBindData.class, new PatientFormCard());//随访表单
        map.put(CommunityWarnBindData.class, new CommunityPatientWaringCard());// 社康 预警
        map.put(CommunityHealthBindData.class, new CommunityPatientHealthCard());
        map.put(DoctorTipsBindData.class, new DoctorTipsForPatientCard());
        // getGender is read once, when the map is built, and stored in the binder.
        map.put(BGInfo.class, new BGViewBinder(getGender()));
        return map;
    }

    /**
     * super.funItemClick runs first for every key, so base handling always happens before the keys
     * below.
     */
    @Override
    protected void funItemClick(String pKey) {
        super.funItemClick(pKey);
        switch (pKey) {
            // The argument 0 marks a video request and 1 marks a voice request; both go out as the
            // same event type.
            case "video": // 视频问诊
                ByhCommEvent.ClickVideoChatEvent clickEvent = new ByhCommEvent.ClickVideoChatEvent(0);
                EventBus.getDefault().post(clickEvent);
                break;
            case "audio": // 语音问诊
                ByhCommEvent.ClickVideoChatEvent clickVQAEvent = new ByhCommEvent.ClickVideoChatEvent(1);
                EventBus.getDefault().post(clickVQAEvent);
                break;
            default://点击事件
                // Keys not listed here, and not video or audio, do nothing in this class.
                switch (pKey) {
                    case "otherRecommend"://推荐其他服务
                        IMRecommendOtherServiceActivity.Companion.createServiceActivity(onlineCallback.getCaseRes().getServType(), onlineCallback.getAdmId(), getActivity());
                        break;
                    case "doctorRecommend"://推荐医护
                        IMRecommendDoctorsActivity.Companion.createDoctorActivity(onlineCallback.getCaseRes().getServType(), onlineCallback.getAdmId(), getActivity());
                        break;
                    case "closeIM"://结束会话
                        // Only posts the event; ending the chat is left to its subscribers.
                        EventBus.getDefault().post(new ByhCommEvent.ClosePatientIMChat());
                        break;
                    case "articleRecommend"://推荐文章
                        IMRecommendArticleActivity.Companion.createIMRecommendArticleActivity(getActivity(), onlineCallback.getAdmId());
                        break;
                    case "patientDoctorRecommend"://推荐专家
                        IMPatientManagerDoctorRecommendActivity.Companion.createDoctorActivity(onlineCallback.getAdmId(), getActivity());
                        break;
                    case "patientDoctorVisit"://复诊计划
                        // Opens the follow-up plan page by route path, with fromImChat set to
                        // false and the patient id taken from the current case.
                        ARouter.getInstance()
                                .build("/PatientManager/patientdoc/manager/YFJHTemplateActivity")
                                .withBoolean("fromImChat", false)
                                .withString("patientId", onlineCallback.getCaseRes().getPatientId())
                                .navigation();
                        break;
                }
                break;
        }
    }

    /**
     * The base handling always runs first. Only showFlag 1 calls overNumber, passing the admission
     * id and the case's order id. When the result arrives, its message is ignored:
     * ReceptionOkEvent is posted first, then mListener.onOverResult is called.
     */
    @Override
    public void changeOverNumberResult(int showFlag) {
        super.changeOverNumberResult(showFlag);
        if (1 == showFlag) {//只有第一种情况允许结束
            ImOperalImplModel.overNumber(onlineCallback.getAdmId(), onlineCallback.getCaseRes().getOrderId(), new OverNumberListener() {
                @Override
                public void onOverResult(String msg) {
                    EventBus.getDefault().post(new ByhCommEvent.ReceptionOkEvent());
                    mListener.onOverResult();
                }
            });
        }
    }

}
