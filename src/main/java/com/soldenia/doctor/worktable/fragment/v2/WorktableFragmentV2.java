/*
 * Runs a doctor's workbench screen: a header of count fields and a three-column grid of entry
 * tiles, where a tap routes by the tile's item type. The fixed tiles are built once in
 * onLazyInitView, and initAuthAbout merges them with extra tiles returned as JSON by the auth
 * provider before handing the result to the adapter. onSupportVisible and onHiddenChanged refresh
 * counts through the presenter, the HX service and the models, which push numbers into the adapter
 * or back into bindConsulationCountInfo. The shared status flag, set in init and receiveJobTitle,
 * makes most tiles show a qualification dialog instead of navigating. Most navigation goes through
 * mineClickItemDispatch.dispatchStatus, which gets a callback that does the jump.
 */
package com.soldenia.doctor.worktable.fragment.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.event.Event;
import com.soldenia.common.byh.event.VerClickItemDispatch;
import com.soldenia.common.byh.global.ByConstant;
import com.soldenia.common.byh.provider.ICheckFurtherAuthProvider;
import com.soldenia.common.byh.service.HXService;
import com.soldenia.common.byh.service.HosNodeFactory;
import com.soldenia.common.byh.service.HosNodeIns;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.byh.widget.MeetingBottomDialog;
import com.eltavel.lib.byhim.widget.dialog.TipsDialog;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.common.widget.RxBaseObserver;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.activity.ConsultationListActivity;
import com.soldenia.doctor.worktable.activity.FamilyDoctorActivity;
import com.soldenia.doctor.worktable.activity.HeartRateReportActivity;
import com.soldenia.doctor.worktable.activity.MyMeetingActivity;
import com.soldenia.doctor.worktable.activity.OrderListActivity;
import com.soldenia.doctor.worktable.adapter.v2.WorktableAdapterV2;
import com.soldenia.doctor.worktable.entity.BaseResponse;
import com.soldenia.doctor.worktable.entity.PrescriptionReviewListEntity;
import com.soldenia.doctor.worktable.entity.req.PrescriptionReviewReq;
import com.soldenia.doctor.worktable.entity.res.WorkbenchInfoRes;
import com.soldenia.doctor.worktable.entity.v2.HeartRateUnReadNum;
import com.soldenia.doctor.worktable.entity.v2.WorktableItemV2;
import com.soldenia.doctor.worktable.event.MineClickItemDispatch;
import com.soldenia.doctor.worktable.fragment.dyncfragment.FamousExpertActivity_;
import com.soldenia.doctor.worktable.fragment.dyncfragment.QuickAllocationActivity_;
import com.soldenia.doctor.worktable.fragment.dyncfragment.UnionExpertActivity_;
import com.soldenia.doctor.worktable.module.CloudDrugModel;
import com.soldenia.doctor.worktable.module.impl.PrescriptionReviewModuleImpl;
import com.soldenia.doctor.worktable.presenter.IBHWorktablePresenter;
import com.soldenia.doctor.worktable.presenter.impl2.BHWorktablePresenter;
import com.soldenia.doctor.worktable.util.CheckBusicnessUtils;
import com.soldenia.doctor.worktable.view.IConsulationInfoView;
import com.soldenia.doctor.worktable.widget.BottomSelectOrderModeDialog;
import com.soldenia.util.worktable.SkipUtil;
import com.yhaoo.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorktableFragmentV2 extends BaseFragment implements IToolView, IConsulationInfoView  {

    private static final String TAG = "WorktableFragmentV2";

    /**
     * Header views, looked up in init with findViewById; bindConsulationCountInfo writes to them,
     * so it relies on init having run first.
     */
    RecyclerView vRecyclerView;
    TextView vWaitCount;
    TextView vCount;
    TextView vOnlineOrderCount;
    TextView vRemoteOrderCount;
    TextView vServiceOrderCount;

    /**
     * Filled by ARouter's Autowired injection and not assigned anywhere in this class;
     * initAuthAbout and the online-consult header click call it without a null check.
     */
    @Autowired
    ICheckFurtherAuthProvider mCheckAuthProvider;
    @Autowired
    IUpdateVerStatus mUpdateVerStatus;

    /**
     * Holds the tile list and the counters that the refresh calls set, such as patientReportSize
     * and unCheck, which tile clicks read back when navigating.
     */
    WorktableAdapterV2 mAdapter = new WorktableAdapterV2() ;
    /**
     * The presenter gets this fragment as its IConsulationInfoView, so the results of
     * getConsulationInfo come back through bindConsulationCountInfo.
     */
    IBHWorktablePresenter mWorktablePresenter = new BHWorktablePresenter(this);

    /**
     * Fixed tiles are only appended to this list, in onLazyInitView and addDrugTab; initAuthAbout
     * copies it into a fresh list each time, so the adapter never holds this list itself.
     */
    private List<WorktableItemV2> worktableItemV2s = new ArrayList<>();
    private PrescriptionReviewModuleImpl prescriptionReviewModule;

    /**
     * Created lazily in onLazyInitView from the app code; onSupportVisible skips the
     * patient-report count while this is still null.
     */
    private HXService mHxService;
    /**
     * When true, every gated tile (all but types 9, 10, 14, 24 and 90) calls onStatrDialog and
     * returns instead of navigating; recomputed in init and receiveJobTitle.
     */
    private boolean status=false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Refreshes the workbench whenever the base fragment reports it visible: doctor details,
     * header counts, patient-report, unchecked and heart-rate counts, and the auth-dependent tile
     * list.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Any exception in the organization check, such as a NullPointerException when
        // mUpdateVerStatus was not injected, is swallowed so that the count refresh below still
        // runs.
        try {
			/*
			* 获取单位,科室信息
			* */
            if (TextUtils.isEmpty(VertifyDataUtil.getInstance().getRealOrganId())) {
                // Doctor details are fetched only while the real organization id is empty; success
                // and failure both call receiveJobTitle so that status is recomputed either way,
                // and the infoCheck(false) argument is ignored there.
                mUpdateVerStatus.updateDocDetailInfo(getActivity(), new IUpdateVerStatus.OnUpdateDocDetailInfoCallback() {
                    @Override
                    public void updateDocDetailInfoOk() {
                        receiveJobTitle(new Event.infoCheck(false));
                    }

                    @Override
                    public void updateDocDetailInfoErr(String msg) {
                        receiveJobTitle(new Event.infoCheck(false));
                    }
                });
            }
        }catch (Exception e) {}


        //获取工作台统计数据
        mWorktablePresenter.getConsulationInfo();

        //患者报告未读数
        if(mHxService != null) {
            // The unread patient-report number arrives asynchronously and only goes to the
            // adapter; no header view is updated here.
            mHxService.getPatientReportNumber(new HXService.NumberCallback() {
                @Override
                public void callback(int num) {
                    mAdapter.setPatReportNum(num);
                }
            });
        }

        //初始化权限相关
        initAuthAbout();

        // The count requests below are sent only for a logged-in doctor; each call builds a new
        // CloudDrugModel, so no request state is kept between visits.
        if(VertifyDataUtil.getInstance(mContext).hasLogin()){
            CloudDrugModel cloudModel = new CloudDrugModel();

            // Only the app code "SJTCKW" asks for the family-doctor unchecked count; other apps
            // leave the adapter's unchecked value unchanged.
            if (VertifyDataUtil.getInstance().getAppCode().equals("SJTCKW")) {
                cloudModel.getFamilyDoctorServerCheckSize(VertifyDataUtil.getInstance(mContext).getAppCode() ,VertifyDataUtil.getInstance(mContext).getDoctorId())
                        .subscribe(new RxBaseObserver<BaseResponse<Integer>>() {
                            @Override
                            public void onReqNext(BaseResponse<Integer> response) {
                                // A null response or null data leaves the adapter's previous count
                                // in place rather than resetting it to zero.
                                if(response!=null&& mAdapter!=null&&response.getData()!=null ){
                                    mAdapter.setUnCheckSize(response.getData());
                                }
                            }
                        });
            }

            // Stored through setPatientReportSize; tile 13 later passes mAdapter.patientReportSize
            // as the patientSize extra.
            cloudModel.getPatientsUnCheckSize(VertifyDataUtil.getInstance(mContext).getDoctorId())
                    .subscribe(new RxBaseObserver<BaseResponse<Integer>>() {
                        @Override
                        public void onReqNext(BaseResponse<Integer> response) {
                            if(response!=null&&mAdapter!=null&&response.getData()!=null){
                                mAdapter.setPatientReportSize(response.getData());
                            }
                        }
                    });

            //心率报告
                if (ByPlatform.hasLyt()) {
                    // Requested only when ByPlatform.hasLyt(), with an empty second argument; only
                    // getUnReadTotal from the result is passed to the adapter.
                    cloudModel.getHeartRateReportUnReadNum(VertifyDataUtil.getInstance(mContext).getDoctorId(), "")
                            .subscribe(new RxBaseObserver<BaseResponse<HeartRateUnReadNum>>() {
                                @Override
                                public void onReqNext(BaseResponse<HeartRateUnReadNum> response) {
                                    if (response != null && mAdapter != null && response.getData() != null) {
                                        mAdapter.setHeartRateReportSize(response.getData().getUnReadTotal());
                                    }
                                }
                            });
                }
        }
    }

    /**
     * Shared by every gated tile when status is true; the dialog's right button routes to the
     * qualification update activity, and no other button is handled here.
     */
    public void onStatrDialog(){
        TipsDialog.getInstance().showDialogSetting(getActivity(),
                            new TipsDialog.AlertDialogInterface(){

                                @Override
                                public void onRightClickListener() {
                                        ARouter.getInstance().build("/verification/UpdateQualiActivity").navigation();
                                }
                            });
    }
    /**
     * Registered with the context in dispatchEvent; each dispatchStatus(true, callback) call hands
     * the navigation to it, and whether the callback runs is up to the dispatcher.
     */
    private VerClickItemDispatch mineClickItemDispatch = new MineClickItemDispatch();
    /**
     * Called from init, so the dispatcher is registered and the single grid click listener is
     * attached before any tile can be tapped.
     */
    private void dispatchEvent() {
        mineClickItemDispatch.registerDispatch(getContext());
        //工作台列表点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast relies on the adapter data being WorktableItemV2 entries, which holds
            // because initAuthAbout fills it only from the fixed list and parsed auth tiles.
            WorktableItemV2 data =(WorktableItemV2) adapter.getData().get(position);
            // Item types not listed here, including any unknown type from the auth JSON, fall to
            // default and do nothing; gated cases return right after showing the dialog.
            switch (data.getItemType()) {
                case 1: //点击在线咨询
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    // Unlike most tiles, the online consult tile starts its page directly, without
                    // going through the dispatcher.
                    HosNodeIns.getInstance().startOnlineIntteroration();

                    break;
                case 2: //点击随访计划
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    mineClickItemDispatch.dispatchStatus(true, new VerClickItemDispatch.OnVerItemClickListener() {
                        @Override
                        public void onItemClickOk() {
                            // With ByPlatform.hasHt() the visit plan opens directly; otherwise the
                            // generic no-title frame activity opens with jump type 94601 and an
                            // empty patient extra.
                            if (ByPlatform.hasHt()) {
                                ARouter.getInstance().build("/PatientManager/patientdoc/manager/DoctorVisitePlanActivity").navigation();
                            } else {
                                ARouter.getInstance().build("/WorkTableRouter/framcontrwk/FrameNotitleActivity")
                                        .withInt("MSG_JUMP_TYPE", 94601)
                                        .withString("patient", "")
                                        .navigation();
                            }
                        }
                    });

                    break;
                case 3: //点击远程门诊
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    // Sends the same consult status code 4626 as tile 5 and the remote-consult
                    // header, before the dispatcher decides whether to navigate.
                    mUpdateVerStatus.changeConsuStatus(getContext(),4626);
                    mineClickItemDispatch.dispatchStatus(true, new VerClickItemDispatch.OnVerItemClickListener() {

                        @Override
                        public void onItemClickOk() {
                            // With Constants.isHTRemote() the choice dialog is skipped and channel
                            // 10 is used; otherwise the dialog sets ByConstant.APPLY_CHANNEL to
                            // 10, 20 or 30 right before launching, so the static global holds the
                            // last chosen channel.
                            if (Constants.isHTRemote()) {
                                ByConstant.APPLY_CHANNEL = 10;
                                SkipUtil.skipActivity(getActivity(), UnionExpertActivity_.class);
                            } else {

                                // Only the types 10, 20 and 30 launch and dismiss the dialog; any
                                // other type leaves it open with no jump.
                                BottomSelectOrderModeDialog dialog1 = new BottomSelectOrderModeDialog(mContext);
                                dialog1.setCallBack(type -> {
                                    switch (type) {
                                        case 10: // 联合专家
                                            ByConstant.APPLY_CHANNEL = 10;
                                            SkipUtil.skipActivity(getActivity(), UnionExpertActivity_.class);
                                            dialog1.dismiss();
                                            break;
                                        case 20: // 专家工作室
                                            ByConstant.APPLY_CHANNEL = 20;
                                            SkipUtil.skipActivity(getActivity(), FamousExpertActivity_.class);
                                            dialog1.dismiss();
                                            break;
                                        case 30: // 快速分配
                                            ByConstant.APPLY_CHANNEL = 30;
                                            SkipUtil.skipActivity(getActivity(), QuickAllocationActivity_.class);
                                            dialog1.dismiss();
                                            break;
                                    }
                                });
                                dialog1.show();
                            }
                        }
                    });

                    break;
                case 4: //点击签约随访
                    if(status){
                        onStatrDialog();
                        return;
                    }

                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        HosNodeIns.getInstance().startPatientManagerPage();
                    });
                    break;
                case 5: //开具报告
                    if(status){
                        onStatrDialog();
                        return;
                    }

                    // Gets an IUpdateVerStatus by router path here instead of the injected
                    // mUpdateVerStatus field, then sends code 4626 through it.
                    IUpdateVerStatus service = (IUpdateVerStatus) ARouter.getInstance()
                            .build("/VerloginRouter/service_update/"+"SERVICE_UPDATE_VER_STATUS")
                            .navigation();
                    service.changeConsuStatus(mContext,4626);
                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        // 跳开具咨询报告列表
                        ARouter.getInstance()
                                .build("/WorkTableRouter/consulation/consulation_report_list")
                                .navigation();
                    });


                    break;
                case 6: //云会诊
                    if(status){
                        onStatrDialog();
                        return;
                    }

                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        MeetingBottomDialog mMeetingBottomDialog = new MeetingBottomDialog(mContext);
                        mMeetingBottomDialog.setListener(new MeetingBottomDialog.ClickListener() {
                            @Override
                            public void ClickListener(int type) {
                                // Type 1 opens the local MyMeetingActivity; any other type opens
                                // the initiator order route.
                                if( type== 1){
                                    startActivity(new Intent(mContext, MyMeetingActivity.class));
                                }else{
                                    ARouter.getInstance().build("/CloudConsultationRoute/initiatorOrderActivity").navigation();
                                }

                            }
                        });
                        mMeetingBottomDialog.show();
                    });
                    break;
                case 7: //电子处方
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    mineClickItemDispatch.dispatchStatus(true, new VerClickItemDispatch.OnVerItemClickListener() {

                        @Override
                        public void onItemClickOk() {
                            HosNodeIns.getInstance().startEleReceipePage();
                        }
                    });
                    break;
                case 8: // 患者转诊
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    // Sends code 4627 rather than 4626 before the referral page opens.
                    mUpdateVerStatus.changeConsuStatus(getContext(),4627);
                    mineClickItemDispatch.dispatchStatus(true, new VerClickItemDispatch.OnVerItemClickListener() {
                        @Override
                        public void onItemClickOk() {
                            ARouter.getInstance()
                                    .build("/BothreferralRouter/bothreferal/main/PatientReferralActivity")
                                    .navigation();
                        }
                    });


                    break;
                case 9: //医生排班
                    // Tiles 9 and 10 have no status check, so they stay reachable while the
                    // qualification dialog blocks other tiles.
                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        ARouter.getInstance()
                                .build("/WorkTableRouter/framcontrwk/FrameNotitleActivity")
                                .withInt("MSG_JUMP_TYPE", 86404)
                                .navigation();
                    });

                    break;
                case 10: //云课堂
                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        ARouter.getInstance().build("/RemoteTeachingRouter/remoteteaching/module/TeachingActivity")
                                .navigation();
                    });
                    break;
                case 11: //双向转诊
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        // The router jump is passed to CheckBusicnessUtils.checkSxzz as a
                        // callback, so it only happens if that check calls it back.
                        CheckBusicnessUtils.checkSxzz(() -> ARouter.getInstance().build("/BothreferralRouter/bothreferal/main/SeledoctorActivity")
                                .withInt("MSG_JUMP_TYPE", 86404)
                                .navigation());
                    });
                    break;
                case 12: // 住院系统
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    mineClickItemDispatch.dispatchStatus(true,()->{
                        // 需要切换到住院系统管理
                        ARouter.getInstance()
                                .build("/WorkTableRouter/framcontrwk/FrameNotitleActivity")
                                .withInt("MSG_JUMP_TYPE", 94599)
                                .navigation();
                    });
                    break;
                case 13: // 我的患者
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    mineClickItemDispatch.dispatchStatus(true,()->{
                        ARouter.getInstance().build("/PatientManager/patientdoc/manager/MyPatientActivity")
                                .withInt("patientSize",mAdapter.patientReportSize)
                                .navigation();
                    });
                    break;
                case 14: // 会诊任务
                    // Opens directly, with neither the status check nor the dispatcher.
                    SkipUtil.skipActivity(getActivity(), ConsultationListActivity.class);
                    break;
                case 24: // 点击护理中心
                    // Constants.WorkTable_hlzh picks between two nurse activities; neither path
                    // checks status.
                    if (Constants.WorkTable_hlzh()) {
                        mineClickItemDispatch.dispatchStatus(true, () -> {
                            ARouter.getInstance()
                                    .build("/NurCareRouter/module_nuring_care/HtNurseNewActivity")
                                    .navigation();
                        });
                    } else {
                        mineClickItemDispatch.dispatchStatus(true, () -> {
                            ARouter.getInstance()
                                    .build("/NurCareRouter/module_nuring_care/NurseActivity")
                                    .navigation();
                        });
                    }
                    break;
                case 25: //点击处方审核
                    if(status){
                        onStatrDialog();
                        return;
                    }

                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        ARouter.getInstance().build("/MedicCloudRouter/elereceipe/details/PrescriptionReviewActivity").navigation();
                    });
                    break;
                case 26 : // 家庭医生服务
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        // Passes the adapter's unCheck value read at click time, so it reflects
                        // the last family-doctor count received.
                        FamilyDoctorActivity.Companion.startFamilyActivity(getActivity(),mAdapter.unCheck);
                    });

                    break;
                case 27: // open report
                    if(status){
                        onStatrDialog();
                        return;
                    }
                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        HeartRateReportActivity.Companion.startReportActivity(getActivity());
                    });
                    break;
                // This tile exists only when addDrugTab added it, that is when Constants.isDrug()
                // is true.
                case 90://药品目录
                    mineClickItemDispatch.dispatchStatus(true, () -> {
                        ARouter.getInstance().build("/DrugRouter/activtiy/DrugCatalogueActivity").navigation();
                    });
                    break;
                default:
                    break;
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.worktab_by_fragment_worktable;
    }

    @Override
    public View getVToolView() {
        // Returns the toolbar from rootView, so it is only valid once the layout is inflated.
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        // Finishes the whole host activity, not just this fragment.
        _mActivity.finish();
    }

    @Override
    public void bindConsulationCountInfo(WorkbenchInfoRes item) {
        if(item != null) {
            vWaitCount.setText(""+item.getPrescriptionNumber());
            vCount.setText(""+item.getPatientNumber());
            vRemoteOrderCount.setText(""+item.getDoctorConsultationNumber());
            vOnlineOrderCount.setText(""+item.getOnlineConsultingNumber());
            vServiceOrderCount.setText(""+item.getTreatmentCountNumber());
        }
    }

    /**
     * Binds the header views, sets the title, hides the left toolbar image, attaches the adapter
     * to a three-column grid, wires tile clicks and computes the first status.
     */
    @Override
    public void init() {

        //初始化头部
        vRecyclerView = (RecyclerView) findViewById(R.id.vRecyclerView);
        vWaitCount = (TextView) findViewById(R.id.vWaitCount);
        vCount = (TextView) findViewById(R.id.vCount);
        vOnlineOrderCount = (TextView) findViewById(R.id.vOnlineOrderCount);
        vRemoteOrderCount = (TextView) findViewById(R.id.vRemoteOrderCount);
        vServiceOrderCount = (TextView) findViewById(R.id.vServiceOrderCount);

        vToolTitleTextView.setText(R.string.worktab_gongzuotai);
        vToolLeftImage.setVisibility(View.GONE);

        // Three columns: with six fixed tiles the grid shows two full rows before any auth tiles.
        vRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        vRecyclerView.setAdapter(mAdapter);
        dispatchEvent();

        ExpertInfoEntity expert =  VertifyDataUtil.getInstance(getContext()).getExpertInfo();
        // Unlike receiveJobTitle, a missing expert info leaves status unchanged here (false unless
        // set earlier) instead of reading the stored info-check flag.
        if(expert!=null) {
            if(expert.getAccountStatus()!=3&&expert.getAccountStatus()!=9)
                status = VertifyDataUtil.getInstance(mContext).getInfoCheck();
            else
                status=false;
        }
        // onHiddenChanged uses this module for the prescription review count.
        prescriptionReviewModule=new PrescriptionReviewModuleImpl();
    }

    /**
     * Creates the HX service once and builds the fixed tiles in this order: 1, 13, 7, 9, then 10
     * unless ByPlatform.hasZdy(), then 2 and possibly 90. For example, with hasZdy and isDrug true
     * the list is 1, 13, 7, 9, 2, 90.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The null check means a service already created is kept, so a repeated call does not
        // replace it.
        if(mHxService == null)
            mHxService = HosNodeFactory.createImService(VertifyDataUtil.getInstance(mContext).getAppCode());


        //工作台固定入口
        worktableItemV2s.add(new WorktableItemV2(R.drawable.ic_online_work, StringsUtils.getString(R.string.worktab_zaixianzixunyufuzhen),1) );
        worktableItemV2s.add(new WorktableItemV2(R.mipmap.ic_patient_manager, StringsUtils.getString(R.string.worktab_mypatient),13) );
        worktableItemV2s.add(new WorktableItemV2(R.drawable.ic_dzcf, StringsUtils.getString(R.string.worktab_dianzichufang),7) );

        worktableItemV2s.add(new WorktableItemV2(R.drawable.ic_schedu_manager_img, StringsUtils.getString(R.string.worktab_paibanguanli),9) );
        // The cloud classroom tile is left out on Zdy platforms, so type 10 is never shown there.
        if(!ByPlatform.hasZdy()){
            worktableItemV2s.add(new WorktableItemV2(R.drawable.ic_cloud_teach_img, StringsUtils.getString(R.string.worktab_yunketang),10) );
        }




        worktableItemV2s.add(new WorktableItemV2(R.drawable.ic_dzcf, StringsUtils.getString(R.string.worktab_follow_up_program),2) );

        // Runs before initAuthAbout below, so the drug tile is part of the fixed tiles placed
        // ahead of any auth tiles.
        addDrugTab(worktableItemV2s);

        initStatisticsEvent();

        initAuthAbout();
    }





    /**
     * Wires the header count areas: online consult, remote consult, prescriptions and my patients
     * each navigate, and the accumulated-visits area gets an empty listener.
     */
    private void initStatisticsEvent() {
        findViewById(R.id.onlinezx_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在线咨询统计
                mCheckAuthProvider.checkHasFurtherAuth(new ICheckFurtherAuthProvider.OnFurtherAuth() {
                    @Override
                    public void onAuthOk() {
                        HosNodeIns.getInstance().startOnlineIntteroration();
                    }

                    @Override
                    public void onNoAuth(int what) {
                        if (what == 0) {
                            ToastUtils.showShort(R.string.worktab_noauth_further);
                        } else if (what == 1){
                            ToastUtils.showShort(R.string.worktab__data_err);
                        }
                    }
                });
            }
        });

        findViewById(R.id.remoconsu_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 4626 status code as tiles 3 and 5, then the dispatcher opens the remote
                // order list.
                mUpdateVerStatus.changeConsuStatus(getContext(),4626);
                mineClickItemDispatch.dispatchStatus(true, () -> {
                    //远程会诊统计
                    //远程会诊列表
                    SkipUtil.skipActivity(getActivity(), OrderListActivity.class);
                });
            }
        });

        findViewById(R.id.chuf_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineClickItemDispatch.dispatchStatus(true, new VerClickItemDispatch.OnVerItemClickListener() {
                    @Override
                    public void onItemClickOk() {
                        HosNodeIns.getInstance().startEleReceipePage();

                    }
                });
            }
        });

        findViewById(R.id.huanzs_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的患者
                mineClickItemDispatch.dispatchStatus(true, () -> {
                        ARouter.getInstance().build("/PatientManager/patientdoc/manager/MyPatientActivity")
                                .navigation();
                });


            }
        });

        findViewById(R.id.leijzl_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //累积接诊
            }
        });

    }


    /**
     * EventBus handler on the main thread; rebuilding the tile list is the whole reaction to the
     * update event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUpdateAdapterEvent(ByhCommEvent.UpdateWorktabAdapterEvent event){
        initAuthAbout();
    }

    /**
     * The event's payload is ignored. Account status 3 or 9 forces status to false, so gated tiles
     * navigate even if the info check is set; any other account status, or no expert info at all,
     * takes the stored info-check flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveJobTitle(Event.infoCheck event) {

        ExpertInfoEntity expert =  VertifyDataUtil.getInstance(getContext()).getExpertInfo();
        if(expert!=null) {
            if(expert.getAccountStatus()!=3&&expert.getAccountStatus()!=9)
                status = VertifyDataUtil.getInstance(mContext).getInfoCheck();
            else
                status=false;
        }else{
            status = VertifyDataUtil.getInstance(mContext).getInfoCheck();
        }

    }



    /**
     * Asks the provider for the doctor's auth tiles and rebuilds the adapter data from scratch
     * each time, so repeated calls from onSupportVisible, onLazyInitView and the update event do
     * not stack tiles.
     */
    private void initAuthAbout() {
        mCheckAuthProvider.checkAllDoctorAuth(new ICheckFurtherAuthProvider.OnFurtherAuthPro() {
            @Override
            public void onAuthOkMap(String itemS) {
                List<WorktableItemV2> needAuthItems = new ArrayList<>();

                // An empty string means no extra tiles, so the adapter then shows only the fixed
                // tiles.
                if (!TextUtils.isEmpty(itemS)) {
                    needAuthItems = GsonUtils.fromJson(itemS, new TypeToken<List<WorktableItemV2>>(){}.getType());
                }

                // Fixed tiles always come first: six fixed tiles plus a JSON list of two gives
                // eight tiles, with the auth tiles in positions 7 and 8.
                List<WorktableItemV2> alllist= new ArrayList<>();
                alllist.addAll(worktableItemV2s);
                alllist.addAll(needAuthItems);
                mAdapter.setNewData(alllist);
            }

            @Override
            public void onNoAuthMap(int code) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            //处方审核
            PrescriptionReviewReq req=new PrescriptionReviewReq();
            // Status 1, page 1 and page size 0 ask for the list, but only the total from the
            // response is used below.
            req.setStatus(1);
            req.setPageIndex(1);
            req.setPageSize(0);
            prescriptionReviewModule.reviewList(req)
                    .subscribe(new RxBaseObserver<ResponseBody<PrescriptionReviewListEntity>>(){
                        @Override
                        public void onReqNext(ResponseBody<PrescriptionReviewListEntity> reviewListEntityResponseBody) {
                            // A null data field leaves the adapter's previous total in place.
                            PrescriptionReviewListEntity data=reviewListEntityResponseBody.getData();
                            if(data!=null){
                                int count=data.getTotal();
                                if(mAdapter!=null){
                                    mAdapter.setmTotal(count);
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * 添加药品目录入口
     * @param itemV2List
     */
    public void addDrugTab(List<WorktableItemV2> itemV2List) {
        // When Constants.isDrug() is false the list is left unchanged and the tile never appears.
        if(Constants.isDrug()) {
            itemV2List.add(new WorktableItemV2(R.drawable.yaopinmulu, StringsUtils.getString(R.string.yc_drug_tab),90));
        }
    }




}
