/*
 * Shows each dosing-frequency option as a text cell whose background switches between two
 * drawables according to the bean's check flag, so the selection is drawn from the data.
 */
package com.tormeria.doctor.medicloud.adapter.nde;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;

import java.util.List;

/**
 * 频次用法适配器
 */

public class NDEPinCiAdapter extends BaseQuickAdapter<DrugUsageDicResEntity.FrequencyListBean, BaseViewHolder> {

    public NDEPinCiAdapter(List<DrugUsageDicResEntity.FrequencyListBean> data) {
        super(R.layout.nde_pin_ci_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugUsageDicResEntity.FrequencyListBean item) {
        // Both branches set a background, so a recycled cell never keeps the previous item's look.
        // To change the selection, update isCheck and refresh the row.
        boolean isCheck = item.isCheck();
        View view = helper.getView(R.id.tvNdePinCi);
        if(isCheck){
            view.setBackgroundResource(R.drawable.nde_pin_ci_bg_1);
        }else{
            view.setBackgroundResource(R.drawable.nde_pin_ci_bg);
        }
        helper.setText(R.id.tvNdePinCi, item.getFrequencyDesc());
    }
}
