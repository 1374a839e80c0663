/*
 * Shows one saved drug group, fetched by its groupId, and lets the user delete it or apply it to
 * the current order. goStart reads the groupId and category extras, sets up the list, wires both
 * buttons and then asks for the details. bindData fills in the group name and hands the drug
 * records to a read-only CheckAdviceAdpater. Deleting asks for confirmation, then posts
 * StackAvtivity.Refresh on EventBus and closes this screen. Using the group sends the adapter's
 * rows, tagged with the chosen category, under DrugAdviceActivity.orderNumber_, and on success
 * opens the drug advice route.
 */
package com.tormeria.doctor.medicloud.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.doctor.ca.views.CenterHintDialog;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.adapter.CheckAdviceAdpater;
import com.tormeria.doctor.medicloud.entity.req.UseStackReqEntity;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.tormeria.doctor.medicloud.entity.res.StackDetailsResEntity;
import com.tormeria.doctor.medicloud.model.StackModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.common.util.StringsUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StackDetailsActivity extends BaseActivity {

    /**
     * Set from the groupId extra in goStart. Both the details request and the delete request use
     * it.
     */
    private String groupId;
    TextView stackName;
    RecyclerView mRv;

    StackModule module = new StackModule();
    private CheckAdviceAdpater adviceAdpater;
    /**
     * The category chosen earlier, read from the type extra. Its type is written onto each record
     * before the group is used.
     */
    SelectCategoryDrugActivity.DrugTypeData drugTypeData;

    public static void startSelf(Context context, String groupId, SelectCategoryDrugActivity.DrugTypeData type) {
        Intent intent = new Intent(context, StackDetailsActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void goStart() {
        groupId = getIntent().getStringExtra("groupId");
        stackName = findViewById(R.id.stackName);
        // This cast works because DrugTypeData implements Serializable.
        drugTypeData = (SelectCategoryDrugActivity.DrugTypeData) getIntent().getSerializableExtra("type");
        // The adapter must exist before postDetails runs, because the response is handed straight
        // to it.
        initRv();
        findViewById(R.id.deleStack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteHitDialog(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after the confirm button in the dialog is pressed.
                        module.deleteStack(groupId)
                                .subscribe(new ProgressObserver<ResponseBody<String>>(StackDetailsActivity.this) {
                                    @Override
                                    public void onReqNext(ResponseBody<String> stringResponseBody) {
                                        ToastUtils.showShort(stringResponseBody.getResult());
                                        // Tells the stack list screen to reload, so the deleted
                                        // group is gone there once this screen closes.
                                        EventBus.getDefault().post(new StackAvtivity.Refresh());
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    }
                });
            }
        });

        findViewById(R.id.useStack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postUserStack();
            }
        });
        postDetails();
    }

    private void initRv() {
        mRv = findViewById(R.id.mRv);
        mRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        // Starts empty, and rows arrive through setNewData in bindData. Row layouts follow
        // SelectCategoryDrugActivity.currentType, not this screen's type extra.
        adviceAdpater = new CheckAdviceAdpater(new ArrayList<>());
        mRv.setAdapter(adviceAdpater);
        // Hides each row's edit and delete buttons, so the group can only be viewed here.
        adviceAdpater.isShowEdit(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_stack_details_layout;
    }

    /**
     * Shows a cancel/confirm dialog that also closes on an outside touch. Only the confirm button
     * runs the given action; a null action makes confirm do nothing more.
     */
    private void deleteHitDialog(Runnable runnable) {
        CenterHintDialog.with(this)
                .touchOutCancel(true)
                .setLeftText(StringsUtils.getString(R.string.commbyh_quxiao))
                .setRightText(StringsUtils.getString(R.string.mediccloud_querenshanchu))
                .setMesssage(StringsUtils.getString(R.string.mediccloud_querenyaoshanchugaizutaoma))
                .setTitle(StringsUtils.getString(R.string.mediccloud_tishi))
                .bindOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .show();
    }

    private void postDetails() {
        module.getStackDetails(groupId)
                .subscribe(new ProgressObserver<ResponseBody<StackDetailsResEntity>>(this) {
                    @Override
                    public void onReqNext(ResponseBody<StackDetailsResEntity> stackDetailsResEntityResponseBody) {
                        bindData(stackDetailsResEntityResponseBody.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void bindData(StackDetailsResEntity result) {
        stackName.setText(result.getGroupName());
        // The records replace the adapter's list, and any registered data observers then run.
        adviceAdpater.setNewData(result.getDrugRecordDtos());
    }

    private void postUserStack() {
        UseStackReqEntity useStackReqEntity = new UseStackReqEntity();
        // Sends the rows exactly as the adapter currently holds them.
        useStackReqEntity.setDrugRecordDto(adviceAdpater.getData());
        // The order number comes from a static field on DrugAdviceActivity, not from an extra, so
        // it holds whatever that screen last stored.
        useStackReqEntity.setOrderNumber(DrugAdviceActivity.orderNumber_);
        useStackReqEntity.setAppCode(VertifyDataUtil.getInstance(getBaseContext()).getAppCode());
        // Each record gets the category type chosen earlier, for example 4 when XI_YAO was picked.
        for (CheckAdviceDetailsResEntity resEntity : useStackReqEntity.getDrugRecordDto()) {
            resEntity.setType(drugTypeData.getType());
        }
        module.useStack(useStackReqEntity)
                .subscribe(new ProgressObserver<ResponseBody<String>>(this) {
                    @Override
                    public void onReqNext(ResponseBody<String> response) {
                        // On success, opens the drug advice screen by its router path. This screen
                        // itself is not finished here.
                        ARouter.getInstance().
                                build("/MedicCloudRouter/elereceipe/drug/DrugAdviceActivity")
                                .navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
