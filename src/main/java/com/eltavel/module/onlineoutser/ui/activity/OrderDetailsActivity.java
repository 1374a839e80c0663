package com.eltavel.module.onlineoutser.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.res.AdvisoryDetailResEntity;
import com.eltavel.module.onlineoutser.ui.view.OrderDetailsView;
import com.eltavel.module.onlineoutser.utils.im.ImStatus;
import com.eltavel.module.onlineoutser.utils.im.Status;
import com.eltavel.module.onlineoutser.vp.present.OrderDetailsPresenter;
import com.example.module_dynamicbus.DynamicMedModel;
import com.flyco.roundview.RoundTextView;
import com.soldenia.common.base.rmvp.MvpActivity;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.event.HttpLoadCallback;
import com.soldenia.common.byh.event.TeamSubmitDoctorEvent;
import com.soldenia.common.byh.service.EndConsuProvider;
import com.soldenia.common.byh.service.ImChatPageProvider;
import com.soldenia.common.byh.util.StatusBarUtils;
import com.soldenia.common.byh.util.TextUtils;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.util.child.TimeUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.util.common.DisplayUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 单据详情界面
 * </p>
 */
public class OrderDetailsActivity extends MvpActivity<OrderDetailsView, OrderDetailsPresenter> implements OrderDetailsView, HttpLoadCallback {

    View rootView;

    ImageView toolbarFinish;
    TextView toolbarTitle;
    TextView  statusView;
    TextView  statusDesc;

    ImageView header;
    TextView  patientInfo;
    TextView  cardNoView;
    TextView  infoTitle;
    RecyclerView listInfo;

    View referralDetailRoot;
    View       referralRoot;
    TextView   refuse;
    TextView   consultation;
    TextView   referral;
    View       nextStepRoot;
    RoundTextView nextStep;

    private String                 mAdmId;
    private CountDownTimer         mCounDownTime;
    private AdvisoryDetailResEntity mDetailData;

    private DynamicMedModel dynamicMedModel;

    private EndConsuProvider mEndConsuProvider =
            (EndConsuProvider) ARouter.getInstance().build("/OnlineConsultationRouter/endconsu/provider/EndConsuImplProvider").navigation();
    public static final String STATUS_TYPE = "status";

    //进入分诊台
    public static final String IM_TYPE = "isIm";

    private boolean isIm = false;

    /**
     * startSelf
     *
     * @param activity 上下文
     * @param admId    订单号
     */
    public static void startSelf(Context activity, String admId, boolean isIm, Long endTime, int totalNum,
                                 int currNum, int status) {
        Intent jumpIntent = new Intent(activity, OrderDetailsActivity.class);
        jumpIntent.putExtra("ADMID_KEY", admId);
        jumpIntent.putExtra("END_TIME_KEY", endTime);
        jumpIntent.putExtra("TOTAL_NUM_KEY", totalNum);
        jumpIntent.putExtra("CURR_NUM_KEY", currNum);
        jumpIntent.putExtra(IM_TYPE, isIm);
        jumpIntent.putExtra(STATUS_TYPE, status);
        activity.startActivity(jumpIntent);
    }


    private void initView(){
        rootView = findViewById(R.id.online_im_detail_toolbar);
        toolbarFinish = findViewById(R.id.vLeftImage);
        toolbarTitle = findViewById(R.id.vTitle);
        statusView = findViewById(R.id.status);
        statusDesc = findViewById(R.id.statusDesc);

        header = findViewById(R.id.header);
        patientInfo = findViewById(R.id.patientInfo);
        cardNoView = findViewById(R.id.cardNo);
        infoTitle = findViewById(R.id.infoTitle);
        listInfo = findViewById(R.id.listInfo);

        referralDetailRoot = findViewById(R.id.online_im_detail_referral_detail_root);
        referralRoot = findViewById(R.id.online_im_detail_referral_root);
        refuse = findViewById(R.id.online_im_detail_referral_refuse);
        consultation = findViewById(R.id.online_im_detail_referral_consultation);
        referral = findViewById(R.id.online_im_detail_referral_referral);
        nextStepRoot = findViewById(R.id.online_im_detail_next_step_root);
        nextStep = findViewById(R.id.online_im_detail_next_step);

        toolbarFinish.setOnClickListener(v -> finish());
    }

    @Override
    public void goStart() {

        if (null != mEndConsuProvider) {
            mEndConsuProvider.registerHttpLoad(this);
        }
        initView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        listInfo.setLayoutManager(layoutManager);
        listInfo.setNestedScrollingEnabled(false);
        dynamicMedModel = new DynamicMedModel.Builder()
                .regOrderAdapter(listInfo)
                .create();

        mAdmId = getIntent().getStringExtra("ADMID_KEY");
        isIm = getIntent().getBooleanExtra(IM_TYPE, false);
        if (TextUtils.isEmpty(mAdmId)) {
            return;
        }
        p.queryDocAdvisoryDetail(mAdmId);
    }

    @Override
    public void showOrderDetailData(AdvisoryDetailResEntity mDetailData) {
        if (null == mDetailData) {
            return;
        }

        // 有新的状态数据才停止倒计时
        if (null != mCounDownTime) {
            mCounDownTime.cancel();
            mCounDownTime = null;
        }

        this.mDetailData = mDetailData;
        // 背景
        updateBgAndToolbar();
        changedTopStatusView();
        updatePatientInfo();
        changedBottomView();
        changedReferralDetailView();
        showOrderInfos();
    }

    @Override
    public void consultationImSuccess() {
        EventBus.getDefault().post(new ByhCommEvent.UpdateConsuList());
        goDiagnosis();
    }

    private void changedReferralDetailView() {
        // 转诊申请详情按钮 转诊申请已有，问诊类单据
        referralDetailRoot.setVisibility(!TextUtils.isEmpty(mDetailData.getReferredId())
                && ImStatus.isAdvisory(mDetailData.getServType()) ? View.VISIBLE : View.GONE);

        referralDetailRoot.setOnClickListener(v -> {
            TeamReferralDetailActivity.Companion.start(mDetailData.getReferredId(), OrderDetailsActivity.this);
        });
    }

    private void changedBottomView() {
        int status = mDetailData.getStatus();

        if (ImStatus.isTobeReceived(status)) { // 待领取 领取转诊
            nextStepRoot.setVisibility(View.GONE);
            referralRoot.setVisibility(View.VISIBLE);
            referral.setVisibility(View.GONE);
        } else if (ImStatus.isConsulting(status)) { // 问诊中 去会诊
            nextStepRoot.setVisibility(View.VISIBLE);
            referralRoot.setVisibility(View.GONE);
            // 按问诊/其他类型切换下一步文案
            nextStep.setText(getString(ImStatus.isAdvisory(mDetailData.getServType())
                    ? R.string.online_im_detail_to_consultation
                    : R.string.online_im_detail_to_referral));

        } else if (ImStatus.isRefunded(status)) { // 已拒绝无操作
            nextStepRoot.setVisibility(View.GONE);
            referralRoot.setVisibility(View.GONE);

        } else if (ImStatus.isCompleted(status)) { // 已完成 去查看
            nextStepRoot.setVisibility(View.VISIBLE);
            referralRoot.setVisibility(View.GONE);
            // 按问诊/其他类型切换查看文案
            nextStep.setText(getString(ImStatus.isAdvisory(mDetailData.getServType())
                    ? R.string.online_im_detail_see_consultation
                    : R.string.online_im_detail_see_referral));

        } else if (ImStatus.isOverNumber(status)) { // 已超号无操作
            nextStepRoot.setVisibility(View.GONE);
            referralRoot.setVisibility(View.GONE);
        }
        // 切换zero-pay 忽略/拒绝并退款
        refuse.setText(getString(
                ImStatus.isZeroPay(mDetailData.getPayAmount())
                        ? R.string.online_im_referral_refuse
                        : R.string.online_im_referral_refuse_and_money));
        boolean b = false;
        if (mDetailData.getDoctorId() != null && mDetailData.getDoctorId().equals(VertifyDataUtil.getInstance().getDoctorId())) {
            b = true;
        }
        if (b) { // 当前接诊人
            refuse.setOnClickListener(v -> refused());
            consultation.setOnClickListener((View.OnClickListener) v -> {
                if (isIm) {
                    finish();
                } else {
                    goDiagnosis();
                }
            });
            consultation.setEnabled(true);
            refuse.setEnabled(true);
        } else {
            VectorDrawableCompat consultationDrawable = VectorDrawableCompat.create(
                    Utils.getApp().getResources(), R.drawable.online_ic_im_referral_consultation,
                    Utils.getApp().getTheme());
            consultationDrawable.setTint(Utils.getApp().getResources().getColor(R.color.color_65CED6));
            int size = DisplayUtil.dip2px(this, 22);
            consultationDrawable.setBounds(0, 0, size, size);
            consultation.setCompoundDrawables(null, consultationDrawable, null, null);
            consultation.setTextColor(Utils.getApp().getResources().getColor(R.color.color_65CED6));


            VectorDrawableCompat refuseDrawable = VectorDrawableCompat.create(
                    Utils.getApp().getResources(), R.drawable.online_ic_im_referral_refuse,
                    Utils.getApp().getTheme());
            refuseDrawable.setTint(Utils.getApp().getResources().getColor(R.color.color_FF9F9F));
            size = DisplayUtil.dip2px(this, 22);
            refuseDrawable.setBounds(0, 0, size, size);
            refuse.setCompoundDrawables(null, refuseDrawable, null, null);
            refuse.setTextColor(Utils.getApp().getResources().getColor(R.color.color_FF9F9F));
            consultation.setEnabled(false);
            refuse.setEnabled(false);
        }

        referral.setOnClickListener(v -> {
            if (isIm) {
                finish();
            } else {
                goDiagnosis();
            }
        });
        nextStep.setOnClickListener(v -> {
            if (isIm) {
                finish();
            } else {
                if (ImStatus.isCompleted(status)) {
                    goDiagnosis();
                } else if (ImStatus.isConsulting(status)) { // 会诊中(待就诊)
                    goDiagnosis();
                }
            }
        });
    }

    /**
     * 顶部状态UI修改
     */
    private void changedTopStatusView() {
        Status orderDetailStatus = ImStatus.getOrderDetailStatus(mDetailData.getStatus(), mDetailData.getServType());
        // 顶部状态
        statusView.setText(mDetailData.getStatusDesc());

        // 描述
        if (ImStatus.isTobeReceived(mDetailData.getStatus())) {
            startTobeReceivedTime(new Date().getTime(), mDetailData.getExpiredTime(), orderDetailStatus.getDesc());
        } else if (ImStatus.isConsulting(mDetailData.getStatus())) {
            startConsultingTime(new Date().getTime(), mDetailData.getEndTime(),
                    getIntent().getIntExtra("TOTAL_NUM_KEY", 0),
                    getIntent().getIntExtra("CURR_NUM_KEY", 0),
                    orderDetailStatus.getDesc());
        } else if (ImStatus.isRefunded(mDetailData.getStatus())//已退款
                || ImStatus.isCompleted(mDetailData.getStatus())) { //已完成
            statusDesc.setText(orderDetailStatus.getDesc());
        } else if (ImStatus.isOverNumber(mDetailData.getStatus())) {// 已超号
            statusDesc.setText(getResources().getString(R.string.text_over_number));
        } else if (ImStatus.isAssistantDoctor(mDetailData.getStatus())) {
            statusDesc.setText(ImStatus.detailDescAssistantCheck(mDetailData.getStatus()));
        }
    }

    /**
     * 更新患者相关信息
     */
    private void updatePatientInfo() {
        if (mDetailData.getPatientGender().equals("女")) {
            header.setImageResource(R.drawable.ic_header_woman_rmteaching);
        } else {
            header.setImageResource(R.drawable.ic_header_rmteaching);
        }
        patientInfo.setText(
                String.format("%s %s %s", mDetailData.getPatientName(), mDetailData.getPatientGender(),
                        mDetailData.getPatientAge()));
        String cardNo = mDetailData.getCardNo();
        if (TextUtils.isEmpty(cardNo)) {
            cardNoView.setText("");
        } else {
            cardNoView.setText("就诊卡：" + cardNo.substring(0, 1) + "******" + cardNo.substring(cardNo.length() - 1));
        }
    }

    /**
     * 底图及顶bar标题设置
     */
    private void updateBgAndToolbar() {
        int status = mDetailData.getStatus();

        if (ImStatus.isAdvisory(mDetailData.getServType())) {
            toolbarTitle.setText(R.string.online_im_detail_toolbar_advisory);
        } else {
            toolbarTitle.setText(R.string.online_im_detail_toolbar_others);
        }

        // 待领取
        if (ImStatus.isTobeReceived(status)
                || 60 == status) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_FF9921));
            rootView.setBackground(ContextCompat.getDrawable(this, R.drawable.by_cons_status_orange));
            // 接诊中
        } else if (ImStatus.isConsulting(status)) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
            rootView.setBackground(ContextCompat.getDrawable(this, R.drawable.by_cons_status_blue));

            // 已退款
        } else if (ImStatus.isRefunded(status)) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_BFC0C6));
            rootView.setBackground(ContextCompat.getDrawable(this, R.drawable.by_cons_status_gray));
        }  else if (ImStatus.isNoPassAssistantDoctor(status)) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_BFC0C6));
            rootView.setBackground(ContextCompat.getDrawable(this, R.drawable.by_cons_status_gray));
            // 已完成
        } else if (ImStatus.isCompleted(status)) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_09AF89));
            rootView.setBackground(ContextCompat.getDrawable(this, R.drawable.by_cons_status_green));

        } else if (65 == status) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_09AF89));
            rootView.setBackground(ContextCompat.getDrawable(this, R.drawable.by_cons_status_green));

            // 已超号
        } else if (ImStatus.isOverNumber(status)) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_BFC0C6));
            rootView.setBackground(ContextCompat.getDrawable(this, R.drawable.by_cons_status_gray));
        }
    }

    /**
     * 订单详情信息体展示 问诊类和其它类逻辑不同
     */
    private void showOrderInfos() {
        if (ImStatus.isAdvisory(mDetailData.getServType())) { // 执行问诊流程(问诊信息)
            infoTitle.setText(R.string.online_im_detail_order_advisory_title);
        } else { // 执行其它流程(申请单信息)
            infoTitle.setText(R.string.online_im_detail_order_others_title);
        }
        dynamicMedModel.removeAll();
        dynamicMedModel.loadList(mDetailData.getMedicalUserFills());
    }

    private void startConsultingTime(Long startTime, Long endTime, int totalNum, int currNum, final String format) {
        // 问诊类额外显示消息条数
        if (ImStatus.isAdvisory(mDetailData.getServType())) {
            mCounDownTime = new CountDownTimer(endTime - startTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    statusDesc.setText(String.format(format,
                            TimeUtil.secondToTime(millisUntilFinished / 1000)
                                    + "(" + currNum + "/" + totalNum + "条)"));
                }

                @Override
                public void onFinish() {
                    reqEndConsu();
                }
            }.start();
        } else {
            mCounDownTime = new CountDownTimer(endTime - startTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    statusDesc.setText(String.format(format, TimeUtil.secondToTime(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    reqEndConsu();
                }
            }.start();
        }
    }

    private void startTobeReceivedTime(Long startTime, Long endTime, final String format) {
        // 待接诊倒计时，结束后重新查询详情
        mCounDownTime = new CountDownTimer(endTime - startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                statusDesc.setText(String.format(format, TimeUtil.secondToTime(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                p.queryDocAdvisoryDetail(mAdmId);
            }
        }.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamReferralEvent(TeamSubmitDoctorEvent messageEvent) {
        p.queryDocAdvisoryDetail(mAdmId);
        EventBus.getDefault().post(new ByhCommEvent.UpdateConsuList());
    }

    @Override
    public void showErr(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading() {
        startReq();
    }

    @Override
    public void hideLoading() {
        endReq();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.aht_inter_detail_activity;
    }


    @Override
    protected void onDestroy() {
        if (null != mCounDownTime) {
            mCounDownTime.cancel();
            mCounDownTime = null;
        }
        super.onDestroy();
    }

    /**
     * 取消接诊/超过时间接诊
     */
    private void reqEndConsu() {
        if (null == mEndConsuProvider) {
            return;
        }
        mEndConsuProvider.cancelConsu(mAdmId, () -> {
            p.queryDocAdvisoryDetail(mAdmId);
            EventBus.getDefault().post(new ByhCommEvent.UpdateConsuList());
            if (null != mCounDownTime) {
                mCounDownTime.cancel();
            }
        });
    }

    public void refused() {
        if (null == mEndConsuProvider) {
            return;
        }

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.edt_layout, null);
        EditText viewById = inflate.findViewById(R.id.edt_txt);
        viewById.setInputType(InputType.TYPE_CLASS_TEXT);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(StringsUtils.getString(R.string.onlineconsultation_jujueyuanyin))
                .setView(inflate)
                .setPositiveButton(StringsUtils.getString(R.string.onlineconsultation_quxiao), (dialogA, which) -> dialogA.dismiss())
                .setNegativeButton(StringsUtils.getString(R.string.onlineconsultation_queding), (dialogA, which) -> {
                    String str = viewById.getText().toString();
                    if (TextUtils.isEmpty(str)) {
                        ToastUtils.showShort(StringsUtils.getString(R.string.onlineconsultation_qingshurujujueliyou));
                        return;
                    }
                    if (TextUtils.isEmpty(str)) {
                        ToastUtils.showShort(StringsUtils.getString(R.string.onlineconsultation_qingshurujujueliyou));
                        return;
                    }
                    mEndConsuProvider.refuseAndExitMoney(mAdmId, str, () -> {
                        if (null != mCounDownTime) {
                            mCounDownTime.cancel();
                        }
                        p.queryDocAdvisoryDetail(mAdmId);
                        EventBus.getDefault().post(new ByhCommEvent.UpdateConsuList());
                        dialogA.dismiss();
                        ToastUtils.showShort(StringsUtils.getString(R.string.onlineconsultation_caozuochenggong));
                    });
                }).create().show();
    }

    /**
     * 进入诊断界面
     */
    public void goDiagnosis() {
        ImChatPageProvider provider = (ImChatPageProvider) ARouter.getInstance().build(
                "/OnlineConsultationRouter/imchat/provider/ImPageProvider").navigation();
        if (null != provider) {
            if (null == mDetailData) {
                return;
            }
            String account;
            if (mDetailData.getDoctorType() == 2) {     // 医生类型为2时使用群组id
                account = mDetailData.getGroupId();
            } else {
                account = mDetailData.getPatImAccount();
            }
            if (!TextUtils.isEmpty(mAdmId) && !TextUtils.isEmpty(account)) {
                provider.startImPage(mAdmId, account);
                finish();
            } else {
                ToastUtils.showShort(StringsUtils.getString(R.string.onlineconsultation_weihuoqudaoliaotianzhanghuid));
            }
        }
    }
}
