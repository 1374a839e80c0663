/*
 * Builds and shows a BottomDrugDialogSpe: it collects the anchor view, the hosting activity and
 * the drug list, then passes them to a new dialog on each show call.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.app.Activity;
import android.view.View;

import com.tormeria.doctor.medicloud.entity.res.DrugAdviceShoppingResEntity;

import java.util.List;

public class BottomDrugListDialog {


    View authorView;
    Activity praActivity;
    List<DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean> dataList;




    private BottomDrugListDialog(View view, Activity activity) {
        this.authorView = view;
        this.praActivity = activity;

    }


    public static BottomDrugListDialog with(View view, Activity activity) {
        return new BottomDrugListDialog(view, activity);
    }

    public BottomDrugListDialog bindData(List<DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    /**
     * Each call creates a separate dialog that holds this same list object, so a later bindData
     * only affects dialogs shown afterwards.
     */
    public void show() {
        new BottomDrugDialogSpe(praActivity).bindAuthor(authorView).binData(dataList).show();
    }


}
