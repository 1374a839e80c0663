/*
 * Shows one prescription to a pharmacist and lets them pass or reject it with an electronic
 * signature. onLazyInitView calls post(), the presenter answers through getEleRecipeDetails, and
 * that callback fills the header, drug list and bottom buttons and keeps the loaded entity. A pass
 * or reject click stores type and content in fields, then picks a signing path from whichever CA
 * helper reports itself active. The signature comes back through EventBus events, onActivityResult
 * or the password popup. Each of these ends in getSignData, which calls requestReview; a
 * successful review posts PrescriptionReviewEvent and reloads the details.
 */
package com.tormeria.doctor.medicloud.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormeria.doctor.ca.DataHelper;
import com.tormeria.doctor.ca.activity.SignActivity;
import com.tormeria.doctor.ca.activity.gn.ca.GNCAHelperImp;
import com.tormeria.doctor.ca.activity.gn.ca.GNCAModelFactory;
import com.tormeria.doctor.ca.activity.gn.model.CAGNStatusModel;
import com.tormeria.doctor.ca.activity.hb.ca.HBCAHelperImp;
import com.tormeria.doctor.ca.activity.hb.model.HBCAModel;
import com.tormeria.doctor.ca.activity.hb.resp.HbcaCertModel;
import com.tormeria.doctor.ca.activity.mzjh.SignatureActivity;
import com.tormeria.doctor.ca.activity.mzjh.ca.MZJHCASDKHelper;
import com.tormeria.doctor.ca.activity.mzjh.model.EventModel;
import com.tormeria.doctor.ca.activity.mzjh.utils.KeyBoardPopWindow;
import com.tormeria.doctor.ca.activity.yc.ca.YCCAHelperImp;
import com.tormeria.doctor.ca.entity.RecipeEntity;
import com.tormeria.doctor.ca.entity.RecipeInfoData;
import com.tormeria.doctor.ca.interfacej.InputPwSixListener;
import com.tormeria.doctor.ca.model.ht.HtModel;
import com.tormeria.doctor.ca.model.yc.YCModel;
import com.tormeria.doctor.medicloud.PrescriptionStatus;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.PrescriptionReviewDetailActivity;
import com.tormeria.doctor.medicloud.adapter.EleRecipeDetailsRecipeGridAdapter;
import com.tormeria.doctor.medicloud.adapter.NewEleRecipeDetailsRecipeListAdapter;
import com.tormeria.doctor.medicloud.adapter.bgzy.BGZyEleRecipeDetailsRecipeListAdapter;
import com.tormeria.doctor.medicloud.dialog.EditAlertDialog;
import com.tormeria.doctor.medicloud.entity.res.EditMainRespsone;
import com.tormeria.doctor.medicloud.entity.res.EleRecipeDetailsResEntity;
import com.tormeria.doctor.medicloud.event.PrescriptionReviewEvent;
import com.tormeria.doctor.medicloud.model.PrescriptionReviewModule;
import com.tormeria.doctor.medicloud.model.PrescriptionReviewModuleImpl;
import com.tormeria.doctor.medicloud.presenter.EleRecipeDetailsPresenter;
import com.tormeria.doctor.medicloud.v.EleRecipeDetailsView;
import com.tormeria.doctor.medicloud.widget.SigleLineTextView;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.MvpFragment;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.eventbus.SignData;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.widget.GradientLinearLayout;
import com.soldenia.common.byh.widget.ProgressObserverOV;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.common.widget.ProgressDialogObserver;
import com.soldenia.common.widget.TiLinearLayout;
import com.soldenia.doctor.worktable.util.DelayUtils;
import com.soldenia.doctor.worktable.util.QueryUtils;
import com.yhaoo.Constants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view half of its MVP pair, handles the original-image click itself, and receives
 * the password typed into KeyBoardPopWindow through inputVerify.
 */
public class PrescriptionReviewDetailsFragment extends MvpFragment<EleRecipeDetailsView, EleRecipeDetailsPresenter> implements EleRecipeDetailsView, View.OnClickListener, InputPwSixListener {
    View progressBar;
    ConstraintLayout failLayout;
    LinearLayout bottomRootView;
    TextView userName;
    TextView presType;
    TextView cardId;
    RoundTextView origin;
    TextView remarks;
    TiLinearLayout llNoHtDetailsTitle;
    TextView tvRemarksHint;
    TextView tvIcd;
    TextView diaReason;
    TextView refuse;
    private TextView refuse_22;
    private TextView accept_22;
    TextView accept;
    TextView drugAmount;
    TextView departMent;
    TextView doctorDepartment;
    TextView deployTime;
    RecyclerView drugList;
    TextView tvLlyyHint;
    TextView tvChuFangStatus;
    private GradientLinearLayout gradientLinearLayout;
    BaseQuickAdapter adapter;
    /**
     * Both entity and entity11 hold the latest loaded details and stay null until the first load.
     * entity goes to SignActivity and the showSign builders; entity11 goes to the password path.
     */
    private EleRecipeDetailsResEntity entity;
    private EleRecipeDetailsResEntity entity11;
    private TextView staText;
    private ImageView ivImageHlyy;
    private RelativeLayout rlRoot;
    private TextView tvEpand;
    /**
     * False means the single-line staRemarks is showing. True means the full mediccloud_hint_nde
     * text is showing.
     */
    private boolean expand = false;
    private SigleLineTextView staRemarks;
    private TextView mediccloud_hint_nde;
    private ImageView icon;
    private LinearLayout llOrderInfo;
    public static final String HINT = "系统审核:  ";

    /**
     * Sends the final review request. The three CA helpers below are tested in the order YC, GN,
     * HB after MZJH, and the first one that reports itself active takes the signing.
     */
    PrescriptionReviewModule reviewModule = new PrescriptionReviewModuleImpl();
    public YCCAHelperImp yccaHelperImp = new YCCAHelperImp();
    public HBCAHelperImp hbcaHelperImp = new HBCAHelperImp();
    public GNCAHelperImp gncaHelperImp = new GNCAHelperImp();

    /**
     * Created in goStart with this fragment as its listener, so a confirmed password arrives in
     * inputVerify.
     */
    private KeyBoardPopWindow keyBoardPopWindow;
    private LinearLayout pat;
    @Override
    protected int getLayoutId() {
        return R.layout.new_mediccloud_fragment_prescription_review_detail;
    }
    /**
     * Comes from getHtmlUrl() on each load. While it is empty, startOriRecipeImg shows a toast
     * instead of opening a viewer.
     */
    String oriUrl;
    /**
     * 处方id
     */
    String mainId;

    /**
     * Starts the CA SDK, creates the password popup, and wires the reject and pass buttons. The
     * second button pair is wired only when MZJH is active.
     */
    @Override
    protected void goStart() {

        //初始化SDK
        MZJHCASDKHelper.initMZJH_SDK();
        //初始化SDK状态
        if (MZJHCASDKHelper.is_mzjh()) {

            // The same status query runs again in onResume.
            MZJHCASDKHelper.CA_SDK_SATTUS(getActivity());
        }
        // Must exist before any click handler runs, because the CA_STATUS "4" branch shows it.
        keyBoardPopWindow =new KeyBoardPopWindow(getActivity(), this);

        // One listener is shared by refuse and refuse_22. onClickOk receives the reason typed in
        // the dialog.
        EditAlertDialog.OnClickDialogBtnListener listener = new EditAlertDialog.OnClickDialogBtnListener() {
            @Override
            public void onClickOk(String content) {
                // The decision is kept in a field because signing finishes asynchronously, and
                // getSignData reads the field only when the signature arrives.
                type = "-1";
                //设置不通过原因
                PrescriptionReviewDetailsFragment.this.content = content;
                if (MZJHCASDKHelper.is_mzjh()) {
                    // The ID-card path signs in SignatureActivity. Its result comes back to
                    // onActivityResult under REQUEST_CODE.
                    if (MZJHCASDKHelper.isIdenCard()) {
                        Intent intent = new Intent(getActivity(), SignatureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        // This local int shadows the String field type. It maps CA_STATUS "4" to 0
                        // (password entry), "5" to 1, "2" to 2 and "1" to 3. Any other value stays
                        // -1. For example, the default "1" gives 3, which shares a branch with 2.
                        int type = -1;
                        //根据CA状态选择签名方式
                        switch (CA_STATUS) {
                            case "1":
                                type = 3;
                                break;
                            case "2":
                                type = 2;
                                break;
                            case "4":
                                type = 0;
                                break;
                            case "5":
                                type = 1;
                                break;
                            default:
                        }
                        // Only case 0 continues to signing inside this fragment. The other cases
                        // hand off to goApplyCert with mode 0, 2 or 1.
                        switch (type) {
                            case 0:
                                // The isShowing check stops a second tap from showing the popup on
                                // top of itself.
                                if (keyBoardPopWindow != null && !keyBoardPopWindow.isShowing()) {
                                    //弹出密码输入框
                                    keyBoardPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                }
                                break;
                            case 1:
                                MZJHCASDKHelper.goApplyCert(0, getActivity());
                                break;
                            case 2:
                            case 3:
                                MZJHCASDKHelper.goApplyCert(2, getActivity());
                                break;
                            default:
                                MZJHCASDKHelper.goApplyCert(1, getActivity());
                                break;
                        }
                    }
                } else if (yccaHelperImp.IS_YC()) {
                    yccaHelperImp.useCA(getActivity(),llNoHtDetailsTitle);
                } else if (gncaHelperImp.IS_YC()) {
                    gncaHelperImp.useCA(getActivity(),llNoHtDetailsTitle);
                } else if (hbcaHelperImp.is_HB()) {
                    hbcaHelperImp.useCA(getActivity(),llNoHtDetailsTitle);
                } else {
                    SignActivity.Companion.startSelf(getActivity(),getString(R.string.mediccloud_shenhechufang), entity, DataHelper.Type.CHECK_REFUSE, getString(R.string.mediccloud_qianmingtuihuichufang));
                }
            }

            @Override
            public void onClickCancle() {

            }
        };

        // The fragment must be created with an arguments Bundle, because getArguments() is
        // dereferenced directly here.
        mainId = getArguments().getString("mainId");
        // findView assigns every view field, so it has to run before any listener below is set.
        findView();
        origin.setOnClickListener(this);
        // Cancelling the dialog leaves content as it was. Reopening the dialog therefore shows the
        // last confirmed reason.
        refuse.setOnClickListener(v-> new EditAlertDialog.Builder()
                .setOnclickBtnListener(listener)
                .setEdtContent(content)
                .build(mContext)
                .show());

        // A pass clears content, so a reason confirmed earlier in this fragment is not sent
        // with it.
        accept.setOnClickListener(v-> {
            type = "1";
            content = null;
            // Under MZJH a pass always goes through the CA_STATUS mapping. There is no
            // SignatureActivity branch here, unlike the rejection path.
            if (MZJHCASDKHelper.is_mzjh()) {
                int type = -1;
                //根据CA状态选择签名方式
                switch (CA_STATUS) {
                    case "1":
                        type = 3;
                        break;
                    case "2":
                        type = 2;
                        break;
                    case "4":
                        type = 0;
                        break;
                    case "5":
                        type = 1;
                        break;
                    default:
                }
                switch (type) {
                    case 0:
                        if (keyBoardPopWindow != null && !keyBoardPopWindow.isShowing()) {
                            //弹出密码输入框
                            keyBoardPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    case 1:
                        MZJHCASDKHelper.goApplyCert(0, getActivity());
                        break;
                    case 2:
                    case 3:
                        MZJHCASDKHelper.goApplyCert(2, getActivity());
                        break;
                    default:
                        MZJHCASDKHelper.goApplyCert(1, getActivity());
                        break;
                }
            } else if (yccaHelperImp.IS_YC()) {
                yccaHelperImp.useCA(getActivity(),llNoHtDetailsTitle);
            } else if (gncaHelperImp.IS_YC()) {
                gncaHelperImp.useCA(getActivity(),llNoHtDetailsTitle);
            } else if (hbcaHelperImp.is_HB()) {
                hbcaHelperImp.useCA(getActivity(),llNoHtDetailsTitle);
            } else {
                SignActivity.Companion.startSelf(getActivity(),getString(R.string.mediccloud_shenhechufang), entity, DataHelper.Type.CHECK_SUC, getString(R.string.mediccloud_qianmingtongguoshenhe));
            }
        });

        // refreshBottomView shows mediccloud_bottom_view_22 instead of bottomRootView under MZJH,
        // so only this pair needs listeners in that mode.
        if (MZJHCASDKHelper.is_mzjh()) {
            accept_22.setOnClickListener(v->{//通过
                type = "1";
                content = null;
                // The else branch runs only if is_mzjh() returns false at click time, even though
                // it was true when the listener was set.
                if (MZJHCASDKHelper.is_mzjh()) {
                    int type = -1;
                    //根据CA状态选择签名方式
                    switch (CA_STATUS) {
                        case "1":
                            type = 3;
                            break;
                        case "2":
                            type = 2;
                            break;
                        case "4":
                            type = 0;
                            break;
                        case "5":
                            type = 1;
                            break;
                        default:
                    }
                    switch (type) {
                        case 0:
                            if (keyBoardPopWindow != null && !keyBoardPopWindow.isShowing()) {
                                //弹出密码输入框
                                keyBoardPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                            }
                            break;
                        case 1:
                            MZJHCASDKHelper.goApplyCert(0, getActivity());
                            break;
                        case 2:
                        case 3:
                            MZJHCASDKHelper.goApplyCert(2, getActivity());
                            break;
                        default:
                            MZJHCASDKHelper.goApplyCert(1, getActivity());
                            break;
                    }
                } else {
                    SignActivity.Companion.startSelf(getActivity(),getString(R.string.mediccloud_shenhechufang), entity, DataHelper.Type.CHECK_SUC, getString(R.string.mediccloud_qianmingtongguoshenhe));
                }
            });

            refuse_22.setOnClickListener(v-> new EditAlertDialog.Builder()
                    .setOnclickBtnListener(listener)
                    .setEdtContent(content)
                    .build(mContext)
                    .show());
        }

    }

    /**
     * The bottom bar used under MZJH. It is visible only while itemStatus is 50.
     */
    private LinearLayout mediccloud_bottom_view_22;

    /**
     * Binds the view fields from the inflated layout and wires the tap-to-expand toggle for the
     * system review text.
     */
    private void findView() {
        progressBar = findViewById(rootView, R.id.mProgressBar);
        // Returning true consumes every touch, so taps on the loading overlay never reach the
        // content under it.
        progressBar.setOnTouchListener((v, event) -> true);
        bottomRootView = findViewById(rootView, R.id.mediccloud_bottom_view);
        refuse = findViewById(rootView, R.id.refuse);
        accept = findViewById(rootView, R.id.accept);

        tvIcd=findViewById(rootView,R.id.tvIcd);
        rlRoot= (RelativeLayout) findViewById(R.id.rlRoot);
        failLayout = findViewById(rootView, R.id.mediccloud_fail);
        userName = findViewById(rootView, R.id.mediccloud_name);
        departMent = findViewById(rootView, R.id.busDept);
        tvLlyyHint= ((TextView) findViewById(R.id.tv1));
        tvChuFangStatus= ((TextView) findViewById(R.id.tvChuFangStatus));
        ivImageHlyy= ((ImageView) findViewById(R.id.ivImageHlyy));
        icon=((ImageView) findViewById(R.id.iv_status));
        staRemarks = (SigleLineTextView) findViewById(R.id.mediccloud_hint_1);
        mediccloud_hint_nde = (TextView) findViewById(R.id.mediccloud_hint_nde);
        tvEpand= ((TextView) findViewById(R.id.tvEpand));
        presType = findViewById(rootView, R.id.preType);
        cardId = findViewById(rootView, R.id.mediccloud_cardId);
        diaReason = findViewById(rootView, R.id.mediccloud_diagnose);
        drugAmount = findViewById(rootView, R.id.drugAmount);
        origin = findViewById(rootView, R.id.mediccloud_oriImg);
        drugList = findViewById(rootView, R.id.mRv);
        remarks = findViewById(rootView, R.id.mediccloud_remarks);
        tvRemarksHint = findViewById(rootView, R.id.tvRemarksHint);
        doctorDepartment = findViewById(rootView, R.id.mediccloud_doctor_department);
        llNoHtDetailsTitle= ((TiLinearLayout) findViewById(R.id.llNoHtDetailsTitle));

        mediccloud_bottom_view_22 = (LinearLayout) findViewById(R.id.mediccloud_bottom_view_22);
        accept_22 = findViewById(R.id.accept_22);
        refuse_22 = findViewById(R.id.refuse_22);


        gradientLinearLayout = findViewById(R.id.gradieView);
        // Swaps the truncated line for the full text and flips the arrow icon and the button
        // label. refreshHeadView shows this button only when staRemarks reports overFlowed.
        tvEpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(expand){
                    staRemarks.setVisibility(View.VISIBLE);
                    mediccloud_hint_nde.setVisibility(View.GONE);
                    ivImageHlyy.setImageResource(R.drawable.hlyy_top);
                    expand=false;
                    tvEpand.setText("展开");
                }else{
                    staRemarks.setVisibility(View.GONE);
                    mediccloud_hint_nde.setVisibility(View.VISIBLE);
                    ivImageHlyy.setImageResource(R.drawable.hlyy_down);
                    expand=true;
                    tvEpand.setText("收起");
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Only origin uses this listener. The other buttons have their own lambdas.
        if (v == origin) {
            startOriRecipeImg();
        }
    }

    /**
     * 类型 1为通过   -1为不通过
     */
    private String type;
    /**
     * The rejection reason. A pass sets it to null and the dialog sets it on rejection; it is sent
     * under the "content" key.
     */
    private String content;


    /**
     * @param oprationUser 操作人
     * @param operationId  操作人id
     * @param content      原因
     * @param opration     类型
     * @param doctorSign   签名链接
     */
    private void requestReview(String opration, String oprationUser, String content, String operationId, String doctorSign) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mainId", mainId);
        map.put("oprationUser", oprationUser);
        map.put("content", content);
        map.put("opration", opration);
        map.put("operationId", operationId);
        map.put("doctorSign", doctorSign);
        reviewModule.review(map).subscribe(new ProgressObserver<ResponseBody<Object>>(this) {
            @Override
            public void onReqNext(ResponseBody<Object> data) {
                EventBus.getDefault().post(new PrescriptionReviewEvent());
                post();
            }

            @Override
            public void onReqErr(Throwable ex) {
                super.onReqErr(ex);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReqErr(int code, String message, String detail) {
                super.onReqErr(code, message, detail);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable ex) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the prescription PDF through the ARouter path, passing oriUrl as pdfUrl. The cast is
     * needed because start() takes an ISupportFragment.
     */
    private void startOriRecipeImg() {
        if (TextUtils.isEmpty(oriUrl)) {
            ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_zanwuyuanshiyaopinchufang));
            return;
        }
        start((ISupportFragment) ARouter.getInstance().build("/WorkTableRouter/common/pdfshow/pdffragment").withString("pdfUrl", oriUrl).navigation());

    }

    /**
     * Asks the presenter for the details in the pharmacist view. The answer arrives in
     * getEleRecipeDetails, both on first load and after a review.
     */
    private void post() {
        HashMap<String, Object> map = QueryUtils.creatFactory()
                .put("mainId", mainId)
                .put("type", "pharmaceutist")
                .creat();
        p.getEleRecipeDetails(map);
    }

    /**
     * The fragmentation library calls this when the fragment is first shown, so details load
     * lazily rather than during setup.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        post();
    }

    /**
     * Hides the loading overlay first, then fills every part of the screen from the same response.
     */
    @Override
    public void getEleRecipeDetails(EleRecipeDetailsResEntity data) {
        progressBar.setVisibility(View.GONE);
        oriUrl = data.getHtmlUrl();
        entity11=data;
        initRv(data);
        refreshHeadView(data);
        refreshBottomView(data);

        //处理ca
        this.entity = data;
    }

    /**
     * Labels the prescription type and picks a drug list. In the BD layout, type 4 uses the
     * stubbed list and types 1 to 3 use the BG herbal adapter. Elsewhere, type 3 uses the grid and
     * every other type uses the stub. For example, a non-BD type 2 shows "中成药" with the stubbed
     * list.
     */
    private void initRv(EleRecipeDetailsResEntity data) {
        if (Constants.isBD()) {
            switch (data.getPresType()) {
                case 1:
                    presType.setText("中药处方");
                    tvIcd.setText("中医诊断");
                    break;
                case 2:
                    presType.setText("中药处方");
                    tvIcd.setText("中医诊断");
                    break;
                case 3:
                    presType.setText("中药处方");
                    tvIcd.setText("中医诊断");
                    break;
                case 4:
                    presType.setText("西药和中成药");
                    break;
                default:
                    break;
            }
        } else {//别的院区
            //处方单类型:1表示纯西药处方;2表示中成药处方;3表示纯中药处方,4混合处方
            switch (data.getPresType()) {
                case 1:
                    presType.setText("西药");
                    break;
                case 2:
                    presType.setText("中成药");
                    break;
                case 3:
                    presType.setText("中药");
                    break;
                case 4:
                    presType.setText("西药和中成药");
                    break;
                default:
                    break;
            }
        }
        if (Constants.isBD()) {
            if (data.getPresType() == 4) {//西药
                ViewStub viewStub = rootView.findViewById(R.id.xiyaoViewStub11);
                // ViewStub.inflate() replaces the stub in the hierarchy. On any later call, such
                // as the reload after a review, findViewById returns null and the method returns
                // here, so the list inflated on the first load stays.
                if (viewStub == null) return;
                View inflate = viewStub.inflate();
                if (inflate == null) return;
                RecyclerView rv = inflate.findViewById(R.id.xiyaoRv);
                rv.setLayoutManager(new FlexboxLayoutManager(getActivity()));
                rv.setHasFixedSize(true);
                rv.setAdapter(new NewEleRecipeDetailsRecipeListAdapter(data.getDrugDetailData()));
            } else {//中药处方
                drugList.setVisibility(View.VISIBLE);
                // A new adapter is built on every load, then filled through setNewData.
                adapter = new BGZyEleRecipeDetailsRecipeListAdapter(new ArrayList<>());
                drugList.setLayoutManager(new FlexboxLayoutManager(getContext()));
                drugList.setNestedScrollingEnabled(false);
                drugList.setHasFixedSize(true);
                drugList.setAdapter(adapter);
                adapter.setNewData(data.getDrugDetailData());
            }
        } else {//别的院区
            if (data.getPresType() == 3) {
                drugList.setVisibility(View.VISIBLE);
                adapter = new EleRecipeDetailsRecipeGridAdapter(new ArrayList<>());
                drugList.setLayoutManager(new FlexboxLayoutManager(getContext()));
                drugList.setNestedScrollingEnabled(false);
                drugList.setHasFixedSize(true);
                drugList.setAdapter(adapter);
                adapter.setNewData(data.getDrugDetailData());
            } else {//西药
                ViewStub viewStub = rootView.findViewById(R.id.xiyaoViewStub11);
                if (viewStub == null) return;
                View inflate = viewStub.inflate();
                if (inflate == null) return;
                RecyclerView rv = inflate.findViewById(R.id.xiyaoRv);
                rv.setLayoutManager(new FlexboxLayoutManager(getActivity()));
                rv.setHasFixedSize(true);
                rv.setAdapter(new NewEleRecipeDetailsRecipeListAdapter(data.getDrugDetailData()));
            }

        }

    }

    /**
     * Shows the prescription code and shows the review buttons only while itemStatus is 50. It
     * then trims the remark list in place on the response object.
     */
    private void refreshBottomView(EleRecipeDetailsResEntity data) {
        cardId.setText(data.getPresCode());
        if (MZJHCASDKHelper.is_mzjh()) {
            mediccloud_bottom_view_22.setVisibility(data.getItemStatus() == 50 ? View.VISIBLE : View.GONE);
            bottomRootView.setVisibility(View.GONE);
        } else {
            bottomRootView.setVisibility(data.getItemStatus() == 50 ? View.VISIBLE : View.GONE);
            mediccloud_bottom_view_22.setVisibility(View.GONE);
        }


        // Only remark types 40 and 50 are kept, and each kept entry gets the time suffix appended.
        // After a removal, i-- re-checks the element that shifted into slot i. For example, types
        // [40, 20, 50] keep 40, remove 20 at i=1, step back to i=0, then reach 50 at i=1.
        int moCode = 40;
        int passCode = 50;
        /*添加时间*/
        if (data.getDrugRemarkData() == null) return;
        for (int i = 0; i < data.getDrugRemarkData().size(); i++) {
            int remarkType = data.getDrugRemarkData().get(i).getRemarkType();
            if (remarkType == moCode || remarkType == passCode) {
                data.getDrugRemarkData().get(i).setRemarkTypeMsg(data.getDrugRemarkData().get(i).getRemarkTypeMsg() + StringsUtils.getString(R.string.mediccloud_shijian));
            } else {
                data.getDrugRemarkData().remove(i);
                i--;
            }
            /*待审核状态不显示待审核状态*/
            if (data.getItemStatus() == 90 && remarkType == moCode) {
                data.getDrugRemarkData().remove(i);
                i--;
            }
        }
        // Reverses the stored order before the rows are built.
        Collections.reverse(data.getDrugRemarkData());
        if (data.getDrugRemarkData().size() != 0) {
            // remarkTime is in seconds, hence the multiplication by 1000L; for example, 60 becomes
            // a Date at 60000 ms.
            for (EleRecipeDetailsResEntity.DrugRemarkDataBean bean : data.getDrugRemarkData()) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.mediccloud_ele_recipe_details_getdurg_item, null);
                ((TextView) inflate.findViewById(R.id.key)).setText(bean.getRemarkTypeMsg() + "：");
                ((TextView) inflate.findViewById(R.id.values)).setText(TimeUtils.date2String(new Date(bean.getRemarkTime() * 1000L)));
            }
        }
    }

    /**
     * Fills the status header, patient line, diagnosis, organisation title, price, herbal dosage
     * block, remarks and the drug-check warning area.
     */
    private void refreshHeadView(EleRecipeDetailsResEntity data) {
        setBackgroundColorStatus(data, 1);
        // Gender "1" shows male and any other value shows female. The gender must be non-null,
        // because equals is called on it.
        String sex = StringUtils.getString(data.getPatientGender().equals("1") ? R.string.mediccloud_nan : R.string.mediccloud_nv);
        userName.setText(data.getPatientName() + "  " + sex + "  " + data.getPatientAge() + StringUtils.getString(R.string.commbyh_sui));
        //diagnostic
        if (Constants.isBD()) {
            if (data.getPresType() != 4) {
                diaReason.setText(data.getTcmIcdName());
            } else {
                diaReason.setText(data.getIcdName());
            }
        } else {//别的院区
            diaReason.setText(data.getDiagnostic());
        }

        // Only the title suffix changes with ByPlatform.hasYc(); the organisation name comes first
        // either way.
        if (ByPlatform.hasYc()) {
            doctorDepartment.setText(data.getPresOrganName() + "互联网医院处方笺");
        } else {
            doctorDepartment.setText(data.getPresOrganName() + "电子处方笺");
        }
        departMent.setText(data.getPresDeptName());
        // getPrice() must be non-null, since toString() is called on it directly.
        drugAmount.setText("¥ " + data.getPrice().toString());
        // The herbal block shows for BD types other than 4 and for non-BD type 3. Each site reads
        // a different set of dosage fields.
        if (Constants.isBD()) {
            if (data.getPresType() != 4) {
                View findViewById = findViewById(R.id.zc_info);
                findViewById.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.drugDoasgeZC)).setText("剂数：" + data.getAgeNum());
                ((TextView) findViewById(R.id.usageZC)).setText("频次：" + data.getFrequency());
                ((TextView) findViewById(R.id.jianzhuZC)).setText("整法用量：" + data.getDrugUsage());
            }
        } else {
            if (data.getPresType() == 3) {
                View findViewById = findViewById(R.id.zc_info);
                findViewById.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.drugDoasgeZC)).setText(StringUtils.getString(R.string.mediccloud_yinpianjishu) + "：" + data.getDrugAmount());
                ((TextView) findViewById(R.id.usageZC)).setText(StringUtils.getString(R.string.mediccloud_yongyaofangfa) + "：" + data.getUseMethod() + getString(R.string.mediccloud_ji_tian));
                ((TextView) findViewById(R.id.jianzhuZC)).setText(StringUtils.getString(R.string.mediccloud_jianzhufa) + "：" + data.getDecoction());
            }

        }

        // The remark label and text are shown together, or both hidden when the remark is empty.
        if (TextUtils.isEmpty(data.getPresRemark())) {
            tvRemarksHint.setVisibility(View.GONE);
            remarks.setVisibility(View.GONE);
        } else {
            tvRemarksHint.setVisibility(View.VISIBLE);
            remarks.setVisibility(View.VISIBLE);
            remarks.setText(data.getPresRemark());
        }


        // Only the NCEFY app code uses the TJ warning fields. failLayout and the status tag show
        // when the show text is non-empty, and the detail row shows when the info text is
        // non-empty.
        if(VertifyDataUtil.getInstance().getAppCode().equals("NCEFY")) {
            failLayout.setVisibility(TextUtils.isEmpty(data.getWarningShowTJ()) ? View.GONE : View.VISIBLE);
            tvChuFangStatus.setVisibility(TextUtils.isEmpty(data.getWarningShowTJ()) ? View.GONE : View.VISIBLE);
            tvChuFangStatus.setText(data.getWarningShowTJ());
            rlRoot.setVisibility(TextUtils.isEmpty(data.getWarningInfoTJ()) ? View.GONE : View.VISIBLE);
            staRemarks.setText(data.getWarningInfoTJ());
            mediccloud_hint_nde.setText(data.getWarningInfoTJ());
            tvEpand.setVisibility(staRemarks.overFlowed?View.VISIBLE:View.GONE);
            ivImageHlyy.setVisibility(!staRemarks.overFlowed?View.GONE:View.VISIBLE);
            //logical，通过，compel，许用，compelBlock，严禁
            if (TextUtils.isEmpty(data.getWarningLevelDescTJ())) {
                // The colour follows the warning level. Empty or LOGICAL gives green #1AAD93,
                // COMPEL_BLOCK gives #5863DE, and any other level gives red #FA6463.
                tvChuFangStatus.setTextColor(Color.parseColor("#1AAD93"));
                tvLlyyHint.setTextColor(Color.parseColor("#1AAD93"));
                icon.setImageResource(R.drawable.hlyy_hl);
                tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_green));
            } else {
                if (data.getWarningLevelDescTJ().equals("LOGICAL")) {
                    tvChuFangStatus.setTextColor(Color.parseColor("#1AAD93"));
                    tvLlyyHint.setTextColor(Color.parseColor("#1AAD93"));
                    icon.setImageResource(R.drawable.hlyy_hl);
                    tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_green));
                } else if (data.getWarningLevelDescTJ().equals("COMPEL_BLOCK")) {
                    tvChuFangStatus.setTextColor(Color.parseColor("#5863DE"));
                    tvLlyyHint.setTextColor(Color.parseColor("#5863DE"));
                    icon.setImageResource(R.drawable.hlyy_o);
                    tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_2));
                } else {
                    tvChuFangStatus.setTextColor(Color.parseColor("#FA6463"));
                    tvLlyyHint.setTextColor(Color.parseColor("#FA6463"));
                    icon.setImageResource(R.drawable.hlyy_err);
                    tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_err));
                }
            }
        }else if(Constants.isYC()) {
            // The YC path hides the detail row and colours by getTjCheckFlag(). "0" is green and
            // any other value is red, and the flag must be non-null. Other app codes leave the
            // warning views as inflated.
            failLayout.setVisibility(TextUtils.isEmpty(data.getTjCheckMsg()) ? View.GONE : View.VISIBLE);
            rlRoot.setVisibility(View.GONE);
            if (data.getTjCheckFlag().equals("0")) {
                tvChuFangStatus.setTextColor(Color.parseColor("#1AAD93"));
                tvLlyyHint.setTextColor(Color.parseColor("#1AAD93"));
                icon.setImageResource(R.drawable.hlyy_hl);
                tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_green));
            } else {
                tvChuFangStatus.setTextColor(Color.parseColor("#FA6463"));
                tvLlyyHint.setTextColor(Color.parseColor("#FA6463"));
                icon.setImageResource(R.drawable.hlyy_err);
                tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_err));
            }
            tvChuFangStatus.setText(data.getTjCheckMsg());

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears DelayUtils, which holds the payment countdown started in
        // setBackgroundColorStatus, when the view goes away.
        DelayUtils.clear();
    }

    @Override
    protected void clickLeftBack() {
        // When this fragment is the content of PrescriptionReviewDetailActivity, back closes the
        // whole activity instead of popping the fragment.
        if (getActivity() instanceof PrescriptionReviewDetailActivity) {
            getActivity().finish();
            return;
        }
        super.clickLeftBack();
    }

    /**
     * Starts at "1", which the click mapping sends to goApplyCert(2) until an event with what 901
     * updates it. caUrl holds the signature URL from that same event.
     */
    private String CA_STATUS = "1";
    private String caUrl = "";


    /**
     * Every EventModel subscriber here receives every EventModel and filters on getWhat(). This
     * one also needs non-null data, because toString() is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCAStatus(EventModel event) {
        if (event.getWhat() == 901) {
            CA_STATUS = event.getMsg();
            caUrl = event.getData().toString();
        }
    }

    /**
     * 保存到记录表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveCAUseRecord(EventModel event) {
        // Event 902 submits the review with the URL stored by the last 901 event.
        if (event.getWhat() == 902) {
            SignData signData=new SignData();
            signData.signUrl=caUrl;
            getSignData(signData);
        }
    }

    /**
     * All signing paths end here, and it also receives SignData posted on the EventBus. It sends
     * the type and content fields as they stand at call time, so a click must have set them first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignData(SignData signData) {
        requestReview(type, VertifyDataUtil.getInstance().getUserInfo().getName(), content, VertifyDataUtil.getInstance().getDoctorId(), signData.signUrl);
    }

    private String caPw = "";

    @Override
    public void inputVerify(String pw) {
        // Keeps the password. Verification runs only after details have loaded; before that the
        // input is dropped.
        caPw = pw;
        if (entity11 != null) {
            MZJHCASDKHelper.verifySign(pw, getActivity(), creatRecipeEneity(entity11));
        }
    }

    public String TextNull(String s) {
        // Returns "" for both null and empty input, and otherwise returns the input unchanged.
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the status query on every resume, so CA_STATUS can be refreshed when the user
        // returns from another screen.
        if (MZJHCASDKHelper.is_mzjh()) {
            MZJHCASDKHelper.CA_SDK_SATTUS(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upCAStatus(EventModel EventModel) {
        // Both what and msg must match. 903 sets SDK_SAVE to false and 904 sets it to true, and
        // each passes the same flag to obtianCASatus.
        if (EventModel.getWhat() == 903 && EventModel.getMsg().equals(903 + "")) {
            /*h5生成成功刷新SDK状态并关闭SDK*/
            SDK_SAVE = false;
            MZJHCASDKHelper.obtianCASatus(false);

        } else if (EventModel.getWhat() == 904 && EventModel.getMsg().equals(904 + "")) {
            /*h5生成*/
            SDK_SAVE = true;
            MZJHCASDKHelper.obtianCASatus(true);

        }
    }


    /**
     * Builds the recipe object that the CA signing calls take. Sex is left unset for gender codes
     * other than "1" and "2". The recipe time is the moment of signing, and the remark is read
     * from the remarks view.
     */
    private RecipeEntity creatRecipeEneity(EleRecipeDetailsResEntity entity) {
        RecipeEntity recipeEntity = new RecipeEntity();
        recipeEntity.setRecipeInfo(convertBean(entity));
        recipeEntity.setPatientAge(entity.getPatientAge() + "");
        recipeEntity.setPatientCard(entity.getPatientCredNo());
        if (entity.getPatientGender().equalsIgnoreCase("1")) {
            recipeEntity.setPatientSex(StringsUtils.getString(R.string.mediccloud_nan));
        } else if (entity.getPatientGender().equalsIgnoreCase("2")) {
            recipeEntity.setPatientSex(StringsUtils.getString(R.string.mediccloud_nv));
        }
        recipeEntity.setPatientName(entity.getPatientName());
        recipeEntity.setPatientCardType("SF");
        recipeEntity.setRecipeTime(TimeUtils.date2String(new Date()));
        recipeEntity.setDiagnose(entity.getIcdName());
        recipeEntity.setRecipeTerm(recipeEntity.getRecipeTerm());
        recipeEntity.setRemark(remarks.getText().toString());
        return recipeEntity;
    }

    /**
     * Makes one RecipeInfoData per drug, in list order. intValue() truncates the amount, so 2.7
     * becomes quantity "2" and days 2. The amount must be non-null.
     */
    public List<RecipeInfoData> convertBean(EleRecipeDetailsResEntity entity) {
        List<RecipeInfoData> recipeInfoDatas = new ArrayList<>();
        List<EleRecipeDetailsResEntity.DrugDetailDataBean> lst = entity.getDrugDetailData();
        for (int i = 0; i < lst.size(); i++) {
            RecipeInfoData data = new RecipeInfoData();
            EleRecipeDetailsResEntity.DrugDetailDataBean bean = lst.get(i);
            data.setUnit(bean.getAmountUnit());
            //使用方法
            data.setDosage(bean.getDosage());
            data.setFrequency(bean.getDosage());
            data.setUsage(bean.getDosage());
            data.setDosage(bean.getDosage());
            data.setPrice(bean.getUnitPrice());
            bean.getAmount().intValue();
            BigDecimal amount = bean.getAmount();
            data.setQuantity(String.valueOf(amount.intValue()));
            data.setDays(amount.intValue());
            data.setName(bean.getDrugName());
            data.setStandard(bean.getDrugSpec());
            data.setReason(bean.getReasonDesc());
            recipeInfoDatas.add(data);
        }
        return recipeInfoDatas;
    }


    /**
     * Links the SignatureActivity launch in goStart to the check in onActivityResult.
     */
    public static final int REQUEST_CODE = 303;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for this request code is used, and its Intent must carry the "signUrl"
        // extra.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            {
                SignData signData=new SignData();
                signData.signUrl=data.getStringExtra("signUrl");
                getSignData(signData);
            }
        }
    }

    /**
     * 顶部背景色状态  mode=1//患者查看  0//医生查看
     */
    private void setBackgroundColorStatus(EleRecipeDetailsResEntity data, int mode) {
        TextView statusTitle = (TextView) findViewById(R.id.statusTitle);
        TextView statusDesc = (TextView) findViewById(R.id.statusDesc);
        ImageView iv_status = (ImageView) findViewById(R.id.statusImg);
        if (TextUtils.isEmpty(data.getMainStatus())) {
        } else {
            if (data.getMainStatus().equals("合理")) {//合理
                iv_status.setImageResource(R.drawable.ele_pre_status_yishenhe);
            } else if (data.getMainStatus().equals("不合理")) {//不合理
                iv_status.setImageResource(R.drawable.ele_pre_status_yishixiao);
            }
        }
        String status;
        String desc;
        int backGroundColor;
        if (mode == 0 || TextUtils.isEmpty(data.getMainStatus())) {//0//医生
            desc = PrescriptionStatus.Companion.getYS().getStatusDesc(data.getItemStatus());
            status = PrescriptionStatus.Companion.getYS().getStatus(data.getItemStatus());
            backGroundColor = Color.parseColor(PrescriptionStatus.Companion.getYS().getColor(data.getItemStatus()));
        } else {//患者
            status = data.getMainStatus();
            if (status.equals("待审核")) {
                backGroundColor = Color.parseColor("#FF9F07");//待审核
                desc = "处方等待药师进行审核";
            } else if (status.equals("不合理")) {
                backGroundColor = Color.parseColor("#5863DE");//审核不通过
                desc = TextUtils.isEmpty(data.getVerifyReason()) ? "" : data.getVerifyReason();
            } else {
                backGroundColor = Color.parseColor("#00BB8E");//应用合理颜色
                desc = "处方审核已通过，该处方已发送患者";
                status = "合理";
            }
        }
        //修改头部颜色背景色
        if (Build.VERSION.SDK_INT >= 21) {
            // Status bar colouring needs API 21. The flag has to be set before setStatusBarColor
            // takes effect.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(backGroundColor);//设置所有状态栏背景色
        }
        vTitleLayout.setBackgroundColor(backGroundColor);
        //设置状态描述和状态标题
        statusDesc.setText(desc);
        statusTitle.setText(status);

        //渐变顶部
        gradientLinearLayout.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // The header fades from the status colour to fully transparent, because 0x00000000 has
        // zero alpha.
        gradientLinearLayout.setStartColor(backGroundColor);
        //这里是渐变的结束色
        gradientLinearLayout.setEndColor(0x00000000);
        gradientLinearLayout.setBackground();
        gradientLinearLayout.postInvalidate();

        // Status 30 shows a payment countdown. The deadline is createTime in seconds times 1000
        // plus three days, which is 259,200,000 ms and fits in an int. For example, an order
        // created one hour ago leaves 71 hours, or 255,600 seconds.
        if (data.getItemStatus() == 30) {//待支付
            long mlisZF = System.currentTimeMillis();
            long mlisHOURS = data.getCreateTime() * 1000L + 3600 * 1000 * 24 * 3;
            if (mlisZF < mlisHOURS) {//要开始展示时间了
                String s = StringsUtils.getString(R.string.mediccloud_qingzai_sneiwanchengzhifu);
                long time = Math.abs(mlisZF - mlisHOURS) / 1000;
                // The task is keyed by mainId. Each tick formats the remaining seconds (syTime -
                // period), converted to milliseconds, as a time span shown in the description.
                DelayUtils.creatFactory(data.getMainId())
                        .bindTaskTime(time)
                        .bindListener((long syTime, long period, long delay) -> {
                            String time1 = String.format(s, TimeUtils.getFitTimeSpan((syTime - period) * 1000, 0, 4));
                            statusDesc.setText(time1);
                        })
                        .start();
            }
        }
    }

    @Override
    public void getEditMain(EditMainRespsone data) {

    }

    /**
     * CA 回调后校验签名
     * @param EventModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSign(EventModel EventModel) {
        // Verifies the CA result against JSON built from the loaded entity. Event 501 is also
        // handled by upView, so both subscribers run for it.
        if (EventModel.getWhat() == 407) {//YC CA 返回业务
            yccaHelperImp.verifySign(getActivity(), new HtModel().toUniteJson(creatRecipeEneity(entity)));
        } else if (EventModel.getWhat() == 608) {//GN CA 返回业务 验证密码
            gncaHelperImp.verifySign(getActivity(), new HtModel().toUniteJson(creatRecipeEneity(entity)));
        } else if (EventModel.getWhat() == 501) {//HB CA 返回业务 验证密码
            hbcaHelperImp.verifyHBSign(getActivity(), new HtModel().toUniteJson(creatRecipeEneity(entity)), EventModel.getMsg());
        }
    }

    /**
     * CA 状态更新后获取签名并提交审核
     * @param EventModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upView(EventModel EventModel) {

        // Fetches the signature URL for the active CA and submits the review. For 406, a failed
        // fetch is ignored. For 606, a null status submits nothing.
        if (EventModel.getWhat() == 406) {//YC CA
            new YCModel().getSign(VertifyDataUtil.getInstance().getDoctorId())
                    .subscribe(new ProgressObserverOV<ResponseBody<Object>>() {
                        @Override
                        protected Context attachContext() {
                            return getActivity();
                        }

                        @Override
                        protected void next(ResponseBody<Object> objectResponseBody) {
                            SignData signData=new SignData();
                            signData.signUrl=objectResponseBody.getData().toString();
                            getSignData(signData);
                        }

                        @Override
                        protected void reqErr(int errCode, String msg) {

                        }
                    });
        } else if (EventModel.getWhat() == 606) {//GN CA

            CAGNStatusModel status = new GNCAModelFactory().getCAStatus(getActivity());
            if (status != null) {
                SignData signData=new SignData();
                signData.signUrl=status.getUrl();
                getSignData(signData);
            }
        } else if (EventModel.getWhat() == 501) {//HB CA
            HBCAModel hbcaModel = new HBCAModel();
            hbcaModel.getCaCert()
                    .subscribe(new ProgressDialogObserver<ResponseBody<HbcaCertModel>>() {
                @Override
                public void onNext(ResponseBody<HbcaCertModel> hbcaCertModelResponseBody) {
                    String signUrl = hbcaCertModelResponseBody.getData().getSignUrl();
                    SignData signData=new SignData();
                    signData.signUrl=signUrl;
                    getSignData(signData);
                }

                @Override
                protected Context attachContext() {
                    return getActivity();
                }
            });

        }
    }

    //是否启用签章SDK  默认true
    public boolean SDK_SAVE = true;

}
