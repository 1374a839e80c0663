/*
 * Collects a single dose and a remark for one drug, posts them on EventBus as a
 * DrugAdviceUsageEntity, and closes. Companion.startSelf packs the drug item and the order extras
 * into the intent. goStart reads only the item, to show its common name, and builds the entity
 * when the toolbar confirm button is tapped.
 */
package com.tormeria.doctor.medicloud.activity.baogong.zy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.util.StringsUtils;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.req.DrugAdviceUsageEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;

import org.greenrobot.eventbus.EventBus;

/** BD 中药的用量：填单次用量与备注，确定后交给查药页（DrugAdviceUsageEntity）加入订单 */
public class BGZyDrugUsageActivity extends BaseActivity {

    /**
     * A static Companion instance lets Java and Kotlin callers both write
     * BGZyDrugUsageActivity.Companion.startSelf.
     */
    public static final Companion Companion = new Companion();

    public static class Companion {
        public void startSelf(Context context, DrugAdviceQueryDrugResEntity.ItemListBean item, String orderNumber,
                              String appCode, String xId, int mType, int type) {
            Intent intent = new Intent(context, BGZyDrugUsageActivity.class);
            // Only item is read back on this screen. The other extras travel in the intent but are
            // not read here.
            intent.putExtra("item", item);
            intent.putExtra("orderNumber", orderNumber);
            intent.putExtra("appCode", appCode);
            intent.putExtra("xId", xId);
            intent.putExtra("mType", mType);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_zc_drug_usage_layout;
    }

    @Override
    public void goStart() {
        DrugAdviceQueryDrugResEntity.ItemListBean item = (DrugAdviceQueryDrugResEntity.ItemListBean) getIntent().getSerializableExtra("item");
        EditText name = findViewById(R.id.worktable_drugName);
        EditText dosage = findViewById(R.id.worktable_dosage);
        EditText remarks = findViewById(R.id.worktable_remarks);
        name.setText(item == null ? "" : item.getCommonName());
        getVToolRightTextView().setText(StringsUtils.getString(R.string.commbyh_queding));
        getVToolRightTextView().setOnClickListener(v -> {
            String dose = dosage.getText().toString();
            double value;
            try {
                // Empty input and non-numeric text both become 0. For example, "" and "abc" give
                // 0, while "1.5" gives 1.5.
                value = TextUtils.isEmpty(dose) ? 0 : Double.parseDouble(dose);
            } catch (NumberFormatException e) {
                value = 0;
            }
            // A zero value counts as no dose: a toast is shown and the screen stays open. Negative
            // numbers pass this check.
            if (value == 0) {
                ToastUtils.showShort(getString(R.string.mediccloud_qingshuruyaopinyongliang));
                return;
            }
            DrugAdviceUsageEntity entity = new DrugAdviceUsageEntity();
            DrugAdviceUsageEntity.DrugRecordDtoBean bean = new DrugAdviceUsageEntity.DrugRecordDtoBean();
            // Parsing the same text again cannot fail here, because empty or non-numeric text
            // already returned at the zero check.
            bean.setDrugDosage(Double.parseDouble(dose));
            // The dosage and the single dose are set to the same number.
            bean.setSingleDoes(Double.parseDouble(dose));
            bean.setRemark(remarks.getText().toString());
            entity.setDrugRecordDto(bean);
            // Only the dose and the remark are set. No drug or order fields are put on the posted
            // entity here.
            EventBus.getDefault().post(entity);
            finish();
        });
    }
}
