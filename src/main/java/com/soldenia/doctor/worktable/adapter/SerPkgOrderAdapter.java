/*
 * Binds each SerPkgListResEntity to one row, filling package name, patient name, status name and
 * creation time as the entity returns them.
 */
package com.soldenia.doctor.worktable.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.entity.res.SerPkgListResEntity;

/** 服务包订单列表 */
public class SerPkgOrderAdapter extends BaseQuickAdapter<SerPkgListResEntity, BaseViewHolder> {

    public SerPkgOrderAdapter() {
        super(R.layout.serpkg_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SerPkgListResEntity item) {
        // setText returns the holder, so the four bindings chain on one helper.
        helper.setText(R.id.serpkg_name, item.getPackageName())
                .setText(R.id.serpkg_patient, item.getPatientName())
                .setText(R.id.serpkg_status, item.getStatusName())
                .setText(R.id.serpkg_time, item.getCreateTime());
    }
}
