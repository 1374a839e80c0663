/*
 * Provides a single-line text view that ends overflowing text with an ellipsis and records, after
 * every setText, whether the new text did not fit.
 */
package com.tormeria.doctor.medicloud.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 单行文字：overFlowed 表示一行放不下、末尾被省略 */
public class SigleLineTextView extends AppCompatTextView {

    /**
     * Recomputed on every setText call, including the call the TextView constructor itself makes.
     */
    public boolean overFlowed;

    public SigleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        overFlowed = overflows(text);
    }

    private boolean overflows(CharSequence text) {
        Layout layout = getLayout();
        if (layout != null && layout.getLineCount() > 0) {
            return layout.getEllipsisCount(0) > 0;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return text != null && width > 0 && getPaint().measureText(text.toString()) > width;
    }
}
