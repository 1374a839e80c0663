/*
 * Shows the current doctor's prescription templates for one drug type. startSelf passes the
 * DrugTypeData as the type extra. goStart reads it and builds the list, then load fetches
 * templates from StackModule by doctor id and type. Tapping a row opens StackDetailsActivity with
 * that template's id and the same drug type. A Refresh event delivered on the main thread reloads
 * the whole list.
 */
package com.tormeria.doctor.medicloud.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.common.util.StringsUtils;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import com.tormeria.doctor.medicloud.model.StackModule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/** 处方模板列表（当前药品类别）：点一个模板看详情；模板删除后（Refresh）重新加载 */
public class StackAvtivity extends BaseActivity {

    /** 模板有增删时发出 */
    public static class Refresh {
    }

    private final StackModule module = new StackModule();
    /**
     * Read from the intent in goStart. Both load and the row click use it, so the type extra must
     * be present when the screen starts.
     */
    private SelectCategoryDrugActivity.DrugTypeData drugTypeData;
    /**
     * Kept as a field so that load can replace its data on every reload.
     */
    private BaseQuickAdapter<DrugAdviceQueryDrugResEntity.GroupListBean, BaseViewHolder> adapter;

    /**
     * The DrugTypeData is stored under the key type and read back with getSerializableExtra in
     * goStart.
     */
    public static void startSelf(Context context, SelectCategoryDrugActivity.DrugTypeData drugTypeData) {
        Intent intent = new Intent(context, StackAvtivity.class);
        intent.putExtra("type", drugTypeData);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_stack_list_layout;
    }

    @Override
    public void goStart() {
        drugTypeData = (SelectCategoryDrugActivity.DrugTypeData) getIntent().getSerializableExtra("type");
        vToolTitleTextView.setText(StringsUtils.getString(R.string.mediccloud_chufangmuban));
        RecyclerView rv = findViewById(R.id.mRv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<DrugAdviceQueryDrugResEntity.GroupListBean, BaseViewHolder>(R.layout.mediccloud_stack_rv_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, DrugAdviceQueryDrugResEntity.GroupListBean item) {
                helper.setText(R.id.title, item.getGroupName());
                helper.setText(R.id.sortHint, item.getContext());
            }
        };
        // The row is looked up in the adapter's current data at click time, so a reloaded list
        // opens the right template.
        adapter.setOnItemClickListener((a, view, position) ->
                StackDetailsActivity.startSelf(this, adapter.getData().get(position).getXId(), drugTypeData));
        rv.setAdapter(adapter);
        load();
    }

    /**
     * Called on start and on each Refresh. Each call replaces the whole list rather than appending
     * to it.
     */
    private void load() {
        module.getStackList(VertifyDataUtil.getInstance().getDoctorId(), drugTypeData.getType())
                .subscribe(new ProgressObserver<ResponseBody<List<DrugAdviceQueryDrugResEntity.GroupListBean>>>(this) {
                    @Override
                    public void onReqNext(ResponseBody<List<DrugAdviceQueryDrugResEntity.GroupListBean>> body) {
                        // A null data field clears the list instead of keeping the old templates.
                        adapter.setNewData(body.getData() == null ? new ArrayList<>() : body.getData());
                    }
                });
    }

    /**
     * Runs on the main thread and starts the same full reload as the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Refresh refresh) {
        load();
    }
}
