/*
 * Shows search history strings one per row, each placed as-is in the history item's text view.
 */
package com.tormeria.doctor.medicloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity;

import java.util.List;

/** 查药的搜索历史（当前药品类别） */
public class SearchHisListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final SelectCategoryDrugActivity.DrugTypeData drugTypeData;

    /**
     * The drug type is stored with the adapter when it is built. Binding a row uses only the
     * history string.
     */
    public SearchHisListAdapter(List<String> data, SelectCategoryDrugActivity.DrugTypeData drugTypeData) {
        super(R.layout.mediccloud_search_his_item, data);
        this.drugTypeData = drugTypeData;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.mediccloud_hisText, item);
    }
}
