/*
 * Base dialog that sits at the bottom of the screen, full width and as tall as its content, with
 * no title bar.
 */
package com.soldenia.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的对话框：构造时加载 getLayoutId()，子类绑定视图后在 initView 中初始化
 */
public abstract class BottomDialog extends Dialog {

    protected Context mContext;

    public BottomDialog(Context context) {
        super(context);
        mContext = context;
        // The feature must be requested before setContentView, otherwise the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getLayoutId is called from this constructor, before any subclass field initializers run,
        // so it must not depend on subclass fields.
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract int getLayoutId();

    /**
     * This class never calls initView, so a subclass invokes it itself once its views are bound.
     */
    protected abstract void initView();
}
