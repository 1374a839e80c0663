/*
 * Shows a rational-drug review result as coloured text. A null entity, or an empty or LOGICAL
 * level, gives the green pass line. Any other level gives a red line with the level in brackets.
 */
package com.tormeria.doctor.medicloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tormeria.doctor.medicloud.entity.RationalDrugEntity;

/** 合理用药审核结果卡片：LOGICAL（或空）为通过，其余级别标红并显示说明 */
public class NDECardStatusView extends TextView {

    public NDECardStatusView(Context context) {
        super(context);
    }

    public NDECardStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(RationalDrugEntity entity) {
        String level = entity == null ? null : entity.getWarningLevelDesc();
        boolean pass = TextUtils.isEmpty(level) || "LOGICAL".equals(level);
        setTextColor(pass ? Color.parseColor("#19BE6B") : Color.parseColor("#ED4C4C"));
        // The warning text is added on its own line only when present. A null entity therefore
        // shows just the green pass line.
        String info = entity == null || TextUtils.isEmpty(entity.getWarningInfo()) ? "" : "\n" + entity.getWarningInfo();
        setText((pass ? "审核通过" : "审核未通过（" + level + "）") + info);
    }
}
