/*
 * Shows the drug orders of one consultation order, lets the doctor edit or delete them or save
 * them as a template, and submits the prescription after a CA signature step. The presenter loads
 * rows into the adapter, and initRv attaches every input, the sign view and the buttons to the
 * list as footers. Submission branches by CA mode: MZJH looks up the diagnosis, sends a
 * rational-drug audit and hands off to the audit screen; YC and GN verify a drawn signature; the
 * generic path waits for a verify event that runs processAndObtain and syncRecipe. CA status, PIN
 * and signature results come back through next(), EventBus handlers and onActivityResult into
 * shared fields such as type, signSuc, signUrl, caPw and obtainPresEntity.
 */
package com.tormeria.doctor.medicloud.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.tormeria.doctor.medicloud.adapter.CheckAdviceAdpater;
import com.tormeria.doctor.medicloud.dialog.SaveStackDialog;
import com.tormeria.doctor.medicloud.dialog.ZCPharmaUseageDialog;
import com.tormeria.doctor.medicloud.entity.PatientInfoEntity;
import com.tormeria.doctor.medicloud.entity.RationalDrugEntity;
import com.tormeria.doctor.medicloud.entity.req.CheckAdviceUpdateEntity;
import com.tormeria.doctor.medicloud.entity.req.StackSaceReqEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYModel;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.tormeria.doctor.medicloud.model.StackModule;
import com.tormeria.doctor.medicloud.presenter.CheckAdvicePresenter;
import com.tormeria.doctor.medicloud.presenter.CheckAdvicePresenterImpl;
import com.tormeria.doctor.medicloud.v.CheckAdviceView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.MvpActivity;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.model.DeleteDrugInfo;
import com.soldenia.common.byh.entity.model.GetAdviceList;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckAdviceActivity extends MvpActivity<CheckAdviceView, CheckAdvicePresenter> implements CheckAdviceView, CallBack, InputPwSixListener {

    /**
     * Set from the DRUG_TYPE extra in goStart before initRv runs. Its type value 3 turns on the
     * pieces header, the pieces checks in postSubmit and processAndObtain, and the dose copy in
     * getDrugDetailsList.
     */
    SelectCategoryDrugActivity.DrugTypeData drugTypeData;
    StackModule stackModule = new StackModule();
    private CheckAdviceAdpater adviceAdpater;
    private EditText remarks;
    RecyclerView mRv;
    /**
     * The initial value is replaced in goStart by the DIAGNORESULE_KEY preference. postObtainRes
     * overwrites it with the diagnosis lookup result before processAndObtain copies it into the
     * prescription.
     */
    private String icdCode = "C08.901;C09.001";
    private CaSignView caFootView;
    CheckAdvicePresenterImpl checkAdvicePresenter;

    /**
     * Row indexes are stored when a delete or an edit starts, because the callbacks deleteDrug and
     * getUpdateDrugData arrive later and carry only the server message or the edited entity, not
     * the position.
     */
    private int delPosition;
    private int updPosition;
    private MZJHModel mzjhModel;

    /**
     * Read from the mzjh extra. When it is true, the left back button only finishes the screen. It
     * is also forwarded to the audit screen.
     */
    private boolean mzjh = false;
    private String drugRemarks = "";
    /**
     * Becomes true only after a successful PIN check in next(1) or a signature result in
     * onActivityResult. In MZJH mode postSubmit stops with a sign prompt while it is false.
     */
    private boolean signSuc = false;
    private MZJHCASignView mzjhcaSignView;
    private KeyBoardPopWindow keyBoardPopWindow;

    private YCCaSignView singView;

    public YCCAHelperImp yccaHelperImp = new YCCAHelperImp();
    public GNCAHelperImp gncaHelperImp = new GNCAHelperImp();
    private MZJHHLYYView mzjhhlyyView;
    private String mPatImAccount = null;
    private String admissionId;
    private String appCode;
    private String orderNumber;
    private TextView addDrugIndex;
    /**
     * CA status code chosen by next(0). In the MZJH sign click, 4 opens the PIN keyboard, 5 calls
     * goApplyCert(0), 1 or 2 call goApplyCert(2), and 0, 3 and 6 fall through to goApplyCert(1).
     */
    private int type = 0;
    /**
     * Handwritten signature image URL, taken from the CA user record or from the SignatureActivity
     * result. It becomes doctorSign in the prescription built by next(2) and by event 406.
     */
    private String signUrl = "";
    private Long effectiveDays = 0l;
    /**
     * PIN typed into the keyboard popup and stored by inputVerify. It is used by verifyPin and
     * signature, and it is passed on to the audit screen.
     */
    private String caPw = "";
    /**
     * Chooses between the SDK signing types 4 and 5 and the server-side types 6 and 3 in next(0).
     * Events 903 and 904 set it before they query the status again.
     */
    public boolean SDK_SAVE = true;
    /**
     * Prescription waiting for submission, filled by the ToSignEntityResult event or built in
     * next(2) and event 406. postObtainRes stops with a sign prompt while it is null.
     */
    private ObtainPresEntity obtainPresEntity;
    private TextView index;

    /**
     * The pieces inputs are created only when the drug type is 3 and are null otherwise, so each
     * use sits behind the same type check.
     */
    private EditText picesUseWay;
    private EditText picesDoasge;
    private EditText picesRemarks;
    private ProgressBar progressBar;
    private EditText addDrugRemarks;
    private ViewGroup viewGroup;


    /**
     * Starts the screen with the order number, app code and drug type. The app code travels under
     * the key orderCode, which goStart reads back into appCode.
     */
    public static void startSelf(Context context, String orderNumber, String appCode, SelectCategoryDrugActivity.DrugTypeData drugTypeData) {
        Intent intent = new Intent(context, CheckAdviceActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderCode", appCode);
        intent.putExtra("DRUG_TYPE", drugTypeData);
        context.startActivity(intent);
    }


    private static final String TAG = "CheckAdviceActivity";

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_checkadvice;
    }

    /**
     * The intent extras are read before initRv because initRv uses drugTypeData to pick footers.
     * The list request is sent last, once the adapter exists to receive the rows.
     */
    @Override
    public void goStart() {

        mzjhModel = new MZJHModel();
        mzjh = getIntent().getBooleanExtra("mzjh", false);
        drugRemarks = getIntent().getStringExtra("drugRemarks");
        keyBoardPopWindow = new KeyBoardPopWindow(this, this);
        // Only MZJH mode without the identity-card flag starts the SDK and asks for its status
        // here. onResume repeats the status request each time the screen returns to the front.
        if (MZJHCASDKHelper.is_mzjh()) {
            if (!MZJHCASDKHelper.isIdenCard()) {
                //没开通过衡源码验证
                MZJHCASDKHelper.initMZJH_SDK();
                MZJHCASDKHelper.CA_SDK_SATTUS(this);
            }

        }

        orderNumber = getIntent().getStringExtra("orderNumber");
        appCode = getIntent().getStringExtra("orderCode");
        icdCode = SPUtils.getSharedStringData(getBaseContext(), "DIAGNORESULE_KEY");
        drugTypeData = (SelectCategoryDrugActivity.DrugTypeData) getIntent().getSerializableExtra("DRUG_TYPE");

        checkAdvicePresenter = new CheckAdvicePresenterImpl(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        viewGroup = (ViewGroup) findViewById(R.id.mTitle);
        initRv();
        postDrugDetaisList();

    }

    /**
     * The local checks run in order, and each stops at the first failure with a toast: an empty
     * list, then for type 3 the three pieces fields, then in MZJH mode a finished signature. The
     * confirm dialog appears only after all of them pass.
     */
    private void postSubmit() {
        if (adviceAdpater.getData().size() == 0) {
            ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_qingtianjiayaopin));
            return;
        }


        if (drugTypeData.getType() == 3) {
            if (TextUtils.isEmpty(picesDoasge.getText())) {
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u996e\u7247\u8ba1\u6570");
                return;
            }
            if (TextUtils.isEmpty(picesUseWay.getText())) {
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u7528\u6cd5\u65b9\u6cd5");
                return;
            }
            if (TextUtils.isEmpty(picesRemarks.getText())) {
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u714e\u716e\u6cd5");
                return;
            }
        }


        if (MZJHCASDKHelper.is_mzjh()) {
            if (!signSuc) {
                com.luck.picture.lib.tools.ToastUtils.s(this, getString(R.string.mediccloud_qingqianming));
                return;
            }
        }
        /**
         * 通过mzjh 判断走哪个流程
         *
         * 提交：
         * 根据状态判断是否开通 ca走衡云sdk
         *
         */
        hintConfirmDialog(new com.soldenia.common.byh.inter.Runnable<Object>() {
            // Runs after the doctor confirms. MZJH mode fetches the diagnosis and sends the
            // rational-drug request. YC and GN modes need a drawn signature and then verify a
            // unified JSON of the recipe and diagnosis code. Any other mode goes to postObtainRes.
            @Override
            public void runnable(Object data) {
                if (MZJHCASDKHelper.is_mzjh()) {
                    PatientInfoProvider provider = (PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation();
                    PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(provider.getPatientInfo(), PatientInfoEntity.class);
                    PatientInfoCardEntity entity = new PatientInfoCardEntity();
                    entity.setAdmissionId(patientInfoEntity.getAdmissionId());
                    entity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
                    // Request code 1000 fetches diagnosis details for this admission and doctor.
                    // The answer is turned back into JSON with Gson and read as a plain map, so
                    // its exact class does not matter here.
                    mzjhModel.findByIdDetails(1000, entity, new CallBack() {
                        @Override
                        public void next(int type, Object arg) {
                            try {
                                // A missing icdCode or icdName key throws at toString(). The catch
                                // logs and shows a message, and nothing is sent.
                                Map<String, Object> dataMap = CheckAdviceActivity.parseJSON2Map(new Gson().toJson(arg));
                                String icdCode = dataMap.get("icdCode").toString();
                                String icdName = dataMap.get("icdName").toString();
                                sendData(adviceAdpater.getData(), icdCode, icdName);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("\u672a\u83b7\u53d6\u5230\u8bca\u65ad\u4fe1\u606f");
                            }
                        }
                    });

                } else {
                    // The YC helper is checked before the GN helper, so when both report IS_YC the
                    // YC path is the one that runs.
                    if(yccaHelperImp.IS_YC()){
                        if (!singView.sign()) {
                            ToastUtils.showShort(getString(R.string.mediccloud_qingqianming));
                            return;
                        }
                        else{
                            PatientInfoProvider provider = (PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation();
                            PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(provider.getPatientInfo(), PatientInfoEntity.class);
                            PatientInfoCardEntity entity = new PatientInfoCardEntity();
                            entity.setAdmissionId(patientInfoEntity.getAdmissionId());
                            entity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
                            mzjhModel.findByIdDetails(1000, entity, new CallBack() {
                                @Override
                                public void next(int type, Object arg) {
                                    try {
                                        Map<String, Object> dataMap = CheckAdviceActivity.parseJSON2Map(new Gson().toJson(arg));
                                        String icdCode = dataMap.get("icdCode").toString();
                                        String icdName = dataMap.get("icdName").toString();
                                        // Any exception here, such as a missing icdCode key, is
                                        // only printed. No toast is shown and verifySign is not
                                        // reached.
                                        yccaHelperImp.verifySign(CheckAdviceActivity.this,new HtModel().toUniteJson(creatRecipeEneity(),icdCode));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }else if(gncaHelperImp.IS_YC()){
                        if (!singView.sign()) {
                            ToastUtils.showShort(getString(R.string.mediccloud_qingqianming));
                            return;
                        }
                        else{
                            PatientInfoProvider provider = (PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation();
                            PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(provider.getPatientInfo(), PatientInfoEntity.class);
                            PatientInfoCardEntity entity = new PatientInfoCardEntity();
                            entity.setAdmissionId(patientInfoEntity.getAdmissionId());
                            entity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
                            mzjhModel.findByIdDetails(1000, entity, new CallBack() {
                                @Override
                                public void next(int type, Object arg) {
                                    try {
                                        Map<String, Object> dataMap = CheckAdviceActivity.parseJSON2Map(new Gson().toJson(arg));
                                        String icdCode = dataMap.get("icdCode").toString();
                                        String icdName = dataMap.get("icdName").toString();
                                        gncaHelperImp.verifySign(CheckAdviceActivity.this,new HtModel().toUniteJson(creatRecipeEneity(),icdCode));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } else {
                        postObtainRes();
                    }

                }
            }
        });
    }

    /**
     * Only the bound OK click runs the callback, and it passes an empty string as the data.
     */
    private void hintConfirmDialog(com.soldenia.common.byh.inter.Runnable<Object> runnable) {
        CenterHintDialog.with(this)
                .setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi))
                .setMesssage(StringsUtils.getString(R.string.mediccloud_yizhushifoutongguoshenhe))
                .setRightText(StringsUtils.getString(R.string.mediccloud_yes))
                .setLeftText(StringsUtils.getString(R.string.mediccloud_fou))
                .bindOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        runnable.runnable("");
                    }
                })
                .show();
    }

    /**
     * Builds the list and stacks its footers in a fixed order: the pieces header or the drug-count
     * hint, the doctor remarks, the hidden extra-drug remarks, the sign view for the active CA
     * mode, and last the confirm and save-template buttons.
     */
    private void initRv() {
        mRv = findViewById(R.id.worktable_rv);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setHasFixedSize(true);
        adviceAdpater = new CheckAdviceAdpater(new ArrayList<CheckAdviceDetailsResEntity>());
        mRv.setAdapter(adviceAdpater);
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

        // The pieces header holds the count, usage and decoction inputs. InputUtils.noZero is
        // applied to the usage and count fields but not to the decoction text.
        if(drugTypeData.getType()==3){
            View view= LayoutInflater.from(this).inflate(R.layout.mediccloud_zc_pices_head_layout,null);
            picesUseWay=view.findViewById(R.id.worktable_pieces_useway);
            picesDoasge=view.findViewById(R.id.worktable_pieces_dosage);
            picesRemarks=view.findViewById(R.id.worktable_remarks_useway);
            adviceAdpater.addFooterView(view);
            InputUtils.noZero(picesUseWay);
            InputUtils.noZero(picesDoasge);
        }

        if(drugTypeData.getType()!=3){
            TextView footView = (TextView) LayoutInflater.from(this).inflate(R.layout.mediccloud_zc_drug_count_hint_layout, null);
            adviceAdpater.addDataObserver(new Runnable() {
                @Override
                public void run() {
                    // Dividing by 5.0 keeps the fraction: 7 drugs gives 7 and ceil(1.4) = 2. With
                    // integer division 7 / 5 would already be 1. The hint is hidden
                    // while there are five or fewer drugs.
                    footView.setText(String.format(StringsUtils.getString(R.string.mediccloud_dangqianyaopwei), adviceAdpater.getData().size(), (int) Math.ceil((adviceAdpater.getData().size()) / 5.0)));
                    if (adviceAdpater.getData().size() <= 5) {
                        footView.setVisibility(View.GONE);
                    } else {
                        footView.setVisibility(View.VISIBLE);
                    }
                }
            });
            adviceAdpater.addFooterView(footView);
        }


        // The remarks footer shows a live counter as length/200. drugRemarks from the intent fills
        // it, or empty text when the extra is absent.
        View footview1 = LayoutInflater.from(this).inflate(R.layout.mediccloud_remrak_footview, null);
        adviceAdpater.addFooterView(footview1);

        remarks = footview1.findViewById(R.id.worktable_remarks);
        index = footview1.findViewById(R.id.worktable_index);
        remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                index.setText(charSequence.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The text is set after the watcher is attached, so the counter shows the length of the
        // prefilled text straight away.
        remarks.setText(TextUtils.isEmpty(drugRemarks) ? "" : drugRemarks);
        /**
         * 添加药备注
         */
        View footview = LayoutInflater.from(this).inflate(R.layout.mediccloud_adddrug_footview, null);
        // The footer is added hidden. processAndObtain still reads its text as complementDrug, and
        // it has its own length/500 counter.
        footview.setVisibility(View.GONE);
        adviceAdpater.addFooterView(footview);
        addDrugRemarks = footview.findViewById(R.id.worktable_remarks);
        addDrugIndex = footview.findViewById(R.id.worktable_index);
        addDrugRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addDrugIndex.setText(charSequence.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // MZJH mode gets its own sign view. Its click chooses an action from the identity-card
        // flag and the type state.
        if (MZJHCASDKHelper.is_mzjh()) {
            mzjhcaSignView = new MZJHCASignView(this);
            mzjhcaSignView.bindActivity(this);
            mzjhcaSignView.setMzjh(false);
            adviceAdpater.addFooterView(mzjhcaSignView);
            mzjhcaSignView.setSignClickCallBack(new MZJHCASignView.signClickCallBack() {
                @Override
                public void clickCallBack() {
                    // The identity-card path ignores type and opens SignatureActivity. The result
                    // returns through onActivityResult under REQUEST_CODE.
                    if (MZJHCASDKHelper.isIdenCard()) {
                        Intent intent = new Intent(CheckAdviceActivity.this, SignatureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                        return;
                    }
                    if (type == 4) {
                        //弹出密码输入框
                        if (keyBoardPopWindow != null && !keyBoardPopWindow.isShowing()) {
                            // The popup was built with this activity as its listener. inputVerify
                            // is the override that receives the PIN and starts the authorize-code
                            // and PIN-check chain.
                            keyBoardPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                        }
                        return;
                    }

                    if (type == 5) {
                        //签名去制证
                        goApplyCert(0);
                        return;
                    }

                    if (type == 1 || type == 2) {
                        //去制证
                        goApplyCert(2);
                        return;
                    }
                    // Types 0, 3 and 6 all end here with goApplyCert(1).
                    goApplyCert(1);
                }
            });
        } else {
            // Outside MZJH, the YC helper, the GN helper or the generic CaSignView supplies the
            // sign footer. Only the generic view is refreshed on each data change, with a newly
            // built recipe entity passed to signEntity.
            if (yccaHelperImp.IS_YC()) {
                singView = yccaHelperImp.createSingView(viewGroup, this);
                adviceAdpater.addFooterView(singView);
            }else  if (gncaHelperImp.IS_YC()) {
                singView = gncaHelperImp.createSingView(viewGroup, this);
                adviceAdpater.addFooterView(singView);
            } else {
                caFootView = new CaSignView(this);
                caFootView.bindActivity(this);
                caFootView.setSelfTitle(StringUtils.getString(R.string.mediccloud_yishengqianming));
                caFootView.setCaName(StringsUtils.getString(R.string.mediccloud_shenheqianming));
                caFootView.setSelfName(StringsUtils.getString(R.string.mediccloud_shenheqianming));
                adviceAdpater.addFooterView(caFootView);
                adviceAdpater.addDataObserver(new Runnable() {
                    @Override
                    public void run() {
                        caFootView.signEntity(creatRecipeEneity());
                    }
                });
            }

        }

        // Confirm runs postSubmit. Save-template first asks for a group name, then rejects an
        // empty list before sending coded and manual drugs with the type and the doctor id.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.mediccloud_check_ca_bottom, null);
        adviceAdpater.addFooterView(bottomView);
        RoundTextView checkOk = bottomView.findViewById(R.id.checkOk);
        checkOk.setOnClickListener(view -> {
            postSubmit();
        });
        TextView saveStack = bottomView.findViewById(R.id.saveStack);
        saveStack.setOnClickListener(view -> {
            saveStack(new com.soldenia.common.byh.inter.Runnable<String>() {
                @Override
                public void runnable(String data) {
                    if (adviceAdpater.getData().size() == 0) {
                        ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_yaopinweikong_qingxuanzeyaopin));
                        return;
                    }
                    // Coded and manual drugs are split by whether drugCode is empty, so each row
                    // goes into exactly one of the two lists.
                    StackSaceReqEntity entity = new StackSaceReqEntity();
                    entity.setItems(covertSearch(adviceAdpater.getData()));
                    entity.setDrugType(drugTypeData.getType());
                    entity.setManualDrugs(covertManual(adviceAdpater.getData()));
                    entity.setGroupName(data);
                    entity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
                    stackModule.stackSave(entity).subscribe(new ProgressObserver<ResponseBody<String>>(CheckAdviceActivity.this) {
                        @Override
                        public void onReqNext(ResponseBody<String> responseBody) {
                            ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_chufangmubanbaocunchenggong));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    });
                }
            });
        });


    }

    /**
     * Keeps only rows with a non-empty drug code and copies their catalog fields. Amount and
     * single dose become strings by concatenation, so a null Double is sent as the text null.
     */
    private List<StackSaceReqEntity.ItemsBean> covertSearch(List<CheckAdviceDetailsResEntity> data) {
        List<StackSaceReqEntity.ItemsBean> entities = new ArrayList<>();
        StackSaceReqEntity.ItemsBean itemsBean = null;
        for (CheckAdviceDetailsResEntity da : data) {
            if (!TextUtils.isEmpty(da.getDrugCode())) {
                itemsBean = new StackSaceReqEntity.ItemsBean();
                itemsBean.setCommonCode(da.getDrugCode());
                itemsBean.setCycle(da.getCycle());
                itemsBean.setDrugAmount("" + da.getDrugDosage());
                itemsBean.setDrugId(da.getxId());
                itemsBean.setDrugName(da.getCommonName());
                itemsBean.setDrugRemark(da.getRemark());
                itemsBean.setDrugSpecs(da.getDrugSpec());
                itemsBean.setDrugUsage(da.getDrugUsageDesc());
                itemsBean.setFrequencyId(da.getFrequencyId());
                itemsBean.setReasonId(da.getReasonId());
                itemsBean.setReason(da.getReason());
                itemsBean.setMeasureUnit(da.getMeasureUnit());
                itemsBean.setSingleDose("" + da.getSingleDoes());
                itemsBean.setUsageId(da.getUsageId());
                itemsBean.setMinBillPackingNum(da.getMinBillPackingNum());
                itemsBean.setFrequencyId(da.getFrequencyId());
                itemsBean.setFrequencyDesc(da.getFrequencyDesc());
                itemsBean.setMeasureNum(da.getMeasureNum());
                itemsBean.setWholePackingUnit(da.getWholePackingUnit());
                itemsBean.setDrugUsageDesc(da.getDrugUsageDesc());
                itemsBean.setMinBillPackingUnit(da.getMinBillPackingUnit());
                entities.add(itemsBean);
            }
        }
        return entities;
    }

    /**
     * Covers the rows covertSearch skips, those whose drug code is null or empty. They become
     * manual entries with a smaller field set and no drug id, spec or common code.
     */
    private List<StackSaceReqEntity.ManualDrugsBean> covertManual(List<CheckAdviceDetailsResEntity> data) {
        List<StackSaceReqEntity.ManualDrugsBean> entities = new ArrayList<>();
        StackSaceReqEntity.ManualDrugsBean itemsBean = null;
        for (CheckAdviceDetailsResEntity da : data) {
            if (TextUtils.isEmpty(da.getDrugCode())) {
                itemsBean = new StackSaceReqEntity.ManualDrugsBean();
                itemsBean.setCycle(da.getCycle());
                itemsBean.setDrugAmount("" + da.getDrugDosage());
                itemsBean.setDrugName(da.getCommonName());
                itemsBean.setDrugRemark(da.getRemark());
                itemsBean.setFrequencyId(da.getFrequencyId());
                itemsBean.setSingleDose("" + da.getSingleDoes());
                itemsBean.setDrugUsage(da.getDrugUsageDesc());
                itemsBean.setDrugUsageDesc(da.getDrugUsageDesc());
                itemsBean.setUsageId(da.getUsageId());
                itemsBean.setReasonId(da.getReasonId());
                itemsBean.setWholePackingUnit(da.getWholePackingUnit());
                itemsBean.setMeasureUnit(da.getMeasureUnit());
                entities.add(itemsBean);
            }
        }
        return entities;
    }

    /**
     * Shows the name dialog and forwards the entered name. If the runnable is null, the name is
     * dropped.
     */
    private void saveStack(com.soldenia.common.byh.inter.Runnable<String> runnable) {
        SaveStackDialog.with(mContext).bindBack(new com.soldenia.common.byh.inter.Runnable<String>() {
            @Override
            public void runnable(String data) {
                if (runnable != null) {
                    runnable.runnable(data);
                }
            }
        }).show();
    }


    /**
     * Type 3 rows are edited in CommonZCDrugUsageActivity with their name, dosage and remark.
     * Other rows open DrugUsageActivity and receive the row as a sticky event. EventBus keeps
     * sticky events, so posting after the start still reaches the new screen once it registers.
     */
    private void goEdit(int i) {
        updPosition = i;
        if (drugTypeData.getType() == 3) {
            // getDrugDosage().toString() needs a non-null dosage on the row, otherwise it throws
            // here.
            com.tormeria.doctor.medicloud.activity.news.CommonZCDrugUsageActivity.Companion.startSelfEdit(this, adviceAdpater.getData().get(i).getCommonName(),adviceAdpater.getData().get(i).getDrugDosage().toString(),adviceAdpater.getData().get(i).getRemark());
            return;
        }
        DrugUsageActivity.startSelf(this, orderNumber, appCode, drugTypeData);

        EventBus.getDefault().postSticky(adviceAdpater.getData().get(i));


    }

    /**
     * The index is stored now. The confirm button sends the drug code, row id and type, and
     * deleteDrug later removes that same index from the adapter.
     */
    private void goDelete(int i) {
        delPosition = i;
        new AlertDialog.Builder(this).setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi)).setMessage(StringsUtils.getString(R.string.mediccloud_shifouquerenshanchugaiyizhujilu)).setNegativeButton(StringsUtils.getString(R.string.commbyh_quxiao), (dialog, which) -> {

        }).setPositiveButton(StringsUtils.getString(R.string.commbyh_queding), (dialog, which) -> {
            deleteDrugInfo(new DeleteDrugInfo(orderNumber, appCode, adviceAdpater.getData().get(i).getDrugCode(), adviceAdpater.getData().get(i).getxId(), drugTypeData.getType()));
        }).show();
    }


    /**
     * Loads the rows for this order, app code, drug type and hospital name, and the presenter
     * answers in getDrugDetailsList. It runs at start and again after each successful update.
     */
    private void postDrugDetaisList() {
        GetAdviceList entity = new GetAdviceList(orderNumber, appCode, drugTypeData.getType(), VertifyDataUtil.getInstance().getHosName());
        p.getDrugDetaisList(entity);
    }


    /**
     * Hides the keyboard and opens the dose dialog through DelayRun. The typed value is parsed as
     * a double and used for both single dose and dosage, so non-numeric text throws
     * NumberFormatException.
     */
    public void showZCPharmaDialog(CheckAdviceDetailsResEntity itemBean) {
        KeyboardUtils.hideSoftInput(this);
        DelayRun.Companion.run(() -> {
            ZCPharmaUseageDialog.with(this).bindDefault(itemBean.getSingleDoes()).bindBack(useage -> {

                CheckAdviceUpdateEntity entity = new CheckAdviceUpdateEntity();
                CheckAdviceUpdateEntity.DrugRecordDtoBean da = new CheckAdviceUpdateEntity.DrugRecordDtoBean();
                da.setDrugCode(itemBean.getDrugCode());
                da.setXId(itemBean.getxId());
                da.setSingleDoes(Double.parseDouble(useage));
                da.setProductName("" + itemBean.getProductName());
                da.setCommonName(itemBean.getCommonName());
                da.setPrice(itemBean.getPrice());
                da.setMinBillPackingUnit(itemBean.getMinBillPackingUnit());
                da.setMeasureUnit(itemBean.getMeasureUnit());
                da.setWholePackingUnit(itemBean.getWholePackingUnit());
                da.setCycle(itemBean.getCycle());
                da.setUsageDesc(itemBean.getUsageDesc());
                da.setDrugDosage(Double.parseDouble(useage));
                da.setType(drugTypeData.getType());
                entity.setDrugRecordDto(da);
                entity.setOrderNumber(orderNumber);
                entity.setAppCode(appCode);
                updateDrugInfo(entity);
            }).show();
            return null;
        });
    }

    /**
     * Builds the recipe from the current rows and the patient info provider. It also stores
     * admissionId and mPatImAccount, which obtainPresSucc reads; without an earlier call they stay
     * null and the chat page is not opened.
     */
    private RecipeEntity creatRecipeEneity() {
        PatientInfoProvider provider = (PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation();

        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(provider.getPatientInfo(), PatientInfoEntity.class);

        RecipeEntity entity = new RecipeEntity();
        entity.setRecipeInfo(convertBean(adviceAdpater.getData()));
        entity.setPatientAge(patientInfoEntity.getAge() + "");

        entity.setPatientCard(patientInfoEntity.getIdCard());
        // Gender 1 and gender 2 map to the two string resources. Any other value leaves patientSex
        // unset.
        if (patientInfoEntity.getGender() == 1) {
            entity.setPatientSex(StringsUtils.getString(R.string.mediccloud_nan));
        } else if (patientInfoEntity.getGender() == 2) {
            entity.setPatientSex(StringsUtils.getString(R.string.mediccloud_nv));
        }
        entity.setPatientName(patientInfoEntity.getPatientName());
        entity.setPatientCardType("SF");
        entity.setRecipeTime(TimeUtils.date2String(new Date()));
        // The diagnosis is read from preferences keyed by the admission id. obtainPresSucc clears
        // that key after a successful submit.
        entity.setDiagnose(SPUtils.getSharedStringData(getBaseContext(), patientInfoEntity.getAdmissionId()));
        entity.setRecipeTerm("3");
        entity.setRemark(remarks.getText().toString());
        admissionId = patientInfoEntity.getAdmissionId();
        mPatImAccount = patientInfoEntity.getPatImAccount();
        return entity;
    }

    /**
     * Requires obtainPresEntity from the ToSignEntityResult event. The diagnosis lookup only
     * refreshes icdCode. verifySign runs whether the parse succeeds or throws, and when it throws
     * the previous icdCode stays.
     */
    private void postObtainRes() {
        if (obtainPresEntity == null) {
            ToastUtils.showShort(getString(R.string.mediccloud_qingqianming));
            return;
        }


        PatientInfoProvider provider = (PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation();

        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(provider.getPatientInfo(), PatientInfoEntity.class);
        PatientInfoCardEntity entity = new PatientInfoCardEntity();
        entity.setAdmissionId(patientInfoEntity.getAdmissionId());
        entity.setDoctorId(VertifyDataUtil.getInstance().getDoctorId());
        mzjhModel.findByIdDetails(1000, entity, new CallBack() {
            @Override
            public void next(int type, Object arg) {
                try {
                    Map<String, Object> dataMap = CheckAdviceActivity.parseJSON2Map(new Gson().toJson(arg));
                    icdCode = dataMap.get("icdCode").toString();
                    CABusinessDispatch.INSTANCE.verifySign();
                } catch (Exception e) {
                    CABusinessDispatch.INSTANCE.verifySign();
                }

            }
        });

    }

    /**
     * Stores the prescription to submit and turns off editing on the rows.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getObtainEntity(Event.ToSignEntityResult result) {
        obtainPresEntity = result.getResult();
        adviceAdpater.isShowEdit(false);
    }


    /**
     * A true result submits the cached prescription, and a false one is ignored. next(2) and event
     * 406 call this handler directly after they build obtainPresEntity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void veriftResult(Event.VerifyResult result) {

        if (result.getBool()) {
            processAndObtain(obtainPresEntity);
        }
    }


    private void deleteDrugInfo(DeleteDrugInfo info) {
        p.deleteDrugInfo(info);
    }

    private void updateDrugInfo(CheckAdviceUpdateEntity entity) {
        p.updateDrugInfo(entity);
    }

    /**
     * For type 3, a null or zero single dose is replaced by the dosage before the rows replace the
     * adapter data. For example, singleDoes 0 with drugDosage 10 becomes 10.
     */
    @Override
    public void getDrugDetailsList(List<CheckAdviceDetailsResEntity> responseBody) {

        if(drugTypeData.getType()==3){
            for (CheckAdviceDetailsResEntity res:responseBody){
                if(res.getSingleDoes()==null||res.getSingleDoes()==0){
                    res.setSingleDoes(res.getDrugDosage());
                }
            }
        }
        adviceAdpater.setNewData(responseBody);
    }

    /**
     * Shows the message and removes the row stored in goDelete without reloading the list.
     */
    @Override
    public void deleteDrug(String string) {
        ToastUtils.showLong(string);
        adviceAdpater.remove(delPosition);
    }

    /**
     * Reloads the full list after an update, so the rows show the values the server now holds.
     */
    @Override
    public void updateDrug(String string) {
        ToastUtils.showLong(string);
        postDrugDetaisList();
    }

    /**
     * Fills the edited entity with the order ids and with the name, packing units, price, spec and
     * code of the row stored in goEdit.
     */
    private void processUpdateBean(CheckAdviceUpdateEntity entity) {
        entity.setOrderNumber(orderNumber);
        entity.setAppCode(appCode);

        entity.getDrugRecordDto().setProductName(adviceAdpater.getData().get(updPosition).getProductName().toString());
        entity.getDrugRecordDto().setMinBillPackingUnit(adviceAdpater.getData().get(updPosition).getMinBillPackingUnit());

        entity.getDrugRecordDto().setDrugCode(adviceAdpater.getData().get(updPosition).getDrugCode());
        entity.getDrugRecordDto().setPrice(adviceAdpater.getData().get(updPosition).getPrice());
        entity.getDrugRecordDto().setWholePackingUnit(adviceAdpater.getData().get(updPosition).getWholePackingUnit());
        entity.getDrugRecordDto().setDrugSpec(adviceAdpater.getData().get(updPosition).getDrugSpec());
        entity.getDrugRecordDto().setType(drugTypeData.getType());
        entity.getDrugRecordDto().setCommonName(adviceAdpater.getData().get(updPosition).getCommonName());
    }

    /**
     * Priority 2 lets this screen take the edited entity before lower-priority subscribers, and
     * cancelEventDelivery keeps it from them. EventBus allows cancelling only from a POSTING
     * handler, which is why this handler uses that thread mode.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void getUpdateDrugData(CheckAdviceUpdateEntity entity) {
        processUpdateBean(entity);
        updateDrugInfo(entity);
        EventBus.getDefault().cancelEventDelivery(entity);
    }

    /**
     * Completes the prescription with the extra remarks, organ id, icdCode, remarks and drug type
     * before syncRecipe sends it. For type 3 the pieces count and usage must parse as doubles, and
     * the decoction text is added.
     */
    public void processAndObtain(ObtainPresEntity presEntity) {
        presEntity.setComplementDrug(addDrugRemarks.getText().toString());
        presEntity.setOrganId(VertifyDataUtil.getInstance().getRealOrganId());
        presEntity.setIcdCode(icdCode);
        presEntity.setRemark(remarks.getText().toString());
        presEntity.setPresType(drugTypeData.getType());
        if(drugTypeData.getType()==3){
            presEntity.setDecoction(picesRemarks.getText().toString());
            presEntity.setDrugAmount(Double.parseDouble(picesDoasge.getText().toString()));
            presEntity.setUseMethod(Double.parseDouble(picesUseWay.getText().toString()));
            presEntity.setRemark(creatZYRemark(presEntity));
        }
        checkAdvicePresenter.syncRecipe(presEntity);
    }

    /**
     * Returns the remark already set on the entity, unchanged.
     */
    private String creatZYRemark(ObtainPresEntity presEntity) {
        return presEntity.getRemark();
    }

    /**
     * After a successful submit, clears the stored diagnosis for this admission. It then opens the
     * chat page when both the admission id and the patient IM account are known, and otherwise
     * toasts and logs both values.
     */
    @Override
    public void obtainPresSucc(Object responseBody) {
        progressBar.setVisibility(View.GONE);

        PatientInfoProvider provider = (PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation();

        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(provider.getPatientInfo(), PatientInfoEntity.class);
        SPUtils.setSharedStringData(getBaseContext(), patientInfoEntity.getAdmissionId(), "");

        ImChatPageProvider chatPageProvider = (ImChatPageProvider) ARouter.getInstance().build("/OnlineConsultationRouter/imchat/provider/ImPageProvider").navigation();
        if (!TextUtils.isEmpty(admissionId) && !TextUtils.isEmpty(mPatImAccount)) {
            chatPageProvider.startImPage(admissionId, mPatImAccount);
        } else {
            progressBar.setVisibility(View.GONE);
            ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_weihuoqudaoliaotianzhanghuid));
            Log.i(TAG, "goDiagnosis: madmId:" + admissionId + ", mPatImAccount:" + mPatImAccount);
        }
    }


    /**
     * Maps each row to a RecipeInfoData for signing. Rows without a drug code are marked with
     * search set to false; for example, a manual drug with an empty drugCode gets search false.
     */
    public List<RecipeInfoData> convertBean(List<CheckAdviceDetailsResEntity> data) {
        List<RecipeInfoData> entities = new ArrayList<>();
        RecipeInfoData entity = null;
        for (CheckAdviceDetailsResEntity da : data) {
            entity = new RecipeInfoData();
            entity.setDrugId(da.getxId());
            entity.setReasonId(da.getReasonId());
            entity.setUsageId(da.getUsageId());
            entity.setReason(da.getReason());
            entity.setDays(da.getCycle());
            entity.setUsageDesc(da.getUsageDesc());
            entity.setDosage("" + da.getSingleDoes());
            entity.setFrequency(da.getFrequencyId());
            entity.setName(da.getCommonName());
            entity.setPrice("" + da.getPrice());
            entity.setQuantity(da.getDrugDosage() + "");
            entity.setStandard(da.getDrugSpec());
            entity.setUnit(da.getWholePackingUnit());
            entity.setMinUnit(da.getMeasureUnit());
            entity.setUsage(da.getDrugUsageDesc());
            entity.setDrugRemarks(da.getRemark());
            if (TextUtils.isEmpty(da.getDrugCode())) {
                entity.setSearch(false);
            } else {
                entity.setSearch(true);
            }

            entities.add(entity);
        }
        return entities;
    }


    /**
     * In mzjh mode the screen closes directly. Otherwise the base back handling runs first.
     */
    @Override
    protected void clickLeftBack() {
        if (mzjh) {
            finish();
        } else {
            super.clickLeftBack();
            // caFootView only exists when neither the MZJH nor a YC/GN sign view was created
            if (caFootView != null) {
                caFootView.finish();
            }
        }

    }

    /**
     * The system back press also finishes the generic sign view when it exists, the same as
     * clickLeftBack does.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (caFootView != null) {
            caFootView.finish();
        }
    }


    /**
     * Empty. The prescription to submit reaches this screen through the ToSignEntityResult handler
     * instead.
     */
    @Override
    public void getEntity(ObtainPresEntity obtainPresEntity) {


    }

    @Override
    public void getSign(ObtainPresEntity obtainPresEntity) {

    }

    /**
     * Result hub for CA requests, chosen by request code. Code 0 is the CA status that sets type,
     * code 1 is the authorize code for the PIN check, and code 2 is the saved signature record
     * that starts submission.
     */
    @Override
    public void next(int requstCode, Object arg) {
        if (requstCode == 0) {
            if (arg == null) {
                type = 1; //没有CA 跳转去制证页面
                return;
            }
            // Worked case: a user and a cert are present, the status code is not 2, and both the
            // cert string and the signature URL are non-empty. With SDK_SAVE true this gives type
            // 4; without a signature URL it gives 5, or 3 when SDK_SAVE is false.
            MzjhUserRespVO data = (MzjhUserRespVO) arg;
            if (data.getMzjhUser() != null) {
                //存在ca 判断衡云的状态
                if (data.getMzjhCert() == null) {
                    // With no cert, status 2 gives type 2 and status 1 gives type 3. Any other
                    // status leaves type as it was.
                    if (data.getMzjhUser().getUserStatusCode() == 2) {
                        type = 2; //去制证页面
                    } else if (data.getMzjhUser().getUserStatusCode() == 1) {
                        type = 3; //去签名页面 类型3，此类型从签名返回是走制证接口
                    }
                    return;
                }
                if (data.getMzjhUser().getUserStatusCode() == 2) {
                    type = 2; //去制证页面
                } else {
                    // 判断有没有签名
                    signUrl = data.getMzjhUser().getHandwrittenSignatureUrl();
                    effectiveDays = data.getMzjhCert().getEffectiveDays(); //有效期
                    // An empty cert string leaves type unchanged from its previous value.
                    if (!TextUtils.isEmpty(data.getMzjhCert().getCert())) {
                        if (!TextUtils.isEmpty(data.getMzjhUser().getHandwrittenSignatureUrl())) {
                            if (SDK_SAVE) {
                                type = 4;//走sdk签名验签提交
                            } else {
                                type = 6;//后台提供签名证书密码验证提交
                            }
                        } else {
                            //没有签名
                            if (SDK_SAVE) {
                                type = 5;//走系统签名，返回保存完成以后再提交接口
                            } else {
                                type = 3; //不走sdk提交类型，进入去签名页面
                            }
                        }
                    }
                }
            } else {
                type = 1;
                //没有CA 跳转去制证页面
            }
        } else if (requstCode == 1) {
            if (arg != null) {
                // The PIN in caPw is checked through the SDK instance built with the authorize
                // code. Result code 0 marks signing done and shows signUrl in the sign view. Any
                // other code clears signSuc and shows the SDK message.
                MZJHCASDKHelper.getInstance(CheckAdviceActivity.this, arg.toString(), UserInfo()).verifyPin(caPw, new MKeyApiCallback() {
                    @Override
                    public void onMKeyApiCallBack(MKeyApiResult mKeyApiResult) {
                        if (mKeyApiResult.getCode().equalsIgnoreCase("0")) {
                            signSuc = true;
                            if (mzjhcaSignView != null) {
                                mzjhcaSignView.setSignImg(signUrl);
                            }
                        } else {
                            signSuc = false;
                            com.luck.picture.lib.tools.ToastUtils.s(CheckAdviceActivity.this, mKeyApiResult.getMsg());
                        }
                    }
                });
            }

        } else if (2 == requstCode) {
            // Builds a new prescription from the recipe. DataHelper receives the recipe before its
            // app code, admission id, order id and drug list are read, and then veriftResult
            // submits it.
            RecipeEntity recipeEntity = creatRecipeEneity();
            DataHelper.INSTANCE.setJsonEntity(recipeEntity);
            ObtainPresEntity presEntity = new ObtainPresEntity();
            presEntity.setAppCode(DataHelper.INSTANCE.getAppCode());
            presEntity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
            presEntity.setDiagnostic(recipeEntity.getDiagnose());
            presEntity.setDoctorSign(signUrl);
            presEntity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
            presEntity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
            presEntity.setRemark(recipeEntity.getRemark());
            presEntity.setOrganId(VertifyDataUtil.getInstance().getOrganId());
            Event.VerifyResult verifyResult = new Event.VerifyResult(true);
            obtainPresEntity = presEntity; //缓存数据 用于提交
            veriftResult(verifyResult);
        }

    }

    /**
     * The value of from picks the message array: 1 picks zhengshu_no_apply, 2 picks
     * zhengshu_no_approve, and any other value picks zhengshu_qianzhang. Commit opens
     * CAStatusActivity, and cancel does nothing.
     */
    public void goApplyCert(int from) {
        List<String> args = Arrays.asList(getResources().getStringArray(from == 1 ? com.tormeria.doctor.ca.R.array.zhengshu_no_apply : from == 2 ? R.array.zhengshu_no_approve : R.array.zhengshu_qianzhang));
        DialogUtils.create(this, new DialogModel(args), new CustomDialogCallBack() {
            @Override
            public void cancel() {
            }

            @Override
            public void commit(String str) {
                Intent intent = new Intent(CheckAdviceActivity.this, CAStatusActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Keeps the PIN and asks for an authorize code with request code 1, so that next(1) runs
     * verifyPin with this PIN.
     */
    @Override
    public void inputVerify(String str) {
        caPw = str;
        mzjhModel.getAuthorizeCode(1, new AppAuthorizeEntity(), this);
    }

    /**
     * Builds the SDK user from the logged-in doctor's contact mobile, credential number and name.
     */
    public UserInfo UserInfo() {
        ExpertInfoEntity.UserInfoVOBean userInfoVOBean = VertifyDataUtil.getInstance(getApplicationContext()).getUserInfo();
        UserInfo userInfo = new UserInfo();
        userInfo.setMobile(userInfoVOBean.getContactMobile());
        userInfo.setIdNo(userInfoVOBean.getCredNo());
        userInfo.setName(userInfoVOBean.getName());
        return userInfo;
    }

    @Override
    public void rationalDrugsSystems(RationalDrugEntity entity) {

    }

    @Override
    public void refundDrug() {

    }

    /**
     * The MZJH status is queried again on each resume, for example after returning from
     * CAStatusActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MZJHCASDKHelper.is_mzjh()) {
            MZJHCASDKHelper.CA_SDK_SATTUS(this);
        }
    }

    /**
     * Signs the unified recipe JSON with caPw. On code 0 it saves the signature record with
     * request code 2, which leads to next(2) and submission. Missing doctor or organ ids become -1
     * so that Long.parseLong does not get empty text, but a non-numeric id would still throw.
     */
    public void signature() {
        //原数据是json 格式字符串，需要以下处理；
        final String signMsg = new HtModel().toUniteJson(creatRecipeEneity());
        MZJHCASDKHelper.getMKeyApi().signature(signMsg, caPw, new MKeyApiCallback() {
            @Override
            public void onMKeyApiCallBack(MKeyApiResult mKeyApiResult) {
                if (mKeyApiResult.getCode().equalsIgnoreCase("0")) {
                    String signValue = mKeyApiResult.getData().toString();
                    //保存签名记录
                    SaveCertRecordEntity entity = new SaveCertRecordEntity();
                    String doctorId = VertifyDataUtil.getInstance().getDoctorId();
                    String organCode = VertifyDataUtil.getInstance().getRealOrganId();
                    if (TextUtils.isEmpty(doctorId)) {
                        doctorId = "-1";
                    }
                    if (TextUtils.isEmpty(organCode)) {
                        organCode = "-1";
                    }
                    entity.setDoctorId(Long.parseLong(doctorId));  //医生id
                    entity.setMsg(signMsg);
                    entity.setOrganId(Long.parseLong(organCode));
                    entity.setSignValue(signValue);
                    mzjhModel.saveCertRecord(2, entity, CheckAdviceActivity.this);
                } else {
                    com.luck.picture.lib.tools.ToastUtils.s(CheckAdviceActivity.this, mKeyApiResult.getMsg());
                }
            }
        });
    }

    /**
     * Handles CA events on the main thread, and does nothing in identity-card mode. 900 queries
     * the SDK status again; 903 and 904 set SDK_SAVE and query the status with code 0; 406 builds
     * and submits the prescription as next(2) does; 407 loads the doctor's signature image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upCAStatus_1(EventModel entity) {
        VertifyDataUtil.getInstance(getApplicationContext()).getUserInfo();
        if (MZJHCASDKHelper.isIdenCard()) {
            return;
        }
        // For 900, 903 and 904, both the what code and the message text must match, for example
        // what 903 with msg 903. 406 and 407 check only the code.
        if (entity.getWhat() == 900 && entity.getMsg().equals(String.valueOf(900))) {
            MZJHCASDKHelper.CA_SDK_SATTUS(this);
        } else if (entity.getWhat() == 903 && entity.getMsg().equals(String.valueOf(903))) {
            SDK_SAVE = false;
            MZJHCASDKHelper.getCAStatus(0, this);
        } else if (entity.getWhat() == 904 && entity.getMsg().equals(String.valueOf(904))) {
            SDK_SAVE = true;
            MZJHCASDKHelper.getCAStatus(0, this);
        } else if (entity.getWhat() == 406) {
            RecipeEntity recipeEntity = creatRecipeEneity();
            DataHelper.INSTANCE.setJsonEntity(recipeEntity);
            ObtainPresEntity presEntity = new ObtainPresEntity();
            presEntity.setAppCode(DataHelper.INSTANCE.getAppCode());
            presEntity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
            presEntity.setDiagnostic(recipeEntity.getDiagnose());
            presEntity.setDoctorSign(signUrl);
            presEntity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
            presEntity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
            presEntity.setRemark(recipeEntity.getRemark());
            presEntity.setOrganId(VertifyDataUtil.getInstance().getOrganId());
            Event.VerifyResult verifyResult = new Event.VerifyResult(true);
            obtainPresEntity = presEntity; //缓存数据 用于提交
            veriftResult(verifyResult);
        }else if (entity.getWhat() == 407) {
            YCModel model=new YCModel();
            model.getSign(VertifyDataUtil.getInstance().getDoctorId()).subscribe(new ProgressObserverOV<ResponseBody<Object>>() {
                @Override
                protected Context attachContext() {
                    return CheckAdviceActivity.this;
                }

                @Override
                protected void next(ResponseBody<Object> res) {
                    // singView is created only in the YC or GN branch of initRv, so this event
                    // depends on one of those modes being active.
                    singView.setSignImageView(res.getData().toString());
                }

                @Override
                protected void reqErr(int i, String msg) {

                }
            });
        }
    }


    @Override
    public void ycObtainPres(Object entity) {

    }

    @Override
    public void ycReationalDrugsSystems(YCHLYYModel ycModel) {


    }

    /**
     * Builds the rational-drug request from the patient, the doctor, the diagnosis and each row,
     * and sends it with request code 100. On reply it opens the audit screen on the UI thread. A
     * null row list returns before any request is sent.
     */
    public void sendData(List<CheckAdviceDetailsResEntity> data, String icdCode, String icdName) {
        MZJHModel mzjhModel = new MZJHModel();


        RationalUseDrugEntity ent = new RationalUseDrugEntity();
        ent.setIsSave("0"); //写死
        ent.setIstate("0"); //写死
        PatientInfoProvider provider = (PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation();

        PatientInfoEntity patientInfoEntity = GsonUtils.fromJson(provider.getPatientInfo(), PatientInfoEntity.class);
        ent.setPatientName(patientInfoEntity.getPatientName());

        // Only birthday is taken from the ID parse. An ID that fails the checks yields an empty
        // string, or null when the empty map is returned.
        Map<String, String> map = getBirAgeSex(patientInfoEntity.getIdCard());
        ent.setBirthday(map.get("birthday"));
        // Gender 1 becomes 0 and gender 2 becomes 1.
        ent.setGender(String.valueOf(patientInfoEntity.getGender() - 1));
        // The two numbers come from separate currentTimeMillis calls, so they are equal or differ
        // by the milliseconds between the calls.
        ent.setPreNo(String.valueOf(System.currentTimeMillis()));
        ent.setPreCode(String.valueOf(System.currentTimeMillis()));
        ent.setPreType("1"); //默认1
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ent.setInDate(simpleDateFormat.format(date));

        ent.setDoctCode(VertifyDataUtil.getInstance().getDoctorId()); //医生
        ent.setDeptCode(VertifyDataUtil.getInstance().getOrganId());//医院
        List<RationalUseDrugEntity.IcdlistDTO> icdlist = new ArrayList<>();
        RationalUseDrugEntity.IcdlistDTO icdlistDTO = new RationalUseDrugEntity.IcdlistDTO();

        String[] icdCodeSplit = null;
        // Codes and names are split on semicolons. For example, C08.901;C09.001 with two names
        // gives two entries paired by index. Without a semicolon in the codes, a single entry
        // holds both strings whole.
        if (icdCode.contains(";")) {
            icdCodeSplit = icdCode.split(";");
        }
        String[] icdNameS = null;
        if (icdName.contains(";")) {
            icdNameS = icdName.split(";");
        }
        if (icdCodeSplit == null) {
            icdlistDTO.setIcdCode(icdCode);
            icdlistDTO.setIcdName(icdName);
            icdlist.add(icdlistDTO);
        } else {
            // If the names have fewer parts than the codes, or no semicolon at all so icdNameS is
            // null, the exception is swallowed and only the entries added before it stay. With a
            // null icdNameS, none stay.
            try {
                for (int i = 0; i < icdCodeSplit.length; i++) {
                    RationalUseDrugEntity.IcdlistDTO dto = new RationalUseDrugEntity.IcdlistDTO();
                    dto.setIcdCode(icdCodeSplit[i]);
                    dto.setIcdName(icdNameS[i]);
                    icdlist.add(dto);
                }
            } catch (Exception e) {

            }
        }

        ent.setIcdList(icdlist);
        List<RationalUseDrugEntity.DrugListDTO> list = new ArrayList<>();

        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            CheckAdviceDetailsResEntity drugSelfs = data.get(i);
            RationalUseDrugEntity.DrugListDTO drugListDTO = new RationalUseDrugEntity.DrugListDTO();
            // The order code and date are taken from the clock for each row, so rows built in the
            // same millisecond share a code.
            drugListDTO.setOrderCode(String.valueOf(System.currentTimeMillis()));

            drugListDTO.setOrderType(String.valueOf(0));//默认传0
            Date orderDate = new Date(System.currentTimeMillis());
            drugListDTO.setOrderDate(simpleDateFormat.format(orderDate));
            drugListDTO.setOrderDoctor(VertifyDataUtil.getInstance().getDoctorId());//医生编码
            drugListDTO.setIsCurrent(String.valueOf(0));//默认0
            drugListDTO.setDrugCode(drugSelfs.getDrugCode());
            drugListDTO.setDrugName(drugSelfs.getCommonName());//药品名称

            drugListDTO.setDrugSpec(drugSelfs.getDrugSpec());//药品规格
            drugListDTO.setUsingType(drugSelfs.getDrugUsageDesc());//给药途径
            drugListDTO.setFrequency(drugSelfs.getFrequencyDesc());//频次

            drugListDTO.setFreqTimes("");//次数
            drugListDTO.setDcl(String.valueOf(drugSelfs.getSingleDoes()));//单次剂量
            drugListDTO.setDclUnit(drugSelfs.getMeasureUnit());//单次剂量单位
            drugListDTO.setQnty(String.valueOf(drugSelfs.getDrugDosage()));//数量

            drugListDTO.setQntyUnit(drugSelfs.getWholePackingUnit());//数量单位

            list.add(drugListDTO);

        }
        ent.setDrugList(list);
        ent.setSurgeryList(new ArrayList<>()); //传递空
        ent.setBacterias(new ArrayList<>()); //传递空


        // The callback casts arg to AuditResultResEntity and switches to the UI thread before
        // starting the activity.
        mzjhModel.rationalUseDrug(100, ent, new CallBack() {
            @Override
            public void next(int type, Object arg) {

                AuditResultResEntity auditResultResEntity = (AuditResultResEntity) arg;

                //打开我们自己的页面
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(icdCode, icdName, auditResultResEntity);

                    }
                });


            }
        });
    }

    /**
     * @param idNo 身份证号
     * @return map 包含：
     * 性别（顺序码为奇数时为0，否则为1）    --    sexCode；
     * 年龄    --    age；
     * 生日    --    birthday;
     */
    public static Map<String, String> getBirAgeSex(String idNo) {
        // Accepts 15- or 18-character IDs. For 15, all characters must be digits; for 18, the
        // first 17. Any other length skips the checks and yields empty strings, and a null idNo
        // throws at toCharArray.
        int leh = 0;
        String year = "";
        String month = "";
        String day = "";
        String sex;
        String age = "";
        String birthday = "";
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);

        //idNo为15位身份证
        char[] number = idNo.toCharArray();
        boolean identity_flag = true;
        if (number.length == 15) {
            for (int i = 0; i < number.length; i++) {
                //判断是否为数字
                if (identity_flag) {
                    // The return for a non-digit happens on the iteration after it. A non-digit in
                    // the last checked position therefore leaves the flag false and falls through
                    // to empty strings instead of an empty map.
                    identity_flag = Character.isDigit(number[i]);
                } else {
                    return new HashMap<>();
                }
            }
            //18位身份证
        } else if (number.length == 18) {
            for (int i = 0; i < number.length - 1; i++) {
                //判断是否为数字
                if (identity_flag) {
                    identity_flag = Character.isDigit(number[i]);
                } else {
                    return new HashMap<>();
                }
            }
        }
        if (identity_flag && idNo.length() == 15) {
            // A 15-character ID carries a two-digit year prefixed with 19, so digits 85 give 1985.
            // Sex uses its last three digits, and an odd number gives 0.
            year = "19" + idNo.substring(6, 8);//年份
            month = idNo.substring(8, 10);//月份
            day = idNo.substring(10, 12);
            birthday = year + "-" + month + "-" + day;//出生日期
            sex = Integer.parseInt(idNo.substring(idNo.length() - 3, idNo.length())) % 2 != 0 ? "0" : "1";

            //计算年龄
            leh = curYear - Integer.parseInt("19" + idNo.substring(6, 8));
            age = leh + "";
        } else if (identity_flag && idNo.length() == 18) {
            // For 18 characters, the year comes from positions 7 to 10, followed by the month and
            // the day. Sex comes from the three digits before the last one, so 123 is odd and
            // gives sexCode 0. Age is the current year minus the birth year, ignoring month and
            // day.
            year = idNo.substring(6, 10);//年份
            month = idNo.substring(10, 12);//月份
            day = idNo.substring(12, 14);
            birthday = year + "-" + month + "-" + day;//出生日期
            sex = Integer.parseInt(idNo.substring(idNo.length() - 4, idNo.length() - 1)) % 2 != 0 ? "0" : "1";
            leh = curYear - Integer.parseInt(idNo.substring(6, 10));
            age = leh + "";
        } else {
            sex = "";
        }
        //用键值对的形式封装数据
        Map<String, String> map = new HashMap<>();
        map.put("birthday", birthday);
        map.put("age", age);
        map.put("sexCode", sex);
        return map;
    }

    /**
     * Passes the rows as JSON, the diagnosis, the audit result, the order ids, the remarks, the
     * drug type, the signature URL, the PIN and the mzjh flag to LlyySystemAuditActivity. It then
     * finishes, so back from the audit screen does not return here.
     */
    public void startActivity(String icd, String icdName, AuditResultResEntity auditResultResEntity) {
        Intent intent = new Intent(this, LlyySystemAuditActivity.class);
        intent.putExtra("json", GsonUtils.toJson(adviceAdpater.getData()));
        intent.putExtra("icd", icd);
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
     * Gson fills a raw HashMap, so nested objects come back as Gson's own map type and JSON
     * numbers come back as Double. Malformed JSON throws, and a null string returns null.
     */
    public static Map<String, Object> parseJSON2Map(String jsonStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        Gson gson = new Gson();
        //最外层解析
        map = gson.fromJson(jsonStr, map.getClass());
        return map;
    }

    /**
     * Only a RESULT_OK answer with data counts. It stores the URL, marks signing done and shows
     * the image in the MZJH sign view when that view exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String url = data.getStringExtra("signUrl");
            signUrl = url;
            signSuc = true;
            if (mzjhcaSignView != null) {
                mzjhcaSignView.setSignImg(url);
            }

        }
    }
    /**
     * Request code for SignatureActivity, matched in onActivityResult.
     */
    public static final int REQUEST_CODE=302;
    @Override
    public Activity attachActivity() {
        return this;
    }


}
