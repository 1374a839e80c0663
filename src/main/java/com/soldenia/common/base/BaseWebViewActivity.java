/*
 * Routes the back key to onClickBack(), which finishes by default; a subclass overrides it, e.g.
 * to go back in web history first.
 */
package com.soldenia.common.base;

import com.soldenia.common.base.kt.BaseActivity;

/**
 * 网页页面基类：返回键交给 onClickBack()，子类可先在网页内后退
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    public void onClickBack() {
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        onClickBack();
    }
}
