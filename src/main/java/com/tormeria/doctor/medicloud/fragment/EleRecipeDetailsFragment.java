/*
 * Shows the details of one electronic prescription to a doctor. Loading starts lazily:
 * onLazyInitView calls post, which sends mainId, hisRecipeNo and type "doctor" to the presenter,
 * and getEleRecipeDetails, the view callback for that request, stores the entity and fills the
 * drug list, the header and the bottom time rows. The header step also colours the title bar,
 * status bar and gradient by item status, and for status 30 it runs a DelayUtils countdown that
 * rewrites the status hint. Tapping llUpCase calls the presenter's editMain, and the reply in
 * getEditMain opens DrugAdviceActivity using the stored entity. Build flags from Constants and
 * ByPlatform pick the labels, adapters and warning styles throughout.
 */
package com.tormeria.doctor.medicloud.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormeria.doctor.ca.entity.mzjh.AuditResultResEntity;
import com.tormeria.doctor.medicloud.PrescriptionStatus;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.DrugAdviceActivity;
import com.tormeria.doctor.medicloud.activity.EleRecipeActivity;
import com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity;
import com.tormeria.doctor.medicloud.adapter.EleRecipeDetailsRecipeGridAdapter;
import com.tormeria.doctor.medicloud.adapter.NewEleRecipeDetailsRecipeListAdapter;
import com.tormeria.doctor.medicloud.adapter.bgzy.BGZyEleRecipeDetailsRecipeListAdapter;
import com.tormeria.doctor.medicloud.entity.res.EditMainRespsone;
import com.tormeria.doctor.medicloud.entity.res.EleRecipeDetailsResEntity;
import com.tormeria.doctor.medicloud.presenter.EleRecipeDetailsPresenter;
import com.tormeria.doctor.medicloud.v.EleRecipeDetailsView;
import com.tormeria.doctor.medicloud.widget.SigleLineTextView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.soldenia.common.base.rmvp.MvpFragment;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.widget.GradientLinearLayout;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.util.DelayUtils;
import com.soldenia.doctor.worktable.util.QueryUtils;
import com.yhaoo.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Acts both as the view the presenter reports to and as the click listener for the
 * original-prescription link; the shared entity field ties the load callback to the later clicks.
 */
public class EleRecipeDetailsFragment extends MvpFragment<EleRecipeDetailsView, EleRecipeDetailsPresenter>
        implements EleRecipeDetailsView, View.OnClickListener {

    /**
     * Read from the arguments in goStart and sent with both the details query and the edit
     * request, so it has to be set before onLazyInitView triggers post.
     */
    String mainId;
    /**
     * Never null after goStart, because a missing argument becomes an empty string, so the query
     * map always carries this key with a string value.
     */
    String hisRecipeNo;

    /**
     * Null until the first details callback; the reissue click checks for that, while setUI and
     * getEditMain read it without a check and so rely on the details having arrived.
     */
    EleRecipeDetailsResEntity entity;
    TextView userName;
    TextView cardId;
    TextView docotrDept;
    TextView presType;
    TextView departMent;
    TextView diaReason;
    TextView origin;
    TextView drugAmount;
    RecyclerView drugList;
    ConstraintLayout failLayout;
    TextView remarks;
    TextView reissue;
    /**
     * Set from the entity's htmlUrl on each details load; when it is null or empty, tapping the
     * original image shows a toast instead of opening the PDF screen.
     */
    String oriUrl;

    LinearLayout reissueRootView;
    LinearLayout llUpCase;

    /**
     * Holds whichever grid or list adapter initRv built last; the ViewStub branch uses its own
     * local adapter and leaves this field unchanged.
     */
    BaseQuickAdapter adapter;

    /**
     * Intent extra keys that getEditMain puts on the DrugAdviceActivity intent.
     */
    public static final String EDIT_MAIN = "EDIT_MAIN";
    public static final String EDIT_NAME = "name";
    public static final String HINT = "系统审核:  ";
    private TextView mediccloud_hint_nde;
    private GradientLinearLayout gradientLinearLayout;
    private TextView tvRemarksHint;
    private RelativeLayout rlRoot;
    private SigleLineTextView staRemarks;
    private TextView tvLlyyHint;
    private ImageView ivImageHlyy;
    private ImageView icon;
    private TextView tvEpand;
    private TextView tvChuFangStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.new_mediccloud_fragment_prescription_review_detail;
    }

    @Override
    protected void goStart() {
        // getArguments must be non-null here; a missing mainId leaves the field null.
        mainId = getArguments().getString("mainId");

        hisRecipeNo = getArguments().getString("hisRecipeNo");
        if (hisRecipeNo == null) {
            hisRecipeNo = "";
        }

        // Views are looked up before any listener is attached, because the listeners below are set
        // on the fields that findView fills.
        findView();
        origin.setOnClickListener(this);
        // Opens the diagnosis result screen for the loaded order; taps made before the details
        // arrive do nothing, because entity is still null.
        reissue.setOnClickListener(v -> {
            if (entity != null) {
                ARouter.getInstance().build("/OnlineConsultationRouter/diagnoresule/diagnosis/DiagnoResultActivity").withString("ORDER_ID", entity.getOrderId()).navigation();
            }
        });
        // Once details have loaded, getEleRecipeDetails leaves this row visible only for HnHt with
        // item status 60, so only in that case can a click reach editMain.
        llUpCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMain();
            }
        });
    }

    /**
     * Fills the view fields, some through the rootView form of findViewById and some through the
     * one-argument form; each id must exist in the layout from getLayoutId, or later calls on
     * these fields fail.
     */
    private void findView(){
        reissueRootView = findViewById(rootView,R.id.mediccloud_bottom_view_re);
        llUpCase = findViewById(rootView,R.id.llUpCase);
        reissue = findViewById(rootView,R.id.reissue);
        failLayout = findViewById(rootView,R.id.mediccloud_fail);
        userName = findViewById(rootView,R.id.mediccloud_name);
        cardId = findViewById(rootView,R.id.mediccloud_cardId);
        docotrDept = findViewById(rootView,R.id.mediccloud_doctor_department);
        presType = findViewById(rootView,R.id.preType);
        departMent = findViewById(rootView,R.id.busDept);
        gradientLinearLayout = findViewById(R.id.gradieView);

        diaReason = findViewById(rootView,R.id.mediccloud_diagnose);
        origin = findViewById(rootView,R.id.mediccloud_oriImg);
        drugList = findViewById(rootView,R.id.mRv);
        remarks = findViewById(rootView,R.id.mediccloud_remarks);
        tvRemarksHint = findViewById(rootView,R.id.tvRemarksHint);
        drugAmount = findViewById(rootView,R.id.drugAmount);

        tvLlyyHint = findViewById(R.id.tv1);
        tvChuFangStatus = findViewById(R.id.tvChuFangStatus);
        ivImageHlyy = findViewById(R.id.ivImageHlyy);
        icon = findViewById(R.id.iv_status);
        staRemarks = findViewById(R.id.mediccloud_hint_1);
        mediccloud_hint_nde = findViewById(R.id.mediccloud_hint_nde);
        tvEpand = findViewById(R.id.tvEpand);
        rlRoot = findViewById(R.id.rlRoot);
    }

    @Override
    public void onClick(View v) {
        // Only origin is registered with this listener in goStart; the other clickable views have
        // their own lambda or anonymous listeners.
        if (v == origin) {
            startOriRecipeImg();
        }
    }

    /**
     * Checks that an HTML URL exists before routing, then pushes the routed PDF fragment onto this
     * fragment's stack with start, passing oriUrl as pdfUrl.
     */
    private void startOriRecipeImg() {
        if (TextUtils.isEmpty(oriUrl)) {
            ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_zanwuyuanshiyaopinchufang));
            return;
        }
        start((ISupportFragment) ARouter.getInstance().build("/WorkTableRouter/common/pdfshow/pdffragment").withString("pdfUrl",oriUrl).navigation());
    }

    /**
     * Builds the details query from mainId, hisRecipeNo (an empty string when absent) and the
     * fixed type "doctor", then hands it to the presenter.
     */
    private void post() {
        HashMap<String, Object> intentEntity = QueryUtils.creatFactory()
                .put("mainId", mainId)
                .put("hisRecipeNo", hisRecipeNo)
                .put("type", "doctor")
                .creat();
        p.getEleRecipeDetails(intentEntity);
    }

    /**
     * Asks the presenter to prepare an edit of this prescription; the reply is handled in
     * getEditMain.
     */
    public void editMain(){
        p.editMain(this.mainId);
    }

    /**
     * The details request goes out from the lazy-init callback rather than from goStart.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        post();
    }

    @Override
    public void getEleRecipeDetails(EleRecipeDetailsResEntity entity) {
        // Stored first, because setUI, the reissue click and getEditMain read the field rather
        // than the parameter.
        this.entity = entity;
        oriUrl = entity.getHtmlUrl();
        // The upload row shows only for the HnHt build with item status 60; every other case hides
        // it, so a reload with another status hides it again.
        if (Constants.isHnHt() && entity.getItemStatus() == 60){
            llUpCase.setVisibility(View.VISIBLE);
        } else {
            llUpCase.setVisibility(View.GONE);
        }
        // Order matters: refreshHeadView sets cardId to the patient number, then refreshBottomView
        // overwrites it with the prescription code, so the code is what stays on screen.
        initRv(entity);
        refreshHeadView(entity);
        refreshBottomView(entity);
    }

    /**
     * Labels the prescription type and chooses how the drugs are listed. Type 1 reads as granules
     * under BD and as Western medicine elsewhere; types outside 1 to 4 leave the label unchanged.
     */
    private void initRv(EleRecipeDetailsResEntity entity) {
        if (Constants.isBD()) {
            switch (entity.getPresType()) {
                case 1:
                    presType.setText("中药颗粒");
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
            }
        } else {
            switch (entity.getPresType()) {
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
            }
        }
        // Non-BD type 3 gets the grid adapter and BD types other than 4 get the BGZy list adapter;
        // every remaining case, including BD type 4 and non-BD types 1, 2 and 4, inflates the
        // xiyao ViewStub.
        if (entity.getPresType() == 3 && !Constants.isBD()) {

            drugList.setVisibility(View.VISIBLE);
            adapter = new EleRecipeDetailsRecipeGridAdapter(new ArrayList<>());
            drugList.setLayoutManager(new FlexboxLayoutManager(getContext()));
            drugList.setNestedScrollingEnabled(false);
            drugList.setHasFixedSize(true);
            drugList.setAdapter(adapter);
            // The adapter starts with an empty list and receives the drug details through
            // setNewData after it is attached.
            adapter.setNewData(entity.getDrugDetailData());

        } else {

            if (entity.getPresType() != 4 && Constants.isBD()) {
                drugList.setVisibility(View.VISIBLE);
                adapter = new BGZyEleRecipeDetailsRecipeListAdapter(new ArrayList<>());
                drugList.setLayoutManager(new FlexboxLayoutManager(getContext()));
                drugList.setNestedScrollingEnabled(false);
                drugList.setHasFixedSize(true);
                drugList.setAdapter(adapter);
                adapter.setNewData(entity.getDrugDetailData());
            } else {

                // Inflating replaces the stub with its layout; the inner RecyclerView then gets a
                // local adapter built straight from the drug details, not the adapter field.
                ViewStub stub = findViewById(R.id.xiyaoViewStub11);
                View inflate = stub.inflate();
                RecyclerView recycler = inflate.findViewById(R.id.xiyaoRv);

                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
                recycler.setLayoutManager(flexboxLayoutManager);
                recycler.setHasFixedSize(true);
                NewEleRecipeDetailsRecipeListAdapter adapter = new NewEleRecipeDetailsRecipeListAdapter(entity.getDrugDetailData());
                recycler.setAdapter(adapter);

            }
        }

    }

    /**
     * Writes the prescription code into cardId, then turns the remark list into dated rows
     * appended to reissueRootView. A null remark list stops right after the code is set.
     */
    private void refreshBottomView(EleRecipeDetailsResEntity entity) {
        cardId.setText(entity.getPresCode());
        if(entity.getDrugRemarkData() == null){
            return;
        }
        View tmpView = null;
        // Filters in place and steps the index back after each removal so the next item is not
        // skipped. Example: types [10, 40, 50] keep 40 and 50, each with the time suffix added;
        // with item status 90 the type 40 entry is also removed, leaving [50].
        for (int list = 0; list < entity.getDrugRemarkData().size(); list++) {
            int type = entity.getDrugRemarkData().get(list).getRemarkType();
            if (type == 40 || type == 50) {
                // The suffix is written back into the entity, so the entity's remark messages
                // change as well as the rows.
                entity.getDrugRemarkData().get(list).setRemarkTypeMsg(entity.getDrugRemarkData().get(list).getRemarkTypeMsg() + StringsUtils.getString(R.string.mediccloud_shijian));
            } else {
                entity.getDrugRemarkData().remove(list);
                list--;
            }
            if (entity.getItemStatus() == 90 && type == 40) {
                entity.getDrugRemarkData().remove(list);
                list--;
            }

        }
        // Reverses the filtered list inside the entity itself, so the rows appear in the opposite
        // order to the server's list.
        Collections.reverse(entity.getDrugRemarkData());
        if (entity.getDrugRemarkData().size() != 0) {
            for (EleRecipeDetailsResEntity.DrugRemarkDataBean dataBean : entity.getDrugRemarkData()) {
                tmpView = LayoutInflater.from(getContext()).inflate(R.layout.mediccloud_ele_recipe_details_getdurg_item, null);
                TextView key = tmpView.findViewById(R.id.key);
                TextView vlu = tmpView.findViewById(R.id.values);
                key.setText(dataBean.getRemarkTypeMsg()+"：");
                // remarkTime is treated as seconds and multiplied by 1000 into milliseconds (1,000
                // becomes 1,000,000 ms) before TimeUtils formats it with its default pattern.
                vlu.setText(TimeUtils.date2String(new Date(dataBean.getRemarkTime() * 1000L)));
                reissueRootView.addView(tmpView);

            }
        }
    }


    /**
     * Colours the status area first with model 0, then fills the patient, diagnosis, organisation,
     * remark and price fields, and ends with setUI for the warning block.
     */
    private void refreshHeadView(EleRecipeDetailsResEntity entity) {
        setBackgroundColorStatus(entity, 0);

        // Gender code "1" selects the male string; any other value selects the female string.
        String sex = StringUtils.getString(entity.getPatientGender().equals("1")?R.string.mediccloud_nan:R.string.mediccloud_nv);
        userName.setText(entity.getPatientName()
                + "  " + sex
                + "  " + entity.getPatientAge() + StringUtils.getString(R.string.commbyh_sui));

        cardId.setText(entity.getPatientNo());

        // Under BD, type 4 shows icdName and every other type shows tcmIcdName, each blank when
        // empty; other builds show diagnostic as given.
        if (Constants.isBD()) {
            switch (entity.getPresType()) {
                case 4:
                    diaReason.setText(!TextUtils.isEmpty(entity.getIcdName()) ? entity.getIcdName() : "");
                    break;
                default:
                    diaReason.setText(!TextUtils.isEmpty(entity.getTcmIcdName()) ? entity.getTcmIcdName() : "");
                    break;
            }
        } else {
            diaReason.setText(entity.getDiagnostic());
        }
        // The title is the organisation name plus a fixed suffix, and the suffix is longer when
        // ByPlatform.hasYc is true.
        if (ByPlatform.hasYc()) {
            docotrDept.setText(entity.getPresOrganName() + "互联网医院" + "处方笺");
        } else {
            docotrDept.setText(entity.getPresOrganName() + "电子处方笺");
        }
        departMent.setText(entity.getPresDeptName());

        // Only this code makes zc_info visible: under BD for every type but 4, elsewhere only for
        // type 3; in all other cases the block keeps its layout visibility.
        if( Constants.isBD()) {

            if (entity.getPresType() != 4) {
                findViewById(R.id.zc_info).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.drugDoasgeZC)).setText("剂数："+entity.getAgeNum());
                ((TextView) findViewById(R.id.usageZC)).setText("频次：" +entity.getFrequency());
                ((TextView) findViewById(R.id.jianzhuZC)).setText("整法用量："+entity.getDrugUsage());
            }

        } else {

            if (entity.getPresType() == 3) {
                findViewById(R.id.zc_info).setVisibility(View.VISIBLE);

                        ((TextView) findViewById(R.id.drugDoasgeZC)).setText(StringUtils.getString(R.string.mediccloud_yinpianjishu)+"：" + entity.getDrugAmount());
                        ((TextView) findViewById(R.id.usageZC)).setText(StringUtils.getString(R.string.mediccloud_yongyaofangfa)+"："  + entity.getUseMethod()  + getString(R.string.mediccloud_ji_tian));
                        ((TextView) findViewById(R.id.jianzhuZC)).setText(StringUtils.getString(R.string.mediccloud_jianzhufa)+"：" + entity.getDecoction());

            }
        }

        // The remark label and the remark text are hidden together when presRemark is null or
        // empty, so no empty heading is left on screen.
        if (TextUtils.isEmpty(entity.getPresRemark())) {
            tvRemarksHint.setVisibility(View.GONE);
            remarks.setVisibility(View.GONE);
        } else {
            tvRemarksHint.setVisibility(View.VISIBLE);
            remarks.setVisibility(View.VISIBLE);
            remarks.setText(entity.getPresRemark());
        }
        // The price is shown after a yen sign, in the value's own toString format.
        drugAmount.setText("¥ " + entity.getPrice().toString());

        setUI();
    }

    @Override
    public void onDestroyView() {
        // Restores a fixed status bar colour, because setBackgroundColorStatus tinted the host
        // activity's window, and the window outlives this fragment's view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(Color.parseColor("#3575dd"));
        }
        // The status 30 countdown started through DelayUtils writes into this view's hint text, so
        // DelayUtils is cleared before the view is destroyed.
        DelayUtils.clear();
        super.onDestroyView();
    }


    @Override
    protected void clickLeftBack() {
        // Inside EleRecipeActivity the base back handling applies; in any other host the whole
        // activity is finished.
        if (getActivity() instanceof EleRecipeActivity) {
            super.clickLeftBack();
        } else {
            getActivity().finish();
        }
    }


    /**
     * Sets the status title, hint and colour, then applies that colour to the status bar, the
     * title layout and a top-to-bottom gradient that ends at 0 (transparent). Model 0 uses the
     * Other status table with app- and payment-specific hints; any other model takes all three
     * from the SF table.
     */
    private void setBackgroundColorStatus(EleRecipeDetailsResEntity entity,int model) {
        TextView status = findViewById(R.id.statusTitle);
        TextView hint = findViewById(R.id.statusDesc);
        ImageView img = findViewById(R.id.statusImg);
        // The status image is hidden on every call, whatever the model.
        img.setVisibility(View.GONE);
        int color;
        switch (model) {
            case 0:
                // For the NCEFY app, status 60 shows the verify reason as the hint (blank when
                // empty), and every other status takes the table's description.
                if (VertifyDataUtil.getInstance().getAppCode().equalsIgnoreCase("NCEFY")) {
                    if (entity.getItemStatus() == 60) {
                        hint.setText(TextUtils.isEmpty(entity.getVerifyReason()) ? "" : entity.getVerifyReason());
                    } else {
                        hint.setText(PrescriptionStatus.Companion.getOther().getStatusDesc(entity.getItemStatus()));
                    }

                    status.setText(PrescriptionStatus.Companion.getOther().getStatus(entity.getItemStatus()));

                    color = Color.parseColor(PrescriptionStatus.Companion.getOther().getColor(entity.getItemStatus()));
                } else {
                    status.setText(PrescriptionStatus.Companion.getOther().getStatus(entity.getItemStatus()));
                    // With offline insurance payment, statuses 105 and 120 get a fixed hint saying
                    // offline payment is complete; other statuses take the YS table's description,
                    // while the title still comes from the Other table.
                    if(!TextUtils.isEmpty(entity.getPayMethod())&&entity.getPayMethod().equals("LY_OFFLINE_MEDICAL_INS_PAY")) {

                        switch (entity.getItemStatus()) {
                            case 105:
                            case 120:
                                hint.setText("您的订单已完成线下支付");
                                break;
                            default:
                                hint.setText(PrescriptionStatus.Companion.getYS().getStatusDesc(entity.getItemStatus()));
                                break;
                        }
                    } else {
                        // HnHt shows the verify remark for every status; otherwise status 60 shows
                        // the verify reason and the rest use the Other table's description.
                        if (Constants.isHnHt()){
                            hint.setText(TextUtils.isEmpty(entity.getVerifyRemark()) ? "" : entity.getVerifyRemark());
                        } else if (entity.getItemStatus() == 60) {
                            hint.setText(TextUtils.isEmpty(entity.getVerifyReason()) ? "" : entity.getVerifyReason());
                        } else {
                            hint.setText(PrescriptionStatus.Companion.getOther().getStatusDesc(entity.getItemStatus()));
                        }
                    }
                    color = Color.parseColor(PrescriptionStatus.Companion.getOther().getColor(entity.getItemStatus()));
                }
                break;
            default:
                hint.setText(PrescriptionStatus.Companion.getSF().getStatusDesc(entity.getItemStatus()));
                status.setText(PrescriptionStatus.Companion.getSF().getStatus(entity.getItemStatus()));
                color = Color.parseColor(PrescriptionStatus.Companion.getSF().getColor(entity.getItemStatus()));
                break;
        }
        // The status bar is tinted only on API 21 and later, where
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor to take effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(color);
        }

        // vTitleLayout comes from the base fragment; it gets the same colour as the gradient's
        // start, so the header runs on into the page.
        vTitleLayout.setBackgroundColor(color);
        gradientLinearLayout.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        gradientLinearLayout.setStartColor(color);
        gradientLinearLayout.setEndColor(0);
        gradientLinearLayout.setBackground();
        gradientLinearLayout.postInvalidate();


        // Status 30 starts a countdown to 72 hours after createTime, which is treated as seconds.
        // Example: if the prescription was created 10 hours ago, limitTime minus nowTime is 62 h =
        // 223,200,000 ms, so 223,200 is passed as the task time. Once the deadline has passed, no
        // countdown starts and the hint keeps the text set above.
        if (entity.getItemStatus() == 30) {
            long nowTime = System.currentTimeMillis();
            long limitTime = (entity.getCreateTime() * 1000) + (72 * 60 * 60 * 1000);
            if (nowTime < limitTime) {
                // The task is keyed by mainId; on each callback, (delay - taskTime) times 1000 is
                // formatted as a millisecond span by getFitTimeSpan at precision 4 and placed into
                // the hint string.
                DelayUtils.creatFactory(entity.getMainId())
                        .bindTaskTime(Math.abs(nowTime - limitTime) / 1000)
                        .bindListener(new DelayUtils.Delay() {
                            @Override
                            public void delay(long delay, long taskTime, long time) {
                                String show = String.format(StringsUtils.getString(R.string.mediccloud_qingzai_sneiwanchengzhifu), TimeUtils.getFitTimeSpan((delay - taskTime) * 1000, 0, 4));
                                hint.setText(show);
                            }
                        })
                        .start();
            }
        }
    }

    @Override
    public void getEditMain(EditMainRespsone editMain) {

        // The stock message is passed on unchanged as the EDIT_MAIN extra. entity must already be
        // loaded, because its presType and orderId are read without a null check.
        String data = editMain.getStockMsg();

        // the drug search needs the order and the drug type, as the category screen hands them on
        SelectCategoryDrugActivity.currentType = entity.getPresType() == 3
                ? new SelectCategoryDrugActivity.DrugTypeData().setType(SelectCategoryDrugActivity.ZC_YAO).setTypeName(getString(R.string.mediccloud_zhongyaoyinpian))
                : new SelectCategoryDrugActivity.DrugTypeData().setType(SelectCategoryDrugActivity.XI_YAO).setTypeName(getString(R.string.mediccloud_xiyaohezhongchengyao));
        // Type 3 maps to the ZC_YAO category and every other type to XI_YAO; the intent carries
        // the order id, that type object, the stock message, EDIT_NAME set to true, and mainId
        // under the key mianId.
        Intent intent = new Intent(getActivity(), DrugAdviceActivity.class);
        intent.putExtra("ORDER_ID", entity.getOrderId());
        intent.putExtra("DRUG_TYPE", SelectCategoryDrugActivity.currentType);
        intent.putExtra(EDIT_MAIN,data);
        intent.putExtra(EDIT_NAME,true);
        intent.putExtra("mianId",mainId);
        startActivity(intent);

    }

    public void setStatus(AuditResultResEntity entity) {

    }

    /**
     * Fills the warning block from the stored entity, so it must run after entity is set; it acts
     * only under the NDE or YC builds and leaves the block untouched otherwise.
     */
    public void setUI(){
        if (Constants.isNDE()){
            // failLayout and tvChuFangStatus show only when warningShowTJ has text, and rlRoot
            // shows only when warningInfoTJ has text.
            failLayout.setVisibility(TextUtils.isEmpty(entity.getWarningShowTJ())?View.GONE:View.VISIBLE);
            tvChuFangStatus.setVisibility(TextUtils.isEmpty(entity.getWarningShowTJ())?View.GONE:View.VISIBLE);
            tvChuFangStatus.setText(entity.getWarningShowTJ());
            rlRoot.setVisibility(TextUtils.isEmpty(entity.getWarningInfoTJ())?View.GONE:View.VISIBLE);
            staRemarks.setText(entity.getWarningInfoTJ());
            mediccloud_hint_nde.setText(entity.getWarningInfoTJ());
            // The expand label and image follow staRemarks.overFlowed as it reads right after the
            // setText above.
            tvEpand.setVisibility(staRemarks.overFlowed ? View.VISIBLE : View.GONE);
            ivImageHlyy.setVisibility(staRemarks.overFlowed ? View.VISIBLE : View.GONE);
            // Styling by warning level: empty or LOGICAL uses green #1AAD93 with the hl icon,
            // COMPEL_BLOCK uses #5863DE with the o icon, and any other value uses red #FA6463 with
            // the err icon.
            if(TextUtils.isEmpty(entity.getWarningLevelDescTJ())) {
                tvChuFangStatus.setTextColor(Color.parseColor("#1AAD93"));
                tvLlyyHint.setTextColor(Color.parseColor("#1AAD93"));
                icon.setImageResource(R.drawable.hlyy_hl);
                tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_green));
            } else {
                if(entity.getWarningLevelDescTJ().equals("COMPEL_BLOCK")){
                    tvChuFangStatus.setTextColor(Color.parseColor("#5863DE"));
                    tvLlyyHint.setTextColor(Color.parseColor("#5863DE"));
                    icon.setImageResource(R.drawable.hlyy_o);
                    tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_2));
                }
                else if(entity.getWarningLevelDescTJ().equals("LOGICAL")){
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
            }

        } else if(Constants.isYC()) {
            // YC hides the detail row and shows failLayout only when tjCheckMsg has text; a
            // tjCheckFlag of "0" selects green styling, and any other value selects red.
            failLayout.setVisibility(TextUtils.isEmpty(entity.getTjCheckMsg())?View.GONE:View.VISIBLE);
            rlRoot.setVisibility(View.GONE);
            //开方成功
            if (entity.getTjCheckFlag().equals("0")) {
                tvChuFangStatus.setTextColor(Color.parseColor("#1AAD93"));
                tvLlyyHint.setTextColor(Color.parseColor("#1AAD93"));
                icon.setImageResource(R.drawable.hlyy_hl);
                tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_green));
            }
            //开方失败
            else {
                tvChuFangStatus.setTextColor(Color.parseColor("#FA6463"));
                tvLlyyHint.setTextColor(Color.parseColor("#FA6463"));
                icon.setImageResource(R.drawable.hlyy_err);
                tvChuFangStatus.setBackground(getContext().getDrawable(R.drawable.nde_chufang_status_err));
            }
            tvChuFangStatus.setText(entity.getTjCheckMsg());
        }
    }

}
