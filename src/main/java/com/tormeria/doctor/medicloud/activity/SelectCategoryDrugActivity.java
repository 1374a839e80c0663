/*
 * Lets the user pick one of two drug categories by tapping a view, then opens the drug advice
 * screen for that category. The tapped view's id builds a DrugTypeData with type XI_YAO or ZC_YAO
 * and a display name. That object is stored in the static currentType, which CheckAdviceAdpater
 * reads to choose its row layouts. It is also passed on with the order id taken from this screen's
 * ORDER_ID extra.
 */
package com.tormeria.doctor.medicloud.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tormeria.doctor.medicloud.R;
import com.soldenia.common.base.rmvp.BaseActivity;

import java.io.Serializable;

public class SelectCategoryDrugActivity extends BaseActivity {
    /**
     * These two values are the type codes kept in DrugTypeData, and the adapter also registers
     * them as view types.
     */
    public static int XI_YAO = 4;
    public static int ZC_YAO = 3;

    public static void startSelf(Context mContext, String orderId) {
        Intent intent = new Intent(mContext, SelectCategoryDrugActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_select_categort_drug_layout;
    }

    /**
     * Shared static state that stays set after this screen closes. Rows bound later read it
     * wherever they are shown.
     */
    public static DrugTypeData currentType;

    @Override
    public void goStart() {
    }

    /**
     * Bound to both category views. A view with any other id still gets through, with type 0 and a
     * null name.
     */
    public void onSelectDrug(View view) {
        DrugTypeData drugTypeData = new DrugTypeData();
        if (view.getId() == R.id.xiyaozhongchengyao) {
            drugTypeData.setType(XI_YAO);
            drugTypeData.setTypeName(getString(R.string.mediccloud_xiyaohezhongchengyao));
        } else if (view.getId() == R.id.zhongyaoyinpian) {
            drugTypeData.setType(ZC_YAO);
            drugTypeData.setTypeName(getString(R.string.mediccloud_zhongyaoyinpian));
        }

        currentType = drugTypeData;

        DrugAdviceActivity.startSelf(this, getIntent().getStringExtra("ORDER_ID"), drugTypeData);
    }

    public static class DrugTypeData implements Serializable {
        /**
         * 类型 ;
         * 3:中药饮片
         * 4:中成西药及其他
         */
        int type;
        String typeName;

        public int getType() {
            return type;
        }

        public DrugTypeData setType(int type) {
            this.type = type;
            return this;
        }

        public String getTypeName() {
            return typeName;
        }

        public DrugTypeData setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }
    }
}
