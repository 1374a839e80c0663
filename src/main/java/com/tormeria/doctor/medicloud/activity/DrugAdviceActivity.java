/*
 * Activity for searching the drugs of one category and adding them to an order's cart. Typed text
 * goes through a TextWatcher into a debounced PublishSubject and then to p.postQueryDrug; the
 * results come back in getQueryDrug as typed rows. Tapping a row stores the term in search
 * history, remembers clickPosition and opens a usage screen. When a DrugAdviceUsageEntity later
 * arrives through EventBus, processUsageBean fills it from the row at clickPosition and
 * addSingleDrugUsage sends it on. The cart is reloaded in onResume and shown through
 * getShoppingList (badge, count label, checkout button, dataList). Under Constants.isBD() the
 * field mType takes the place of drugTypeData's type in queries, cart lookups and row types.
 */
package com.tormeria.doctor.medicloud.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.baogong.zy.BGZyCheckAdviceActivity;
import com.tormeria.doctor.medicloud.activity.baogong.zy.BGZyDrugUsageActivity;
import com.tormeria.doctor.medicloud.activity.news.CommonCheckAdviceActivity;
import com.tormeria.doctor.medicloud.activity.news.CommonDrugUsageActivity;
import com.tormeria.doctor.medicloud.activity.news.CommonZCDrugUsageActivity;
import com.tormeria.doctor.medicloud.adapter.DrugAdviceAdapter;
import com.tormeria.doctor.medicloud.adapter.SearchHisListAdapter;
import com.tormeria.doctor.medicloud.dialog.BottomDrugListDialog;
import com.tormeria.doctor.medicloud.dialog.ZCPharmaUseageDialog;
import com.tormeria.doctor.medicloud.entity.DrugAdviceItemBean;
import com.tormeria.doctor.medicloud.entity.req.DrugAdviceUsageEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceShoppingResEntity;
import com.tormeria.doctor.medicloud.presenter.DrugAdvicePresenter;
import com.tormeria.doctor.medicloud.v.DrugAdviceView;
import com.flyco.roundview.RoundTextView;
import com.soldenia.common.base.rmvp.MvpActivity;
import com.tormeria.doctor.ca.views.CenterHintDialog;
import com.soldenia.common.byh.entity.model.FindDrugRecord;
import com.soldenia.common.byh.util.DelayRun;
import com.soldenia.common.byh.util.SaveSearchUtil;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.StringsUtils;
import com.yhaoo.Constants;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class DrugAdviceActivity extends MvpActivity<DrugAdviceView, DrugAdvicePresenter> implements DrugAdviceView {

    /**
     * 订单号
     */
    private String orderNumber;


    /**
     * Read from the "DRUG_TYPE" extra. Its type keys the search history and picks the query and
     * cart type outside BD builds, and its type name fills the title and the empty view, so it
     * must be set before initRv and initTitle run.
     */
    SelectCategoryDrugActivity.DrugTypeData drugTypeData;
    private RecyclerView mRv;
    /**
     * Static copy of orderNumber, assigned in goStart, so it holds the order of the most recently
     * started instance.
     */
    public static String orderNumber_;
    /**
     * Fed by the TextWatcher on every text change. creatSubject must run before the watcher is
     * added, or the first change would call onNext on null.
     */
    private Subject<String> stringSubject;

    private ImageView clearInput;
    private EditText input;
    private FrameLayout durgBoxIcon;
    private TextView goCheck;
    private Badge badgeView;
    private DrugAdviceAdapter adviceAdapter;
    /**
     * Handle from the search pipeline's onSubscribe, disposed in onDestroy so that a debounced
     * search does not fire after the screen is gone.
     */
    Disposable searchSubscription;
    private RecyclerView hisRecordRv;
    private SearchHisListAdapter hisListAdapter;
    private String appCode;
    /**
     * Index into adviceAdapter's data of the last tapped item row. processUsageBean and
     * getDrugUsageData read it when the usage result comes back, so the adapter list must still be
     * the same when that happens; a new search in between would point it at a different row.
     */
    private int clickPosition;
    private LinearLayout mediccloudlistparent;
    private TextView selectItemAmount;
    /**
     * Cart entries from the last getShoppingList result, handed to BottomDrugListDialog when the
     * list area is tapped.
     */
    private List<DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean> dataList = new ArrayList<>();
    public String mianId="";
    public boolean upYao=false;
    public String xId="";
    /**
     * Read from the "mType" extra and 0 by default. In BD builds the value 4 sends checkout to the
     * common check screen and makes item rows type 0; any other value gives type 2 rows and the BG
     * screens.
     */
    public int mType=0;

    /**
     * This overload leaves out xId and mType, so goStart sees xId as null and mType as 0.
     */
    public static void startSelf(Context context, String orderNumber, SelectCategoryDrugActivity.DrugTypeData drugTypeData) {
        Intent intent = new Intent(context, DrugAdviceActivity.class);
        intent.putExtra("DRUG_TYPE", drugTypeData);
        intent.putExtra("ORDER_ID", orderNumber);
        context.startActivity(intent);
    }

    /**
     * The orderNumber here is the parameter, which shadows the field of the same name; the extra
     * names match what goStart reads back.
     */
    public static void startSelf(Context context, String orderNumber, SelectCategoryDrugActivity.DrugTypeData drugTypeData, String xId, int type) {
        Intent intent = new Intent(context, DrugAdviceActivity.class);
        intent.putExtra("DRUG_TYPE", drugTypeData);
        intent.putExtra("ORDER_ID", orderNumber);
        intent.putExtra("xId", xId);
        intent.putExtra("mType", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_drugadvice;
    }

    /**
     * Extras are read before initRv and initTitle because both use drugTypeData, and creatSubject
     * runs before the TextWatcher is attached because the watcher pushes into stringSubject.
     */
    @Override
    public void goStart() {
        String editmain = getIntent().getStringExtra("EDIT_MAIN");
        // A non-empty "EDIT_MAIN" extra is shown at once as the message of the notice dialog.
        if (!TextUtils.isEmpty(editmain)) {
            //显示提示对话框
           noInventory(editmain);
        }

        mianId=getIntent().getStringExtra("mianId");
        mType = getIntent().getIntExtra("mType", 0);
        xId = getIntent().getStringExtra("xId");
        // upYao comes from the boolean extra "name" and defaults to false; goCheck passes it on
        // and also uses it to decide whether to finish.
        upYao=getIntent().getBooleanExtra("name",false);

        orderNumber = getIntent().getStringExtra("ORDER_ID");
        drugTypeData = (SelectCategoryDrugActivity.DrugTypeData) getIntent().getSerializableExtra("DRUG_TYPE");

        orderNumber_ = orderNumber;

        appCode = VertifyDataUtil.getInstance().getAppCode();

        initRv();
        initTitle();
        creatSubject();
        mediccloudlistparent = findViewById(R.id.worktable_listparent);
        mediccloudlistparent.setOnClickListener(v -> showShopDialog());
        goCheck = findViewById(R.id.mediccloud_gocheck);
        goCheck.setOnClickListener(v -> goCheck());
        clearInput = findViewById(R.id.worktable_clear);
        input = findViewById(R.id.mediccloud_searchContent);
        if (Constants.isBJHt()) {
            input.setHint("请输入药品名称");
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end after each change, including text set from a history
                // entry.
                input.setSelection(input.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The history layer appears only when the box is empty and focused, so clearing
                // the text while typing brings it back, and any text hides it.
                if (TextUtils.isEmpty(s.toString()) && input.hasFocus()) {
                    showHisLayer();
                } else {
                    hideHisLayer();
                }
                if (!TextUtils.isEmpty(s)) {
                    clearInput.setVisibility(View.VISIBLE);
                } else {
                    clearInput.setVisibility(View.INVISIBLE);
                }
                // Empty strings are pushed too; the filter in creatSubject drops them, so clearing
                // the box shows history without starting a search.
                stringSubject.onNext(s.toString());
            }
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideHisLayer();
            }
            if (hasFocus && TextUtils.isEmpty(input.getText())) {
                showHisLayer();
            }

        });
        clearInput.setOnClickListener(v -> {
            input.setText("");
        });
        ((RoundTextView) findViewById(R.id.mClear)).setOnClickListener(v -> {
            // Clears the stored history for this drug type and empties the visible list in place.
            SaveSearchUtil.clear(drugTypeData.getType());
            hisListAdapter.getData().clear();
            hisListAdapter.notifyDataSetChanged();

        });
        selectItemAmount = findViewById(R.id.worktable_select_list);
        durgBoxIcon = findViewById(R.id.mediccloud_shopNumber);
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            // A keyboard height of 0 means the soft keyboard closed; clearing focus sets off the
            // focus listener, which hides the history layer.
            if (height == 0) {
                input.clearFocus();
            }
        });

    }

    private void hintDurgAdd(){
        // Shows a hint dialog that cannot be cancelled by an outside touch, one second after the
        // call.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                CenterHintDialog.with(DrugAdviceActivity.this).setTitle(getString(R.string.mediccloud_tishi)).setMesssage(getString(R.string.mediccloud_tianjiayaopintishi)).setRightText(getString(R.string.mediccloud_wozhidaole)).touchOutCancel(false).setShowCancel(false).show();
            }
        }, 1000);

    }
    /**
     * The right toolbar text is set only outside BJHt builds and is hidden entirely under HnHt; a
     * tap opens StackAvtivity for the same drug type.
     */
    private void initTitle() {
        vToolTitleTextView.setText(drugTypeData.getTypeName());
        if (!Constants.isBJHt())
            vToolRightTextView.setText(StringsUtils.getString(R.string.mediccloud_chufangmuban));
        vToolRightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StackAvtivity.startSelf(v.getContext(), drugTypeData);
            }
        });
        if(Constants.isHnHt()){
            vToolRightTextView.setVisibility(View.GONE);
        }else{
            vToolRightTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart 300 ms after every resume, so returning from a usage or check screen
        // updates the badge and the checkout button.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                postShoppingList();
            }
        }, 300);

    }

    private void showShopDialog() {
        BottomDrugListDialog.with(mediccloudlistparent, this).bindData(dataList).show();
    }

    private void initRv() {
        mRv = findViewById(R.id.mediccloud_contentRv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        adviceAdapter = new DrugAdviceAdapter(new ArrayList<>());
        mRv.setHasFixedSize(true);
        mRv.setAdapter(adviceAdapter);
        // Installs the empty view before any search, so the list starts with the "no
        // recommendation" text for this type.
        setEmpty();
        // Row types come from getQueryDrug: 0 is a plain drug, 1 is a group, and 2 is a BD drug
        // built when mType is not 4. Type 2 is handled only when isBD() is true.
        adviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (adviceAdapter.getData().get(position).getType() == 0) {
                SaveSearchUtil.save(drugTypeData.getType(), adviceAdapter.getData().get(position).getItemListBean().getCommonName());
                goAdd(position);
            }
            if (adviceAdapter.getData().get(position).getType() == 1) {
                // This local xId shadows the field and holds the group's own id, which is passed
                // to StackDetailsActivity.
                String xId = adviceAdapter.getData().get(position).getGroupListBean().getXId();
                SaveSearchUtil.save(drugTypeData.getType(), adviceAdapter.getData().get(position).getGroupListBean().getGroupName());
                StackDetailsActivity.startSelf(this, xId, drugTypeData);
            }
            if (adviceAdapter.getData().get(position).getType() == 2 && Constants.isBD()) {
                clickPosition = position;
                DrugAdviceItemBean drugAdviceItemBean = adviceAdapter.getData().get(position);
                //保存查询记录
                SaveSearchUtil.save(drugTypeData.getType(), drugAdviceItemBean.getItemListBean().getCommonName());
                BGZyDrugUsageActivity.Companion.startSelf(this, adviceAdapter.getData().get(position).getItemListBean(), orderNumber, appCode, xId, mType, 1);
                // Posted sticky after the start call, so the BG usage screen can still receive the
                // row once it subscribes, because EventBus keeps the last sticky event of each
                // type.
                EventBus.getDefault().postSticky(drugAdviceItemBean);
            }


        });
    }

    public void addFootView() {
    }

    //搜索历史
    private void showHisLayer() {
        // Rebuilds the adapter from storage on each call, so entries saved since the last display
        // show up. Collections.reverse reorders the list returned by SaveSearchUtil.get in place
        // before it is shown.
        findViewById(R.id.hisSearchView).setVisibility(View.VISIBLE);
        hisRecordRv = findViewById(R.id.mediccloud_hisRecordRv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        hisRecordRv.setLayoutManager(linearLayoutManager);
        List<String> stringList = SaveSearchUtil.get(drugTypeData.getType());
        Collections.reverse(stringList);
        hisListAdapter = new SearchHisListAdapter(stringList, drugTypeData);
        hisRecordRv.setHasFixedSize(true);
        hisRecordRv.setAdapter(hisListAdapter);
        hisListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Setting the text sets off the watcher: the text is non-empty, so the layer hides and
            // the term goes through the debounced search.
            input.setText(hisListAdapter.getData().get(position));
            //保存查询记录
            SaveSearchUtil.save(drugTypeData.getType(), hisListAdapter.getData().get(position));

        });
    }

    private void hideHisLayer() {
        findViewById(R.id.hisSearchView).setVisibility(View.GONE);
    }

    private void creatSubject() {
        // toSerialized lets onNext be called safely from more than one thread. debounce waits for
        // 300 ms of quiet, so typing "abc" quickly gives a single search for "abc". It emits on
        // RxJava's computation scheduler, hence the switch back to the main thread before goSearch
        // touches the views.
        stringSubject = PublishSubject.<String>create().toSerialized();
        stringSubject.ofType(String.class).debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> !TextUtils.isEmpty(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchSubscription = d;
                    }

                    @Override
                    public void onNext(String s) {
                        goSearch(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows content in a dialog with only a confirm button; the attached click listener adds no
     * action of its own.
     */
    public void noInventory(String content) {

        CenterHintDialog.with(this)
                .setTitle(StringsUtils.getString(R.string.mediccloud_wenxintishi))
                .setMesssage(content)
                .setRightText(StringsUtils.getString(R.string.mediccloud_wozhidaole))
                .setShowCancel(false)
                .bindOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }


    private void goCheck() {
        // In BD builds any mType other than 4 goes straight to the BG check screen, without
        // checking orderNumber or appCode.
        if(Constants.isBD()) {
            if (mType != 4) {
                BGZyCheckAdviceActivity.startSelf(this, orderNumber, mType);
                return;
            }
        }
        // Without an order number or app code, a toast shows both values and nothing opens.
        if (TextUtils.isEmpty(orderNumber) || TextUtils.isEmpty(appCode)) {
            ToastUtils.showShort("orderNumber:" + orderNumber + ", organCode:" + appCode);

            return;
        }

        CommonCheckAdviceActivity.startSelf(this, orderNumber, appCode, drugTypeData,upYao,mianId);
        // Under HnHt with upYao set, this screen closes once the check screen is started.
        if(upYao&&Constants.isHnHt()){
            this.finish();
        }

    }

    private void goSearch(String drugName) {
        if (TextUtils.isEmpty(drugName)) {
            return;
        }
        // The query type is mType in BD builds and the category type otherwise, the same rule
        // postShoppingList uses.
        postQueryDurg(VertifyDataUtil.getInstance().getHospitalId(), VertifyDataUtil.getInstance().getDoctorId(), appCode, Constants.isBD() ? mType : drugTypeData.getType(), drugName, xId);
    }

    /**
     * Records the tapped index for the later usage event. Type 3 opens the ZC usage screen with
     * only the common name and posts nothing on EventBus; every other type opens the common usage
     * screen and posts the row as a sticky event for it.
     */
    private void goAdd(int position) {
        this.clickPosition = position;
        if (drugTypeData.getType() == 3) {
            CommonZCDrugUsageActivity.Companion.startSelf(this, adviceAdapter.getData().get(position).getItemListBean().getCommonName());
        } else {
            CommonDrugUsageActivity.startSelf(this, orderNumber, appCode, drugTypeData);
            EventBus.getDefault().postSticky(adviceAdapter.getData().get(position));
        }

    }

    private void postQueryDurg(Long hospitalId, String doctorId, String appCode, int selectType, String drugName, String xId) {
        p.postQueryDrug(hospitalId, doctorId, appCode, selectType, drugName, xId);
    }

    //手动添加
    public void manualAddDurg() {
    }

    /**
     * Returns without a request or any message when the order number or app code is missing, so
     * the badge then stays as it was.
     */
    public void postShoppingList() {
        if (TextUtils.isEmpty(orderNumber) || TextUtils.isEmpty(appCode))
            return;
        FindDrugRecord findDrugRecord = new FindDrugRecord(orderNumber, appCode, Constants.isBD() ? mType : drugTypeData.getType());
        p.getShoppingList(findDrugRecord);
    }

    /**
     * Refuses an entity without an order number or app code, showing both values in a toast;
     * otherwise p takes over and the result comes back through addSingleDrugUsage(String).
     */
    public void addSingleDrugUsage(DrugAdviceUsageEntity optionEntity) {
        if (TextUtils.isEmpty(optionEntity.getOrderNumber()) || TextUtils.isEmpty(optionEntity.getAppCode())) {
            ToastUtils.showShort("orderNumber:" + optionEntity.getOrderNumber() + ", organCode:" + optionEntity.getAppCode());

            return;
        }

        p.addSingleDrugUsage(optionEntity);
    }

    /**
     * Groups come first, then items. For example, a BD build with mType 1 and a response of 2
     * groups and 3 items gives row types [1, 1, 2, 2, 2]. A null list adds nothing, and if both
     * are null or empty the toast shows, setEmpty reinstalls the empty view and an empty list is
     * set.
     */
    @Override
    public void getQueryDrug(DrugAdviceQueryDrugResEntity resEntity) {
        List<DrugAdviceItemBean> list = new ArrayList<>();
        if (resEntity.getGroupList() != null) {
            for (DrugAdviceQueryDrugResEntity.GroupListBean groupListBean : resEntity.getGroupList()) {
                list.add(new DrugAdviceItemBean(1).setGroupListBean(groupListBean));
            }
        }
        if (resEntity.getItemList() != null) {

            for (DrugAdviceQueryDrugResEntity.ItemListBean itemListBean : resEntity.getItemList()) {
                if (Constants.isBD()) {
                    int type = 0;
                    if (mType != 4) {
                        type = 2;
                    }
                    list.add(new DrugAdviceItemBean(type).setItemListBean(itemListBean));
                } else {
                    list.add(new DrugAdviceItemBean(0).setItemListBean(itemListBean));
                }
            }
        }
        if (list.size() == 0) {
            ToastUtils.showShort("未查询到该药品");
            setEmpty();
        } else {

            addFootView();
        }
        adviceAdapter.setNewData(list);

    }

    @Override
    public void getShoppingList(DrugAdviceShoppingResEntity resEntity) {
        // showBadge creates a new badge view on each call, so the previous one is hidden first.
        if (badgeView != null) {
            badgeView.hide(true);
        }
        // A null list disables checkout and shows 0. The count label is hidden and dataList is
        // emptied.
        if (resEntity.getDrugShoppingCartDtoList() == null) {
            goCheck.setEnabled(false);
            goCheck.setBackgroundColor(Color.parseColor("#999999"));
            showBadge(0);
            selectItemAmount.setVisibility(View.INVISIBLE);
            dataList = new ArrayList<>();
            return;
        }
        // The badge always shows the list size. With 3 entries the button is enabled in
        // colorPrimary and the label reads "已选中 3 样药品"; with 0 the button is grey and disabled and
        // the label is hidden.
        showBadge(resEntity.getDrugShoppingCartDtoList().size());
        if (resEntity.getDrugShoppingCartDtoList().size() == 0) {
            goCheck.setEnabled(false);
            goCheck.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            goCheck.setEnabled(true);
            goCheck.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        if (resEntity.getDrugShoppingCartDtoList().size() != 0) {
            selectItemAmount.setVisibility(View.VISIBLE);
            selectItemAmount.setText(String.format("已选中 %s 样药品", resEntity.getDrugShoppingCartDtoList().size()));
        } else {
            selectItemAmount.setVisibility(View.INVISIBLE);
        }
        // Keeps the response's own list, which the bottom dialog then displays.
        dataList = resEntity.getDrugShoppingCartDtoList();
    }

    /**
     * Clears footers and builds a fresh empty view whose text is the string resource followed by
     * the category name.
     */
    public void setEmpty() {
        adviceAdapter.removeAllFooterView();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.mediccloud_stack_empty_layout, mRv, false);
        TextView addDrug = emptyView.findViewById(R.id.addDrug);
        addDrug.setText(String.format(getString(R.string.mediccloud_zanwutuijian) + "%s", drugTypeData.getTypeName()));
        adviceAdapter.setEmptyView(emptyView);
    }

    public void showBadge(int number) {
        // A new QBadgeView is created and bound to the drug box icon on each call, and the field
        // is replaced with it.
        badgeView = new QBadgeView(this).setBadgeText(number + "").setBadgeTextSize(12, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextColor(Color.parseColor("#ED4C4C"))
                .setBadgeBackgroundColor(Color.WHITE)           //bgColor
                .stroke(Color.parseColor("#ED4C4C"), 1, true)  //(color,size,isDpValue)
                .setBadgePadding(1, true).bindTarget(durgBoxIcon);
    }

    /**
     * Hides the keyboard first, then builds the dialog inside DelayRun. The frequency the dialog
     * returns is parsed as a double for both dosage and single dose, so text that is not a number
     * throws NumberFormatException there. Both packing units are filled from measureUnit, and
     * cycle is set to 0.
     */
    public void showZCPharmaDialog(DrugAdviceItemBean itemBean) {
        KeyboardUtils.hideSoftInput(this);

        DelayRun.Companion.run(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ZCPharmaUseageDialog.with(DrugAdviceActivity.this).bindBack(freq -> {
                    DrugAdviceUsageEntity usageEntity = new DrugAdviceUsageEntity();
                    DrugAdviceUsageEntity.DrugRecordDtoBean dtoBean = new DrugAdviceUsageEntity.DrugRecordDtoBean();
                    dtoBean.setxId(itemBean.getItemListBean().getXId());
                    dtoBean.setDrugSpec(itemBean.getItemListBean().getDrugSpec());
                    dtoBean.setMeasureUnit(itemBean.getItemListBean().getMeasureUnit());
                    dtoBean.setPrice(itemBean.getItemListBean().getPrice());
                    dtoBean.setCommonName(itemBean.getItemListBean().getCommonName());
                    dtoBean.setMinBillPackingNum(itemBean.getItemListBean().getMinBillPackingNum());
                    dtoBean.setMinBillPackingUnit(itemBean.getItemListBean().getMeasureUnit());
                    dtoBean.setWholePackingUnit(itemBean.getItemListBean().getMeasureUnit());
                    dtoBean.setType(drugTypeData.getType());

                    dtoBean.setCycle(0);
                    dtoBean.setDrugUsageDesc(itemBean.getItemListBean().getDrugSpec());
                    dtoBean.setProductName(itemBean.getItemListBean().getProductName());
                    dtoBean.setDrugCode(itemBean.getItemListBean().getDrugCode());
                    dtoBean.setDrugDosage(Double.parseDouble(freq));
                    dtoBean.setSingleDoes(Double.parseDouble(freq));
                    usageEntity.setDrugRecordDto(dtoBean);
                    usageEntity.setAppCode(appCode);
                    usageEntity.setOrderNumber(orderNumber);
                    addSingleDrugUsage(usageEntity);
                }).show();
                return null;
            }
        });
    }

    @Override
    public void addSingleDrugUsage(String string) {
        ToastUtils.showLong(string);
        // Only non-BD builds with category type 3 reload the cart here; in the other cases the
        // cart is next reloaded by onResume.
        if (!Constants.isBD()) {
            if (drugTypeData.getType() == 3) {
                postShoppingList();
            }
        }
    }

    /**
     * Order number and app code are always set. Drug fields are copied from the row at
     * clickPosition only for item rows: type 0, or type 0 or 2 in BD builds. For a group row the
     * entity keeps only those two values.
     */
    private void processUsageBean(DrugAdviceUsageEntity optionEntity) {
        optionEntity.setOrderNumber(orderNumber);
        optionEntity.setAppCode(appCode);
        DrugAdviceItemBean itemBean = adviceAdapter.getData().get(clickPosition);

        if (Constants.isBD()) {
            if (itemBean.getType() != 0 && itemBean.getType() != 2) {
                return;
            }
        } else {
            if (itemBean.getType() != 0) {
                return;
            }
        }

        optionEntity.getDrugRecordDto().setProductName(itemBean.getItemListBean().getProductName());
        optionEntity.getDrugRecordDto().setMinBillPackingUnit(itemBean.getItemListBean().getMinBillPackingUnit());
        optionEntity.getDrugRecordDto().setDrugCode(itemBean.getItemListBean().getDrugCode());
        optionEntity.getDrugRecordDto().setPrice(itemBean.getItemListBean().getPrice());
        optionEntity.getDrugRecordDto().setWholePackingUnit(itemBean.getItemListBean().getWholePackingUnit());
        optionEntity.getDrugRecordDto().setDrugSpec(itemBean.getItemListBean().getDrugSpec());
        optionEntity.getDrugRecordDto().setxId(itemBean.getItemListBean().getXId());
        optionEntity.getDrugRecordDto().setMeasureUnit(itemBean.getItemListBean().getMeasureUnit());
        optionEntity.getDrugRecordDto().setMeasureNum(itemBean.getItemListBean().getMeasureNum());
        optionEntity.getDrugRecordDto().setMinBillPackingNum(itemBean.getItemListBean().getMinBillPackingNum());
        if (Constants.isBD()) {
            // In BD builds the common name falls back to the product name, and to "" when both are
            // empty, so it is never left null.
            if (TextUtils.isEmpty(itemBean.getItemListBean().getCommonName())) {
                if (TextUtils.isEmpty(itemBean.getItemListBean().getProductName())) {
                    optionEntity.getDrugRecordDto().setCommonName("");
                } else {
                    optionEntity.getDrugRecordDto().setCommonName(itemBean.getItemListBean().getProductName());
                }
            } else {
                optionEntity.getDrugRecordDto().setCommonName(itemBean.getItemListBean().getCommonName());
            }

        } else {
            optionEntity.getDrugRecordDto().setCommonName(itemBean.getItemListBean().getCommonName());
        }
        if (Constants.isBD()) {
            optionEntity.getDrugRecordDto().setType(mType);
        } else {
            optionEntity.getDrugRecordDto().setType(drugTypeData.getType());
        }
    }


    /**
     * ThreadMode.POSTING runs this on the thread that posted the event. processUsageBean must run
     * before the HnHt fields are added, since it fills the base record they extend; both branches
     * then submit the entity.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void getDrugUsageData(DrugAdviceUsageEntity optionEntity) {
        processUsageBean(optionEntity);
        if (Constants.isHnHt()) {
            DrugAdviceItemBean itemBean = adviceAdapter.getData().get(clickPosition);
            DrugAdviceQueryDrugResEntity.ItemListBean itemListBean = itemBean.getItemListBean();
            optionEntity.getDrugRecordDto().setManufacturer(itemListBean.getManufacturer());
            optionEntity.getDrugRecordDto().setMzSaleWay(itemListBean.getMzSaleWay());
            optionEntity.getDrugRecordDto().setPackageQyt(itemListBean.getPackageQyt());
            optionEntity.getDrugRecordDto().setDosage(itemListBean.getDosage());
            optionEntity.getDrugRecordDto().setDrugFrom(itemListBean.getDrugFrom());

            addSingleDrugUsage(optionEntity);
        } else {
            addSingleDrugUsage(optionEntity);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Shows the template-saved message whenever the activity receives a new intent; the extras
        // of that intent are not read, so the order and type stay as they were.
        super.onNewIntent(intent);
        ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_chufangmubanbaocunchenggong));
    }

    @Override
    protected void onDestroy() {
        // Disposes the search subscription before super.onDestroy, so no debounced search is
        // delivered afterward.
        if (searchSubscription != null)
            searchSubscription.dispose();
        super.onDestroy();

    }
}
