/*
 * Lists the drugs of one order and lets the doctor edit or delete them, save them as a template,
 * run a drug audit, sign with one of several certificate providers and submit the prescription.
 * goStart reads the intent, builds the list and its footers in initRv, and loads the rows.
 * Presenter callbacks such as getDrugDetailsList, deleteDrug and updateDrug refresh the adapter
 * and drop any earlier signature. postSubmit validates input, throttles clicks and branches by
 * provider; each branch first fetches diagnosis codes through findByIdDetails and then signs,
 * audits or verifies. Results return through EventBus subscribers and the numbered CallBack.next
 * flags, and shared fields such as icdCode, signUrl, type, signSuc, obtainPresEntity and isClick
 * carry state between these asynchronous steps.
 */
package com.tormeria.doctor.medicloud.activity.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.custle.ksmkey.MKeyApiCallback;
import com.custle.ksmkey.MKeyApiResult;
import com.tormeria.doctor.ca.CaSignView;
import com.tormeria.doctor.ca.DataHelper;
import com.tormeria.doctor.ca.Event;
import com.tormeria.doctor.ca.activity.gn.ca.GNCAHelperImp;
import com.tormeria.doctor.ca.activity.gn.ca.GNCAModelFactory;
import com.tormeria.doctor.ca.activity.gn.model.CAGNStatusModel;
import com.tormeria.doctor.ca.activity.hb.ca.HBCAHelperImp;
import com.tormeria.doctor.ca.activity.hb.model.HBCAModel;
import com.tormeria.doctor.ca.activity.hb.resp.HbcaCertModel;
import com.tormeria.doctor.ca.activity.mzjh.CAStatusActivity;
import com.tormeria.doctor.ca.activity.mzjh.SignatureActivity;
import com.tormeria.doctor.ca.activity.mzjh.ca.MZJHCASDKHelper;
import com.tormeria.doctor.ca.activity.mzjh.model.DialogModel;
import com.tormeria.doctor.ca.activity.mzjh.model.EventModel;
import com.tormeria.doctor.ca.activity.mzjh.model.UserInfo;
import com.tormeria.doctor.ca.activity.mzjh.utils.DialogUtils;
import com.tormeria.doctor.ca.activity.mzjh.utils.KeyBoardPopWindow;
import com.tormeria.doctor.ca.activity.mzjh.widget.MZJHCASignView;
import com.tormeria.doctor.ca.activity.mzjh.widget.MZJHHLYYView;
import com.tormeria.doctor.ca.activity.yc.ca.YCCAHelperImp;
import com.tormeria.doctor.ca.activity.yc.ca.YCCaSignView;
import com.tormeria.doctor.ca.business.CABusinessDispatch;
import com.tormeria.doctor.ca.entity.ObtainPresEntity;
import com.tormeria.doctor.ca.entity.RecipeEntity;
import com.tormeria.doctor.ca.entity.RecipeInfoData;
import com.tormeria.doctor.ca.entity.mzjh.AppAuthorizeEntity;
import com.tormeria.doctor.ca.entity.mzjh.AuditResultResEntity;
import com.tormeria.doctor.ca.entity.mzjh.MzjhUserRespVO;
import com.tormeria.doctor.ca.entity.mzjh.PatientInfoCardEntity;
import com.tormeria.doctor.ca.entity.mzjh.RationalUseDrugEntity;
import com.tormeria.doctor.ca.entity.mzjh.SaveCertRecordEntity;
import com.tormeria.doctor.ca.interfacej.CallBack;
import com.tormeria.doctor.ca.interfacej.CustomDialogCallBack;
import com.tormeria.doctor.ca.interfacej.InputPwSixListener;
import com.tormeria.doctor.ca.model.ht.HtModel;
import com.tormeria.doctor.ca.model.mzjh.MZJHModel;
import com.tormeria.doctor.ca.model.yc.YCModel;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.LlyySystemAuditActivity;
import com.tormeria.doctor.medicloud.activity.PrescriptionReviewDetailActivity;
import com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity;
import com.tormeria.doctor.medicloud.activity.news.CommonZCDrugUsageActivity;
import com.tormeria.doctor.medicloud.adapter.CheckAdviceAdpater;
import com.tormeria.doctor.medicloud.dialog.SaveStackDialog;
import com.tormeria.doctor.medicloud.dialog.ZCPharmaUseageDialog;
import com.tormeria.doctor.medicloud.entity.PatientInfoEntity;
import com.tormeria.doctor.medicloud.entity.RationalDrugEntity;
import com.tormeria.doctor.medicloud.entity.req.CheckAdviceUpdateEntity;
import com.tormeria.doctor.medicloud.entity.req.StackSaceReqEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYModel;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.tormeria.doctor.medicloud.model.StackModule;
import com.tormeria.doctor.medicloud.presenter.CheckAdvicePresenter;
import com.tormeria.doctor.medicloud.presenter.CheckAdvicePresenterImpl;
import com.tormeria.doctor.medicloud.v.CheckAdviceView;
import com.tormeria.doctor.medicloud.widget.NDECardStatusView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.MvpActivity;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.model.DeleteDrugInfo;
import com.soldenia.common.byh.entity.model.GetAdviceList;
import com.soldenia.common.byh.inter.Runnable;
import com.soldenia.common.byh.service.ImChatPageProvider;
import com.soldenia.common.byh.service.PatientInfoProvider;
import com.soldenia.common.byh.util.DelayRun;
import com.soldenia.common.byh.util.InputUtils;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.widget.ProgressObserverOV;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.common.util.StringsUtils;
import com.tormeria.doctor.ca.views.CenterHintDialog;
import com.soldenia.util.common.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.yhaoo.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 西药+成药检查/开中医
 */
public class CommonCheckAdviceActivity extends MvpActivity<CheckAdviceView, CheckAdvicePresenter> implements CheckAdviceView, CallBack,
        InputPwSixListener {


    /**
     * Starts empty, is replaced in goStart from the DIAGNORESULE_KEY preference, and is
     * overwritten by each successful diagnosis fetch; audit and submit requests use whatever value
     * it holds when a fetch fails.
     */
    private String icdCode = "";
    /**
     * Filled only when Constants.isBD() is true and the fetched diagnosis map has a tcmCode entry;
     * processAndObtain sends it as the TCM code under the same check.
     */
    private String icdCode2;

    /**
     * 打开中西药医嘱页面
     * @param context
     * @param orderNumber 医嘱序号
     * @param orderCode   应用编码
     * @param drugTypeData 药品类型
     */
    public static void startSelf(Context context, String orderNumber, String orderCode,SelectCategoryDrugActivity.DrugTypeData drugTypeData ,boolean upYao, String mainId){
        // goStart reads upYao and mainId back, and obtainPresSucc uses them. The mzjh and
        // drugRemarks extras that goStart reads are not put here, so on this route they default to
        // false and null.
        Intent intent=new Intent(context,CommonCheckAdviceActivity.class);
        intent.putExtra("orderNumber",orderNumber);
        intent.putExtra("orderCode",orderCode);
        intent.putExtra("upYao", upYao);
        intent.putExtra("mainId", mainId);
        // DrugTypeData travels as a Serializable extra and is cast back in goStart. Most of the
        // screen branches on its getType(), so callers must not pass null.
        intent.putExtra("DRUG_TYPE",drugTypeData);
        context.startActivity(intent);
    }
    private static final String TAG = "CheckAdviceActivity";

    /**
     * Drug list. Its adapter also holds every footer: the pieces header, the remarks box, the
     * signature view and the bottom bar.
     */
    RecyclerView mRv;
    private CheckAdviceAdpater adviceAdpater;
    /**
     * Sent together with appCode on every list, delete and update request for this order.
     */
    private String orderNumber;
    /**
     * Filled from the "orderCode" extra rather than an extra named appCode.
     */
    private String appCode;
    /**
     * Set by updateDrug so that the reload it starts skips one automatic audit in
     * getDrugDetailsList; it is reset there.
     */
    public boolean isUpdata = false;
    /**
     * Index of the row being edited, recorded by goEdit and read when the edited values return in
     * getUpdateDrugData. The list must not change in between, or the wrong row's identity is
     * copied.
     */
    private int updPosition;
    StackModule stackModule = new StackModule();
    private TextView refuse,accept;
    SelectCategoryDrugActivity.DrugTypeData drugTypeData;
    /**
     * Recorded by goDelete. The confirm button reads it for the request, and deleteDrug reads it
     * again to remove the row once the server answers.
     */
    private int delPosition;

    private LinearLayout llStatus;

    private CaSignView caFootView;
    private EditText remarks;
    private EditText addDrugRemarks;
    private EditText picesDoasge;
    private EditText picesUseWay;
    private EditText picesRemarks;
    private TextView index;
    private TextView addDrugIndex;
    private ProgressBar progressBar; // loading 框
    /**
     * A second presenter instance, used only for syncRecipe in processAndObtain. The other
     * requests go through p.
     */
    CheckAdvicePresenterImpl checkAdvicePresenter;
    private NDECardStatusView ndeCardStatusView;

    /**
     * Read from the intent. When true, the back button only finishes the screen, and the value is
     * forwarded to LlyySystemAuditActivity.
     */
    private boolean mzjh  = false;

    /**
     * Prefilled into the remarks footer by initRv. A null value becomes an empty box.
     */
    private String drugRemarks = "";

    @Override
    public int getContentLayoutId() {
        // Layout that must contain progressBar, mTitle, mNDECardStatusView, refuse, accept,
        // tvChuFangHint, llStatus and worktable_rv, because goStart and initRv look all of them
        // up.
        return R.layout.mediccloud_nde_checkadvice;
    }

    @Override
    public void goStart() {
        // mzjhModel must exist before anything below can reach findByIdDetails or the CA status
        // callbacks, which all use it.
        mzjhModel = new MZJHModel();
        mzjh = getIntent().getBooleanExtra("mzjh", false);
        drugRemarks = getIntent().getStringExtra("drugRemarks");
        // The activity is passed as the InputPwSixListener, so the PIN typed in this pop-up
        // arrives in inputVerify.
        keyBoardPopWindow = new KeyBoardPopWindow(this, this);
        // The SDK is started and its status requested only in MZJH mode without identity-card
        // signing. The status comes back as next(0, …) and sets type.
        if (MZJHCASDKHelper.is_mzjh() && !MZJHCASDKHelper.isIdenCard()) {
            MZJHCASDKHelper.initMZJH_SDK();
            MZJHCASDKHelper.CA_SDK_SATTUS(this);
        }
        orderNumber=getIntent().getStringExtra("orderNumber");
        mainId = getIntent().getStringExtra("mainId");
        upYao = getIntent().getBooleanExtra("upYao", false);
        appCode=getIntent().getStringExtra("orderCode");
        icdCode =  SPUtils.getSharedStringData(getBaseContext(),"DIAGNORESULE_KEY");
        // drugTypeData has to be read before initRv, which branches on its type when it builds the
        // footers.
        drugTypeData=(SelectCategoryDrugActivity.DrugTypeData)getIntent().getSerializableExtra("DRUG_TYPE");
        checkAdvicePresenter = new CheckAdvicePresenterImpl(this);
        progressBar = findViewById(R.id.progressBar);
        viewGroup = findViewById(R.id.mTitle);
        ndeCardStatusView = findViewById(R.id.mNDECardStatusView);
        // initRv must run before postDrugDetaisList, because the list callback fills the adapter
        // that initRv creates.
        initRv();
        postDrugDetaisList();
    }


    /**
     * Set true by a successful PIN check in next(1, …) or by a signature returned to
     * onActivityResult. In MZJH mode postSubmit refuses until it is true.
     */
    private boolean signSuc = false;

    /**
     * isClick false means a signature check is already running, so the call does nothing. A click
     * within 3000 ms of the last accepted one only shows a toast: with oldTime at 10000, clicks
     * are blocked until 13000. oldTime is stamped only after every check passes, so a rejected
     * click does not start the window. byHtCa true skips the provider branching and goes straight
     * to by_Ht_CA.
     */
    private void postSubmit(boolean byHtCa){
        if (!isClick) {
            return;
        }
        if(System.currentTimeMillis()-oldTime>=3000) {
            // An empty list is rejected before any network call. goDelete also stops the last row
            // from being removed.
            if (adviceAdpater.getData().size()==0){
                ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_qingtianjiayaopin));
                return;
            }
            // Type 3 orders need the three header fields from the pieces head view. Empty values
            // stop here because processAndObtain and ycModel later parse count and usage as
            // doubles.
            if (drugTypeData.getType()==3){
                if (TextUtils.isEmpty(picesDoasge.getText())){
                    ToastUtils.showShort("请输入饮片计数");
                    return;
                }
                if (TextUtils.isEmpty(picesUseWay.getText())){
                    ToastUtils.showShort("请输入用法方法");
                    return;
                }
                if (TextUtils.isEmpty(picesRemarks.getText())){
                    ToastUtils.showShort("请输入煎煮法");
                    return;
                }
            }

            // MZJH requires a completed PIN or drawn signature first; the other providers check
            // their sign views inside otherCA.
            if(MZJHCASDKHelper.is_mzjh()){
                if (!signSuc) {
                    com.luck.picture.lib.tools.ToastUtils.s(this, getString(R.string.mediccloud_qingqianming));
                    return;
                }
            }
            // The stamp is taken only once every check has passed, just before the provider work
            // starts.
            oldTime=System.currentTimeMillis();
            if(byHtCa) {
                by_Ht_CA();
                return;
            }
            otherCA();
        }else{
            ToastUtils.showShort("请勿重复点击");
        }
    }

    /**
     * Picks the signing path from the first provider check that matches, in the order MZJH, YC,
     * HB, GN, then the default. Each branch reads the current patient from the ARouter provider
     * and fetches diagnosis details with request code 1000, then continues inside the callback.
     * That way the next step always sees the freshly fetched icdCode. Exceptions in the callbacks,
     * including a missing icdCode or icdName key, are only printed, so the flow stops with no
     * message.
     */
    public void otherCA() {
        if (MZJHCASDKHelper.is_mzjh()) {
            PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
            PatientInfoCardEntity patientInfoCardEntity = new PatientInfoCardEntity();
            patientInfoCardEntity.setAdmissionId(patientInfoEntity.getAdmissionId());
            patientInfoCardEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
            // In MZJH mode the fetched codes go to sendData. That method runs the drug audit and
            // opens LlyySystemAuditActivity instead of submitting here.
            mzjhModel.findByIdDetails(1000, patientInfoCardEntity, new CallBack() {
                @Override
                public void next(int flag, Object object) {
                    try {
                        Map map = parseJSON2Map(new Gson().toJson(object));
                        icdCode = map.get("icdCode").toString();
                        String icdName = map.get("icdName").toString();
                        sendData(adviceAdpater.getData(), icdCode, icdName);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } else if (yccaHelperImp.IS_YC()) {
            // YC and GN share singView, so this check applies to whichever view initRv created.
            if (!singView.sign()) {
                ToastUtils.showShort(getString(R.string.mediccloud_qingqianming));
                return;
            }
            PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
            PatientInfoCardEntity patientInfoCardEntity = new PatientInfoCardEntity();
            patientInfoCardEntity.setAdmissionId(patientInfoEntity.getAdmissionId());
            patientInfoCardEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
            mzjhModel.findByIdDetails(1000, patientInfoCardEntity, new CallBack() {
                @Override
                public void next(int flag, Object object) {
                    try {
                        Map map = parseJSON2Map(new Gson().toJson(object));
                        icdCode = map.get("icdCode").toString();
                        String icdName = map.get("icdName").toString();
                        // YC verification signs the unified JSON of the recipe plus icdCode; the
                        // outcome is expected back through the EventBus subscribers.
                        yccaHelperImp.verifySign(CommonCheckAdviceActivity.this, new HtModel().toUniteJson(creatRecipeEneity(), icdCode));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } else if (hbcaHelperImp.is_HB()) {
            if (!hbSingView.sign()) {
                ToastUtils.showShort(getString(R.string.mediccloud_qingqianming));
                return;
            }
            PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
            PatientInfoCardEntity patientInfoCardEntity = new PatientInfoCardEntity();
            patientInfoCardEntity.setAdmissionId(patientInfoEntity.getAdmissionId());
            patientInfoCardEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
            mzjhModel.findByIdDetails(1000, patientInfoCardEntity, new CallBack() {
                @Override
                public void next(int flag, Object object) {
                    try {
                        Map map = parseJSON2Map(new Gson().toJson(object));
                        // The HB branch reads each key null-safely, so a missing key keeps the
                        // previous code instead of aborting. authCode comes from the 501 event in
                        // upCAStatus_1 and is still null if that event never arrived.
                        if (Constants.isBD()) {
                            Object icdCodeBD = map.get("tcmCode");
                            if (icdCodeBD != null) {
                                icdCode2 = icdCodeBD.toString();
                            }
                        }
                        Object icdCodeObj = map.get("icdCode");
                        if (icdCodeObj != null) {
                            icdCode = icdCodeObj.toString();
                        }
                        Object icdNameObj = map.get("icdName");
                        if (icdNameObj != null) {
                            String icdName = icdNameObj.toString();
                        }
                        hbcaHelperImp.verifyHBSign(CommonCheckAdviceActivity.this, new HtModel().toUniteJson(creatRecipeEneity(), icdCode), authCode);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } else if(gncaHelperImp.IS_YC()) {
            if (!singView.sign()) {
                ToastUtils.showShort(getString(R.string.mediccloud_qingqianming));
                return;
            }
            PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
            PatientInfoCardEntity patientInfoCardEntity = new PatientInfoCardEntity();
            patientInfoCardEntity.setAdmissionId(patientInfoEntity.getAdmissionId());
            patientInfoCardEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
            mzjhModel.findByIdDetails(1000, patientInfoCardEntity, new CallBack() {
                @Override
                public void next(int flag, Object object) {
                    try {
                        Map map = parseJSON2Map(new Gson().toJson(object));
                        icdCode = map.get("icdCode").toString();
                        String icdName = map.get("icdName").toString();
                        gncaHelperImp.verifySign(CommonCheckAdviceActivity.this, new HtModel().toUniteJson(creatRecipeEneity(), icdCode));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Providers not matched above fall through to the same path as a forced submit.
            by_Ht_CA();
        }
    }

    /**
     * Refreshes icdCode and then calls postObtainRes. On any parse failure it still calls
     * postObtainRes with the earlier icdCode, so submission is never blocked by the diagnosis
     * lookup.
     */
    public void by_Ht_CA() {
        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
        PatientInfoCardEntity patientInfoCardEntity = new PatientInfoCardEntity();
        patientInfoCardEntity.setAdmissionId(patientInfoEntity.getAdmissionId());
        patientInfoCardEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
        mzjhModel.findByIdDetails(1000, patientInfoCardEntity, new CallBack() {
            @Override
            public void next(int flag, Object object) {
                try {
                    Map map = parseJSON2Map(new Gson().toJson(object));
                    icdCode = map.get("icdCode").toString();
                    String icdName = map.get("icdName").toString();
                    postObtainRes();
                }catch (Exception e){
                    e.printStackTrace();
                    postObtainRes();
                }
            }
        });
    }

    /**
     * Runs the callback only when the right-hand yes button is pressed; the left button just
     * closes the dialog.
     */
    private void hintConfirmDialog(Runnable<Object> runnable){
        CenterHintDialog.with(this)
                .setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi))
                .setMesssage(StringsUtils.getString(R.string.mediccloud_yizhushifoutongguoshenhe))
                .setRightText(StringsUtils.getString(R.string.mediccloud_yes))
                .setLeftText(StringsUtils.getString(R.string.mediccloud_fou))
                .bindOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        runnable.runnable("");
                    }
                }).show();
    }

    /**
     * Single-button notice with cancel hidden. Callers pass empty callbacks, so it only informs
     * that nothing signed is ready yet.
     */
    private void newHintConfirmDialog(Runnable<Object> runnable){
        CenterHintDialog.with(this)
                .setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi))
                .setMesssage(StringsUtils.getString(R.string.mediccloud_bixuqianminghuotijiaoyizhu))
                .setRightText(StringsUtils.getString(R.string.mediccloud_wo_konw))
                .setLeftText(StringsUtils.getString(R.string.mediccloud_fou))
                .setShowCancel(false)
                .bindOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        runnable.runnable("");
                    }
                }).show();
    }

    /**
     * Same single-button notice; goDelete shows it when the last remaining drug would be removed.
     */
    private void newHintConfirmDialog_1(Runnable<Object> runnable){
        CenterHintDialog.with(this)
                .setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi))
                .setMesssage(StringsUtils.getString(R.string.mediccloud_jishengyizhongyaopin))
                .setRightText(StringsUtils.getString(R.string.mediccloud_wo_konw))
                .setLeftText(StringsUtils.getString(R.string.mediccloud_fou))
                .setShowCancel(false)
                .bindOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        runnable.runnable("");
                    }
                }).show();
    }

    /**
     * Certificate state computed in next with flag 0, used by the MZJH sign button. Until a status
     * arrives it stays 0, and a click on the sign button falls through to goApplyCert(1).
     */
    private int type = 0;
    /**
     * Signature image address. It is set by the MZJH status, the 407, 608 and 501 events or the
     * SignatureActivity result, and copied into every built entity as the doctor sign.
     */
    private String signUrl = "";
    // 有效期天数
    private Long effectiveDays = 0L;
    /**
     * PIN typed in the keyboard pop-up. signature() reuses it, and it is forwarded to
     * LlyySystemAuditActivity.
     */
    private String caPw = "";

    /**
     * Wires the two bottom buttons and builds the footers in a fixed order. For type 3 the pieces
     * header comes first, otherwise a drug-count hint. Then come the remarks box, a hidden
     * supplementary-drug box and one signature view chosen by provider. Apps other than NCEFY and
     * YC also get a bottom bar with submit and template buttons.
     */
    private void initRv(){
        refuse = findViewById(R.id.refuse);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setViewStatus writes this label, so the text decides whether the button forces a
                // submit or saves a template.
                if(refuse.getText().equals("强制提交")){
                    // Without a signed entity there is nothing to force, so only the notice
                    // appears.
                    if(obtainPresEntity == null){
                        newHintConfirmDialog(new Runnable<Object>() {
                            @Override
                            public void runnable(Object o) {
                            }
                        });
                        return;
                    }
                    // A confirmed forced submit goes straight to by_Ht_CA through
                    // postSubmit(true), skipping the provider branches.
                    DialogUtils.chufangQiangZhiComintHint(CommonCheckAdviceActivity.this, new CustomDialogCallBack() {
                        @Override
                        public void commit(String msg) {
                            postSubmit(true);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else {
                    // Template save. The dialog returns a group name first, and only then is an
                    // empty list rejected. The rows are split into catalogue items and manual
                    // entries.
                    saveStack(new Runnable<String>() {
                        @Override
                        public void runnable(String groupBane) {
                            if (adviceAdpater.getData().size()==0){
                                ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_yaopinweikong_qingxuanzeyaopin));
                                return;
                            }
                            StackSaceReqEntity stackSaceReqEntity = new StackSaceReqEntity();
                            stackSaceReqEntity.setItems(covertSearch(adviceAdpater.getData()));
                            stackSaceReqEntity.setDrugType(drugTypeData.getType());
                            stackSaceReqEntity.setManualDrugs(covertManual(adviceAdpater.getData()));
                            stackSaceReqEntity.setGroupName(groupBane);
                            stackSaceReqEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
                            stackModule.stackSave(stackSaceReqEntity)
                                    .subscribe(new TemplateSaveObserver(CommonCheckAdviceActivity.this, CommonCheckAdviceActivity.this));
                        }
                    });
                }
            }
        });


        accept = findViewById(R.id.accept);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With NDE, the "重新发送审核" label set after an edit, delete or blocking audit means
                // the audit is run again. Any other label submits by the forced path, which needs
                // a signed entity.
                if(Constants.isNDE()){
                    if (accept.getText().toString().equals("重新发送审核")){
                        theRationalDrugs();
                    }else {
                        if(obtainPresEntity == null){
                            newHintConfirmDialog(new Runnable<Object>() {
                                @Override
                                public void runnable(Object o) {
                                }
                            });
                            return;
                        }
                        postSubmit(true);
                    }
                } else if (Constants.isYC()) {
                    // With YC the header fields are checked before the audit reads them. With more
                    // than five drugs only a dialog with empty callbacks appears, so the audit
                    // runs only for five or fewer.
                    if (picesHeadMissing()) {
                        return;
                    }
                    if (adviceAdpater.getData().size() > 5) {
                        com.tormeria.doctor.medicloud.dialog.DialogUtils.INSTANCE.createYCHLYYFive(CommonCheckAdviceActivity.this, new CustomDialogCallBack() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void commit(String msg) {

                            }
                        });
                    } else {
                        ycHlyy();
                    }
                }
            }
        });

        tvChuFangHint = findViewById(R.id.tvChuFangHint);

        llStatus = findViewById(R.id.llStatus);
        mRv = findViewById(R.id.worktable_rv);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setHasFixedSize(true);
        adviceAdpater = new CheckAdviceAdpater(new ArrayList<>());
        mRv.setAdapter(adviceAdpater);
        // Delete and edit are child views of each row, routed by id.
        adviceAdpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.worktable_delete) {
                    goDelete(position);
                }
                if (view.getId() == R.id.worktable_edit) {
                    goEdit(position);
                }
            }
        });

        // The pieces header goes in as a footer, so it shows below the drug rows. Zero is blocked
        // in the usage and count boxes, which are later parsed as doubles.
        if (drugTypeData.getType() == 3) {
            View headView = LayoutInflater.from(CommonCheckAdviceActivity.this).inflate(R.layout.mediccloud_zc_pices_head_layout, null);
            picesUseWay = headView.findViewById(R.id.worktable_pieces_useway);
            picesDoasge = headView.findViewById(R.id.worktable_pieces_dosage);
            picesRemarks = headView.findViewById(R.id.worktable_remarks_useway);
            adviceAdpater.addFooterView(headView);

            InputUtils.noZero(picesUseWay);
            InputUtils.noZero(picesDoasge);
        }

        // 药品数量提示
        if (drugTypeData.getType() != 3) {
            TextView drugCountTv = (TextView) LayoutInflater.from(CommonCheckAdviceActivity.this).inflate(R.layout.mediccloud_zc_drug_count_hint_layout, null);

            // Runs on each data change. For 7 drugs it shows 7 and ceil(7/5.0)=2; for 5 or fewer
            // the hint is hidden.
            adviceAdpater.addDataObserver(new java.lang.Runnable() {
                @Override
                public void run() {
                    drugCountTv.setText(String.format(StringsUtils.getString(R.string.mediccloud_dangqianyaopwei), adviceAdpater.getData().size(), (int) Math.ceil(adviceAdpater.getData().size() / 5.0)));

                    if (adviceAdpater.getData().size() <= 5) {
                        drugCountTv.setVisibility(View.GONE);
                    }
                }
            });
            adviceAdpater.addFooterView(drugCountTv);
        }
        View footView = LayoutInflater.from(this).inflate(R.layout.mediccloud_remrak_footview, null);
        adviceAdpater.addFooterView(footView);

        remarks = footView.findViewById(R.id.worktable_remarks);
        index = footView.findViewById(R.id.worktable_index);
        remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter showing the current length over 200, for example 12 characters gives
                // "12/200".
                index.setText(s.length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Prefill runs after the watcher is attached, so the counter matches the prefilled text.
        remarks.setText(TextUtils.isEmpty(drugRemarks) ? "" : drugRemarks);

        View footView1 = LayoutInflater.from(this).inflate(R.layout.mediccloud_adddrug_footview, null);
        // This box starts hidden, and its text is read as the complement drug in each built
        // entity.
        footView1.setVisibility(View.GONE);
        adviceAdpater.addFooterView(footView1);
        addDrugRemarks = footView1.findViewById(R.id.worktable_remarks);
        addDrugIndex = footView1.findViewById(R.id.worktable_index);
        addDrugRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter pattern with 500 as the shown maximum.
                addDrugIndex.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Exactly one signature view is added, chosen by the first provider check that matches.
        if (MZJHCASDKHelper.is_mzjh()) {
            mzjhcaSignView = new MZJHCASignView(this);
            mzjhcaSignView.bindActivity(this);
            mzjhcaSignView.setMzjh(false);
            adviceAdpater.addFooterView(mzjhcaSignView);
            mzjhcaSignView.setSignClickCallBack(new MZJHCASignView.signClickCallBack() {
                @Override
                public void clickCallBack() {
                    // Identity-card mode skips the certificate state and collects a drawn
                    // signature through SignatureActivity. The result returns in onActivityResult
                    // under REQUEST_CODE.
                    if(MZJHCASDKHelper.isIdenCard()){
                        Intent intent = new Intent(CommonCheckAdviceActivity.this, SignatureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                        return;
                    }
                    // type 4 means certificate and signature image exist with SDK_SAVE true, so
                    // the PIN keyboard opens. type 5 shows one help list, 1 and 2 another, and any
                    // other value a third, each through goApplyCert.
                    if (type == 4) {
                        if (keyBoardPopWindow != null && !keyBoardPopWindow.isShowing()) {
                            keyBoardPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                        }
                    } else if (type == 5) {
                        goApplyCert(0);
                    } else if (type == 1 || type == 2) {
                        goApplyCert(2);
                    } else {
                        goApplyCert(1);
                    }
                }
            });
        } else if (yccaHelperImp.IS_YC()) {
            singView = yccaHelperImp.createSingView(viewGroup,this);
            adviceAdpater.addFooterView(singView);
        } else if (gncaHelperImp.IS_YC()) {
            singView = gncaHelperImp.createSingView(viewGroup,this);
            adviceAdpater.addFooterView(singView);
        } else if (hbcaHelperImp.is_HB()) {
            hbSingView = hbcaHelperImp.createSingView(viewGroup, this);
            adviceAdpater.addFooterView(hbSingView);
        }else {
            caFootView = new CaSignView(this);
            caFootView.bindActivity(this);
            caFootView.setSelfTitle(StringUtils.getString(R.string.mediccloud_yishengqianming));
            caFootView.setCaName(StringsUtils.getString(R.string.mediccloud_shenheqianming));
            caFootView.setSelfName(StringsUtils.getString(R.string.mediccloud_shenheqianming));
            adviceAdpater.addFooterView(caFootView);

            // Default provider: every list change rebuilds the recipe and hands it to caFootView,
            // so the signature always covers the current drugs.
            adviceAdpater.addDataObserver(new java.lang.Runnable() {
                @Override
                public void run() {
                    caFootView.signEntity(creatRecipeEneity());
                }
            });
        }

        // NCEFY and YC use the layout's own status bar with refuse and accept. Every other app
        // gets the bottom bar built below.
        if(VertifyDataUtil.getInstance().getAppCode().equals(Constants.NCEFY_AppCODE)){
            llStatus.setVisibility(View.VISIBLE);
        }else if (Constants.isYC()) {
            llStatus.setVisibility(View.VISIBLE);
            tvChuFangHint.setVisibility(View.GONE);
        }else {
            llStatus.setVisibility(View.GONE);

            View bottomView = LayoutInflater.from(this).inflate(R.layout.mediccloud_check_ca_bottom, null);
            adviceAdpater.addFooterView(bottomView);

            RoundTextView checkOk = bottomView.findViewById(R.id.checkOk);
            // This submit button takes the provider-specific path, with byHtCa false.
            checkOk.setOnClickListener(v -> postSubmit(false));

            TextView saveStack = bottomView.findViewById(R.id.saveStack);

            // HnHt and BJHt hide template saving; the click handler is still attached.
            if (Constants.isHnHt() || Constants.isBJHt()) {
                saveStack.setVisibility(View.GONE);
            } else {
                saveStack.setVisibility(View.VISIBLE);
            }
            saveStack.setOnClickListener(v -> saveStack(groupBane -> {
                if (adviceAdpater.getData().size() == 0) {
                    ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_yaopinweikong_qingxuanzeyaopin));
                    return;
                }

                StackSaceReqEntity stackSaceReqEntity = new StackSaceReqEntity();
                stackSaceReqEntity.setItems(covertSearch(adviceAdpater.getData()));
                stackSaceReqEntity.setDrugType(drugTypeData.getType());
                stackSaceReqEntity.setManualDrugs(covertManual(adviceAdpater.getData()));
                stackSaceReqEntity.setGroupName(groupBane);
                stackSaceReqEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
                stackModule.stackSave(stackSaceReqEntity)
                        .subscribe(new TemplateSaveObserver(CommonCheckAdviceActivity.this, CommonCheckAdviceActivity.this));
            }));
        }
    }

    /**
     * Keeps only rows with a drug code for the template's item list; covertManual takes the other
     * rows, so each row lands in exactly one list. Numbers become text through "" + value, so a
     * null dose is sent as "null".
     */
    private List<StackSaceReqEntity.ItemsBean> covertSearch(List<CheckAdviceDetailsResEntity> data) {
        List<StackSaceReqEntity.ItemsBean> res = new ArrayList<>();
        for (CheckAdviceDetailsResEntity re : data) {
            if (TextUtils.isEmpty(re.getDrugCode())) {
                continue;
            }
            StackSaceReqEntity.ItemsBean bean = new StackSaceReqEntity.ItemsBean();
            bean.setCommonCode(re.getDrugCode());
            bean.setCycle(re.getCycle());
            bean.setDrugAmount("" + re.getDrugDosage());
            bean.setDrugId(re.getxId());
            bean.setDrugName(re.getCommonName());
            bean.setDrugRemark(re.getRemark());
            bean.setDrugSpecs(re.getDrugSpec());
            bean.setDrugUsage(re.getDrugUsageDesc());
            bean.setFrequencyId(re.getFrequencyId());
            bean.setReasonId(re.getReasonId());
            bean.setReason(re.getReason());
            bean.setMeasureUnit(re.getMeasureUnit());
            bean.setSingleDose("" + re.getSingleDoes());
            bean.setUsageId(re.getUsageId());
            bean.setMinBillPackingNum(re.getMinBillPackingNum());
            bean.setFrequencyId(re.getFrequencyId());
            bean.setFrequencyDesc(re.getFrequencyDesc());
            bean.setMeasureNum(re.getMeasureNum());
            bean.setWholePackingUnit(re.getWholePackingUnit());
            bean.setDrugUsageDesc(re.getDrugUsageDesc());
            bean.setMinBillPackingUnit(re.getMinBillPackingUnit());
            res.add(bean);
        }
        return res;
    }

    /**
     * Manual rows are those without a drug code. They carry fewer fields than catalogue items,
     * with no spec, code or packing numbers.
     */
    private List<StackSaceReqEntity.ManualDrugsBean> covertManual(List<CheckAdviceDetailsResEntity> data) {
        List<StackSaceReqEntity.ManualDrugsBean> res = new ArrayList<>();
        for (CheckAdviceDetailsResEntity re : data) {
            if (!TextUtils.isEmpty(re.getDrugCode())) {
                continue;
            }
            StackSaceReqEntity.ManualDrugsBean bean = new StackSaceReqEntity.ManualDrugsBean();
            bean.setCycle(re.getCycle());
            bean.setDrugAmount("" + re.getDrugDosage());
            bean.setDrugName(re.getCommonName());
            bean.setDrugRemark(re.getRemark());
            bean.setFrequencyId(re.getFrequencyId());
            bean.setSingleDose("" + re.getSingleDoes());
            bean.setDrugUsage(re.getDrugUsageDesc());
            bean.setDrugUsageDesc(re.getDrugUsageDesc());
            bean.setUsageId(re.getUsageId());
            bean.setReasonId(re.getReasonId());
            bean.setWholePackingUnit(re.getWholePackingUnit());
            bean.setMeasureUnit(re.getMeasureUnit());
            res.add(bean);
        }
        return res;
    }


    /**
     * Hands the name entered in SaveStackDialog to the caller's callback. A null callback means
     * the name is ignored.
     */
    private void saveStack(Runnable<String> runnable) {
        SaveStackDialog.with(mContext).bindBack(new Runnable<String>() {
            @Override
            public void runnable(String groupBane) {
                if (runnable != null) {
                    runnable.runnable(groupBane);
                }
            }
        }).show();
    }

    /**
     * Records updPosition for getUpdateDrugData. Type 3 rows open the TCM usage editor with name,
     * dosage and remark; getDrugDosage() is dereferenced, so it must be set. Other rows open
     * CommonDrugUsageActivity.
     */
    private void goEdit(int updPosition) {
        this.updPosition=updPosition;
        if (drugTypeData.getType() == 3) {
            CommonZCDrugUsageActivity.Companion.startSelfEdit(CommonCheckAdviceActivity.this,
                    adviceAdpater.getData().get(updPosition).getCommonName(),
                    adviceAdpater.getData().get(updPosition).getDrugDosage().toString(),
                    adviceAdpater.getData().get(updPosition).getRemark()
            );
            return;
        }
        CommonDrugUsageActivity.startSelf(CommonCheckAdviceActivity.this,orderNumber,appCode,drugTypeData);
        // Posted as sticky after the start call, so the new screen can still read the row once it
        // registers.
        EventBus.getDefault().postSticky(adviceAdpater.getData().get(updPosition));
    }

    /**
     * Refuses to delete the last remaining row. Otherwise the index is kept in delPosition,
     * because both the dialog button and deleteDrug read it later.
     */
    private void goDelete(int delPosition) {
        if (adviceAdpater.getData().size()<=1){
            newHintConfirmDialog_1(new Runnable<Object>() {
                @Override
                public void runnable(Object o) {}
            });
            return;
        }
        this.delPosition=delPosition;
        new AlertDialog.Builder(this)
                .setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi))
                .setMessage(StringsUtils.getString(R.string.mediccloud_shifouquerenshanchugaiyizhujilu))
                .setNegativeButton(StringsUtils.getString(R.string.commbyh_quxiao), (dialog, which) -> {
                })
                .setPositiveButton(StringsUtils.getString(R.string.commbyh_queding), (dialog, which) -> {
                    deleteDrugInfo(new DeleteDrugInfo(orderNumber,appCode, adviceAdpater.getData().get(delPosition).getDrugCode(),adviceAdpater.getData().get(delPosition).getxId(),drugTypeData.getType()));
                })
                .show();
    }

    // 获取有审核信息
    public void theRationalDrugs() {
        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
        PatientInfoCardEntity patientInfoCardEntity = new PatientInfoCardEntity();
        patientInfoCardEntity.setAdmissionId(patientInfoEntity.getAdmissionId());
        patientInfoCardEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
        mzjhModel.findByIdDetails(1000, patientInfoCardEntity, new CallBack() {
            @Override
            public void next(int i, Object o) {
                try {
                    Map map = parseJSON2Map(new Gson().toJson(o));
                    icdCode = map.get("icdCode").toString();
                    theRationalDrugs(icdCode);
                }catch (Exception e){
                    e.printStackTrace();
                    theRationalDrugs(icdCode);
                }
            }
        });
    }

    // 获取有审核信息
    public void theRationalDrugs(String s) {
        // Builds an audit entity from the current rows, form fields and signUrl, using s as the
        // ICD code. Type 3 amounts are parsed only when present, so an audit can run before the
        // header is filled. The entity is kept in obtainPresEntity1, apart from obtainPresEntity,
        // which submission uses.
        RecipeEntity recipeEntity = creatRecipeEneity();
        // DataHelper must hold the recipe first, because its getters and parseDrug below read from
        // it.
        DataHelper.INSTANCE.setJsonEntity(recipeEntity);
        final ObtainPresEntity obtainPresEntity = new ObtainPresEntity();
        obtainPresEntity.setAppCode(DataHelper.INSTANCE.getAppCode());
        obtainPresEntity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
        obtainPresEntity.setDiagnostic(recipeEntity.getDiagnose());
        obtainPresEntity.setDoctorSign(signUrl);
        obtainPresEntity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
        obtainPresEntity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
        obtainPresEntity.setRemark(recipeEntity.getRemark());
        obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getOrganId());
        Event.VerifyResult verifyResult = new Event.VerifyResult(true);

        obtainPresEntity.setComplementDrug(addDrugRemarks.getText().toString());
        // Replaces the organ id set a few steps above with the real organ id, which is the value
        // sent.
        obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getRealOrganId());
        obtainPresEntity.setIcdCode(s);
        obtainPresEntity.setRemark(remarks.getText().toString());
        obtainPresEntity.setPresType(drugTypeData.getType());
        if (drugTypeData.getType() == 3) {
            obtainPresEntity.setDecoction(picesRemarks.getText().toString());
            if (!TextUtils.isEmpty(picesDoasge.getText())) {
                obtainPresEntity.setDrugAmount(Double.parseDouble(picesDoasge.getText().toString()));
            }
            if (!TextUtils.isEmpty(picesUseWay.getText())) {
                obtainPresEntity.setUseMethod(Double.parseDouble(picesUseWay.getText().toString()));
            }
            obtainPresEntity.setRemark(creatZYRemark(obtainPresEntity));
        }
        //获取处方数据 审核处方
        this.obtainPresEntity1 = obtainPresEntity;
        p.checkPrescription(obtainPresEntity1);

    }


    private boolean picesHeadMissing() {
        if (drugTypeData.getType() != 3) {
            return false;
        }
        if (TextUtils.isEmpty(picesDoasge.getText())) {
            ToastUtils.showShort("请输入饮片计数");
            return true;
        }
        if (TextUtils.isEmpty(picesUseWay.getText())) {
            ToastUtils.showShort("请输入用法方法");
            return true;
        }
        return false;
    }

    //获取医嘱详情列表
    private void postDrugDetaisList() {
        // Reloads the rows of this order; the result arrives in getDrugDetailsList.
        GetAdviceList getAdviceList = new GetAdviceList(orderNumber,appCode,drugTypeData.getType(), VertifyDataUtil.getInstance().getHosName());
        p.getDrugDetaisList(getAdviceList);
    }

    /**
     * Hides the keyboard, then after DelayRun shows a dialog seeded with the current single dose.
     * The entered value is parsed as a double and written to both single dose and dosage, so "6"
     * gives 6.0 for each. A non-numeric entry throws. The block returns null because DelayRun's
     * lambda must yield a value.
     */
    public void showZCPharmaDialog(CheckAdviceDetailsResEntity itemBean) {
        KeyboardUtils.hideSoftInput(CommonCheckAdviceActivity.this);
        DelayRun.Companion.run(() -> {
            ZCPharmaUseageDialog.with(CommonCheckAdviceActivity.this).bindDefault(itemBean.getSingleDoes()).bindBack(singleDose -> {
                // 修改参数
                CheckAdviceUpdateEntity checkAdviceUpdateEntity = new CheckAdviceUpdateEntity();
                CheckAdviceUpdateEntity.DrugRecordDtoBean drugRecordDtoBean = new CheckAdviceUpdateEntity.DrugRecordDtoBean();
                drugRecordDtoBean.setDrugCode(itemBean.getDrugCode());
                drugRecordDtoBean.setXId(itemBean.getxId());
                drugRecordDtoBean.setSingleDoes(Double.parseDouble(singleDose));
                drugRecordDtoBean.setProductName("" + itemBean.getProductName());
                drugRecordDtoBean.setCommonName(itemBean.getCommonName());
                drugRecordDtoBean.setPrice(itemBean.getPrice());
                drugRecordDtoBean.setMinBillPackingUnit(itemBean.getMinBillPackingUnit());
                drugRecordDtoBean.setMeasureUnit(itemBean.getMeasureUnit());
                drugRecordDtoBean.setWholePackingUnit(itemBean.getWholePackingUnit());
                drugRecordDtoBean.setCycle(itemBean.getCycle());
                drugRecordDtoBean.setUsageDesc(itemBean.getUsageDesc());
                drugRecordDtoBean.setDrugDosage(Double.parseDouble(singleDose));
                drugRecordDtoBean.setType(drugTypeData.getType());
                checkAdviceUpdateEntity.setDrugRecordDto(drugRecordDtoBean);
                checkAdviceUpdateEntity.setOrderNumber(orderNumber);
                checkAdviceUpdateEntity.setAppCode(appCode);
                updateDrugInfo(checkAdviceUpdateEntity);
            }).show();
            return null;
        });
    }

    /**
     * Builds a RecipeEntity from the rows and the current patient. As a side effect it sets
     * admissionId and mPatImAccount, which obtainPresSucc and ycObtainPres need to open the chat,
     * so it must have run before a success arrives. Gender 1 and 2 map to text; other values leave
     * sex unset. The diagnosis is read from the preference keyed by the admission id.
     */
    private RecipeEntity creatRecipeEneity() {

        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
        RecipeEntity recipeEntity = new RecipeEntity();
        recipeEntity.setRecipeInfo(convertBean(adviceAdpater.getData()));
        recipeEntity.setPatientAge(patientInfoEntity.getAge() + "");
        recipeEntity.setPatientCard(patientInfoEntity.getIdCard());
        if (patientInfoEntity.getGender() == 1) {
            recipeEntity.setPatientSex(StringsUtils.getString(R.string.mediccloud_nan));
        } else if (patientInfoEntity.getGender() == 2) {
            recipeEntity.setPatientSex(StringsUtils.getString(R.string.mediccloud_nv));
        }
        recipeEntity.setPatientName(patientInfoEntity.getPatientName());
        recipeEntity.setPatientCardType("SF");
        // Uses the current time at the moment of building, so each rebuild carries a new recipe
        // time.
        recipeEntity.setRecipeTime(TimeUtils.date2String(new Date()));
        recipeEntity.setDiagnose(SPUtils.getSharedStringData(getBaseContext(),patientInfoEntity.getAdmissionId()));
        recipeEntity.setRecipeTerm("3");
        recipeEntity.setRemark(remarks.getText().toString());
        admissionId = patientInfoEntity.getAdmissionId();
        mPatImAccount = patientInfoEntity.getPatImAccount();
        return recipeEntity;
    }

    /**
     * Time in milliseconds of the last accepted postSubmit. Starting at 0 lets the first click
     * through.
     */
    private long oldTime = 0;

    /**
     * The entity to submit. It is set by the ToSignEntityResult event, by next(2, …) or by the
     * 406, 502 and 606 events. deleteDrug and updateDrug clear it, so a changed list must be
     * signed again.
     */
    private ObtainPresEntity obtainPresEntity;
    /**
     * Last audit entity built by theRationalDrugs; only that method reads it.
     */
    private ObtainPresEntity obtainPresEntity1;

    /**
     * Requires a signed entity. After confirmation it sets isClick false so postSubmit ignores
     * clicks until the check resolves, shows progress and asks CABusinessDispatch to verify.
     * veriftResult handles the outcome.
     */
    private void postObtainRes() {
        if(obtainPresEntity==null){
            ToastUtils.showShort(getString(R.string.mediccloud_qingqianming));
            return;
        }
        hintConfirmDialog(new Runnable<Object>() {
            @Override
            public void runnable(Object o) {
                isClick = false;
                progressBar.setVisibility(View.VISIBLE);
                CABusinessDispatch.INSTANCE.verifySign();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getObtainEntity(Event.ToSignEntityResult result){
        obtainPresEntity = result.getResult();
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void veriftResult(Event.VerifyResult verifyResult) {
        if (verifyResult.getBool()) {
            if (Constants.isYC()) {
                p.ycObtainPres(ychlyyEntity);
            } else {
                processAndObtain(obtainPresEntity);
            }
        } else {
            ToastUtils.showShort("验签失败");
            isClick = true;
        }
    }

    // 删除医嘱
    private void deleteDrugInfo(DeleteDrugInfo deleteDrugInfo ) {
        p.deleteDrugInfo(deleteDrugInfo);
    }
    // 修该医嘱参数
    private void updateDrugInfo(CheckAdviceUpdateEntity checkAdviceUpdateEntity) {
        p.updateDrugInfo(checkAdviceUpdateEntity);
    }

    // 获取医嘱详情列表
    @Override
    public void getDrugDetailsList(List<CheckAdviceDetailsResEntity> entityList) {


        // For type 3 a null or zero single dose is replaced by the dosage, so single 0 with dosage
        // 10 becomes single 10.
        if (drugTypeData.getType()==3){
            for (CheckAdviceDetailsResEntity i : entityList) {
                if (i.getSingleDoes() == null || i.getSingleDoes() == 0){
                    i.setSingleDoes(i.getDrugDosage());
                }
            }
        }

        adviceAdpater.setNewData(entityList);
        // The NCEFY app audits automatically after every load except the one started by
        // updateDrug.
        if (VertifyDataUtil.getInstance().getAppCode().equals(Constants.NCEFY_AppCODE)) {
            // 获取审核信息
            if (isUpdata) {
                isUpdata = false;
                return;
            }
            theRationalDrugs();
        }
    }

    @Override
    public void deleteDrug(String msg) {
        ToastUtils.showLong(msg);
        obtainPresEntity=null;
        if (caFootView!=null){
            caFootView.clearSelfStamp();
        }
        adviceAdpater.remove(delPosition);
        if (Constants.isNDE()) {
            accept.setText("重新发送审核");
        }
    }

    @Override
    public void updateDrug(String msg) {
        ToastUtils.showLong(msg);
        isUpdata = true;
        obtainPresEntity=null;
        if (caFootView!=null){
            caFootView.clearSelfStamp();
        }
        postDrugDetaisList();
        if (Constants.isNDE()) {
            accept.setText("重新发送审核");
        }
    }

    /**
     * Copies identity and packaging fields of the row at updPosition onto the edited values, plus
     * orderNumber and appCode. getDrugRecordDto() must not be null.
     */
    private void processUpdateBean(CheckAdviceUpdateEntity checkAdviceUpdateEntity) {
        checkAdviceUpdateEntity.setOrderNumber(orderNumber);
        checkAdviceUpdateEntity.setAppCode(appCode);
        checkAdviceUpdateEntity.getDrugRecordDto().setProductName(adviceAdpater.getData().get(updPosition).getProductName());
        checkAdviceUpdateEntity.getDrugRecordDto().setMinBillPackingUnit(adviceAdpater.getData().get(updPosition).getMinBillPackingUnit());
        checkAdviceUpdateEntity.getDrugRecordDto().setDrugCode(adviceAdpater.getData().get(updPosition).getDrugCode());
        checkAdviceUpdateEntity.getDrugRecordDto().setPrice(adviceAdpater.getData().get(updPosition).getPrice());
        checkAdviceUpdateEntity.getDrugRecordDto().setWholePackingUnit(adviceAdpater.getData().get(updPosition).getWholePackingUnit());
        checkAdviceUpdateEntity.getDrugRecordDto().setDrugSpec(adviceAdpater.getData().get(updPosition).getDrugSpec());
        checkAdviceUpdateEntity.getDrugRecordDto().setType(drugTypeData.getType());
        checkAdviceUpdateEntity.getDrugRecordDto().setCommonName(adviceAdpater.getData().get(updPosition).getCommonName());
    }

    /**
     * Priority 2 with cancelEventDelivery stops lower-priority subscribers from also handling this
     * edit. EventBus allows cancelling only from a POSTING handler, which matches the mode here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 2)
    public void getUpdateDrugData(CheckAdviceUpdateEntity checkAdviceUpdateEntity) {
        processUpdateBean(checkAdviceUpdateEntity);
        // HnHt also sends manufacturer, sale way, package quantity, dosage form and source taken
        // from the stored row.
        if (Constants.isHnHt()) {
            CheckAdviceDetailsResEntity bean = adviceAdpater.getData().get(updPosition);
            checkAdviceUpdateEntity.getDrugRecordDto().setManufacturer(bean.getManufacturer());
            checkAdviceUpdateEntity.getDrugRecordDto().setMzSaleWay(bean.getMzSaleWay());
            checkAdviceUpdateEntity.getDrugRecordDto().setPackageQyt(bean.getPackageQyt());
            checkAdviceUpdateEntity.getDrugRecordDto().setDosage(bean.getDosage());
            checkAdviceUpdateEntity.getDrugRecordDto().setDrugFrom(bean.getDrugFrom());
            updateDrugInfo(checkAdviceUpdateEntity);
        } else {
            updateDrugInfo(checkAdviceUpdateEntity);
        }
        EventBus.getDefault().cancelEventDelivery(checkAdviceUpdateEntity);
    }

    private String mPatImAccount = null;
    private String admissionId;

    //处理提交处方逻辑
    public void processAndObtain(ObtainPresEntity obtainPresEntity) {
        obtainPresEntity.setComplementDrug(addDrugRemarks.getText().toString());
        obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getRealOrganId());
        obtainPresEntity.setIcdCode(icdCode);
        if (Constants.isBD()) {
            obtainPresEntity.setTcmIcdCode(icdCode2);
        }
        obtainPresEntity.setRemark(remarks.getText().toString());
        obtainPresEntity.setPresType(drugTypeData.getType());
        if (drugTypeData.getType() == 3) {
            obtainPresEntity.setDecoction(picesRemarks.getText().toString());
            obtainPresEntity.setDrugAmount(Double.parseDouble(picesDoasge.getText().toString()));
            obtainPresEntity.setUseMethod(Double.parseDouble(picesUseWay.getText().toString()));
            obtainPresEntity.setRemark(creatZYRemark(obtainPresEntity));
        }
        checkAdvicePresenter.syncRecipe(obtainPresEntity);
    }

    public String mainId = "";
    public boolean upYao = false;

    /**
     * Returns the entity's current remark unchanged.
     */
    private String creatZYRemark(ObtainPresEntity check) {
        return check.getRemark();
    }

    @Override
    public void obtainPresSucc(Object map) {
        progressBar.setVisibility(View.GONE);
        if ((Constants.isHnHt()) && upYao) {
            try {
                // The response is round-tripped through Gson to read xId. Any failure, a missing
                // key included, falls back to the mainId from the intent.
                String xId = parseJSON2Map(new Gson().toJson(map)).get("xId").toString();
                Intent intent = new Intent(this, PrescriptionReviewDetailActivity.class);
                intent.putExtra("XID", xId);
                intent.putExtra("type", false);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Intent intent = new Intent(this, PrescriptionReviewDetailActivity.class);
                intent.putExtra("XID", mainId);
                intent.putExtra("type", false);
                startActivity(intent);
                finish();
            }
        } else {
            if (Constants.is_YM_TJ(false)) {
                MobclickAgent.onEvent(getApplicationContext(), Constants.YM.EVENT_PRESCRIPTION_RATE);
            }
            PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
            // Clearing this preference means the next prescription for this admission starts
            // without the stored diagnosis.
            SPUtils.setSharedStringData(getBaseContext(),patientInfoEntity.getAdmissionId(),"");
            ImChatPageProvider iImChaPageProvider = (ImChatPageProvider) ARouter.getInstance().build("/OnlineConsultationRouter/imchat/provider/ImPageProvider").navigation();
            if (!TextUtils.isEmpty(admissionId) && !TextUtils.isEmpty(mPatImAccount)) {
                iImChaPageProvider.startImPage(admissionId, mPatImAccount);
                finish();
            } else {
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_weihuoqudaoliaotianzhanghuid));
                isClick = true;
                Log.i(TAG, "goDiagnosis: madmId:" + admissionId + ", mPatImAccount:" + mPatImAccount);
            }
        }

    }

    /**
     * Maps each row to a RecipeInfoData for signing. The search flag is true exactly when the row
     * has a drug code, the same split the template converters use. Numbers become text, so price
     * 12.5 gives "12.5".
     */
    public List<RecipeInfoData> convertBean(List<CheckAdviceDetailsResEntity> dateList) {
        List<RecipeInfoData> dataList = new ArrayList<>();
        for (CheckAdviceDetailsResEntity data : dateList) {
            RecipeInfoData recipeInfoData = new RecipeInfoData();
            recipeInfoData.setDrugId(data.getxId());
            recipeInfoData.setReasonId(data.getReasonId());
            recipeInfoData.setUsageId(data.getUsageId());
            recipeInfoData.setReason(data.getReason());
            recipeInfoData.setDays(data.getCycle());
            recipeInfoData.setUsageDesc(data.getUsageDesc());
            recipeInfoData.setDosage(""+data.getSingleDoes());
            recipeInfoData.setFrequency(data.getFrequencyId());
            recipeInfoData.setName(data.getCommonName());
            recipeInfoData.setPrice("" + data.getPrice());
            recipeInfoData.setQuantity("" + data.getDrugDosage());
            recipeInfoData.setStandard(data.getDrugSpec());
            recipeInfoData.setUnit(data.getWholePackingUnit());
            recipeInfoData.setMinUnit(data.getMeasureUnit());
            recipeInfoData.setUsage(data.getDrugUsageDesc());
            recipeInfoData.setDrugRemarks(data.getRemark());
            if (TextUtils.isEmpty(data.getDrugCode())) {
                recipeInfoData.setSearch(false);
            } else {
                recipeInfoData.setSearch(true);
            }
            dataList.add(recipeInfoData);
        }
        return dataList;
    }


    @Override
    protected void clickLeftBack() {
        if(mzjh){
            finish();
            return;
        }
        super.clickLeftBack();
        if (caFootView!=null){
            caFootView.finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (caFootView!=null){
            caFootView.finish();
        }
    }

    @Override
    public void next(int flag, Object object) {
        // A user with a certificate and status not 2, with certificate text and signature URL
        // present, gives type 4 if SDK_SAVE is true, else 6. Certificate text without a URL gives
        // 5 or 3. Empty certificate text leaves type unchanged. With no certificate, status 2
        // gives 2, status 1 gives 3, and other statuses change nothing. No user or a null object
        // gives 1.
        if (flag == 0) {
            if (object == null) {
                type = 1;
            } else {
                MzjhUserRespVO mzjhUserRespVO = (MzjhUserRespVO) object;
                if (mzjhUserRespVO.getMzjhUser() != null) {
                    if (mzjhUserRespVO.getMzjhCert() != null) {
                        if (mzjhUserRespVO.getMzjhUser().getUserStatusCode() == 2) {
                            type = 2;
                        } else {
                            signUrl = mzjhUserRespVO.getMzjhUser().getHandwrittenSignatureUrl();
                            effectiveDays = mzjhUserRespVO.getMzjhCert().getEffectiveDays();
                            if (!TextUtils.isEmpty(mzjhUserRespVO.getMzjhCert().getCert())) {
                                if (!TextUtils.isEmpty(mzjhUserRespVO.getMzjhUser().getHandwrittenSignatureUrl())) {
                                    if (SDK_SAVE) {
                                        type = 4;
                                    } else {
                                        type = 6;
                                    }
                                } else {
                                    if (SDK_SAVE) {
                                        type = 5;
                                    } else {
                                        type = 3;
                                    }
                                }
                            }
                        }
                    } else if (mzjhUserRespVO.getMzjhUser().getUserStatusCode() == 2) {
                        type = 2;
                    } else if (mzjhUserRespVO.getMzjhUser().getUserStatusCode() == 1) {
                        type = 3;
                    }

                } else {
                    type = 1;
                }
            }
        }  else if (flag == 1) {
            // Answer to getAuthorizeCode from inputVerify. Its text selects the SDK instance that
            // checks caPw. Result code "0", compared without case, is a success and shows the
            // signature image.
            if (object != null) {
                MZJHCASDKHelper.getInstance(this, object.toString(), UserInfo()).verifyPin(caPw, new MKeyApiCallback() {
                    @Override
                    public void onMKeyApiCallBack(MKeyApiResult ret) {
                        if (ret.getCode().equalsIgnoreCase("0")) {
                            signSuc = true;
                            if (mzjhcaSignView!=null) {
                                mzjhcaSignView.setSignImg(signUrl);
                            }
                        } else {
                            signSuc = false;
                            com.luck.picture.lib.tools.ToastUtils.s(CommonCheckAdviceActivity.this, ret.getMsg());
                        }
                    }
                });
            }
        }  else if (2 == flag) {
            // Follows saveCertRecord in signature(). It builds the entity from the current rows
            // and submits it as already verified.
            RecipeEntity recipeEntity = creatRecipeEneity();
            DataHelper.INSTANCE.setJsonEntity(recipeEntity);
            final ObtainPresEntity obtainPresEntity = new ObtainPresEntity();
            obtainPresEntity.setAppCode(DataHelper.INSTANCE.getAppCode());
            obtainPresEntity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
            obtainPresEntity.setDiagnostic(recipeEntity.getDiagnose());
            obtainPresEntity.setDoctorSign(signUrl);
            obtainPresEntity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
            obtainPresEntity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
            obtainPresEntity.setRemark(recipeEntity.getRemark());
            obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getOrganId());
            Event.VerifyResult verifyResult = new Event.VerifyResult(true);

            this.obtainPresEntity = obtainPresEntity;

            veriftResult(verifyResult);
        }
    }

    /**
     * t 1 picks the list from the ca module's resources, 2 picks zhengshu_no_approve, and any
     * other value picks zhengshu_qianzhang. Confirming opens CAStatusActivity; on return, onResume
     * asks for the status again.
     */
    public void goApplyCert(int t) {
        int res = 0;
        if (t == 1) {
            res = com.tormeria.doctor.ca.R.array.zhengshu_no_apply;
        } else if (t == 2) {
            res = R.array.zhengshu_no_approve;
        } else {
            res = R.array.zhengshu_qianzhang;
        }
        List items = Arrays.asList(getResources().getStringArray(res));
        DialogUtils.create(this, new DialogModel(items), new CustomDialogCallBack() {
            @Override
            public void commit(String msg) {
                Intent intent = new Intent(CommonCheckAdviceActivity.this, CAStatusActivity.class);
                startActivity(intent);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 密码键盘
     */
    private KeyBoardPopWindow keyBoardPopWindow;

    @Override
    public void inputVerify(String msg) {
        caPw = msg;
        mzjhModel.getAuthorizeCode(1, new AppAuthorizeEntity(), this);
    }

    /**
     * Builds the SDK user from the logged-in account's mobile, ID number and name.
     */
    public UserInfo UserInfo() {
        ExpertInfoEntity.UserInfoVOBean bean = VertifyDataUtil.getInstance(getApplicationContext()).getUserInfo();
        UserInfo userInfo = new UserInfo();
        userInfo.setMobile(bean.getContactMobile());
        userInfo.setIdNo(bean.getCredNo());
        userInfo.setName(bean.getName());
        return userInfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MZJHCASDKHelper.is_mzjh()) {
            MZJHCASDKHelper.CA_SDK_SATTUS(this);
        }
    }

    /**
     * Signs the unified JSON of the current recipe with caPw. On success it saves the record with
     * flag 2, and next continues from there. Empty ids become "-1" so Long.parseLong gets a
     * number; non-numeric ids still throw.
     */
    public void signature() {
        MZJHCASDKHelper.getMKeyApi().signature(new HtModel().toUniteJson(creatRecipeEneity()), caPw, new MKeyApiCallback() {
            @Override
            public void onMKeyApiCallBack(MKeyApiResult result) {
                if (result.getCode().equalsIgnoreCase("0")) {
                    String sign = result.getData().toString();
                    SaveCertRecordEntity saveCertRecord = new SaveCertRecordEntity();
                    String doctorId = VertifyDataUtil.getInstance().getDoctorId();
                    String realOrganId = VertifyDataUtil.getInstance().getRealOrganId();
                    if (TextUtils.isEmpty(doctorId)) {
                        doctorId = "-1";
                    }
                    if (TextUtils.isEmpty(realOrganId)) {
                        realOrganId = "-1";
                    }
                    saveCertRecord.setDoctorId(Long.parseLong(doctorId));
                    saveCertRecord.setMsg(new HtModel().toUniteJson(creatRecipeEneity()));
                    saveCertRecord.setOrganId(Long.parseLong(realOrganId));
                    saveCertRecord.setSignValue(sign);
                    mzjhModel.saveCertRecord(2, saveCertRecord, CommonCheckAdviceActivity.this);
                } else {
                    com.luck.picture.lib.tools.ToastUtils.s(CommonCheckAdviceActivity.this, result.getMsg());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upCAStatus_1(EventModel eventModel) {
        VertifyDataUtil.getInstance(getApplicationContext()).getUserInfo();
        if (MZJHCASDKHelper.isIdenCard()) {
            return;
        }
        if (eventModel.getWhat() == 900 && eventModel.getMsg().equals(String.valueOf(900))) {
            MZJHCASDKHelper.CA_SDK_SATTUS(this);
        } else if (eventModel.getWhat() == 903 && eventModel.getMsg().equals(String.valueOf(903))) {
            SDK_SAVE = false;
            MZJHCASDKHelper.getCAStatus(0, this);
        } else if (eventModel.getWhat() == 904 && eventModel.getMsg().equals(String.valueOf(904))) {
            SDK_SAVE = true;
            MZJHCASDKHelper.getCAStatus(0, this);
        } else if (eventModel.getWhat() == 406 || eventModel.getWhat() == 502) {

            // 406, 502 and 606 build the same entity from the current rows and treat it as
            // verified, going straight to veriftResult.
            RecipeEntity recipeEntity = creatRecipeEneity();
            DataHelper.INSTANCE.setJsonEntity(recipeEntity);
            final ObtainPresEntity obtainPresEntity = new ObtainPresEntity();
            obtainPresEntity.setAppCode(DataHelper.INSTANCE.getAppCode());
            obtainPresEntity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
            obtainPresEntity.setDiagnostic(recipeEntity.getDiagnose());
            obtainPresEntity.setDoctorSign(signUrl);
            obtainPresEntity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
            obtainPresEntity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
            obtainPresEntity.setRemark(recipeEntity.getRemark());
            obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getOrganId());
            Event.VerifyResult verifyResult = new Event.VerifyResult(true);

            this.obtainPresEntity = obtainPresEntity;

            veriftResult(verifyResult);
        } else if (eventModel.getWhat() == 606) {

            RecipeEntity recipeEntity = creatRecipeEneity();
            DataHelper.INSTANCE.setJsonEntity(recipeEntity);
            final ObtainPresEntity obtainPresEntity = new ObtainPresEntity();
            obtainPresEntity.setAppCode(DataHelper.INSTANCE.getAppCode());
            obtainPresEntity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
            obtainPresEntity.setDiagnostic(recipeEntity.getDiagnose());
            obtainPresEntity.setDoctorSign(signUrl);
            obtainPresEntity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
            obtainPresEntity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
            obtainPresEntity.setRemark(recipeEntity.getRemark());
            obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getOrganId());
            Event.VerifyResult verifyResult = new Event.VerifyResult(true);

            this.obtainPresEntity = obtainPresEntity;

            veriftResult(verifyResult);
        }   else if (eventModel.getWhat() == 407) {
            // 407 fetches the signature through YCModel and shows it on singView. Request errors
            // are ignored.
            new YCModel().getSign(VertifyDataUtil.getInstance().getDoctorId()).subscribe(new ProgressObserverOV<ResponseBody<Object>>() {
                @Override
                protected Context attachContext() {
                    return CommonCheckAdviceActivity.this;
                }

                @Override
                protected void next(ResponseBody<Object> t) {
                    if (t.getData() != null) {
                        signUrl = t.getData().toString();
                        singView.setSignImageView(t.getData().toString());
                    } else {
                        ToastUtils.showShort("签章获取错误");
                    }
                }

                @Override
                protected void reqErr(int code, String message) {

                }
            });
        }  else if (eventModel.getWhat() == 608) {
            // 608 reads the GN status and uses only its URL; the password is read but not used.
            CAGNStatusModel caStatus = new GNCAModelFactory().getCAStatus(this);
            String passWord = caStatus.getPassWord();
            signUrl = caStatus.getUrl();
            singView.setSignImageView(caStatus.getUrl());
        } else if (eventModel.getWhat() == 501) {
            // The 501 message is kept as the auth code that otherCA later passes to verifyHBSign,
            // then the HB certificate is fetched for its signature image.
            authCode = eventModel.getMsg();
            new HBCAModel().getCaCert().subscribe(new ProgressObserverOV<ResponseBody<HbcaCertModel>>() {

                @Override
                protected Context attachContext() {
                    return CommonCheckAdviceActivity.this;
                }

                @Override
                protected void next(ResponseBody<HbcaCertModel> t) {
                    HbcaCertModel data = t.getData();
                    if (data != null) {
                        signUrl = data.getSignUrl();
                        hbSingView.setSignImageView(data.getSignUrl());
                    } else {
                        ToastUtils.showShort("签章获取错误");
                    }

                }

                @Override
                protected void reqErr(int code, String message) {

                }
            });
        }
    }

    /**
     * Builds the drug-audit request from the rows, patient and diagnosis. The audit result goes to
     * startActivity, which opens LlyySystemAuditActivity and finishes this screen.
     */
    public void sendData(List<CheckAdviceDetailsResEntity> adviceAdpaterData, String icdCode, String icdName) {
        MZJHModel mzjhModel = new MZJHModel();
        RationalUseDrugEntity rationalUseDrugEntity = new RationalUseDrugEntity();
        rationalUseDrugEntity.setIsSave("0");
        rationalUseDrugEntity.setIstate("0");
        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
        rationalUseDrugEntity.setPatientName(patientInfoEntity.getPatientName());

        // Birthday comes from the ID number; see getBirAgeSex. An unusable number gives an empty
        // string or null here.
        rationalUseDrugEntity.setBirthday(getBirAgeSex(patientInfoEntity.getIdCard()).get("birthday"));
        // Patient gender 1 becomes "0" and 2 becomes "1".
        rationalUseDrugEntity.setGender(String.valueOf(patientInfoEntity.getGender() - 1));
        // Both identifiers are taken from the clock separately, so they are usually equal.
        rationalUseDrugEntity.setPreNo(String.valueOf(System.currentTimeMillis()));
        rationalUseDrugEntity.setPreCode(String.valueOf(System.currentTimeMillis()));
        rationalUseDrugEntity.setPreType("1");
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        rationalUseDrugEntity.setInDate(simpleDateFormat.format(date));
        rationalUseDrugEntity.setDoctCode(VertifyDataUtil.getInstance().getDoctorId());
        rationalUseDrugEntity.setDeptCode(VertifyDataUtil.getInstance().getOrganId());
        List<RationalUseDrugEntity.IcdlistDTO> icdlistDTOS = new ArrayList<>();
        RationalUseDrugEntity.IcdlistDTO icdlistDTO;
        String[] icdlist1 = null;
        String[] nameList = null;
        // "A01;B02" with names "x;y" gives two pairs, A01/x and B02/y. A code without ";" gives
        // one entry holding the whole code and name. If pairing fails, the loop stops quietly and
        // keeps the entries already built.
        if (icdCode.contains(";")) {
            icdlist1 = icdCode.split(";");
        }

        if (icdName.contains(";")) {
            nameList = icdName.split(";");
        }
        if (icdlist1 == null) {
            icdlistDTO = new RationalUseDrugEntity.IcdlistDTO();
            icdlistDTO.setIcdCode(icdCode);
            icdlistDTO.setIcdName(icdName);
            icdlistDTOS.add(icdlistDTO);
        } else {
            try {
                for (int i = 0; i < icdlist1.length; i++) {
                    icdlistDTO = new RationalUseDrugEntity.IcdlistDTO();
                    icdlistDTO.setIcdCode(icdlist1[i]);
                    icdlistDTO.setIcdName(nameList[i]);
                    icdlistDTOS.add(icdlistDTO);
                }
            } catch (Exception e) {

            }
        }
        rationalUseDrugEntity.setIcdList(icdlistDTOS);
        List<RationalUseDrugEntity.DrugListDTO> drugListDTOS = new ArrayList<>();
        // A null list returns before any request. An empty list sends an empty drug list.
        if (adviceAdpaterData == null){
            return;
        }
        for (int i = 0; i < adviceAdpaterData.size(); i++) {
            CheckAdviceDetailsResEntity navigationListDTO = adviceAdpaterData.get(i);
            RationalUseDrugEntity.DrugListDTO drugListDTO = new RationalUseDrugEntity.DrugListDTO();
            // Each row's order code is the current millisecond, so rows built in the same
            // millisecond share it.
            drugListDTO.setOrderCode(String.valueOf(System.currentTimeMillis()));
            drugListDTO.setOrderType(String.valueOf(0));
            Date orderDate = new Date(System.currentTimeMillis());
            drugListDTO.setOrderDate(simpleDateFormat.format(orderDate));
            drugListDTO.setOrderDoctor(VertifyDataUtil.getInstance().getDoctorId());
            drugListDTO.setIsCurrent(String.valueOf(0));

            drugListDTO.setDrugCode(navigationListDTO.getDrugCode());
            drugListDTO.setDrugName(navigationListDTO.getCommonName());
            drugListDTO.setDrugSpec(navigationListDTO.getDrugSpec());
            drugListDTO.setUsingType(navigationListDTO.getDrugUsageDesc());
            drugListDTO.setFrequency(navigationListDTO.getFrequencyDesc());
            drugListDTO.setFreqTimes("");
            drugListDTO.setDcl(String.valueOf(navigationListDTO.getSingleDoes()));
            drugListDTO.setDclUnit(navigationListDTO.getMeasureUnit());
            drugListDTO.setQnty(String.valueOf(navigationListDTO.getDrugDosage()));
            drugListDTO.setQntyUnit(navigationListDTO.getWholePackingUnit());
            drugListDTOS.add(drugListDTO);
        }

        rationalUseDrugEntity.setDrugList(drugListDTOS);

        rationalUseDrugEntity.setSurgeryList(new ArrayList<>());

        rationalUseDrugEntity.setBacterias(new ArrayList<>());

        mzjhModel.rationalUseDrug(100, rationalUseDrugEntity, new CallBack() {
            @Override
            public void next(int i, Object object) {
                AuditResultResEntity auditResultResEntity = (AuditResultResEntity) object;
                // The audit result is handed to startActivity on the main thread through
                // runOnUiThread; the callback object is cast to AuditResultResEntity.
                runOnUiThread(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        startActivity(icdCode, icdName, auditResultResEntity);
                    }
                });
            }
        });
    }


    /**
     * Reads birthday, age and sex code from a 15- or 18-character ID. A non-digit among the
     * checked characters is noticed on the next loop step and returns an empty map; a non-digit in
     * the last checked place leaves all three values empty. Other lengths skip the digit check and
     * return empty values. For 18 characters the last one is not checked.
     */
    public static Map<String, String> getBirAgeSex(String idCard) {
        String birthday = "";
        String age = "";
        String sexCode = "";
        int year = Calendar.getInstance().get(Calendar.YEAR);
        char[] number = idCard.toCharArray();
        boolean identify = true;
        if (number.length == 15) {
            for (int i = 0; i < number.length; i++) {
                if (!identify) {
                    return new HashMap<String, String>();
                }
                identify = Character.isDigit(number[i]);
            }
        } else if (number.length == 18) {
            for (int i = 0; i < number.length - 1; i++) {
                if (!identify) {
                    return new HashMap<String, String>();
                }
                identify = Character.isDigit(number[i]);
            }
        }
        // 15 characters: "19" plus the year digits at 6-7, then month and day. Year "85", month
        // "04", day "12" gives 1985-04-12 and an age of the current year minus 1985. An odd final
        // three digits give "0", even give "1".
        if (identify && idCard.length() == 15) {
            birthday = "19" + idCard.substring(6, 8) + "-" + idCard.substring(8, 10) + "-"
                    + idCard.substring(10, 12);
            sexCode = Integer.parseInt(idCard.substring(idCard.length() - 3, idCard.length())) % 2 != 0 ? "0" : "1";
            age = (year - Integer.parseInt("19" + idCard.substring(6, 8))) + "";
        } else if (identify && idCard.length() == 18) {
            birthday = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-"
                    + idCard.substring(12, 14);
            sexCode = Integer.parseInt(idCard.substring(idCard.length() - 4, idCard.length() - 1)) % 2 != 0 ? "0" : "1";
            age = (year - Integer.parseInt(idCard.substring(6, 10))) + "";
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("birthday", birthday);
        map.put("age", age);
        map.put("sexCode", sexCode);
        return map;
    }

    /**
     * Passes the rows as JSON, the diagnosis, the audit result, order ids, remarks, drug type,
     * signUrl, PIN and mzjh, then finishes, so the next step continues there.
     */
    public void startActivity(String icdCode, String icdName, AuditResultResEntity auditResultResEntity) {
        Intent intent = new Intent(this, LlyySystemAuditActivity.class);
        intent.putExtra("json", GsonUtils.toJson(adviceAdpater.getData()));
        intent.putExtra("icd", icdCode);
        intent.putExtra("icdName", icdName);
        intent.putExtra("result", GsonUtils.toJson(auditResultResEntity));
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderCode", appCode);
        intent.putExtra("remarks", remarks.getText().toString());
        intent.putExtra("DRUG_TYPE", drugTypeData);
        intent.putExtra("signUrl", signUrl);
        intent.putExtra("pw", caPw);
        intent.putExtra("mzjh", mzjh);
        startActivity(intent);
        finish();
    }

    /**
     * Parses through Gson into a raw HashMap. Numbers come back as Double, so a numeric field read
     * with toString looks like "12.0", and a null input string gives a null map.
     */
    public static Map<String, Object> parseJSON2Map(String jsonStr) {
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map = gson.fromJson(jsonStr, map.getClass());
        return map;
    }

    /**
     * Request code for SignatureActivity, checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 302;
    private MZJHModel mzjhModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data counts. It sets signUrl and signSuc and shows the image in
        // the MZJH view.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            signUrl = data.getStringExtra("signUrl");
            signSuc = true;
            if (mzjhcaSignView != null) {
                mzjhcaSignView.setSignImg(signUrl);
            }
        }
    }


    /**
     * Shows the audit card and restyles the buttons from the warning level. Each call first resets
     * refuse to enabled blue. LOGICAL restores the normal submit and template labels. The other
     * five levels switch to force-submit and resend-audit labels, and COMPEL_BLOCK also greys out
     * and disables the force button. Unknown values keep the current labels.
     */
    public void setViewStatus(RationalDrugEntity rationalDrugEntity) {
        ndeCardStatusView.setVisibility(View.VISIBLE);
        ndeCardStatusView.setStatus(rationalDrugEntity);

        String data = rationalDrugEntity.getWarningLevelDesc();
        refuse.setTextColor(Color.parseColor("#3576E0"));
        refuse.setBackgroundResource(R.drawable.ca_ff3576e0_cri_23dp);
        refuse.setEnabled(true);
        switch (data) {
            case "COMPEL_BLOCK":
                //强制阻断
                tvChuFangHint.setVisibility(View.VISIBLE);
                refuse.setText("强制提交");
                accept.setText("重新发送审核");
                refuse.setEnabled(false);
                refuse.setTextColor(Color.parseColor("#CCCCCC"));
                refuse.setBackgroundResource(R.drawable.ca_ff3576e0_cri_f4f4f4);

                break;
            case "DISABLE":
                //禁用
                tvChuFangHint.setVisibility(View.VISIBLE);
                refuse.setText("强制提交");
                accept.setText("重新发送审核");
                break;
            case "PRUDENT":
                //谨慎
                tvChuFangHint.setVisibility(View.VISIBLE);
                refuse.setText("强制提交");
                accept.setText("重新发送审核");
                break;
            case "REMIND":
                //提醒
                tvChuFangHint.setVisibility(View.VISIBLE);
                refuse.setText("强制提交");
                accept.setText("重新发送审核");

                break;
            case "TABOO":
                //禁忌
                tvChuFangHint.setVisibility(View.VISIBLE);
                refuse.setText("强制提交");
                accept.setText("重新发送审核");
                break;
            case "LOGICAL":
                tvChuFangHint.setVisibility(View.GONE);
                refuse.setText("存为处方模版");
                accept.setText("确认提交");
                //逻辑校验
                break;
        }
    }

    @Override
    public void rationalDrugsSystems(RationalDrugEntity re) {
        setViewStatus(re);
    }

    @Override
    public void ycReationalDrugsSystems(YCHLYYModel model) {
        ychlyyEntity = ycModel(model);
        switch (model.getCheckFlag()) {
            case "0":
                ychlyyEntity.setSubmitFlag("0");
                postSubmit(false);
                break;
            default:
                ychlyyEntity.setSubmitFlag("1");
                ycHlyyResultDailog(model);
                break;
        }
    }

    @Override
    public void ycObtainPres(Object map) {
        progressBar.setVisibility(View.GONE);
        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
        SPUtils.setSharedStringData(getBaseContext(),patientInfoEntity.getAdmissionId(),"");
        ImChatPageProvider iImChaPageProvider = (ImChatPageProvider) ARouter.getInstance().build("/OnlineConsultationRouter/imchat/provider/ImPageProvider").navigation();
        if (!TextUtils.isEmpty(admissionId) && !TextUtils.isEmpty(mPatImAccount)) {
            iImChaPageProvider.startImPage(admissionId, mPatImAccount);
            finish();
        } else {
            progressBar.setVisibility(View.GONE);
            ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_weihuoqudaoliaotianzhanghuid));
            isClick = true;
            Log.i(TAG, "goDiagnosis: madmId:" + admissionId + ", mPatImAccount:" + mPatImAccount);
        }
    }

    /**
     * Fetches the diagnosis and then sends a YC audit built by ycModel(). On failure it still
     * audits, with the current icdCode.
     */
    public void ycHlyy() {
        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo(),PatientInfoEntity.class);
        PatientInfoCardEntity patientInfoCardEntity = new PatientInfoCardEntity();
        patientInfoCardEntity.setAdmissionId(patientInfoEntity.getAdmissionId());
        patientInfoCardEntity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
        mzjhModel.findByIdDetails(1000, patientInfoCardEntity, new CallBack() {
            @Override
            public void next(int flag, Object object) {
                try {
                    Map map = parseJSON2Map(new Gson().toJson(object));
                    icdCode = map.get("icdCode").toString();
                    ObtainPresEntity obtainPresEntity = ycModel();
                    p.ycCheckPrescription(obtainPresEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    ObtainPresEntity obtainPresEntity = ycModel();
                    p.ycCheckPrescription(obtainPresEntity);
                }
            }
        });
    }

    /**
     * Cleared while a signature check runs, so postSubmit ignores clicks. It is set again by event
     * 1009, a failed check or a missing chat account.
     */
    public boolean isClick = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postObtainPres(EventModel eventModel) {
        if (eventModel.getWhat() == 1009) {
            isClick = true;
        }
    }

    /**
     * Builds the YC audit entity with the same fields as processAndObtain, including the unchecked
     * type 3 parsing.
     */
    public ObtainPresEntity ycModel() {
        RecipeEntity recipeEntity = creatRecipeEneity();
        DataHelper.INSTANCE.setJsonEntity(recipeEntity);
        final ObtainPresEntity obtainPresEntity = new ObtainPresEntity();
        obtainPresEntity.setAppCode(DataHelper.INSTANCE.getAppCode());
        obtainPresEntity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
        obtainPresEntity.setDiagnostic(recipeEntity.getDiagnose());
        obtainPresEntity.setDoctorSign(signUrl);
        obtainPresEntity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
        obtainPresEntity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
        obtainPresEntity.setRemark(recipeEntity.getRemark());
        obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getOrganId());
        Event.VerifyResult verifyResult = new Event.VerifyResult(true);

        obtainPresEntity.setComplementDrug(addDrugRemarks.getText().toString());
        obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getRealOrganId());
        obtainPresEntity.setIcdCode(icdCode);
        obtainPresEntity.setRemark(remarks.getText().toString());
        obtainPresEntity.setPresType(drugTypeData.getType());
        if (drugTypeData.getType() == 3) {
            obtainPresEntity.setDecoction(picesRemarks.getText().toString());
            obtainPresEntity.setDrugAmount(Double.parseDouble(picesDoasge.getText().toString()));
            obtainPresEntity.setUseMethod(Double.parseDouble(picesUseWay.getText().toString()));
            obtainPresEntity.setRemark(creatZYRemark(obtainPresEntity));
        }
        return obtainPresEntity;
    }

    private YCHLYYEntity ychlyyEntity ;
    /**
     * Same fields as ycModel(), but as a YCHLYYEntity. It adds mainId when a model is given and
     * keeps the plain remark for type 3.
     */
    public YCHLYYEntity ycModel(YCHLYYModel ychlyyModel) {
        RecipeEntity recipeEntity = creatRecipeEneity();
        DataHelper.INSTANCE.setJsonEntity(recipeEntity);
        YCHLYYEntity obtainPresEntity = new YCHLYYEntity();
        obtainPresEntity.setAppCode(DataHelper.INSTANCE.getAppCode());
        obtainPresEntity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
        obtainPresEntity.setDiagnostic(recipeEntity.getDiagnose());
        obtainPresEntity.setDoctorSign(signUrl);
        obtainPresEntity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
        obtainPresEntity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
        obtainPresEntity.setRemark(recipeEntity.getRemark());
        obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getOrganId());
        Event.VerifyResult verifyResult = new Event.VerifyResult(true);

        obtainPresEntity.setComplementDrug(addDrugRemarks.getText().toString());
        obtainPresEntity.setOrganId(VertifyDataUtil.getInstance().getRealOrganId());
        obtainPresEntity.setIcdCode(icdCode);
        obtainPresEntity.setRemark(remarks.getText().toString());
        obtainPresEntity.setPresType(drugTypeData.getType());
        if (drugTypeData.getType() == 3) {
            obtainPresEntity.setDecoction(picesRemarks.getText().toString());
            obtainPresEntity.setDrugAmount(Double.parseDouble(picesDoasge.getText().toString()));
            obtainPresEntity.setUseMethod(Double.parseDouble(picesUseWay.getText().toString()));
        }
        if (ychlyyModel != null) {
            obtainPresEntity.setMainId(ychlyyModel.getMainId());
        }
        return obtainPresEntity;
    }

    /**
     * Strips whitespace from each message and numbers it by position. ["a b", "", "c"] becomes
     * ["1: ab", "", "3: c"], because blank entries keep their place and their number.
     */
    public void ycHlyyResultDailog(YCHLYYModel model) {
        List<String> checkMsg = model.getCheckMsg();
        List<String> errMsg = new ArrayList<>();
        if (checkMsg!=null){
            for (int i = 0;i < checkMsg.size(); i++) {
                String remarks = replaceBlank(checkMsg.get(i));
                if (!TextUtils.isEmpty(remarks)) {
                    remarks = i + 1 +": " + remarks;
                } else {
                    remarks = "";
                }
                errMsg.add(remarks);
            }
        }
        model.setCheckMsg(errMsg);
        com.tormeria.doctor.medicloud.dialog.DialogUtils.INSTANCE.createYCHLYYDialog(this, new CustomDialogCallBack() {
            @Override
            public void cancel() {
                // Cancelling the findings dialog still submits the prescription through
                // postSubmit(false).
                postSubmit(false);
            }

            @Override
            public void commit(String msg) {
            }
        }, model);
    }

    /**
     * Removes every whitespace character: " a b\n" gives "ab", and null gives "". If the regex
     * throws, the input is returned unchanged.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            try {
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(str);
                dest = m.replaceAll("");
            } catch (Exception e) {
                return str;
            }
        }
        return dest;
    }

    /**
     * Title view passed to the YC, GN and HB sign view factories.
     */
    private ViewGroup viewGroup;
    public YCCAHelperImp yccaHelperImp = new YCCAHelperImp();
    /**
     * Shared by the YC and GN paths; the 407 and 608 events set its image.
     */
    private YCCaSignView singView;
    private YCCaSignView hbSingView;
    private YCCaSignView jdzSingView;
    public HBCAHelperImp hbcaHelperImp = new HBCAHelperImp();
    public GNCAHelperImp gncaHelperImp = new GNCAHelperImp();

    private MZJHCASignView mzjhcaSignView;
    private MZJHHLYYView mzjhhlyyView;
    private TextView tvChuFangHint;
    /**
     * Set by events 903 (false) and 904 (true). It decides between type pairs 4/6 and 5/3 in next.
     */
    public boolean SDK_SAVE = true;

    /**
     * Auth code from event 501, passed to verifyHBSign.
     */
    private String authCode;

    @Override
    public Activity attachActivity() {
        return this;
    }

    @Override
    public void getEntity(ObtainPresEntity entity) {
    }

    @Override
    public void getSign(ObtainPresEntity entity) {
    }

    @Override
    public void refundDrug() {
    }
}
