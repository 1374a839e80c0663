/*
 * Builds a vertical list of inspection result rows, one inflated row per entry, each showing the
 * item name, the result and the reference range.
 */
package com.eltavel.module.onlineoutser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.InspectionReportSubResEntity;

import java.util.List;

/**
 * 检验结果的列表条目（报告列表显示）
 */
public class ReportsDetailsInfoListView extends LinearLayout {
    public ReportsDetailsInfoListView(Context context) {
        this(context, null);
    }

    public ReportsDetailsInfoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportsDetailsInfoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 添加检，明细
     */
    public void addData(List<InspectionReportSubResEntity.DatasBean> subItems) {
        // New rows are appended after any rows already present; a null or empty list adds nothing.
        if(subItems!=null){
            for(InspectionReportSubResEntity.DatasBean report:subItems){
                // Inflated without attaching, so the addView call below adds it exactly once using
                // this layout's params.
                View root = LayoutInflater.from(getContext()).inflate(R.layout.by_electronic_normal_reports_item,ReportsDetailsInfoListView.this,false);
                TextView projectNameTV=root.findViewById(R.id.vProjectTv);
                TextView vResultTV=root.findViewById(R.id.vResultTv);
                TextView vReferenceRangeTV=root.findViewById(R.id.vReferenceRangeTv);
                projectNameTV.setText(report.getItmName());
                vResultTV.setText(report.getItmRes());
                // With no range text the unit is left off. Otherwise the range and unit are joined
                // by a space, so '3.5-5.5' and 'mmol/L' display as '3.5-5.5 mmol/L'.
                if(report.getItmRanges().equals("")){
                    vReferenceRangeTV.setText(report.getItmRanges());
                }else {
                    vReferenceRangeTV.setText(report.getItmRanges()+" "+report.getItmUnit());
                }
                // Each row's bottom spacing comes from its entry.
                root.setPadding(0,0,0,report.getBottomPadding());
                addView(root);
            }
        }
    }
}
