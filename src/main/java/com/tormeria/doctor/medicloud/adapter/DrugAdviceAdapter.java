/*
 * Binds a mixed list of drug-advice rows to three layouts in a RecyclerView. Each item's own type
 * value picks a plain drug row, a group row or a ZY row, and convert sends the item to the
 * matching bind method. Drug rows read the item's item-list bean and group rows read its
 * group-list bean, so an item's type must match the bean it carries. Text and button state depend
 * on the static checks Constants.isHt, isHnHt and isBJHt. Taps on the add buttons and on the group
 * parent are registered as child clicks, so the host handles them through the adapter's
 * child-click listener.
 */
package com.tormeria.doctor.medicloud.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.DrugAdviceItemBean;
import com.flyco.roundview.RoundTextView;
import com.yhaoo.Constants;

import java.util.List;

public class DrugAdviceAdapter extends BaseQuickAdapter<DrugAdviceItemBean, BaseViewHolder> {

    /**
     * Item type values. They must equal what DrugAdviceItemBean.getType returns, and the
     * constructor registers each one to its own layout.
     */
    private static final int NORMAL = 0;

    private static final int STACK = 1;

    private static final int ZY = 2;
    private String xId = "";

    public void setxId(String id) {
        this.xId = id;
    }

    public DrugAdviceAdapter(List<DrugAdviceItemBean> data) {
        super(data);
        // The delegate asks each item for its type, so the view type and layout come from the data
        // rather than from the row's position.
        setMultiTypeDelegate(new MultiTypeDelegate<DrugAdviceItemBean>() {
            @Override
            protected int getItemType(DrugAdviceItemBean type) {
                return type.getType();
            }
        });

        // Type 0 maps to the drug row, 1 to the group row and 2 to the ZY search row.
        // convertNormal, covertStack and convertZyNormal look up view ids that belong to these
        // layouts.
        getMultiTypeDelegate()
                .registerItemType(NORMAL, R.layout.mediccloud_ele_drugadvice_item)
                .registerItemType(STACK, R.layout.mediccloud_stack_rv_item)
                .registerItemType(ZY, R.layout.bg_zy_search_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, DrugAdviceItemBean item) {
        // All three checks test the same type value, so at most one bind method runs per row, and
        // a type outside 0 to 2 gets no binding here.
        if (item.getType() == NORMAL) {

            convertNormal(helper, item);

        }
        if (item.getType() == STACK) {

            covertStack(helper, item);

        }
        if (item.getType() == ZY) {
            convertZyNormal(helper, item);
        }
    }


    protected void convertNormal(BaseViewHolder helper, DrugAdviceItemBean item) {
        // With isHt only the common name shows. Otherwise the product name is followed by the
        // common name in full-width parentheses, so product A and common name B give A（B）.
        if (Constants.isHt()) {
            helper.setText(R.id.worktable_drugName, String.format("%s", item.getItemListBean().getCommonName()));
        } else {
            helper.setText(R.id.worktable_drugName, String.format("%s（%s）", item.getItemListBean().getProductName(), item.getItemListBean().getCommonName()));

        }
        bjHtAddInsurance(helper, item);
        helper.setText(R.id.worktable_spec, item.getItemListBean().getDrugSpec());

        helper.setText(R.id.worktable_select_list, "¥ " + item.getItemListBean().getPrice());
        RoundTextView roundTextView = helper.getView(R.id.worktable_add);
        TextView compName = helper.getView(R.id.compName);
        // Registering the add button as a child click lets the host react to it. Under isHnHt the
        // button may be disabled below, which stops those clicks.
        helper.addOnClickListener(R.id.worktable_add);
        if (Constants.isHnHt()) {
            // A null stock counts as too low. A stock of 10 enables the button and appends the
            // stock-sufficient text to the manufacturer, while 9 or null disables the button and
            // greys it out.
            if (item.getItemListBean().getStock() != null && item.getItemListBean().getStock() >= 10) {
                roundTextView.setEnabled(true);
                roundTextView.setClickable(true);
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#3576E0"));
                roundTextView.setText("选用量");
                // With no manufacturer this line stays empty, whereas the low-stock branch still
                // shows its shortage suffix.
                compName.setText(!TextUtils.isEmpty(item.getItemListBean().getManufacturer()) ? item.getItemListBean().getManufacturer() + "    库存充足" : "");
                roundTextView.setTextColor(Color.parseColor("#FFFFFF"));
                helper.setText(R.id.worktable_spec, item.getItemListBean().getDrugSpec());
            } else {
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F4F4F5"));
                roundTextView.setText("库存不足");
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#E9E9EB"));
                roundTextView.setEnabled(false);
                roundTextView.setClickable(false);
                compName.setText((!TextUtils.isEmpty(item.getItemListBean().getManufacturer()) ? item.getItemListBean().getManufacturer() : "") + "    库存不足");
                roundTextView.setTextColor(Color.parseColor("#999999"));
                helper.setText(R.id.worktable_spec, item.getItemListBean().getDrugSpec());
            }
        } else if (Constants.isBJHt()) {
            // Under isBJHt only the manufacturer is set, or an empty string when it is missing.
            // The button keeps whatever state its layout or an earlier bind gave it.
            compName.setText(!TextUtils.isEmpty(item.getItemListBean().getManufacturer()) ? item.getItemListBean().getManufacturer() : "");
        }
    }

    protected void convertZyNormal(BaseViewHolder helper, DrugAdviceItemBean item) {
        // The ZY layout uses its own add-button id, so the host's child-click handler must check
        // for both worktable_add and worktableAdd.
        helper.addOnClickListener(R.id.worktableAdd);

        if (Constants.isHt()) {
            helper.setText(R.id.tvZyName, String.format("%s", item.getItemListBean().getCommonName()));

        } else {
            helper.setText(R.id.tvZyName, String.format("%s（%s）", item.getItemListBean().getProductName(), item.getItemListBean().getCommonName()));

        }
        // A missing spec or unit leaves the label with an empty value instead of the text null.
        helper.setText(R.id.tvZySpecification, String.format("规格: %s", TextUtils.isEmpty(item.getItemListBean().getDrugSpec()) ? "" : item.getItemListBean().getDrugSpec()));
        helper.setText(R.id.tvZyUnit, String.format("单位:   %s", TextUtils.isEmpty(item.getItemListBean().getMeasureUnit()) ? "" : item.getItemListBean().getMeasureUnit()));
        helper.setText(R.id.tvZyMoney, String.format("￥ %s", !TextUtils.isEmpty(String.valueOf(item.getItemListBean().getPrice())) ? String.valueOf(item.getItemListBean().getPrice()) : ""));
    }

    protected void covertStack(BaseViewHolder helper, DrugAdviceItemBean item) {

        // Group rows read only the group-list bean, and the whole row, stackParent, is the click
        // target.
        helper.setText(R.id.title, item.getGroupListBean().getGroupName());

        helper.setText(R.id.sortHint, item.getGroupListBean().getContext());
        helper.addOnClickListener(R.id.stackParent);

    }

    //    医保药品标识
    public void bjHtAddInsurance(BaseViewHolder helper, DrugAdviceItemBean item) {
        // This runs only under isBJHt. The label is made visible either way, and only its text
        // depends on whether siGrade is exactly "1".
        if (Constants.isBJHt()) {
            //1：医保药品，其余为非医保药品
            if (!TextUtils.isEmpty(item.getItemListBean().getSiGrade()) && item.getItemListBean().getSiGrade().equals("1")) {
                helper.getView(R.id.tvIsYB).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvIsYB, "医保药品");
            } else {
                helper.setText(R.id.tvIsYB, "非医保药品");
                helper.getView(R.id.tvIsYB).setVisibility(View.VISIBLE);
            }
        }
    }
}
