/*
 * Text view limited to two lines, with an ellipsis at the end when the text is longer.
 */
package com.soldenia.common.byh.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自适应文本：超出两行以省略号结尾
 */
public class SDAdaptiveTextView extends AppCompatTextView {

    public SDAdaptiveTextView(Context context) {
        this(context, null);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These run after the super constructor has applied XML attributes, so they override any
        // maxLines or ellipsize set in a layout.
        setMaxLines(2);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
