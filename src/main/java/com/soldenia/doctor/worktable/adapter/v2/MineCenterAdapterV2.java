/*
 * Binds menu rows of icon and text, and shows one shared status string only on rows of type 15.
 * upCAStatus stores that string and redraws the first such row.
 */
package com.soldenia.doctor.worktable.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.entity.v2.MineCenterItemV2;

/**
 * 个人中心菜单；CA 认证一行（类型 15）右侧显示证书状态
 */
public class MineCenterAdapterV2 extends BaseQuickAdapter<MineCenterItemV2, BaseViewHolder> {

    private static final int TYPE_CA = 15;

    /**
     * Shared by all rows and empty until upCAStatus is first called.
     */
    private String mCAStatus = "";

    public MineCenterAdapterV2() {
        super(R.layout.worktab_by_item_mine_center_v2);
    }

    public void upCAStatus(String status) {
        mCAStatus = status;
        // Stops at the first type-15 row; with no such row the value is just stored for later
        // binds.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == TYPE_CA) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCenterItemV2 item) {
        ((ImageView) helper.itemView.findViewById(R.id.icon)).setImageResource(item.getIconId());
        ((TextView) helper.itemView.findViewById(R.id.content)).setText(item.getContent());
        TextView status = helper.itemView.findViewById(R.id.vStatus);
        // Visibility is reset on every bind, so a recycled holder from the type-15 row does not
        // show the status on other rows.
        status.setVisibility(item.getItemType() == TYPE_CA ? View.VISIBLE : View.GONE);
        status.setText(mCAStatus);
    }
}
