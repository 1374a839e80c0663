/*
 * Holds the attached view in v and builds the model m in the constructor from the subclass's
 * second type argument. m is null when that argument is not a concrete class with a no-arg
 * constructor. detachView clears v, so isAttachView reports false.
 */
package com.soldenia.common.base.rmvp;

/**
 * presenter 基类：v 是绑定的页面，m 是按第二个泛型参数创建的 model
 */
public class BasePresenter<V, M> {

    protected V v;
    protected M m;

    public BasePresenter() {
        m = TypeArgs.newInstance(this, BasePresenter.class, 1);
    }

    public void attachView(V view) {
        v = view;
    }

    public void detachView() {
        v = null;
    }

    public boolean isAttachView() {
        return v != null;
    }
}
