/*
 * Turns any non-2xx response into an IOException naming the status and path; for example, a 404 on
 * /api/x gives "HTTP 404 /api/x".
 */
package com.soldenia.common.byh.inter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * HTTP 状态码不是 2xx 时按请求失败处理
 */
public class HttpCodeCeptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            int code = response.code();
            // Closed before throwing so the connection is released.
            response.close();
            throw new IOException("HTTP " + code + " " + chain.request().url().encodedPath());
        }
        return response;
    }
}
