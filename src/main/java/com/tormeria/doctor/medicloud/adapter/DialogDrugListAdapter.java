/*
 * Binds shopping cart entries for a bottom list, one row per entry, showing its common name and
 * the text returned by getNumberUtil.
 */
package com.tormeria.doctor.medicloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceShoppingResEntity;

import java.util.List;

public class DialogDrugListAdapter extends BaseQuickAdapter<DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean, BaseViewHolder> {
    public DialogDrugListAdapter(List<DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean> data) {
        // Uses one fixed row layout and hands the data list straight to BaseQuickAdapter.
        super(R.layout.mediccloud_bottom_drug_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean item) {
        helper.setText(R.id.worktable_drugName, item.getCommonName());
        helper.setText(R.id.worktable_drugNumber, item.getNumberUtil());
    }
}
