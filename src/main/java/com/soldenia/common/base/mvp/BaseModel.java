/*
 * Base for network models. Both helpers ask the shared RetrofitHelpr instance to build a service
 * for the given interface, so they return the same kind of object.
 */
package com.soldenia.common.base.mvp;

import com.soldenia.common.http.RetrofitHelpr;

/**
 * 网络层基类：按接口类创建 Retrofit 服务
 */
public class BaseModel {

    protected <T> T createFitApi(Class<T> service) {
        return RetrofitHelpr.getInstance().create(service);
    }

    protected <T> T createApi2(Class<T> service) {
        return RetrofitHelpr.getInstance().create(service);
    }
}
