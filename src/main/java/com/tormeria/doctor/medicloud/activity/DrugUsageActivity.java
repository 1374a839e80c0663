/*
 * Lets a doctor set the usage of one drug in a prescription order: dose, route, frequency, course
 * length, an optional reason, a remark and the quantity dispensed. A sticky EventBus event chooses
 * the mode and fills the form. A DrugAdviceItemBean sets up a new entry and a
 * CheckAdviceDetailsResEntity sets up an edit. The form then asks the presenter for the frequency,
 * reason and route lists of that drug code and asks it to work out the quantity whenever dose,
 * course or frequency changes. Confirming checks the required fields, posts an entity matching the
 * mode on EventBus and finishes.
 */
package com.tormeria.doctor.medicloud.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.DrugAdviceItemBean;
import com.tormeria.doctor.medicloud.entity.req.CheckAdviceUpdateEntity;
import com.tormeria.doctor.medicloud.entity.req.DrugAdviceUsageEntity;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;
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
import com.soldenia.doctor.worktable.widget.WheelDialog;
import com.yhaoo.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 药物用法
 */
public class DrugUsageActivity extends MvpActivity<DrugUsageView, DrugUsagePresenter> implements DrugUsageView,
    View.OnClickListener{
    EditText dosage;
    EditText cycle;
    EditText durgNumber;
    TextView mIndexView;
    TextView usageWay;
    TextView usageSpec;
    TextView usageTime;
    TextView usageReason;
    TextView drugName;
    TextView drugSpec;
    TextView dosageUnit;
    TextView durgUnit;
    TextView durgNumberSpec;
    LinearLayout reasonParent;
    EditText mRemarks;
    SelectCategoryDrugActivity.DrugTypeData drugTypeData;
    String orderNum;
    String orderCode;
    private String xId;//id
    /**
     * Drug of a new entry, stored by addDurgUsageData; onClickOk compares its drug code with
     * drugDetailsList to find a drug already in the order.
     */
    DrugAdviceItemBean drugData;
    /**
     * Drugs already prescribed in this order, filled by postDrugDetaisList; it stays null if that
     * request fails or has not returned, and then the duplicate check in onClickOk is skipped.
     */
    private List<CheckAdviceDetailsResEntity> drugDetailsList;


    /**
     * The extra keys must match the ones goStart reads back, including the spelling "oriderCode".
     */
    public static void startSelf(Context context, String orderNumber, String oriderCode, SelectCategoryDrugActivity.DrugTypeData type) {

        Intent intent = new Intent(context, DrugUsageActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("oriderCode", oriderCode);
        intent.putExtra("DRUG_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_drugusage;
    }

    @Override
    public void goStart() {
        orderNum = getIntent().getStringExtra("orderNumber");
        orderCode = getIntent().getStringExtra("oriderCode");
        drugTypeData = (SelectCategoryDrugActivity.DrugTypeData) getIntent().getSerializableExtra("DRUG_TYPE");
        initTitle();
        // findViews must run before hideReason and before the remark watcher, because both use
        // views it looks up.
        findViews();
        hideReason();
        mRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the remark length against 200, e.g. 15 characters give "15/200"; the
                // watcher only updates this counter.
                mIndexView.setText(charSequence.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Fetches the drugs already in this order so that a duplicate drug can be detected on
        // confirm.
        postDrugDetaisList();
    }


    private void findViews() {
        mIndexView = findViewById(R.id.worktable_index);
        mRemarks = findViewById(R.id.worktable_remarks);
        reasonParent = findViewById(R.id.worktable_reasonParent);
        usageWay = findViewById(R.id.worktable_usage);
        usageSpec = findViewById(R.id.dosage_spe);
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

        InputUtils.noZero(dosage);
        //用量
        dosage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    try {
                        // Caches the dose for postDrugNum's request; when the field is empty the
                        // old value stays, but postDrugNum then returns early anyway.
                        singleDoes = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        // A value that does not parse, such as a lone ".", leaves singleDoes
                        // unchanged and skips the quantity request.
                        return;
                    }
                }
                postDrugNum();
            }
        });
        //疗程
        cycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the course at 31 days by dropping the last typed character, e.g. "32"
                // becomes "3"; that setText runs this watcher again, which then stores days and
                // recomputes with "3".
                if (!TextUtils.isEmpty(cycle.getText().toString()) && Integer.parseInt(cycle.getText().toString()) > 31){
                    cycle.setText(cycle.getText().subSequence(0,cycle.getText().toString().length() - 1));
                    cycle.setSelection(cycle.length());
                    ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_请输入小于31的正整数));
                    return;
                }
                if (!TextUtils.isEmpty(editable)) {
                    days = Integer.parseInt(editable.toString());
                }
                // Shows the reason row only for longer courses, so it is checked again each time
                // the course changes.
                switchReason();
                postDrugNum();
            }
        });
        //频次
        usageTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires when a frequency is picked from the wheel; commonShowDialog sets
                // converRate before it sets this text, so the request uses the new rate.
                postDrugNum();
            }
        });
        //数量
        durgNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A quantity of exactly "0" is cleared, which leaves the field empty and makes the
                // confirm check ask for a quantity.
                if (editable.toString().equals("0")) {
                    durgNumber.setText("");
                }
            }
        });
    }

    /**
     * 隐藏/显示原因
     */
    private void switchReason() {
        // Empty course or a course under 7 days hides the reason row; e.g. "10" shows it and "5"
        // hides it.
        if (TextUtils.isEmpty(cycle.getText()) || (Double.parseDouble(cycle.getText().toString()) < 7)) {
            hideReason();
        } else {
            showReason();
        }
    }

    private void initTitle() {
        vToolRightTextView.setText(StringsUtils.getString(R.string.commbyh_queding));
        vToolRightTextView.setOnClickListener(view -> {
            // Checks run in this order, and each shows its own toast and stops: dose and course,
            // then a non-zero quantity, then route, then frequency.
            if (TextUtils.isEmpty(dosage.getText()) || TextUtils.isEmpty(cycle.getText())) {
                ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_qingshurubitianxiang));
                return;
            }
            if(TextUtils.isEmpty(durgNumber.getText()) || durgNumber.getText().toString().equals("0")){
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
            onClickOk();
        });
    }

    /**
     * 确定
     */
    public void onClickOk() {
        // type is set by refreshView; it stays 0 until an event has filled the form, and then
        // neither branch runs.
        if (type == 1) {
            DrugAdviceUsageEntity entity = new DrugAdviceUsageEntity();
            DrugAdviceUsageEntity.DrugRecordDtoBean drugRecordDtoBean = new DrugAdviceUsageEntity.DrugRecordDtoBean();
            // The drug name's tag holds the bare common name, while its text may also show the
            // product name.
            drugRecordDtoBean.setCommonName(drugName.getTag().toString());
            drugRecordDtoBean.setCycle(Integer.parseInt(cycle.getText().toString()));
            drugRecordDtoBean.setSingleDoes(Double.parseDouble(dosage.getText().toString()));
            drugRecordDtoBean.setDrugUsageDesc(usageWay.getText().toString());
            drugRecordDtoBean.setFrequencyDesc(usageTime.getText().toString());
            drugRecordDtoBean.setReason(usageReason.getText().toString());
            drugRecordDtoBean.setRemark(mRemarks.getText().toString());
            drugRecordDtoBean.setDrugDosage(Double.parseDouble(durgNumber.getText().toString()));
            drugRecordDtoBean.setFrequencyId(usageTime.getTag().toString());
            drugRecordDtoBean.setReasonId(usageReason.getTag().toString());
            // The route's id is copied only when a tag is present.
            if (usageWay.getTag() != null) {
                drugRecordDtoBean.setUsageId(usageWay.getTag().toString());
            }
            // If the drug of this new entry is already in the order, the doctor must confirm that
            // it is overwritten; confirming posts the entity with covert set to true.
            if (drugDetailsList != null) {
                for (CheckAdviceDetailsResEntity drugD : drugDetailsList) {
                    if (!TextUtils.isEmpty(drugD.getDrugCode()) && !TextUtils.isEmpty(drugData.getItemListBean().getDrugCode()) && drugD.getDrugCode().equals(drugData.getItemListBean().getDrugCode())) {
                        showOverPrescribe(new Runnable<String>() {
                            @Override
                            public void runnable(String object) {
                                entity.setDrugRecordDto(drugRecordDtoBean);
                                entity.setCovert(true);
                                EventBus.getDefault().post(entity);
                                DrugUsageActivity.this.finish();
                            }
                        });
                        // Returns while the dialog is open, so the plain post below runs only when
                        // no duplicate was found; cancelling leaves the form open.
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

    private void okType2() {
        // Builds the edit result, which also carries the packing numbers and the xId of the record
        // being changed.
        CheckAdviceUpdateEntity entity = new CheckAdviceUpdateEntity();
        CheckAdviceUpdateEntity.DrugRecordDtoBean bean = new CheckAdviceUpdateEntity.DrugRecordDtoBean();
        bean.setCommonName(drugName.getTag().toString());
        bean.setCycle(Integer.parseInt(cycle.getText().toString()));
        bean.setSingleDoes(Double.parseDouble(dosage.getText().toString()));
        bean.setDrugUsageDesc(usageWay.getText().toString());
        bean.setFrequencyDesc(usageTime.getText().toString());
        bean.setReason(usageReason.getText().toString());
        bean.setRemark(mRemarks.getText().toString());
        bean.setDrugDosage(Double.parseDouble(durgNumber.getText().toString()));
        bean.setFrequencyId(usageTime.getTag().toString());
        if (usageReason.getTag() != null) {
            bean.setReasonId(usageReason.getTag().toString());
        }
        bean.setUsageId(usageWay.getTag().toString());
        bean.setMinBillPackingNum(minBillPackingNum);
        bean.setMeasureNum(measureNum);
        bean.setXId(xId);
        entity.setDrugRecordDto(bean);
        EventBus.getDefault().post(entity);
        finish();
    }

    private void postDrugDetaisList() {
        // The request uses the order number, order code, drug type from the intent and the
        // hospital name.
        GetAdviceList getAdviceList = new GetAdviceList(orderNum, orderCode, drugTypeData.getType(), VertifyDataUtil.getInstance().getHosName());
        MainModel model = new MainModel();
        model.getDurgDetailsList(getAdviceList).subscribe(new ProgressObserver<ResponseBody<List<CheckAdviceDetailsResEntity>>>(this) {
            // Errors are ignored, which leaves drugDetailsList null.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onReqNext(ResponseBody<List<CheckAdviceDetailsResEntity>> listResponseBody) {
                drugDetailsList = listResponseBody.getResult();
            }
        });
    }

    private void hideReason() {
        reasonParent.setVisibility(View.GONE);
    }

    private void showReason() {
        reasonParent.setVisibility(View.VISIBLE);
    }


    /**
     * Picker dictionaries are filled by getTypeList and are empty until the presenter answers.
     */
    private List<DrugUsageDicResEntity.FrequencyListBean> frequencyListBeans = new ArrayList();

    private List<DrugUsageDicResEntity.ReasonListBean> reasonListBeans = new ArrayList();

    private List<DrugUsageDicResEntity.UsageListBean> usageListBeans = new ArrayList();

    @Override
    public void onClick(View view) {
        // Each picker view opens its own wheel; the reason view is clickable only while
        // reasonParent is shown.
        if (view == usageWay) {
            showUsageWayDialog();

        }
        if (view == usageTime) {
            showUsageTimeDialog();
        }
        if (view == usageReason) {
            showUsageReasonDialog();
        }
    }

    /**
     * The negative button does nothing, so only the positive button runs the callback.
     */
    private void showOverPrescribe(Runnable<String> runnable) {
        new AlertDialog.Builder(this)
                .setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi))
                .setMessage(StringsUtils.getString(R.string.mediccloud_gaijiyaofangshideyaopinyikaiju_shifoufugai))
                .setNegativeButton(StringsUtils.getString(R.string.commbyh_quxiao), (dialogInterface, i) -> {
                })
                .setPositiveButton(StringsUtils.getString(R.string.commbyh_queding), (dialogInterface, i) -> {
                    if (runnable != null) {
                        runnable.runnable("");
                    }

                }).show();
    }

    private void showUsageWayDialog() {
        // Does nothing until the route list has loaded.
        if (usageListBeans.size() == 0) {
            return;
        }
        List<String> stringList = new ArrayList<>();
        // Maps each shown label back to its id; if two entries share a description, the id of the
        // later one is kept.
        HashMap<String, String> map = new HashMap();
        for (DrugUsageDicResEntity.UsageListBean data : usageListBeans) {
            stringList.add(data.getUsageDesc());
            map.put(data.getUsageDesc(), data.getXId());
        }
        commonShowDialog(stringList, usageWay, StringsUtils.getString(R.string.mediccloud_jiyaotujing), new Runnable<String>() {
            @Override
            public void runnable(String object) {
                usageWay.setTag(map.get(object));
            }
        });
    }

    private void showUsageTimeDialog() {
        if (frequencyListBeans.size() == 0) {
            return;
        }
        List<String> stringList = new ArrayList<>();
        HashMap<String, String> map = new HashMap();
        for (DrugUsageDicResEntity.FrequencyListBean data : frequencyListBeans) {
            stringList.add(data.getFrequencyDesc());
            map.put(data.getFrequencyDesc(), data.getFrequencyId());
        }
        commonShowDialog(stringList, usageTime, StringsUtils.getString(R.string.mediccloud_pinci), new Runnable<String>() {
            @Override
            public void runnable(String object) {
                usageTime.setTag(map.get(object));
            }
        });
    }

    /**
     * Frequency rate sent to the quantity calculation; -1 means no rate is known yet, and
     * postDrugNum waits for a real one.
     */
    private double converRate = -1;

    private void showUsageReasonDialog() {
        if (reasonListBeans.size() == 0) {
            return;
        }
        List<String> stringList = new ArrayList<>();
        HashMap<String, String> map = new HashMap();
        for (DrugUsageDicResEntity.ReasonListBean data : reasonListBeans) {
            stringList.add(data.getReasonDesc());
            map.put(data.getReasonDesc(), data.getReasonId());
        }
        // Passes no view because the callback sets the text itself and turns the "无" placeholder
        // into empty text.
        commonShowDialog(stringList, null, StringsUtils.getString(R.string.mediccloud_liyou), new Runnable<String>() {
            @Override
            public void runnable(String object) {
                if (object.equals("无")) {
                    usageReason.setText("");
                } else {
                    usageReason.setText(object);
                }
                // The placeholder's id is "", so picking "无" stores an empty reason id.
                usageReason.setTag(map.get(object));
            }
        });
    }

    public void commonShowDialog(List<String> data, TextView view, String des, Runnable<String> runnable) {
        // Shows a wheel of labels. On selection it updates converRate for the frequency picker,
        // then runs the callback, then sets the label on the view if one was given, then closes.
        WheelDialog wheelView = new WheelDialog(getMContext(), "");
        wheelView.setLabels(data);
        wheelView.setOnWheelSelectListener((index, label) -> {
            // The frequency picker is recognised by its title; the index matches
            // frequencyListBeans because showUsageTimeDialog built the labels from that list in
            // order.
            if (des.equals(StringsUtils.getString(R.string.mediccloud_pinci))) {
                converRate = frequencyListBeans.get(index).getFrequencyRate();
            }
            // The callback runs before setText, so the tag is already set when the text watcher
            // reacts to the new label.
            if (runnable != null) {
                runnable.runnable(label);
            }
            if (view != null) {
                view.setText(label);
            }

            wheelView.dismiss();
        });
        // Reads the wheel's private "tv_success" field by reflection to change its text color.
        TextView tvSuccess = (TextView) ReflectUtils.reflect(wheelView).field("tv_success").get();
        tvSuccess.setTextColor(Color.parseColor("#5863DE"));
        wheelView.show();
        wheelView.setCancelable(false);
    }

    @Override
    public void getTypeList(DrugUsageDicResEntity entity) {
        // Replaces the frequency and route lists, but appends to the reason list, after a "无"
        // placeholder with empty id and code.
        frequencyListBeans = entity.getFrequencyList();
        DrugUsageDicResEntity.ReasonListBean bean = new DrugUsageDicResEntity.ReasonListBean();
        bean.setReasonId("");
        bean.setReasonCode("");
        bean.setReasonDesc("无");
        reasonListBeans.add(bean);
        reasonListBeans.addAll(entity.getReasonList());
        usageListBeans = entity.getUsageList();
        // For a new entry, defaults the frequency, route and reason to the first item of each
        // list. The frequency text is set before converRate, so the postDrugNum call from its
        // watcher still sees the earlier rate.
        if (isNewAdd) {
            usageTime.setText(frequencyListBeans.get(0).getFrequencyDesc());
            usageTime.setTag(frequencyListBeans.get(0).getFrequencyId());
            usageReason.setTag(reasonListBeans.get(0).getReasonId());
            usageWay.setText(usageListBeans.get(0).getUsageDesc());
            usageWay.setTag(usageListBeans.get(0).getXId());
            converRate = frequencyListBeans.get(0).getFrequencyRate();
        } else {
            // For an edit, looks up the rate of the frequency already shown (the last match wins),
            // then requests the quantity with it.
            for (DrugUsageDicResEntity.FrequencyListBean data : frequencyListBeans){
                if (data.getFrequencyDesc().equals(usageTime.getText().toString())){
                    converRate = data.getFrequencyRate();
                }
            }
            postDrugNum();
        }
    }


    @Override
    public void getDrugNum(Double object) {
        if (object != null) {
            // The presenter's result is cut to its integer part, e.g. 2.7 shows as "2".
            durgNumber.setText(object.intValue() + "");
        }
    }

    public void postType(String drugCode) {
        // Asks the presenter for the frequency, reason and route lists of this drug; the answer
        // arrives in getTypeList.
        p.getTypeList(drugCode);
    }

    /**
     * Packing numbers of the drug come from refreshView and are sent both in the quantity request
     * and in the edit result.
     */
    private double measureNum = 0;

    private double minBillPackingNum = 0;

    private double singleDoes = 0;

    private int days = 0;

    /**
     * Sends the rate, days, packing numbers and single dose to the presenter only when dose,
     * course and frequency are filled and a rate is known; getDrugNum receives the result.
     */
    public void postDrugNum() {
        if (TextUtils.isEmpty(dosage.getText())) {
            return;
        }
        if (TextUtils.isEmpty(cycle.getText())) {
            return;
        }
        // A course whose last character is "." is treated as not finished yet, so no request is
        // sent.
        if(cycle.getText().toString().substring(cycle.getText().length()-1).equals(".")){
            return;
        }
        if (TextUtils.isEmpty(usageTime.getText())) {
            return;
        }
        if (converRate == -1) {
            return;
        }
        // days and singleDoes come from the cached fields that the watchers and refreshView keep
        // up to date, not from the fields' text.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("converRate", converRate);
        jsonObject.addProperty("days", days);
        jsonObject.addProperty("measureNum", measureNum);
        jsonObject.addProperty("minBillPackingNum", minBillPackingNum);
        jsonObject.addProperty("singleDoes", singleDoes);
        p.getDrugNum(jsonObject);
    }

    @Override
    public void getDays(Integer object) {

    }

    private int type;// 新增开立 1  修改 2
    private boolean isNewAdd;

    /**
     * A sticky DrugAdviceItemBean starts a new entry: it fills the form, keeps the drug for the
     * duplicate check and loads its dictionaries.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void addDurgUsageData(DrugAdviceItemBean drugData) {
        refreshView(drugData);
        this.drugData = drugData;
        postType(drugData.getItemListBean().getDrugCode());
        // Removing the sticky event stops it from being delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(drugData);
        isNewAdd = true;
        switchReason();
    }

    /**
     * A sticky CheckAdviceDetailsResEntity starts an edit of an existing record; its xId is kept
     * for okType2.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void updateDurgUsageData(CheckAdviceDetailsResEntity entity) {
        refreshView(entity);
        xId = entity.getxId();
        postType(entity.getDrugCode());
        EventBus.getDefault().removeStickyEvent(entity);
        isNewAdd = false;
        switchReason();
    }

    private void refreshView(DrugAdviceItemBean data) {
        type = 1;
        // When Constants.isHnHt() is true, an empty product name shows only the common name; in
        // all other cases the text is "product（common）".
        if (Constants.isHnHt()){
            if (TextUtils.isEmpty(data.getItemListBean().getProductName())){
                drugName.setText(data.getItemListBean().getCommonName());
            }else {
                drugName.setText(String.format("%s（%s）", data.getItemListBean().getProductName(), data.getItemListBean().getCommonName()));
            }
        }else {
            drugName.setText(String.format("%s（%s）", data.getItemListBean().getProductName(), data.getItemListBean().getCommonName()));
        }
        drugName.setTag(data.getItemListBean().getCommonName());
        drugSpec.setText(data.getItemListBean().getDrugSpec());
        usageSpec.setText((data.getItemListBean().getMeasureUnit()));
        durgNumberSpec.setText(data.getItemListBean().getWholePackingUnit());
        // Packing numbers are stored for the quantity request; the dose and course are read back
        // in case the fields already hold values.
        minBillPackingNum = data.getItemListBean().getMinBillPackingNum();
        measureNum = data.getItemListBean().getMeasureNum();
        if (!TextUtils.isEmpty(dosage.getText().toString())) {
            singleDoes = Double.parseDouble(dosage.getText().toString());
        }
        if (!TextUtils.isEmpty(cycle.getText().toString())) {
            days = Integer.parseInt(cycle.getText().toString());
        }
    }

    private String oriWay;

    private void refreshView(CheckAdviceDetailsResEntity data) {
        type = 2;
        // Setting the field texts below fires their watchers, which may call postDrugNum, while
        // the dictionaries and converRate are still loading.
        minBillPackingNum = data.getMinBillPackingNum();
        measureNum = data.getMeasureNum();
        drugName.setText(String.format("%s（%s）", data.getProductName(), data.getCommonName()));
        drugName.setTag(data.getCommonName());
        drugSpec.setText(data.getDrugSpec());
        data.getSingleDoes().toString();
        // Shows the saved dose with four decimals, e.g. 0.5 becomes "0.5000". Locale.US keeps "."
        // as the decimal separator, so the value can be parsed back.
        dosage.setText("" + String.format(Locale.US, "%.4f", data.getSingleDoes()));
        usageWay.setText(data.getDrugUsageDesc());
        usageTime.setText(data.getFrequencyDesc());
        cycle.setText("" + data.getCycle());
        usageReason.setText(data.getReason());
        // The saved quantity is shown as its integer part.
        durgNumber.setText("" + data.getDrugDosage().intValue());
        mRemarks.setText(data.getRemark());
        usageSpec.setText(data.getMeasureUnit());
        durgNumberSpec.setText(data.getWholePackingUnit());
        // Restores the saved ids as tags, so confirming unchanged pickers sends the same ids back.
        usageTime.setTag(data.getFrequencyId());
        usageReason.setTag(data.getReasonId());
        usageWay.setTag(data.getUsageId());
        oriWay = data.getDrugUsageDesc();
        dosage.getText().toString();
        // Syncs the cached dose and days with the restored text for later quantity requests.
        singleDoes = Double.parseDouble(dosage.getText().toString());
        days = Integer.parseInt(cycle.getText().toString());
    }

}
