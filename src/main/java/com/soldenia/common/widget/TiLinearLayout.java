/*
 * LinearLayout, built only from XML attributes, that looks up its vTitle descendant on each
 * getTitleText call; null comes back when there is no such view.
 */
package com.soldenia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldenia.common.R;

/** 标题行的 LinearLayout，CA 签名时作弹窗的锚点 */
public class TiLinearLayout extends LinearLayout {

    public TiLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 其中标题栏的标题 */
    public TextView getTitleText() {
        return findViewById(R.id.vTitle);
    }
}
