/*
 * OkHttp interceptor: when RegisterStateUtil.isConnected reports no connection, the call fails
 * with an IOException and no request is sent; otherwise the chain proceeds unchanged.
 */
package com.soldenia.common.byh.inter;

import com.soldenia.common.util.RegisterStateUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 无网络时不发请求
 */
public class NetworkStatusCeptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!RegisterStateUtil.isConnected()) {
            throw new IOException("网络不可用");
        }
        return chain.proceed(chain.request());
    }
}
