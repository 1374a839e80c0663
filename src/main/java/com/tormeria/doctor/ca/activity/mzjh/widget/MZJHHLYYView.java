/*
 * A plain TextView subclass with no behavior beyond TextView, built from a Context only.
 */
package com.tormeria.doctor.ca.activity.mzjh.widget;

import android.content.Context;
import android.widget.TextView;

/** MZJH 合理用药审核结果的一行说明 */
public class MZJHHLYYView extends TextView {

    public MZJHHLYYView(Context context) {
        super(context);
    }
}
