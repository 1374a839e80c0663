package com.soldenia.common.base.kt;

import android.view.View;

/**
 * 带标题栏的页面：基类从 getVToolView() 绑定标题栏，返回键调用 finishCurrentView()
 */
public interface IToolView {
    View getVToolView();

    void finishCurrentView();
}
