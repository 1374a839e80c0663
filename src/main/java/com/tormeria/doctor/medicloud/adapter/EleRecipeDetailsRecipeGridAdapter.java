/*
 * Binds each drug detail of a prescription to a grid cell that shows the drug name and dosage.
 */
package com.tormeria.doctor.medicloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.res.EleRecipeDetailsResEntity;

import java.util.List;

/** 中药饮片处方的药品格子：药名与剂量 */
public class EleRecipeDetailsRecipeGridAdapter extends BaseQuickAdapter<EleRecipeDetailsResEntity.DrugDetailDataBean, BaseViewHolder> {

    public EleRecipeDetailsRecipeGridAdapter(List<EleRecipeDetailsResEntity.DrugDetailDataBean> data) {
        // The item layout is fixed. Callers supply only the list, which becomes the adapter's
        // data.
        super(R.layout.mediccloud_ele_recipe_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EleRecipeDetailsResEntity.DrugDetailDataBean item) {
        helper.setText(R.id.worktable_drugName, item.getDrugName())
                .setText(R.id.mediccloud_number, item.getDosage());
    }
}
