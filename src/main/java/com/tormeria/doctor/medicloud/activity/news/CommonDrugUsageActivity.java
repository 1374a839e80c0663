/*
 * Edits the dosage, route, frequency, days, reason and remarks for one drug, then posts the result
 * on EventBus and closes. There are two modes: a new line from the drug list (type 1) or a change
 * to an existing advice entry (type 2). A sticky event of either kind fills the form through
 * refreshView and asks the presenter for the usage dictionary, which comes back in getTypeList and
 * delDrug to fill the pickers. Every change to the dose, days or frequency calls postDrugNum, and
 * the presenter returns the computed quantity to getDrugNum. Both confirm buttons run the same
 * checks before onClickOk. singleDoes, days, converRate and measureNum are shared between the
 * watchers, the stepper buttons and the request builder.
 */
package com.tormeria.doctor.medicloud.activity.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.doctor.ca.interfacej.CustomDialogCallBack;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity;
import com.tormeria.doctor.medicloud.dialog.DialogUtils;
import com.tormeria.doctor.medicloud.dialog.NDEBottomDrugDialogSpe;
import com.tormeria.doctor.medicloud.dialog.NDEBottomDrugListDialog;
import com.tormeria.doctor.medicloud.entity.DrugAdviceItemBean;
import com.tormeria.doctor.medicloud.entity.req.CheckAdviceUpdateEntity;
import com.tormeria.doctor.medicloud.entity.req.DrugAdviceUsageEntity;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;
import com.tormeria.doctor.medicloud.entity.res.NewDrugUseEntity;
import com.tormeria.doctor.medicloud.model.MainModel;
import com.tormeria.doctor.medicloud.presenter.DrugUsagePresenter;
import com.tormeria.doctor.medicloud.v.DrugUsageView;
import com.google.gson.JsonObject;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.MvpActivity;
import com.soldenia.common.byh.entity.model.GetAdviceList;
import com.soldenia.common.byh.inter.Runnable;
import com.soldenia.common.byh.util.InputUtils;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.common.util.StringsUtils;
import com.tormeria.doctor.ca.views.CenterHintDialog;
import com.soldenia.doctor.worktable.widget.WheelDialog;
import com.yhaoo.Constants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter p answers through the DrugUsageView callbacks getTypeList, getDrugNum and getDays.
 * Chosen dictionary ids are kept in the tags of usageWay, usageTime and usageReason, and the
 * common name is kept in drugName's tag; onClickOk reads them back from there instead of from
 * fields.
 */
public class CommonDrugUsageActivity extends MvpActivity<DrugUsageView, DrugUsagePresenter> implements DrugUsageView, View.OnClickListener {


    TextView drugName;
    EditText drugSpec;
    EditText dosage;
    TextView dosageUnit;//用量单位
    EditText cycle;
    EditText durgNumber;
    TextView durgUnit; //药的单位
    TextView durgNumberSpec;//取药数量单位
    private TextView tvAdd;
    private TextView tvAddDay;
    private TextView tvDelete;
    private TextView tvDeleteDay;
    TextView mIndexView;
    LinearLayout reasonParent;
    TextView usageWay;
    TextView usageSpec;

    TextView usageTime;
    TextView usageReason;

    EditText mRemarks;
    private LinearLayout drug_num_spe_parent;
    private LinearLayout ll_worktable_time;
    private TextView tvYaoGuiGe;
    private LinearLayout tvYongFaYongLiang;
    private View viewLin1;

    /**
     * 1：药品列表添加，2：医嘱详情修改
     */
    private int type;
    String orderNum;
    String orderCode;
    /**
     * delDrug replaces the frequency and usage lists wholesale when the dictionary arrives but
     * appends to reasonListBeans, after first adding its own placeholder entry.
     */
    private List<DrugUsageDicResEntity.FrequencyListBean> frequencyListBeans = new ArrayList<>();
    private List<DrugUsageDicResEntity.ReasonListBean> reasonListBeans = new ArrayList<>();
    private List<DrugUsageDicResEntity.UsageListBean> usageListBeans = new ArrayList<>();
    /**
     * -1 means no frequency rate is known yet, and postDrugNum sends nothing while it holds this
     * value. A frequency pick or delDrug sets it.
     */
    private double converRate = -1;
    /**
     * Last day count parsed from the cycle field. The day buttons keep it between 0 and 31, and
     * postDrugNum sends this field rather than the text.
     */
    private int days = 0;
    private double minBillPackingNum;//最小包装数（每支含药量）
    /**
     * measureNum is also the step that the tvAdd and tvDelete buttons add to or subtract from the
     * dose.
     */
    private double measureNum;//基本剂量，每支或每片药
    /**
     * Set only by updateDurgUsageData and sent back in okType2, so it stays null on the new-drug
     * path.
     */
    private String xId;
    /**
     * Current single dose. The dosage watcher, the stepper buttons, refreshView and both confirm
     * checks all write it, and postDrugNum reads it.
     */
    private double singleDoes = 0;

    /**
     * Read from the intent in goStart. postDrugDetaisList calls getType on it, so the activity
     * must be started with this extra set.
     */
    SelectCategoryDrugActivity.DrugTypeData drugTypeData;


    /**
     * 华南新增参数
     */

    private String dosage_hn;
    /**
     * These four are filled only when Constants.isHnHt() is true, by either sticky handler, and
     * are forwarded by postDrugNum under the same condition.
     */
    private String mzSaleWay;
    private String packageQyt;
    private String drugFrom;

    /**
     * The extra keys must match the ones goStart reads, including the "oriderCode" spelling.
     */
    public static void startSelf(Context context, String orderNumber, String oriderCode, SelectCategoryDrugActivity.DrugTypeData type) {
        Intent intent = new Intent(context, CommonDrugUsageActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("oriderCode", oriderCode);
        intent.putExtra("DRUG_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.new_mediccloud_drugusage;
    }

    @Override
    public void goStart() {
        orderNum = getIntent().getStringExtra("orderNumber");
        orderCode = getIntent().getStringExtra("oriderCode");
        drugTypeData = (SelectCategoryDrugActivity.DrugTypeData) getIntent().getSerializableExtra("DRUG_TYPE");
        // initTitle only installs a click handler, so the views it reads can be bound afterwards.
        // hideReason needs reasonParent, so it must come after findViews.
        initTitle();
        findViews();
        hideReason();
        mRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live length out of 40, for example "12/40". The watcher only displays
                // the count and does not cut the text.
                mIndexView.setText(s.length() + "/40");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fetches the entries already on this order so onClickOk can detect the same drug twice.
        // Until the reply arrives drugDetailsList is null and that check is skipped.
        postDrugDetaisList();
    }


    private void findViews() {
        viewLin1 = findViewById(R.id.viewLine1);
        mIndexView = findViewById(R.id.worktable_index);
        mRemarks = findViewById(R.id.worktable_remarks);
        reasonParent = findViewById(R.id.worktable_reasonParent);

        usageWay = findViewById(R.id.worktable_usage);
        usageSpec = findViewById(R.id.tvYaoGuiGe);
        usageTime = findViewById(R.id.worktable_time);
        usageReason = findViewById(R.id.worktable_reason);
        drugName = findViewById(R.id.worktable_drugName);
        drugSpec = findViewById(R.id.worktable_drugSpec);
        dosage = findViewById(R.id.worktable_dosage);
        dosageUnit = findViewById(R.id.dosage_unit);
        cycle = findViewById(R.id.worktable_cycle);
        durgNumber = findViewById(R.id.worktable_drugNumber);
        durgNumberSpec = findViewById(R.id.drug_num_spe);
        durgUnit = findViewById(R.id.drugUnit);


        usageWay.setOnClickListener(this);

        usageTime.setOnClickListener(this);
        usageReason.setOnClickListener(this);
        tvDelete = findViewById(R.id.tvDelete);
        tvDelete.setOnClickListener(this);
        tvDeleteDay = findViewById(R.id.tvDeleteDay);
        tvDeleteDay.setOnClickListener(this);
        tvAdd = findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(this);
        tvAddDay = findViewById(R.id.tvAddDay);
        tvAddDay.setOnClickListener(this);

        tvYaoGuiGe = findViewById(R.id.tvYaoGuiGe);
        tvYaoGuiGe.setOnClickListener(this);

        tvYongFaYongLiang = findViewById(R.id.tvYongFaYongLiang);
        drug_num_spe_parent = findViewById(R.id.drug_num_spe_parent);
        ll_worktable_time = findViewById(R.id.ll_worktable_time);

        // Second confirm path. It repeats the toolbar button's checks from initTitle in the same
        // order and ends in onClickOk.
        tvYongFaYongLiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(dosage.getText()) || TextUtils.isEmpty(cycle.getText())) {
                    ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_qingshurubitianxiang));
                    return;
                }
                String edittext1 = dosage.getText().toString();
                try {
                    // A dose that will not parse, or one at or below zero, for example "0" or
                    // "0.0", stops the confirm with a toast.
                    singleDoes = Double.parseDouble(edittext1.toString());
                    if (singleDoes <= 0.0) {
                        ToastUtils.showShort("单次计量不能为0");
                        return;
                    }

                } catch (Exception e) {
                    ToastUtils.showShort("单次计量请重新填写");
                    return;
                }

                // A quantity of exactly "0" is rejected here, although the durgNumber watcher
                // normally clears that text first.
                if (TextUtils.isEmpty(durgNumber.getText()) || durgNumber.getText().toString().equals("0")) {
                    ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_quyaoshuliangbunengweikong));
                    return;
                }

                if (TextUtils.isEmpty(usageWay.getText())) {
                    ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_weihuoqudaoyaotujing_qingshuaxinhouzhongshi));
                    return;
                }
                if (TextUtils.isEmpty(usageTime.getText())) {
                    ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_weihuoqudaopinci_qingshuaxinhouzhongshi));
                    return;
                }

                // Only dot-free text is parsed here, because Integer.parseInt would throw on
                // "3.5". Decimals are rejected by the next check instead.
                if (!TextUtils.isEmpty(cycle.getText().toString()) && !cycle.getText().toString().contains(".") && Integer.parseInt(cycle.getText().toString()) > 31) {
                    ToastUtils.showShort("开药天数1-31天");
                    return;
                }

                // edittext1 is the dosage text, which is already known to be non-empty, so this
                // branch always runs and reloads days from the cycle field.
                if (!TextUtils.isEmpty(edittext1)) {
                    if (cycle.getText().toString().contains(".")) {
                        ToastUtils.showShort("开药天数1-31天");
                        return;
                    }
                    days = Integer.parseInt(cycle.getText().toString());
                }
                // Catches "0", for example, which parses to 0 days.
                if (days == 0) {
                    ToastUtils.showShort("开药天数1-31天");
                    return;
                }
                onClickOk();
            }
        });
        // Allows at most 9 digits before and 9 after the decimal point. The filter class below
        // shows how each edit is checked.
        dosage.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9,
                9)});
        dosage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // A leading "." is skipped; the filter turns a lone "." typed into an empty
                    // field into "0.". A parse failure is ignored and singleDoes keeps its
                    // previous value.
                    if (!s.toString().startsWith(".")) {
                        try {
                            singleDoes = Double.parseDouble(s.toString());
                            postDrugNum();
                        } catch (Exception e) {

                        }

                    }
                }
            }
        });
        cycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the text holds a "." nothing is updated and days keeps its last value.
                if (!s.toString().contains(".")) {
                    // Typing "45" drops the last character and leaves "4". That setText re-enters
                    // this watcher, which then handles "4", so this pass returns.
                    if (!TextUtils.isEmpty(cycle.getText().toString()) && Integer.parseInt(cycle.getText().toString()) > 31) {
                        cycle.setText(cycle.getText().subSequence(0, cycle.getText().toString().length() - 1));
                        cycle.setSelection(cycle.length());
                        ToastUtils.showShort("开药天数1-31天");
                        return;
                    }
                    if (!TextUtils.isEmpty(s)) {
                        if (s.toString().contains(".")) {
                            ToastUtils.showShort("开药天数1-31天");
                            return;
                        }
                        days = Integer.parseInt(s.toString());

                    }
                    // Empty text leaves days unchanged, so a prior non-zero value still reaches
                    // switchReason (which hides the reason row) and postDrugNum (which returns on
                    // empty cycle). A typed "0" stops here instead.
                    if (days == 0) {
                        ToastUtils.showShort("开药天数1-31天");
                        return;
                    }
                    switchReason();
                    postDrugNum();
                }
            }
        });

        usageTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any change to the frequency text, whether from the picker or from refreshView,
                // asks for a new quantity.
                postDrugNum();
            }
        });

        durgNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A lone "0" is cleared so the field reads empty rather than zero; "10" is left
                // alone.
                if (s.toString().equals("0")) {
                    durgNumber.setText("");
                }
            }
        });
    }

    /**
     * The reason row appears from 7 days up: "7" shows it, "6" or an empty field hides it.
     */
    private void switchReason() {
        if (!TextUtils.isEmpty(cycle.getText()) && !(Double.parseDouble(cycle.getText().toString()) < 7)) {
            showReason();
        } else {
            hideReason();
        }
    }

    /**
     * The toolbar's right text becomes the confirm button. Its checks match the tvYongFaYongLiang
     * handler: required fields, a positive dose, a non-zero quantity, a chosen route and
     * frequency, and 1 to 31 whole days.
     */
    private void initTitle() {
        vToolRightTextView.setText(StringsUtils.getString(R.string.commbyh_queding));
        vToolRightTextView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(dosage.getText()) || TextUtils.isEmpty(cycle.getText())) {
                ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_qingshurubitianxiang));
                return;
            }
            String edittext1 = dosage.getText().toString();
            try {
                singleDoes = Double.parseDouble(edittext1.toString());
                if (singleDoes <= 0.0) {
                    ToastUtils.showShort("单次计量不能为0");
                    return;
                }

            } catch (Exception e) {
                ToastUtils.showShort("单次计量请重新填写");
                return;
            }

            if (TextUtils.isEmpty(durgNumber.getText()) || durgNumber.getText().toString().equals("0")) {
                ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_quyaoshuliangbunengweikong));
                return;
            }

            if (TextUtils.isEmpty(usageWay.getText())) {
                ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_weihuoqudaoyaotujing_qingshuaxinhouzhongshi));
                return;
            }
            if (TextUtils.isEmpty(usageTime.getText())) {
                ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_weihuoqudaopinci_qingshuaxinhouzhongshi));
                return;
            }

            if (!TextUtils.isEmpty(cycle.getText().toString()) && !cycle.getText().toString().contains(".") && Integer.parseInt(cycle.getText().toString()) > 31) {
                ToastUtils.showShort("开药天数1-31天");
                return;
            }

            if (!TextUtils.isEmpty(cycle.getText().toString())) {
                if (cycle.getText().toString().contains(".")) {
                    ToastUtils.showShort("开药天数1-31天");
                    return;
                }
                days = Integer.parseInt(cycle.getText().toString());
            }
            if (days == 0) {
                ToastUtils.showShort("开药天数1-31天");
                return;
            }
            onClickOk();
        });
    }

    /**
     * Stored by addDurgUsageData. Its drug code is what onClickOk compares against
     * drugDetailsList.
     */
    DrugAdviceItemBean drugData;

    /**
     * Type 1 builds a DrugAdviceUsageEntity and type 2 goes to okType2. Each path posts one event
     * and finishes, except type 1 when the duplicate prompt is shown.
     */
    public void onClickOk() {
        if (type == 1) {
            DrugAdviceUsageEntity entity = new DrugAdviceUsageEntity();
            DrugAdviceUsageEntity.DrugRecordDtoBean drugRecordDtoBean = new DrugAdviceUsageEntity.DrugRecordDtoBean();
            // The common name comes from drugName's tag set in refreshView. The reason tag here is
            // expected to have been set by delDrug or the reason picker.
            drugRecordDtoBean.setCommonName(drugName.getTag().toString());//通用名
            drugRecordDtoBean.setCycle(Integer.parseInt(cycle.getText().toString()));//疗程
            try {
                drugRecordDtoBean.setSingleDoes(Double.parseDouble(dosage.getText().toString()));//单次剂量
            } catch (Exception e) {
                ToastUtils.showShort("用法用量填写错误");
                return;
            }
            drugRecordDtoBean.setDrugUsageDesc(usageWay.getText().toString());//用药途径
            drugRecordDtoBean.setFrequencyDesc(usageTime.getText().toString());//频次
            drugRecordDtoBean.setReason(usageReason.getText().toString());//疗程相关的原因
            drugRecordDtoBean.setRemark(mRemarks.getText().toString());//疗程相关的备注
            // Parsed as a double, but the text normally holds the whole number written by
            // getDrugNum.
            drugRecordDtoBean.setDrugDosage(Double.parseDouble(durgNumber.getText().toString()));//总剂量
            drugRecordDtoBean.setFrequencyId(usageTime.getTag().toString());//频次ID
            drugRecordDtoBean.setReasonId(usageReason.getTag().toString());//疗程原因ID
            if (usageWay.getTag() != null)
                drugRecordDtoBean.setUsageId(usageWay.getTag().toString());//用药途径编码
            //医嘱中已有相同药品编码时,弹出提示框,提示是否覆盖
            if (drugDetailsList!=null) {
                for (CheckAdviceDetailsResEntity bean : drugDetailsList) {
                    if (!TextUtils.isEmpty(bean.getDrugCode()) && !TextUtils.isEmpty(drugData.getItemListBean().getDrugCode()) && bean.getDrugCode().equals(drugData.getItemListBean().getDrugCode())){
                        // Confirming posts the entity with the covert flag set and closes.
                        // Cancelling posts nothing and leaves the form open.
                        showOverPrescribe(new Runnable<String>() {
                            @Override
                            public void runnable(String content) {
                                entity.setCovert(true);
                                entity.setDrugRecordDto(drugRecordDtoBean);
                                EventBus.getDefault().post(entity);
                                finish();
                            }
                        });
                        return;
                    }
                }
            }
            entity.setDrugRecordDto(drugRecordDtoBean);
            EventBus.getDefault().post(entity);
            finish();
        }
        if (type == 2) {
            okType2();
        }
    }

    /**
     * Unlike type 1, this also sends the measure unit, the packing and base dose numbers, and xId.
     * The reason id is optional here.
     */
    private void okType2() {
        CheckAdviceUpdateEntity entity = new CheckAdviceUpdateEntity();
        CheckAdviceUpdateEntity.DrugRecordDtoBean bean = new CheckAdviceUpdateEntity.DrugRecordDtoBean();
        bean.setCommonName(drugName.getTag().toString());//通用名
        bean.setCycle(Integer.parseInt(cycle.getText().toString()));//疗程
        try {
            bean.setSingleDoes(Double.parseDouble(dosage.getText().toString()));//单次剂量
        } catch (Exception e) {
            ToastUtils.showShort("用法用量填写错误");
            return;
        }
        bean.setMeasureUnit(usageSpec.getText().toString());//药品规格
        bean.setDrugUsageDesc(usageWay.getText().toString());//用药途径
        bean.setFrequencyDesc(usageTime.getText().toString());//频次
        bean.setReason(usageReason.getText().toString());//疗程相关的原因
        bean.setRemark(mRemarks.getText().toString());//疗程相关的备注
        bean.setDrugDosage(Double.parseDouble(durgNumber.getText().toString()));//总剂量
        bean.setFrequencyId(usageTime.getTag().toString());//频次ID
        if (usageReason.getTag() != null)
            bean.setReasonId(usageReason.getTag().toString());//疗程原因ID
        bean.setUsageId(usageWay.getTag().toString());//用药途径编码


        bean.setMinBillPackingNum(minBillPackingNum);
        bean.setMeasureNum(measureNum);
        bean.setXId(xId);
        entity.setDrugRecordDto(bean);
        EventBus.getDefault().post(entity);
        finish();
    }
    /**
     * Result of postDrugDetaisList. It stays null if the request fails or has not yet returned.
     */
    private List<CheckAdviceDetailsResEntity> drugDetailsList;

    /**
     * 获取医嘱列表数据
     */
    private void postDrugDetaisList() {

        // The request combines the order number and code from the intent, the drug type, and the
        // current hospital name.
        GetAdviceList adviceList = new GetAdviceList(orderNum, orderCode, drugTypeData.getType(), VertifyDataUtil.getInstance().getHosName());
        new MainModel().getDurgDetailsList(adviceList)
                .subscribe(new ProgressObserver<ResponseBody<List<CheckAdviceDetailsResEntity>>>(this) {
                    @Override
                    public void onReqNext(ResponseBody<List<CheckAdviceDetailsResEntity>> listResponseBody) {
                        drugDetailsList = listResponseBody.getResult();
                    }

                    // Errors are dropped, so drugDetailsList stays null and onClickOk skips the
                    // duplicate check.
                    @Override
                    public void onError(Throwable e) {
                    }
                });


    }

    private void hideReason() {
        reasonParent.setVisibility(View.GONE);
    }

    private void showReason() {
        reasonParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == usageWay)
            showUsageWayDialog();
        if (v == usageTime)
            showUsageTimeDialog();
        if (v == usageReason)
            showUsageReasonDialog();
        if (v == tvDelete) {
            // BigDecimal.valueOf goes through the double's decimal string, so 0.3 minus 0.1 gives
            // 0.2 instead of 0.19999999999999998.
            BigDecimal first = BigDecimal.valueOf(singleDoes);
            BigDecimal second = BigDecimal.valueOf(measureNum);
            // Results at or below zero clamp to 0.0, for example 0.25 minus 0.5. Setting the text
            // fires the dosage watcher, which asks for a new quantity.
            singleDoes = first.subtract(second).doubleValue() <= 0 ? 0.0 : first.subtract(second).doubleValue();
            dosage.setText(format2(singleDoes));
        }
        // Adds one base dose, for example 0.5 plus 0.25 gives 0.75 shown as "0.75".
        if (v == tvAdd) {
            BigDecimal first = BigDecimal.valueOf(singleDoes);
            BigDecimal second = BigDecimal.valueOf(measureNum);
            singleDoes = first.add(second).doubleValue();
            dosage.setText(format2(singleDoes));
        }

        // days never goes above 31. Setting the text fires the cycle watcher, which recomputes.
        if (v == tvAddDay) {
            days = Math.min(days + 1, 31);
            cycle.setText(String.valueOf(days));
        }
        // Stops at 0; the resulting "0" reaches the cycle watcher's zero branch, which shows the
        // day-range toast and recomputes nothing.
        if (v == tvDeleteDay) {
            --days;
            days = days <= 0 ? 0 : days;
            cycle.setText(String.valueOf(days));
        }

    }


    /**
     * Plain String.valueOf, so whole values keep a trailing ".0", for example 1.0 becomes "1.0".
     */
    public String format2(double sTemp) {
        return String.valueOf(sTemp);
    }


    /**
     * Two-button prompt. Only the positive button runs the callback, passing an empty string.
     */
    private void showOverPrescribe(Runnable<String> runnable) {
        AlertDialog notify = new AlertDialog.Builder(this)
                .setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi))
                .setMessage(StringsUtils.getString(R.string.mediccloud_gaijiyaofangshideyaopinyikaiju_shifoufugai))
                .setNegativeButton(StringsUtils.getString(R.string.commbyh_quxiao), (dialog, which) -> {
                })
                .setPositiveButton(StringsUtils.getString(R.string.commbyh_queding), (dialog, which) -> {
                    if (runnable!=null){
                        runnable.runnable("");
                    }
                })
                .show();
    }

    /**
     * Does nothing until the dictionary has loaded. The picker writes the chosen label into
     * usageWay, and the callback stores the matching id in its tag.
     */
    private void showUsageWayDialog() {

        if (usageListBeans.size() == 0) return;
        List<String> labels = new ArrayList<>();
        Map<String, String> id = new HashMap<>();
        for (DrugUsageDicResEntity.UsageListBean bean : usageListBeans) {
            labels.add(bean.getUsageDesc());
            // Labels are the map keys, so if two entries share a description the later one's id
            // wins.
            id.put(bean.getUsageDesc(), bean.getXId());
        }
        commonShowDialog(labels, usageWay, StringsUtils.getString(R.string.mediccloud_jiyaotujing), new Runnable<String>() {
            @Override
            public void runnable(String content) {
                usageWay.setTag(id.get(content));
            }
        });
    }


    /**
     * 频次选择弹窗，勾选当前已选频次
     */
    private void showUsageTimeDialog() {

        if (frequencyListBeans.size() == 0) return;
        // Marks as checked only the entry whose description equals the current frequency text, so
        // the sheet opens on the current choice.
        String timeString = usageTime.getText().toString();
        for (DrugUsageDicResEntity.FrequencyListBean bean : frequencyListBeans) {
            String text = bean.getFrequencyDesc();
            if (TextUtils.isEmpty(timeString) || !timeString.equals(bean.getFrequencyDesc())) {
                bean.setCheck(false);
            } else {
                bean.setCheck(true);
            }
        }
        NDEBottomDrugListDialog.with(viewLin1, this).bindListener(new NDEBottomDrugDialogSpe.OnClickItem() {
            @Override
            public void click(DrugUsageDicResEntity.FrequencyListBean entity) {
                // The tag and rate are set before the text because setting the text fires the
                // usageTime watcher, and postDrugNum reads both.
                usageTime.setTag(entity.getFrequencyId());
                converRate = entity.getFrequencyRate();
                usageTime.setText(entity.getFrequencyDesc());

            }
        }).bindData(frequencyListBeans).show();

    }


    /**
     * Passes no target view, so the callback alone writes the text and tag.
     */
    private void showUsageReasonDialog() {
        if (reasonListBeans.size() == 0) return;
        List<String> labels = new ArrayList<>();
        Map<String, String> id = new HashMap<>();
        for (DrugUsageDicResEntity.ReasonListBean bean : reasonListBeans) {
            labels.add(bean.getReasonDesc());
            id.put(bean.getReasonDesc(), bean.getReasonId());
        }
        commonShowDialog(labels, null, StringsUtils.getString(R.string.mediccloud_liyou), new Runnable<String>() {
            @Override
            public void runnable(String content) {
                // The placeholder label added by delDrug clears the field instead of showing the
                // label. The tag still gets that placeholder's id.
                if (content.equals("无")) {
                    usageReason.setText("");
                } else {
                    usageReason.setText(content);
                }
                usageReason.setTag(id.get(content));
            }
        });
    }

    /**
     * Opens a wheel picker over labels. On selection it runs the callback, then writes the item
     * into textView if one was given, then dismisses.
     */
    public void commonShowDialog(List<String> labels, TextView textView, String type, Runnable<String> runnable) {
        WheelDialog dialog = new WheelDialog(getMContext(), "");
        dialog.setLabels(labels);
        dialog.setOnWheelSelectListener((position, item) -> {
            // The rate is updated only when the title equals the frequency label, and it is taken
            // by position from frequencyListBeans, so the labels must be in that list's order.
            if (type.equals(StringsUtils.getString(R.string.mediccloud_pinci))) {
                CommonDrugUsageActivity.this.converRate = frequencyListBeans.get(position).getFrequencyRate();
            }
            if (runnable != null) {
                runnable.runnable(item);
            }

            if (textView != null) {
                textView.setText(item);
            }
            dialog.dismiss();
        });
        // Reads the dialog's private tv_success field by reflection to recolor it, so this depends
        // on WheelDialog keeping that field name.
        TextView tv_success = (TextView) ReflectUtils.reflect(dialog).field("tv_success").get();
        tv_success.setTextColor(Color.parseColor("#5863DE"));

        dialog.show();
        dialog.setCancelable(false);
    }


    /**
     * Asks the presenter for the usage dictionary of this drug code; the answer arrives in
     * getTypeList.
     */
    public void postType(String code) {
        p.getTypeList(code);
    }

    /**
     * Sends a quantity request only when the dose, days and frequency are all filled and a rate is
     * known. The reply arrives in getDrugNum.
     */
    public void postDrugNum() {
        if (TextUtils.isEmpty(dosage.getText()))
            return;
        if (TextUtils.isEmpty(cycle.getText()))
            return;
        // Skips text ending in a dot, for example "3.", while the user is still typing.
        if (cycle.getText().toString().substring(cycle.getText().length() - 1).equals(".")) {
            return;
        }
        if (TextUtils.isEmpty(usageTime.getText()))
            return;
        if (converRate == -1)
            return;
        JsonObject json = new JsonObject();
        json.addProperty("converRate", converRate);
        // Sends the days field, not the text, so its value is whatever the last successful parse
        // left.
        json.addProperty("days", days);
        json.addProperty("measureNum", measureNum);
        json.addProperty("minBillPackingNum", minBillPackingNum);
        json.addProperty("singleDoes", singleDoes);
        //华南新增参数
        if (Constants.isHnHt()) {
            json.addProperty("dosage", dosage_hn);
            json.addProperty("mzSaleWay", mzSaleWay);
            json.addProperty("packageQyt", packageQyt);
            json.addProperty("hospitalName", VertifyDataUtil.getInstance().getHosName());
            json.addProperty("drugFrom", drugFrom);
            // The frequency id is added only when the frequency tag has been set.
            if (usageTime.getTag() != null)
                json.addProperty("frequencyId", usageTime.getTag().toString());
        }


        p.getDrugNum(json);
    }

    /**
     * True after addDurgUsageData and false after updateDurgUsageData. delDrug reads it to decide
     * whether to fill defaults or keep the loaded values.
     */
    private boolean isNewAdd;

    /**
     * 药品列表添加的
     *
     * @param entity
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void addDurgUsageData(DrugAdviceItemBean entity) {
        /**
         * 华南新增内容
         */
        if (Constants.isHnHt()) {
            dosage_hn = entity.getItemListBean().getDosage();
            mzSaleWay = entity.getItemListBean().getMzSaleWay();
            packageQyt = entity.getItemListBean().getPackageQyt();
            drugFrom = entity.getItemListBean().getDrugFrom();
        }
        /**
         * 常规内容
         */
        refreshView(entity);
        // refreshView switches to type 1 and fills the form, and postType loads the dictionary.
        // The sticky event is then removed so it is not delivered again on a later registration.
        drugData = entity;
        postType(entity.getItemListBean().getDrugCode());
        EventBus.getDefault().removeStickyEvent(entity);
        isNewAdd = true;
        switchReason();

    }

    /**
     * 药品详情跳转更新的
     *
     * @param entity
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void updateDurgUsageData(CheckAdviceDetailsResEntity entity) {
        /**
         * 华南新增内容
         */
        if (Constants.isHnHt()) {
            dosage_hn = entity.getDosage();
            mzSaleWay = entity.getMzSaleWay();
            packageQyt = entity.getPackageQyt();
            drugFrom = entity.getDrugFrom();
        }
        /**
         * 常规内容
         **/
        refreshView(entity);
        // Kept only on this path so okType2 can send it back.
        xId = entity.getxId();
        postType(entity.getDrugCode());
        EventBus.getDefault().removeStickyEvent(entity);
        isNewAdd = false;
        switchReason();

    }

    /**
     * Sets type 1 and fills the form from the list item. The dose starts at one base dose
     * (measureNum) and the quantity unit comes from the whole-packing unit.
     */
    private void refreshView(DrugAdviceItemBean entity) {
        type = 1;
        // Any exception from the hint dialog is swallowed so the form still fills.
        try{
            newHTHint(entity);
        }catch (Exception e){

        }
        //数字限制
        InputUtils.noZero(dosage, String.valueOf(entity.getItemListBean().getMeasureNum()).length());
        // When Constants.isHt() is true only the common name is shown, otherwise
        // "product（common）".
        if (Constants.isHt()){
            drugName.setText(TextUtils.isEmpty(entity.getItemListBean().getCommonName())? "" : entity.getItemListBean().getCommonName());
        }else {
            drugName.setText(String.format("%s（%s）", entity.getItemListBean().getProductName(), entity.getItemListBean().getCommonName()));
        }
        dosage.setText(format2(entity.getItemListBean().getMeasureNum()));
        drugName.setTag(entity.getItemListBean().getCommonName());
        drugSpec.setText("规格：" + entity.getItemListBean().getDrugSpec());
        usageSpec.setText(entity.getItemListBean().getMeasureUnit());

        durgNumberSpec.setText(entity.getItemListBean().getWholePackingUnit());
        minBillPackingNum = entity.getItemListBean().getMinBillPackingNum();
        measureNum = entity.getItemListBean().getMeasureNum();//基本剂量
        if (!TextUtils.isEmpty(dosage.getText().toString())) {
            try {
                singleDoes = Double.parseDouble(dosage.getText().toString());
                dosage.setText(format2(singleDoes));
            }catch (Exception e){

            }
        }
        // Reparses any day count already in the field and writes it back, which fires the cycle
        // watcher.
        if (!TextUtils.isEmpty(cycle.getText().toString())) {

            days = Integer.parseInt(cycle.getText().toString());
            cycle.setText(String.valueOf(days));

        }

    }

    /**
     * Sets type 2 and fills every field from the saved entry, including the ids kept in view tags.
     * Each setText here fires its watcher, but postDrugNum returns early while converRate is still
     * -1.
     */
    private void refreshView(CheckAdviceDetailsResEntity entity) {
        type = 2;
        minBillPackingNum = entity.getMinBillPackingNum();
        measureNum = entity.getMeasureNum();
        if (Constants.isHt()){
            drugName.setText(TextUtils.isEmpty(entity.getCommonName())? "" : entity.getCommonName());
        }else {
            drugName.setText(String.format("%s（%s）", entity.getProductName(), entity.getCommonName()));
        }

        drugName.setTag(entity.getCommonName());
        drugSpec.setText("规格：" + entity.getDrugSpec());
        entity.getSingleDoes().toString();
        dosage.setText(String.valueOf(entity.getSingleDoes()));

        usageWay.setText(entity.getDrugUsageDesc());
        usageTime.setText(entity.getFrequencyDesc());
        cycle.setText(entity.getCycle() + "");
        usageReason.setText(entity.getReason());
        // The saved quantity is truncated to a whole number, for example 2.9 shows as "2".
        durgNumber.setText(entity.getDrugDosage().intValue() + "");
        mRemarks.setText(entity.getRemark());
        usageSpec.setText(entity.getMeasureUnit());
        durgNumberSpec.setText(entity.getWholePackingUnit());
        usageTime.setTag(entity.getFrequencyId());
        usageReason.setTag(entity.getReasonId());
        usageWay.setTag(entity.getUsageId());
        oriWay = entity.getDrugUsageDesc();

        try {
            this.singleDoes = Double.parseDouble(dosage.getText().toString());
        } catch (Exception e) {

        }
        // Reloads days from the text just set, so the cycle, dose and steppers start from the
        // saved values.
        days = Integer.parseInt(cycle.getText().toString());

        dosage.setText(format2(singleDoes));
        cycle.setText(String.valueOf(days));

    }

    /**
     * When Constants.isBJHt() is true, a stock of exactly 0 shows the no-stock dialog instead of
     * loading the pickers. A null stock still loads them.
     */
    @Override
    public void getTypeList(DrugUsageDicResEntity entity) {
        //库存为0时提示暂无库存
        if (Constants.isBJHt()){
            if (entity.getStock() != null && entity.getStock().intValue() == 0  ){
                noInventory();
            }else {
                delDrug(entity);
            }
        }else {
            delDrug(entity);
        }
    }

    /**
     * Relies on each dictionary list having at least one entry, because the new-drug defaults use
     * index 0.
     */
    public void delDrug(DrugUsageDicResEntity entity) {
        frequencyListBeans = entity.getFrequencyList();
        // The placeholder reason is added ahead of the server's reasons, so for a new drug it is
        // the default at index 0.
        DrugUsageDicResEntity.ReasonListBean reasonListBean = new DrugUsageDicResEntity.ReasonListBean();
        reasonListBean.setReasonId("");
        reasonListBean.setReasonCode("");
        reasonListBean.setReasonDesc("无");
        reasonListBeans.add(reasonListBean);

        reasonListBeans.addAll(entity.getReasonList());
        usageListBeans = entity.getUsageList();

        // For a new drug, the first frequency and first route become the defaults, with their ids
        // in the view tags.
        if (isNewAdd) {
            usageTime.setText(frequencyListBeans.get(0).getFrequencyDesc());
            usageTime.setTag(frequencyListBeans.get(0).getFrequencyId());
            usageReason.setTag(reasonListBeans.get(0).getReasonId());
            usageWay.setText(usageListBeans.get(0).getUsageDesc());
            usageWay.setTag(usageListBeans.get(0).getXId());
            converRate = frequencyListBeans.get(0).getFrequencyRate();
        } else {
            // When editing, the rate is looked up by the saved frequency text and the last match
            // wins. If nothing matches, converRate stays -1 and postDrugNum sends nothing.
            for (DrugUsageDicResEntity.FrequencyListBean bean : frequencyListBeans) {
                if (bean.getFrequencyDesc().equals(usageTime.getText().toString())) {
                    converRate = bean.getFrequencyRate();
                }
            }
            postDrugNum();
        }
    }


    String oriWay;

    /**
     * Shows only the whole part of the returned quantity, for example 2.9 becomes "2", and makes
     * its unit label visible.
     */
    @Override
    public void getDrugNum(Double mdrugNum) {

        durgNumber.setText(mdrugNum.intValue() + "");
        durgNumberSpec.setVisibility(View.VISIBLE);

    }

    /**
     * 抗生素药品提示
     * @param entity
     */
    public void newHTHint(DrugAdviceItemBean entity) {
        // The dialog appears only when Constants.isKSS() is true and the item's antibiotic flag is
        // exactly "1". Cancelling closes the whole activity.
        if (Constants.isKSS()) {
            if (!TextUtils.isEmpty(entity.getItemListBean().getIsAntibiotic()) && entity.getItemListBean().getIsAntibiotic().equals("1")) {
                DialogUtils.INSTANCE.createKSSDialog(this, new CustomDialogCallBack() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void commit(String content) {
                        // Confirming fills the remarks with a fixed hint and puts the cursor at
                        // its end, which also updates the 0/40 counter.
                        String hint = getResources().getString(R.string.mediccloud_kss_hint);
                        mRemarks.setText(hint);
                        mRemarks.setSelection(hint.length());
                    }
                });

            }
        }
    }

    /**
     * Asks the presenter for item details using the drug code and the current hospital id as organ
     * id.
     */
    public void drugItemDetail(String drugcode) {
        NewDrugUseEntity usageEntity = new NewDrugUseEntity();
        usageEntity.setDrugCode(drugcode);
        usageEntity.setOrganId(String.valueOf(VertifyDataUtil.getInstance().getHospitalId()));
        p.drugItemDetail(usageEntity);

    }

    @Override
    public void getDays(Integer days) {

    }

    /**
     * No cancel button is shown, and its single button closes the activity.
     */
    public void noInventory() {
        CenterHintDialog.with(this).setTitle("温馨提示")
                .setMesssage("当前药品暂无库存，请开具其他药品")
                .setRightText(StringsUtils.getString(R.string.mediccloud_wozhidaole)).setShowCancel(false)
                .bindOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    /**
     * Plain double arithmetic, unlike the BigDecimal steps the stepper buttons use.
     */
    public double add(double v1, double v2) {
        return v1 + v2;
    }

    public double delet(double v1, double v2) {
        return v1 - v2;
    }

    /**
     * Rejects any edit whose resulting text would not be a decimal number within the allowed digit
     * counts.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        Pattern mPattern;

        /**
         * @param digitsBeforeZero 允许小数点前输入的位数
         * @param digitsAfterZero  允许小数点后输入的位数
         */
        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With 9 and 9, "123456789.123456789" matches, but a tenth integer or fraction digit
            // does not. A leading "." such as ".5" also matches.
            mPattern = Pattern.compile(String.format("[0-9]{0,%d}+(\\.[0-9]{0,%d})?", digitsBeforeZero,
                    digitsAfterZero));
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Typing a lone dot into an empty field inserts "0." instead.
            if (".".equals(source) && "".equals(dest.toString())) {
                return "0.";
            }
            // 拼出本次输入或删除后的完整文本再校验
            StringBuilder sourceText = new StringBuilder(dest);
            // An empty source is treated as a deletion of dstart to dend. Otherwise the source is
            // inserted at dstart and the whole result is checked.
            if ("".equals(source)) {
                sourceText.replace(dstart, dend, "");
            } else {
                sourceText.insert(dstart, source);
            }
            Matcher matcher = mPattern.matcher(sourceText.toString());
            // Returning "" drops the edit, and returning null keeps it unchanged.
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    }

}
