/*
 * Feeds the doctor worktable grid: it builds a fixed list of icon-and-title entries, each tagged
 * with an integer item type, and binds them into rows that can show a red count badge. Five
 * counter fields drive the badges, each tied to one item type. Each setter stores its value and
 * then asks the adapter to redraw the matching row, so convert reads the new count when that row
 * is rebound.
 */
package com.soldenia.doctor.worktable.adapter.v2;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.provider.ICheckFurtherAuthProvider;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.entity.v2.WorktableItemV2;
import com.soldenia.doctor.worktable.provider.CheckFurtherAuthImplProvider;

import java.util.ArrayList;

/**
 * 工作台
 */
public class WorktableAdapterV2 extends BaseQuickAdapter<WorktableItemV2, WorktableAdapterV2.MineCenterViewHolder> {

    /**
     * Badge counts, one per item type: mPatReportNum for 4, mTotal for 25, unCheck for 26,
     * patientReportSize for 13 and heartRateReportSize for 27; zero or less hides the badge.
     */
    private int mPatReportNum;
    private int mTotal = 0;
    public int unCheck;

    public int patientReportSize = 0;
    public int heartRateReportSize = 0;

    /**
     * Item type of the last entry added in initData.
     */
    public static final int DRUG = 90;

    ICheckFurtherAuthProvider mCheckAuthProvider = new CheckFurtherAuthImplProvider();

    /**
     * Loading the list in the constructor gives the adapter rows as soon as it exists, before any
     * counter is set.
     */
    public WorktableAdapterV2() {
        super(R.layout.worktab_by_item_worktable_v2);
        initData();
    }

    public void setPatReportNum(int mPatReportNum) {
        this.mPatReportNum = mPatReportNum;
        // Position 2 is refreshed unconditionally, in addition to the first type-4 row found
        // below.
        notifyItemChanged(2);
        // Linear scan where break stops at the first match, so only one row per type is redrawn.
        // If no row has the type, nothing is redrawn, but the value is kept for later binds.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == 4) {
                notifyItemChanged(i);
                break;
            }
        }
    }
    public void setmTotal(int mTotal) {
        this.mTotal = mTotal;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == 25) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setUnCheckSize(int unCheck) {
        this.unCheck = unCheck;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == 26) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setPatientReportSize(int patientReportSize) {
        this.patientReportSize = patientReportSize;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == 13) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setHeartRateReportSize(int heartRateReportSize) {
        this.heartRateReportSize = heartRateReportSize;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == 27) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Entry order fixes row positions: types 1, 13, 7, 9, then 10 only when ByPlatform.hasZdy() is
     * false, then 2 and DRUG. Leaving out type 10 moves the last two rows up one position.
     */
    private void initData() {
        ArrayList<WorktableItemV2> list = new ArrayList<>();
        Log.e("tag", "ic_online_work");
        list.add(new WorktableItemV2(R.drawable.ic_online_work, StringsUtils.getString(R.string.worktab_zaixianzixunyufuzhen), 1));
        list.add(new WorktableItemV2(R.mipmap.ic_patient_manager, StringsUtils.getString(R.string.worktab_mypatient), 13));
        list.add(new WorktableItemV2(R.drawable.ic_dzcf, StringsUtils.getString(R.string.worktab_dianzichufang), 7));
        list.add(new WorktableItemV2(R.drawable.ic_schedu_manager_img, StringsUtils.getString(R.string.worktab_paibanguanli), 9));
        if (!ByPlatform.hasZdy()) {
            list.add(new WorktableItemV2(R.drawable.ic_cloud_teach_img, StringsUtils.getString(R.string.worktab_yunketang), 10));
        }
        list.add(new WorktableItemV2(R.drawable.ic_dzcf, StringsUtils.getString(R.string.worktab_follow_up_program), 2));
        list.add(new WorktableItemV2(R.drawable.yaopinmulu, StringsUtils.getString(R.string.yc_drug_tab), DRUG));
        // setNewData replaces any existing list and refreshes the whole grid.
        setNewData(list);
    }

    @Override
    protected void convert(MineCenterViewHolder helper, WorktableItemV2 item) {

        // Concatenating with an empty string turns the content into text even when it is not a
        // String.
        helper.content.setText("" + item.getContent());
        helper.icon.setImageResource(item.getIconId());
        // item types that show a red count badge
        if (item.getItemType() == 4) {
            // The badge shows only for a positive count and is capped at three characters: 5 shows
            // 5, 150 shows 99+, and 0 or a negative value hides it.
            helper.redNum.setVisibility(mPatReportNum > 0 ? View.VISIBLE : View.GONE);
            helper.redNum.setText(mPatReportNum > 99 ? "99+" : "" + mPatReportNum);
        }else if (item.getItemType() == 25) {
            helper.redNum.setVisibility(mTotal > 0 ? View.VISIBLE : View.GONE);
            helper.redNum.setText(mTotal > 99 ? "99+" : "" + mTotal);
        } else if (item.getItemType() == 26) {
            helper.redNum.setVisibility(unCheck > 0 ? View.VISIBLE : View.GONE);
            helper.redNum.setText(unCheck > 99 ? "99+" : "" + unCheck);
        } else if (item.getItemType() == 13) {
            helper.redNum.setVisibility(patientReportSize > 0 ? View.VISIBLE : View.GONE);
            helper.redNum.setText(patientReportSize > 99 ? "99+" : "" + patientReportSize);
        } else if (item.getItemType() == 27) {
            helper.redNum.setVisibility(heartRateReportSize > 0 ? View.VISIBLE : View.GONE);
            helper.redNum.setText(heartRateReportSize > 99 ? "99+" : "" + heartRateReportSize);
        } else {
            // Other types must hide the badge explicitly, because a recycled holder may still show
            // one from an earlier badge row.
            helper.redNum.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the icon, title and badge views once per row, so convert does not look them up on
     * every bind.
     */
    class MineCenterViewHolder extends BaseViewHolder {
        ImageView icon;
        TextView content;
        TextView redNum;

        public MineCenterViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            content = itemView.findViewById(R.id.content);
            redNum = itemView.findViewById(R.id.red_num);
        }
    }
}
