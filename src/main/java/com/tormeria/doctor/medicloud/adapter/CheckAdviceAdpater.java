/*
 * Lists drug advice records in one of two row layouts, chosen by the static
 * SelectCategoryDrugActivity.currentType rather than by each record. XI_YAO uses the full layout
 * with spec, price, usage and remarks; ZC_YAO uses a shorter one. Each row has edit and delete
 * buttons, which isShowEdit can hide. Registered runnables run after each setNewData and remove,
 * so hosts learn when the list changes.
 */
package com.tormeria.doctor.medicloud.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.soldenia.common.util.StringsUtils;
import com.yhaoo.Constants;

import java.util.ArrayList;
import java.util.List;

public class CheckAdviceAdpater extends BaseQuickAdapter<CheckAdviceDetailsResEntity, BaseViewHolder> {
    private boolean isEdit = true;
    /**
     * Callbacks run in the order they were added. Nothing here removes them, so each one stays for
     * the adapter's life.
     */
    private List<Runnable> dataObserver = new ArrayList<>();

    public CheckAdviceAdpater(List<CheckAdviceDetailsResEntity> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<CheckAdviceDetailsResEntity>() {
            @Override
            protected int getItemType(CheckAdviceDetailsResEntity entity) {
                // Every row gets the same view type. With no category chosen it is 0, which
                // matches neither registered type.
                return SelectCategoryDrugActivity.currentType == null ? 0 : SelectCategoryDrugActivity.currentType.getType();
            }
        });
        getMultiTypeDelegate().registerItemType(SelectCategoryDrugActivity.XI_YAO, R.layout.mediccloud_checkadvice_rv_item);
        getMultiTypeDelegate().registerItemType(SelectCategoryDrugActivity.ZC_YAO, R.layout.mediccloud_checkadvice_rv_item_zy);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckAdviceDetailsResEntity item) {
        // Registering these as child clicks lets the host's child click listener tell edit from
        // delete by view id.
        helper.addOnClickListener(R.id.worktable_edit);
        helper.addOnClickListener(R.id.worktable_delete);
        helper.setText(R.id.commonName, item.getCommonName());

        // Visibility is set both ways on every bind, because recycled holders keep the state of
        // earlier rows.
        if (!isEdit) {
            helper.getView(R.id.worktable_edit).setVisibility(View.INVISIBLE);
            helper.getView(R.id.worktable_delete).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.worktable_edit).setVisibility(View.VISIBLE);
            helper.getView(R.id.worktable_delete).setVisibility(View.VISIBLE);
        }

        if (SelectCategoryDrugActivity.currentType.getType() == SelectCategoryDrugActivity.XI_YAO) {
            convertXY(helper, item);
        }
        if (SelectCategoryDrugActivity.currentType.getType() == SelectCategoryDrugActivity.ZC_YAO) {
            convertZY(helper, item);
        }
    }

    private void convertXY(BaseViewHolder helper, CheckAdviceDetailsResEntity item) {

        if (TextUtils.isEmpty(item.getUsageDesc())) {
            // A missing usage text is rebuilt from dose and unit joined with no separator, and
            // written back into the record itself.
            item.setUsageDesc(item.getSingleDoes() + item.getMinBillPackingUnit());
        }
        if (TextUtils.isEmpty(item.getDrugSpec())) {
            helper.getView(R.id.drugSpec).setVisibility(View.GONE);
            helper.setText(R.id.drugSpec, "");
        } else {
            helper.getView(R.id.drugSpec).setVisibility(View.VISIBLE);
            helper.setText(R.id.drugSpec, item.getDrugSpec());
        }

        if (!TextUtils.isEmpty(item.getPriceDrugDosage())) {
            // Inserts a space after each currency sign for display.
            helper.setText(R.id.price, (item.getPriceDrugDosage().replace("¥", "¥ ")));
        } else {
            helper.setText(R.id.price, "");
        }

        helper.setText(R.id.usage, StringsUtils.getString(R.string.mediccloud_yongfayongliang_)+ item.getUsageDesc());
        helper.setText(R.id.remarks, StringsUtils.getString(R.string.mediccloud_beizhu_)+ item.getRemark());
        // A price text without a * is replaced by price*dosage; for example, price 12.5 and dosage
        // 2 show "¥ 12.5*2".
        if (!TextUtils.isEmpty(item.getPriceDrugDosage()) && !item.getPriceDrugDosage().contains("*")) {
            helper.setText(R.id.price, "¥ " + item.getPrice() + "*" + item.getDrugDosage());
        }
        if (Constants.isBJHt()) {
            // Under Constants.isBJHt(), every fifth row starts a numbered header. Positions 0, 5
            // and 10 show 1, 2 and 3 through the format string; other rows hide it.
            if (helper.getAdapterPosition() % 5 == 0) {
                helper.getView(R.id.medicIndex).setVisibility(View.VISIBLE);
                helper.setText(R.id.medicIndex, String.format(StringsUtils.getString(R.string.mediccloud_chufang_s), helper.getAdapterPosition() / 5 + 1));
            } else {
                helper.getView(R.id.medicIndex).setVisibility(View.GONE);
            }
        }

    }

    private void convertZY(BaseViewHolder helper, CheckAdviceDetailsResEntity item) {
        // ZC_YAO rows show the usage text and price as they are, with no price*dosage rewrite.
        helper.setText(R.id.zy_single_doasge, item.getUsageDesc());
        helper.setText(R.id.zy_price, "¥ " + item.getPrice());
        helper.setText(R.id.remarks, StringUtils.getString(R.string.mediccloud_yaopinbeizhu) + "：" + item.getRemark());
    }

    /**
     * 是否显示编辑和删除按钮
     */
    public void isShowEdit(boolean isEdit) {
        // Rebinds every row, because each row reads isEdit only while it is being bound.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void addDataObserver(Runnable runnable) {
        dataObserver.add(runnable);
    }

    @Override
    public void setNewData(List<CheckAdviceDetailsResEntity> data) {
        // Observers run after the parent has swapped in the list, so they see the new data.
        super.setNewData(data);
        notifyDataObserver();
    }

    @Override
    public void remove(int position) {
        // Observers run after the row is removed, so they see the shortened list.
        super.remove(position);
        notifyDataObserver();
    }

    private void notifyDataObserver() {
        for (Runnable runnable : dataObserver) {
            runnable.run();
        }
    }


}
