/*
 * Inflates the title bar layout into itself, keeps the left image for callers, and sets the title
 * from the android:text attribute given in XML.
 */
package com.soldenia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenia.common.R;

/**
 * 页面标题栏：左侧返回按钮与居中标题（android:text）
 */
public class TitleBarView extends FrameLayout {

    private final ImageView leftImg;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this);
        leftImg = findViewById(R.id.titleBarLeft);
        // Index 0 is android.R.attr.text, the only attribute requested; when it is absent the
        // title is empty, and recycle frees the array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.titleBarTitle)).setText(a.getText(0));
        a.recycle();
    }

    public ImageView getLeftImg() {
        return leftImg;
    }
}
