/*
 * A fluent holder that stores an Activity, a frequency list and a click listener, then creates and
 * shows a fresh NDEBottomDrugDialogSpe on each show() call.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.app.Activity;
import android.view.View;

import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;

import java.util.List;

/** 频次选择框的入口：记下锚点、数据与回调，每次 show() 新建一个 NDEBottomDrugDialogSpe */
public class NDEBottomDrugListDialog {

    private final View authorView;
    private final Activity activity;
    /**
     * This can stay null if bindData is never called; the dialog then ignores the null and keeps
     * its own empty list.
     */
    private List<DrugUsageDicResEntity.FrequencyListBean> dataList;
    private NDEBottomDrugDialogSpe.OnClickItem onClickItem;

    private NDEBottomDrugListDialog(View view, Activity activity) {
        this.authorView = view;
        this.activity = activity;
    }

    public static NDEBottomDrugListDialog with(View view, Activity activity) {
        return new NDEBottomDrugListDialog(view, activity);
    }

    public NDEBottomDrugListDialog bindListener(NDEBottomDrugDialogSpe.OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
        return this;
    }

    public NDEBottomDrugListDialog bindData(List<DrugUsageDicResEntity.FrequencyListBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    /**
     * Each call builds a new dialog, so repeated calls open separate dialogs instead of reusing
     * one.
     */
    public void show() {
        new NDEBottomDrugDialogSpe(activity).bindData(dataList).bindListener(onClickItem).show();
    }
}
