/*
 * Shows usage options from DrugUsageList as selectable text items. The item background reflects
 * isdCheck. The text is the frequency description when type is 1 and the usage description
 * otherwise.
 */
package com.tormeria.doctor.medicloud.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.res.bg_zy.DrugUsageList;

import java.util.List;

public class BGZyPinCiAdapter extends BaseQuickAdapter<DrugUsageList, BaseViewHolder> {

    /**
     * Set once in the constructor. A value of 1 shows frequency text, and any other value shows
     * usage text.
     */
    private int type;

    public BGZyPinCiAdapter(List<DrugUsageList> data, int type) {
        super(R.layout.nde_pin_ci_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugUsageList item) {
        boolean isdCheck = item.isdCheck();
        View viewById = helper.getView(R.id.tvNdePinCi);
        // Both branches set a background, so a recycled view never keeps the selection look of an
        // earlier item.
        if (isdCheck) {
            viewById.setBackgroundResource(R.drawable.bg_normal_bg);
        } else {
            viewById.setBackgroundResource(R.drawable.bg_normal_bg_no);
        }
        if (type == 1) {
            helper.setText(R.id.tvNdePinCi, item.getFrequencyDesc());
        }else {
            helper.setText(R.id.tvNdePinCi, item.getUsageDesc());
        }
    }
}
