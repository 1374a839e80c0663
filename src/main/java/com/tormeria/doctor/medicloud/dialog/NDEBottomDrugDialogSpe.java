/*
 * A bottom-anchored Dialog that lists frequency entries in a three-column RecyclerView grid. A tap
 * passes the entry at that position to the listener and closes the dialog. bindData must run
 * before the dialog is first shown, because onCreate hands dataList to the adapter at that point.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.adapter.nde.NDEPinCiAdapter;
import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;

import java.util.ArrayList;
import java.util.List;

/** 底部频次选择：网格列出频次，点选一项回调并关闭 */
public class NDEBottomDrugDialogSpe extends Dialog {

    public interface OnClickItem {
        void click(DrugUsageDicResEntity.FrequencyListBean entity);
    }

    /**
     * Starts as an empty list, so the adapter and get(position) never see null.
     */
    private List<DrugUsageDicResEntity.FrequencyListBean> dataList = new ArrayList<>();
    private OnClickItem onClickItem;

    public NDEBottomDrugDialogSpe(Activity activity) {
        super(activity, R.style.mediccloud_bottom_dialog);
    }

    public NDEBottomDrugDialogSpe bindData(List<DrugUsageDicResEntity.FrequencyListBean> dataList) {
        // A null argument keeps the current list instead of replacing it.
        if (dataList != null) this.dataList = dataList;
        return this;
    }

    public NDEBottomDrugDialogSpe bindListener(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediccloud_nde_bottom_drug_list_dialog);
        if (getWindow() != null) {
            // The window is sized after setContentView so the sheet spans the full width, wraps
            // its height and sits at the bottom. The null check covers a dialog that has no
            // window.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(true);
        RecyclerView rv = findViewById(R.id.worktable_drugListRv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        NDEPinCiAdapter adapter = new NDEPinCiAdapter(dataList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The entry is read from the same list given to the adapter, so the positions match.
            // The dialog closes even when no listener is bound.
            if (onClickItem != null) onClickItem.click(dataList.get(position));
            dismiss();
        });
    }
}
