/*
 * Drives the doctor's personal-center screen: a profile header, a menu of entries whose taps route
 * to other pages, and a line of certificate (CA) status text that the menu adapter displays. Setup
 * runs in two stages. init wires the toolbar, the qualification banner and the adapter.
 * onLazyInitView builds the base menu, merges authorized entries and fills the header.
 * onSupportVisible repeats the menu merge and the CA queries each time the page is shown. The
 * field status, derived from the stored expert info, gates several menu entries behind a
 * verification dialog, while CA queries and EventBus events set the type and sginUrl fields that
 * later taps pass on.
 */
package com.soldenia.doctor.worktable.fragment.v2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormeria.doctor.ca.SignImpl;
import com.tormeria.doctor.ca.activity.gn.ca.GNCAHelperImp;
import com.tormeria.doctor.ca.activity.gn.ca.GNCAModelFactory;
import com.tormeria.doctor.ca.activity.gn.model.CAGNStatusModel;
import com.tormeria.doctor.ca.activity.hb.ca.HBCAHelperImp;
import com.tormeria.doctor.ca.activity.mzjh.ca.MZJHCASDKHelper;
import com.tormeria.doctor.ca.activity.mzjh.model.EventModel;
import com.tormeria.doctor.ca.activity.yc.ca.YCCAHelperImp;
import com.tormeria.doctor.ca.business.CABusinessDispatch;
import com.tormeria.doctor.ca.entity.DoctorStatusEntity;
import com.tormeria.doctor.ca.entity.mzjh.EmpowerEntity;
import com.tormeria.doctor.ca.entity.mzjh.MzjhUserRespVO;
import com.tormeria.doctor.ca.interfacej.CallBack;
import com.tormeria.doctor.ca.model.by.impl.ByModel;
import com.tormeria.doctor.ca.model.mzjh.MZJHModel;
import com.google.gson.reflect.TypeToken;
import com.soldenia.common.Pretty;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.event.Event;
import com.soldenia.common.byh.event.VerClickItemDispatch;
import com.soldenia.common.byh.event.VertifyClickListener;
import com.soldenia.common.byh.provider.ICheckFurtherAuthProvider;
import com.soldenia.common.byh.provider.IUserShareProvider;
import com.soldenia.common.byh.service.HosNodeIns;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.byh.widget.ProgressObserverOV;
import com.eltavel.lib.byhim.widget.dialog.TipsDialog;
import com.soldenia.common.util.StringUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.R2;
import com.soldenia.doctor.worktable.activity.NewOrderListActivity;
import com.soldenia.doctor.worktable.activity.OrderListActivity;
import com.soldenia.doctor.worktable.adapter.v2.MineCenterAdapterV2;
import com.soldenia.doctor.worktable.entity.v2.MineCenterItemV2;
import com.soldenia.doctor.worktable.event.MineClickItemDispatch;
import com.soldenia.doctor.worktable.event.WorkTabEvent;
import com.soldenia.util.worktable.SkipUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.yhaoo.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own item-click listener for the menu adapter and as the tool-view provider; the
 * toolbar widgets used in init (vToolLeftImage, vToolTitleTextView, vToolRightView) and rootView
 * are inherited, not declared here.
 */
public class MineCenterFragmentV2 extends BaseFragment implements IToolView, BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "MineCenterFragmentV2";
    /**
     * Header views bound by ButterKnife; vIconVerFlagView and vExpertCertTv are shown only when
     * the stored account status is 5.
     */
    @BindView(R2.id.vIconVerFlagView)
    ImageView vIconVerFlagView;
    @BindView(R2.id.vHeadShotImg)
    ImageView vHeadShotImg;
    @BindView(R2.id.vDocNameTv)
    TextView vDocName;
    @BindView(R2.id.vDocLevelTv)
    TextView vDocLevel;
    @BindView(R2.id.vHospitalNameTv)
    TextView vHospitalName;
    @BindView(R2.id.vHospitalDepTv)
    TextView vHospitalDep;
    @BindView(R2.id.vExpertCertTv)
    TextView vExpertCertTv;

    @BindView(R2.id.vRecyclerView)
    RecyclerView vRecyclerView;
    /**
     * Banner prompting the doctor to update qualifications; its visibility always follows status.
     */
    @BindView(R2.id.tv_top_check)
    TextView mTvTopCheck;
    /**
     * True when the doctor must update qualification info: taken from
     * VertifyDataUtil.getInfoCheck(), but forced false while the account status is 3 or 9. While
     * it is true, menu entries 1, 3, 15, 16 and 18 show the verification dialog instead of
     * opening.
     */
    private boolean status;

    /**
     * The YC helper is used from a background thread in yc() and in the CA entry; the GN helper is
     * used by gnCAStatus().
     */
    public YCCAHelperImp yccaHelperImp = new YCCAHelperImp();
    public GNCAHelperImp gncaHelperImp = new GNCAHelperImp();

    /**
     * Filled by ARouter injection; initTab and menu entry 11 call these without null checks, so
     * injection must have happened before they run.
     */
    @Autowired
    ICheckFurtherAuthProvider mCheckAuthProvider;
    @Autowired
    IUpdateVerStatus mUpdateVerStatus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Created in init(); initTab and setViewText use it without a null check, so init must run
     * before them, while the CA callbacks check it for null.
     */
    MineCenterAdapterV2 mAdapter = null;

    /**
     * Base menu entries built by initListData; initTab copies this list before merging, so
     * authorized items from JSON never end up stored in it.
     */
    private List<MineCenterItemV2> mineCenterItemV2s = new ArrayList<>();

    /**
     * Created and registered in init; menu and toolbar actions run as the callback passed to its
     * dispatchStatus.
     */
    private VerClickItemDispatch mineClickItemDispatch;

    @Override
    public void init() {
        //初始化SDK
        mzjhModel = new MZJHModel();
        // A Handler built with the default constructor uses the calling thread's looper, so SDK
        // setup is queued and runs after init returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                MZJHCASDKHelper.initMZJH_SDK();
            }
        });
        // A null expert info leaves status at its previous value (false on the first run), unlike
        // receiveJobTitle, which then reads getInfoCheck(). Example: account status 9 gives false
        // even when getInfoCheck() is true; status 5 with getInfoCheck() true gives true.
        ExpertInfoEntity expertInfo = VertifyDataUtil.getInstance(getContext()).getExpertInfo();
        if (expertInfo != null) {
            status = expertInfo.getAccountStatus() != 3 && expertInfo.getAccountStatus() != 9 ? VertifyDataUtil.getInstance(mContext).getInfoCheck() : false;
        }
        if (status) {
            mTvTopCheck.setVisibility(View.VISIBLE);
        } else {
            mTvTopCheck.setVisibility(View.GONE);
        }
        // Registered with the context before any click handler below can call dispatchStatus on
        // it.
        mineClickItemDispatch = new MineClickItemDispatch();
        mineClickItemDispatch.registerDispatch(getContext());
        // Toolbar: no left icon, the "mine" title, and a QR-code button that opens the user share
        // page once the dispatcher's check passes.
        vToolLeftImage.setVisibility(View.GONE);
        vToolTitleTextView.setText(R.string.worktab_wode);
        vToolRightView.setVisibility(View.VISIBLE);
        vToolRightView.setImageResource(R.drawable.wktab_ic_erweima);
        vToolRightView.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View view) {
                mineClickItemDispatch.dispatchStatus(true, () -> {
                    userShareProvider.userShareWake(requireActivity());
                });
            }
        });
        // Opens the same qualification update page as the right button of onStatrDialog.
        mTvTopCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/verification/UpdateQualiActivity").navigation();
            }
        });

        // The adapter starts empty; its items arrive from initTab.
        mAdapter = new MineCenterAdapterV2();
        vRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener(this);
        vRecyclerView.setAdapter(mAdapter);

        // The MZJH SDK status is queried only for a logged-in user on that platform; event 900 in
        // upCAStatus triggers the same query again.
        if (VertifyDataUtil.getInstance(getContext()).hasLogin()) {
            if (MZJHCASDKHelper.is_mzjh()) {
                MZJHCASDKHelper.CA_SDK_SATTUS(getActivity());
            }
        }
        // Both CA checks run again in onSupportVisible each time the page becomes visible.
        yc();
        gnCAStatus();
    }


    /**
     * Starts a new thread on every call, so the caller never blocks; any exception from the helper
     * is swallowed, so a failure produces no message.
     */
    public void yc() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (yccaHelperImp.IS_YC()) {
                        yccaHelperImp.obtainMineCAStatus(getActivity());
                    }
                } catch (Exception ignored) {

                }
            }
        }).start();
    }


    /**
     * Fills the header from cached login data and then the team row; a logged-out user gets the
     * not-logged-in texts through loginErrDesc instead.
     */
    private void bindDataToViews() {
        if (VertifyDataUtil.getInstance(getContext()).getAcountStatus() == 5) {
            vIconVerFlagView.setVisibility(View.VISIBLE);
            vExpertCertTv.setVisibility(View.VISIBLE);
        } else {
            vIconVerFlagView.setVisibility(View.GONE);
            vExpertCertTv.setVisibility(View.GONE);
        }
        if (VertifyDataUtil.getInstance(getContext()).hasLogin()) {
            // Restores the level and department views that loginErrDesc may have hidden.
            loginOkVisible();
            ExpertInfoEntity.UserInfoVOBean userInfo = VertifyDataUtil.getInstance(getContext()).getUserInfo();
            // Without user info the method returns here, leaving the name, hospital and team rows
            // as they were.
            if (userInfo == null) return;
            // 加载图像
            Pretty.create().loadImage(userInfo.getHeadPortrait())
                    .placeholder(R.drawable.ic_byh_comm_header)
                    .err(R.drawable.ic_byh_comm_header)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(2)
                    .into(vHeadShotImg);
            vDocName.setText(userInfo.getName());
            vDocLevel.setText(userInfo.getProfession());
            // Hospital line by account status: 3 or 9 shows pending review, 4 shows failure, any
            // other value shows the hospital and a department name shortened by changeSubText with
            // 12; no expert info shows not certified.
            ExpertInfoEntity expertInfo = VertifyDataUtil.getInstance(getContext()).getExpertInfo();
            if (expertInfo != null) {
                if (expertInfo.getAccountStatus() == 3 || expertInfo.getAccountStatus() == 9) {
                    vHospitalName.setText("审核中");
                    vHospitalDep.setText("");
                } else if (expertInfo.getAccountStatus() == 4) {
                    vHospitalName.setText("审核失败");
                    vHospitalDep.setText("");
                } else {
                    vHospitalName.setText(userInfo.getHospitalName());
                    String s = StringUtil.changeSubText(userInfo.getHospitalDeptName(), 12);
                    vHospitalDep.setText(s);
                }
            } else {
                vHospitalName.setText("未认证");
                vHospitalDep.setText("");
            }
            // Reached only on the logged-in path with user info present.
            fullTeamData();
        } else {
            loginErrDesc(StringsUtils.getString(R.string.worktab_weidenglu), StringsUtils.getString(R.string.worktab_dengluhoukeyitiyangengduofuwu));
        }

    }

    /**
     * Recomputes status when an info-check event arrives; here a missing expert info takes
     * getInfoCheck() directly. The MZJH SDK status is then queried again on that platform.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveJobTitle(Event.infoCheck event) {
        ExpertInfoEntity expertInfo = VertifyDataUtil.getInstance(getContext()).getExpertInfo();
        if (expertInfo != null) {
            status = expertInfo.getAccountStatus() != 3 && expertInfo.getAccountStatus() != 9 ? VertifyDataUtil.getInstance(mContext).getInfoCheck() : false;
        } else {
            status = VertifyDataUtil.getInstance(mContext).getInfoCheck();
        }
        if (status) {
            mTvTopCheck.setVisibility(View.VISIBLE);
        } else {
            mTvTopCheck.setVisibility(View.GONE);
        }
        if (MZJHCASDKHelper.is_mzjh()) {
            MZJHCASDKHelper.CA_SDK_SATTUS(getActivity());
        }
    }


    /**
     * 更新个人信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveJobTitle(WorkTabEvent.UpdateUserInfo event) {
        //处理Event
        bindDataToViews();
    }

    /**
     * Header tap: personal info page when logged in, login page otherwise.
     */
    @OnClick(R2.id.vPersonalCenterRl)
    public void clickHeaderView() {
        //是否登录
        if (VertifyDataUtil.getInstance(getContext()).hasLogin()) {
            ARouter.getInstance().build("/WorkTableRouter/mineperson/PersonalInformationActivity").navigation();
        } else {
            ARouter.getInstance().build("/VerloginRouter/verification/LoginActivity").navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.worktab_by_fragment_mine_center;
    }

    /**
     * Looks the toolbar up inside rootView, so the layout from getLayoutId must contain vToolBar.
     */
    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
    }


    /**
     * 更新个人状态等信息
     *
     * @param event 事件类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfoEvent(ByhCommEvent.UpdatePersonalCenter event) {
        // Status codes: 4096 shows the loading text, 4098 the load-failed text, 4097 rebinds all
        // header data; any other code is ignored. The first two use loginErrDesc with an empty
        // second line.
        switch (event.getStatus()) {
            case 4096: {
                loginErrDesc(StringsUtils.getString(R.string.worktab_zhengzailaqugerenxinxi), "");
                Log.i(TAG, "updatePersonInfoEvent: REQUESTINTG_STATUS");
                break;
            }
            case 4098: {
                loginErrDesc(StringsUtils.getString(R.string.worktab_weihuoqudaogerenxinxi), "");
                Log.i(TAG, "updatePersonInfoEvent: REQUESTINTG_ERROR");
                break;
            }
            case 4097: {
                Log.i(TAG, "updatePersonInfoEvent: REQUESTINTG_SUCCESS");
                bindDataToViews();
                break;
            }
        }
    }

    /**
     * Puts one message in the name field and a second in the hospital field, hiding level,
     * department and the verified flag; vExpertCertTv keeps its visibility. loginOkVisible undoes
     * the hiding of level and department.
     */
    private void loginErrDesc(String s, String s1) {
        vDocName.setText(s);
        vDocLevel.setVisibility(View.GONE);
        vHospitalName.setText(s1);
        vHospitalDep.setVisibility(View.GONE);
        vIconVerFlagView.setVisibility(View.GONE);
    }

    private void loginOkVisible() {
        vDocLevel.setVisibility(View.VISIBLE);
        vHospitalDep.setVisibility(View.VISIBLE);
    }

    /**
     * Routes a tap by the item's type code, which comes from initListData or from the authorized
     * JSON merged in initTab. Codes 6, 7 and 9 open directly; the others go through
     * mineClickItemDispatch, and 1, 3, 16 and 18 first show the verification dialog when status is
     * true. Unknown codes do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineCenterItemV2 mineCenterItemV2 = (MineCenterItemV2) adapter.getItem(position);
        switch (mineCenterItemV2.getItemType()) {
            case 1: {
                if (status) {
                    onStatrDialog();
                    return;
                }
                mineClickItemDispatch.dispatchStatus(true, () -> HosNodeIns.getInstance().startInterrogationOrderPage());
                break;
            }
            case 3: {
                if (status) {
                    onStatrDialog();
                    return;
                }
                mineClickItemDispatch.dispatchStatus(true, () -> HosNodeIns.getInstance().startServicePkgOrderPage());
                break;
            }
            case 4: {
                mineClickItemDispatch.dispatchStatus(true, () -> ARouter.getInstance().build("/WorkTableRouter/acount/AccountManagerCountryActivity").navigation());
                break;
            }
            case 5: {
                mineClickItemDispatch.dispatchStatus(true, () -> HosNodeIns.getInstance().startPricticeManagerPage());
                break;
            }
            case 6: {
                ARouter.getInstance().build("/AppRouter/minecontact/ContactUsActivity").navigation();
                break;
            }
            case 7: {
                ARouter.getInstance().build("/WorkTableRouter/minefeedback/FeedbackInfoActivity").navigation();
                break;
            }

            case 9: {
                // Passes the current CA type code, as last set by ca_status or upCAStatus, as the
                // sign extra.
                ARouter.getInstance().build("/AppRouter/seting/AboutActivity").withInt("sign", type).navigation();
                break;
            }

            case 10: {
                mineClickItemDispatch.dispatchStatus(true, () -> HosNodeIns.getInstance().startMyServicePkgPage());
                break;
            }

            case 11: {
                // Runs before, and apart from, the dispatcher callback that opens the order list.
                mUpdateVerStatus.changeConsuStatus(getContext(), 4627);
                mineClickItemDispatch.dispatchStatus(true, () -> {
                    SkipUtil.skipActivity(getActivity(), OrderListActivity.class);
                });
                break;
            }


            // CA entry. On the MZJH, YC, GN or HB platforms the checks run in this order: logged
            // in, status false, user info present, no passport registration on MZJH, and not under
            // review (3 or 9). After these, account status 5 opens a status page, any other status
            // asks to complete the profile, and a null expert info does nothing. When none of
            // those platforms match, the branch below opens a status page or the CA settings.
            case 15: {
                //CA
                if (MZJHCASDKHelper.is_mzjh() || yccaHelperImp.IS_YC() || new GNCAHelperImp().IS_YC() || new HBCAHelperImp().is_HB()) {
                    if (!VertifyDataUtil.getInstance().hasLogin()) {
                        ToastUtils.s(getActivity(), "未登录");
                        return;
                    }
                    if (status) {
                        onStatrDialog();
                        return;
                    }
                    ExpertInfoEntity expertInfo = VertifyDataUtil.getInstance(getContext()).getExpertInfo();
                    ExpertInfoEntity.UserInfoVOBean userInfo = VertifyDataUtil.getInstance().getUserInfo();
                    if (userInfo == null) {
                        ToastUtils.s(getActivity(), "未登录");
                        return;
                    }
                    userInfo.getCredNo();
                    // Passport-registered accounts on MZJH cannot use the CA entry.
                    if (MZJHCASDKHelper.isIdenCard() && MZJHCASDKHelper.is_mzjh()) {
                        ToastUtils.s(getActivity(), "护照注册无法使用该功能");
                        return;
                    }
                    if (expertInfo != null) {
                        if (expertInfo.getAccountStatus() == 3 || expertInfo.getAccountStatus() == 9) {
                            ToastUtils.s(getActivity(), "认证审核中，请耐心等待");
                            return;
                        }
                        // When several helpers report true, YC wins over GN and GN over HB; only
                        // when none of them match is CAStatusActivity opened with the type and
                        // sginUrl stored by ca_status.
                        if (expertInfo.getAccountStatus() == 5) {
                            if (yccaHelperImp.IS_YC()) {
                                ARouter.getInstance().build("/WorkTableRouterurl/activity/YCCAStatusActivity").navigation();
                            } else if (new GNCAHelperImp().IS_YC()) {
                                ARouter.getInstance().build("/WorkTableRouterurl/activity/GNCAStatusActivity").navigation();
                            } else if (new HBCAHelperImp().is_HB()) {
                                ARouter.getInstance().build("/WorkTableRouterurl/activity/HBCAStatusActivity").navigation();
                            } else {
                                ARouter.getInstance().build("/WorkTableRouterurl/activity/CAStatusActivity")
                                        .withInt("ca_status", type)
                                        .withString("signUrl", sginUrl).navigation();
                            }
                        } else {
                            ToastUtils.s(getActivity(), "请完善个人资料");
                        }
                    }
                } else {
                    if (new GNCAHelperImp().IS_YC()) {
                        ARouter.getInstance().build("/WorkTableRouterurl/activity/GNCAStatusActivity").navigation();
                    } else if (new HBCAHelperImp().is_HB()) {
                        ARouter.getInstance().build("/WorkTableRouterurl/activity/HBCAStatusActivity").navigation();
                    } else {
                        // The CA settings open only after the dispatcher check passes.
                        mineClickItemDispatch.dispatchStatus(true, () -> CABusinessDispatch.INSTANCE.openCaSetting());
                    }
                }
                break;
            }

            case 16: {
                if (status) {
                    onStatrDialog();
                    return;
                }
                mineClickItemDispatch.dispatchStatus(true, new VerClickItemDispatch.OnVerItemClickListener() {
                    @Override
                    public void onItemClickOk() {
                        ARouter.getInstance().build("/BothreferralRouter/bothreferal/main/TransferListActivity").navigation();
                    }
                });
                break;
            }
            case 18: {
                if (status) {
                    onStatrDialog();
                    return;
                }
                mineClickItemDispatch.dispatchStatus(true, new VerClickItemDispatch.OnVerItemClickListener() {
                    @Override
                    public void onItemClickOk() {
                        SkipUtil.skipActivity(getActivity(), NewOrderListActivity.class);
                    }
                });
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Shown whenever status blocks a menu entry; the dialog's right button leads to the
     * qualification update page.
     */
    public void onStatrDialog() {
        TipsDialog.getInstance().showDialogSetting(getActivity(), new TipsDialog.AlertDialogInterface() {
            @Override
            public void onRightClickListener() {
                //跳转到认证页
                ARouter.getInstance().build("/verification/UpdateQualiActivity").navigation();
            }
        });
    }


    /**
     * Fills the team row with the team whose id equals the stored selected team id, or with the
     * first team when none matches; a null or empty list shows no-team text and hides the
     * position.
     */
    public void fullTeamData() {
        TextView teamName;
        TextView teamGrade;
        // 初始化View
        teamName = findViewById(rootView, R.id.teamName);
        teamGrade = findViewById(rootView, R.id.teamGrade);
        List<ExpertInfoEntity.DoctorTeamDetailVOBean> teamData = VertifyDataUtil.getInstance().getTeamData();
        if (teamData == null || teamData.size() == 0) {
            // 无团队
            teamName.setText("暂无团队");
            teamGrade.setVisibility(View.GONE);
        } else {
            teamGrade.setVisibility(View.VISIBLE);
            ExpertInfoEntity.DoctorTeamDetailVOBean currentTeam = null;
            for (ExpertInfoEntity.DoctorTeamDetailVOBean teamDetailVOBean : teamData) {
                if (teamDetailVOBean.getTeamId() == VertifyDataUtil.getInstance().getSelectTeamId()) {
                    currentTeam = teamDetailVOBean;
                    break;
                }
            }
            if (currentTeam == null) {
                // 选择第一个
                currentTeam = VertifyDataUtil.getInstance().getTeamData().get(0);
            }
            teamName.setText(currentTeam.getTeamName());
            teamGrade.setText(currentTeam.getTeamPosition());

        }

    }

    /**
     * type holds the last CA status code and sginUrl the handwritten signature URL; both are read
     * when the CA entry or the about page is opened.
     */
    private MZJHModel mzjhModel;
    private int type;
    private String sginUrl = "";

    /**
     * Queries the MZJH user and certificate and maps the answer to a type code and adapter text.
     * An empty real organ id shows the cert-null text and returns without a request. Doctor and
     * organ ids must be numeric, since Long.parseLong throws NumberFormatException otherwise.
     * Nothing happens off the MZJH platform or when the callback code i is non-zero.
     */
    public void ca_status() {
        String realOrganId = VertifyDataUtil.getInstance().getRealOrganId();
        if (TextUtils.isEmpty(realOrganId)) {
            if (mAdapter != null) {
                mAdapter.upCAStatus(getString(R.string.ca_status_cert_null));
            }
            return;
        }
        String doctorId = VertifyDataUtil.getInstance().getDoctorId();
        EmpowerEntity empowerEntity = new EmpowerEntity();
        empowerEntity.setDoctorId(Long.parseLong(doctorId));
        empowerEntity.setOrganId(Long.parseLong(realOrganId));
        if (MZJHCASDKHelper.is_mzjh()) {
            mzjhModel.getMzjhUserInfo(0, empowerEntity, new CallBack() {
                @Override
                public void next(int i, Object o) {
                    if (i == 0) {
                        if (o == null) {
                            //证书为空
                            type = 1;
                            if (mAdapter != null) {
                                mAdapter.upCAStatus(getString(R.string.ca_status_cert_null));
                            }
                            return;
                        }
                        // Mapping: no user gives 1, and user status 2 gives 2 with or without a
                        // certificate. No certificate with status 1 gives 3, and an empty
                        // certificate string leaves type unchanged. A missing signature gives 5 or
                        // 3, an expired certificate 7 or 6, and a valid one 4 or 6; in each pair
                        // the first applies while SDK_SAVE is true.
                        MzjhUserRespVO respVO = (MzjhUserRespVO) o;
                        if (respVO.getMzjhUser() != null) {
                            if (respVO.getMzjhCert() != null) {
                                if (respVO.getMzjhUser().getUserStatusCode() == 2/*用户状态（1正常 2注销）*/) {
                                    type = 2;
                                    if (mAdapter != null) {
                                        mAdapter.upCAStatus(getString(R.string.ca_status_cert_no_use));
                                    }
                                } else {
                                    // An empty certificate string leaves type and text untouched.
                                    if (!TextUtils.isEmpty(respVO.getMzjhCert().getCert())) {
                                        if (!TextUtils.isEmpty(respVO.getMzjhUser().getHandwrittenSignatureUrl())) {
                                            // The signature URL is stored before the expiry check,
                                            // so it is kept even for an expired certificate.
                                            sginUrl = respVO.getMzjhUser().getHandwrittenSignatureUrl();
                                            String endDate = respVO.getMzjhCert().getEndDate();
                                            long effectiveDays = respVO.getMzjhCert().getEffectiveDays();
                                            // Zero or negative remaining days count as expired;
                                            // for example effectiveDays 0 gives type 7 while
                                            // SDK_SAVE is true, otherwise 6.
                                            if (effectiveDays <= 0) {
                                                //证书已到期!
                                                if (SDK_SAVE) {
                                                    type = 7;
                                                } else {
                                                    type = 6;
                                                }
                                                if (mAdapter != null) {
                                                    mAdapter.upCAStatus(getString(R.string.ca_status_cert_end_time));
                                                }
                                            } else {
                                                if (SDK_SAVE) {
                                                    type = 4;
                                                    if (!TextUtils.isEmpty(endDate)) {
                                                        // Only the part before the first space is shown, so
                                                        // a date followed by a time shows just the date; an
                                                        // empty endDate sets type 4 without changing the
                                                        // text.
                                                        String[] split = endDate.split(" ");
                                                        if (mAdapter != null) {
                                                            mAdapter.upCAStatus(split[0] + getString(R.string.ca_status_cert_up_time));
                                                        }
                                                    }
                                                } else {
                                                    type = 6;
                                                    if (mAdapter != null) {
                                                        mAdapter.upCAStatus(getString(R.string.ca_status_cert_no_apply));
                                                    }
                                                }
                                            }
                                        } else {
                                            // Certificate present but no handwritten signature.
                                            if (SDK_SAVE) {
                                                type = 5;
                                                if (mAdapter != null) {
                                                    mAdapter.upCAStatus(getString(R.string.ca_status_cert_end_sign));
                                                }
                                            } else {
                                                type = 3;
                                                if (mAdapter != null) {
                                                    mAdapter.upCAStatus(getString(R.string.ca_status_cert_no_apply));
                                                }
                                            }

                                        }
                                    }
                                }
                            } else {
                                //证书为空
                                if (respVO.getMzjhUser().getUserStatusCode() == 2) {
                                    type = 2;
                                    if (mAdapter != null) {
                                        mAdapter.upCAStatus(getString(R.string.ca_status_cert_no_use));
                                    }
                                } else if (respVO.getMzjhUser().getUserStatusCode() == 1) {
                                    type = 3;
                                    if (mAdapter != null) {
                                        mAdapter.upCAStatus(getString(R.string.ca_status_cert_no_apply));
                                    }
                                }
                            }
                        } else {
                            //空
                            type = 1;
                            if (mAdapter != null) {
                                mAdapter.upCAStatus(getString(R.string.ca_status_cert_null));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Chooses between the two codes of each pair in ca_status. It starts true and is switched only
     * by event 903 (false) and event 904 (true), and each of those also reruns ca_status.
     */
    public boolean SDK_SAVE = true;

    /**
     * Events 900, 903, 904 and 905 also need the message to equal the code as text (for example
     * what 903 with msg "903"), so getMsg() must not be null for those codes; 404 and 405 match on
     * what alone. 900 re-queries the SDK status, 905 sets type 8 with the cert-null text, and 404
     * and 405 set the success and pending texts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upCAStatus(EventModel model) {
        if (model.getWhat() == 900 && model.getMsg().equals(String.valueOf(900))) {
            MZJHCASDKHelper.CA_SDK_SATTUS(getActivity());
        } else if (model.getWhat() == 903 && model.getMsg().equals(String.valueOf(903))) {
            SDK_SAVE = false;
            ca_status();
        } else if (model.getWhat() == 904 && model.getMsg().equals(String.valueOf(904))) {
            SDK_SAVE = true;
            ca_status();
        } else if (model.getWhat() == 905 && model.getMsg().equals(String.valueOf(905))) {
            type = 8;
            if (mAdapter != null) {
                mAdapter.upCAStatus(getString(R.string.ca_status_cert_null));
            }
        } else if (model.getWhat() == 404) {
            if (mAdapter != null) {
                mAdapter.upCAStatus("认证成功");
            }
        } else if (model.getWhat() == 405) {
            if (mAdapter != null) {
                mAdapter.upCAStatus("待认证");
            }
        }
    }

    /**
     * Each time the page becomes visible, the menu is rebuilt and the YC, GN and BY CA checks run
     * again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initTab();
        //查询CA状态
        yc();
        gnCAStatus();
        byCAStatus();
    }

    /**
     * First-visible setup: the base list must be built before initTab copies it, and
     * bindDataToViews runs last to fill the header.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initListData();
        initTab();
        bindDataToViews();
    }

    /**
     * Rebuilds the menu as the base items with the authorized items from JSON inserted after the
     * first one. For example, base [1, 5, 6, 9] with JSON [3, 16] gives [1, 3, 16, 5, 6, 9].
     * mineCenterItemV2s must hold at least one item, or addAll at index 1 throws. A platform with
     * hasZdy shows only the base items.
     */
    public void initTab() {
        if (ByPlatform.hasZdy()) {
            mAdapter.setNewData(new ArrayList<>(mineCenterItemV2s));
            return;
        }
        // The menu changes only in onAuthOkMap; onNoAuthMap leaves the adapter's current items in
        // place.
        mCheckAuthProvider.checkMineDoctorAuth(new ICheckFurtherAuthProvider.OnFurtherAuthPro() {
            @Override
            public void onAuthOkMap(String JsonList) {
                List<MineCenterItemV2> list = new ArrayList<>();
                // An empty or null JSON string adds nothing, so only the base items are shown.
                if (!TextUtils.isEmpty(JsonList)) {
                    list = GsonUtils.fromJson(JsonList, new TypeToken<List<MineCenterItemV2>>() {
                    }.getType());
                }
                List<MineCenterItemV2> itemV2s = new ArrayList<>();
                itemV2s.addAll(mineCenterItemV2s);
                itemV2s.addAll(1, list);
                mAdapter.setNewData(itemV2s);
            }

            @Override
            public void onNoAuthMap(int status) {
            }
        });

    }

    /**
     * Resolved through ARouter as a field initializer when the fragment object is constructed, so
     * routing must be set up before then; used by the toolbar QR button.
     */
    private IUserShareProvider userShareProvider = (IUserShareProvider) ARouter.getInstance()
            .build("/UserShareRouter/share/manager").navigation();

    /**
     * Appends the base entries in display order, without clearing first. With hasZdy the bill (4)
     * and CA (15) entries are left out, giving types 1, 5, 6, 9; otherwise the types are 1, 4, 5,
     * 15, 6, 9.
     */
    public void initListData() {
        mineCenterItemV2s.add(new MineCenterItemV2(R.drawable.ic_zxdd, StringsUtils.getString(R.string.worktab_zaixianzixunyufuzhenjil), 1));
        if (!ByPlatform.hasZdy()) {
            mineCenterItemV2s.add(new MineCenterItemV2(R.drawable.ic_zd, StringsUtils.getString(R.string.worktab_zhangdan), 4));
        }
        mineCenterItemV2s.add(new MineCenterItemV2(R.drawable.ic_zygl, StringsUtils.getString(R.string.worktab_zhiyeguanli), 5));
        if (!ByPlatform.hasZdy()) {
            mineCenterItemV2s.add(new MineCenterItemV2(R.drawable.ca_ca, StringsUtils.getString(R.string.worktab__arenzheng), 15));
        }
        mineCenterItemV2s.add(new MineCenterItemV2(R.mipmap.ic_wdkf, StringsUtils.getString(R.string.worktab_wodekefu), 6));
        mineCenterItemV2s.add(new MineCenterItemV2(R.mipmap.ic_set, StringsUtils.getString(R.string.worktab_shezhi), 9));
    }


    /**
     * Synchronous GN check, run only on that platform: a null result or status -1 shows pending,
     * status 3 shows success, and any other status leaves the text unchanged.
     */
    public void gnCAStatus() {
        if (gncaHelperImp.IS_YC()) {
            GNCAModelFactory factory = new GNCAModelFactory();
            CAGNStatusModel caStatus = factory.getCAStatus(getActivity());
            if (caStatus == null) {
                if (mAdapter != null)
                    mAdapter.upCAStatus("待认证");
            } else {
                if (caStatus.getStatus() == -1) {//待认证
                    if (mAdapter != null)
                        mAdapter.upCAStatus("待认证");
                } else if (caStatus.getStatus() == 3) {
                    if (mAdapter != null)
                        mAdapter.upCAStatus("认证成功");
                }
            }

        }
    }

    /**
     * by CA状态查询
     */
    public void byCAStatus() {
        // Runs only when Constants.isYWXStatus() is true; the result arrives later through the
        // observer below.
        if (Constants.isYWXStatus()) {
            new ByModel().getByDoctorIdAndHospitalId(VertifyDataUtil.getInstance().getDoctorId(),
                            String.valueOf(VertifyDataUtil.getInstance().getHospitalId())).
                    subscribe(new ProgressObserverOV<ResponseBody<DoctorStatusEntity>>(false) {
                        @Override
                        protected Context attachContext() {
                            return getActivity();
                        }

                        @Override
                        protected void next(ResponseBody<DoctorStatusEntity> body) {
                            // Index into by_ca_status: no data gives 0, userStatus -1 gives 1, 0
                            // gives 2 and 1 gives 3. Status 2 gives 6 when a local certificate
                            // exists and 4 when not; existsCert is evaluated again in the second
                            // test. Statuses 3 to 7 give 5, anything else 6, and a request error
                            // gives 1.
                            if (body.getData() == null) {
                                setViewText(0);
                            } else {
                                DoctorStatusEntity data = body.getData();
                                if (data.getUserStatus() == -1) {
                                    setViewText(1);
                                } else if (data.getUserStatus() == 0) {
                                    setViewText(2);
                                } else if (data.getUserStatus() == 1) {
                                    setViewText(3);
                                } else if (data.getUserStatus() == 2 && SignImpl.Companion.getBy().existsCert(getActivity())) {
                                    setViewText(6);
                                } else if (data.getUserStatus() == 2 && !SignImpl.Companion.getBy().existsCert(getActivity())) {
                                    setViewText(4);
                                } else if (data.getUserStatus() == 3 || data.getUserStatus() == 4 || data.getUserStatus() == 5 ||
                                        data.getUserStatus() == 6 || data.getUserStatus() == 7) {
                                    setViewText(5);
                                } else {
                                    setViewText(6);
                                }
                            }
                        }

                        @Override
                        protected void reqErr(int errno, String errmsg) {
                            setViewText(1);
                        }
                    });
        }
    }

    /**
     * Looks the text up by position, so by_ca_status must hold at least seven entries, since
     * indices 0 to 6 are used; mAdapter is used here without a null check.
     */
    public void setViewText(int index) {
        String[] arrays = getResources().getStringArray(R.array.by_ca_status);
        mAdapter.upCAStatus(arrays[index]);
    }

}
