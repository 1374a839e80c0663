/*
 * Adds a sign header, replacing any existing one, holding the MD5 of the request body read as
 * UTF-8. When there is no body it hashes the encoded path instead, so a GET to /a/b is signed over
 * "/a/b".
 */
package com.soldenia.common.byh.inter;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 请求签名：请求头 sign 为请求体（无请求体时为路径）的 MD5
 */
public class MD5Interceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String content = request.url().encodedPath();
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer, and the request itself goes on with its
            // original body.
            request.body().writeTo(buffer);
            content = buffer.readUtf8();
        }
        String sign = EncryptUtils.encryptMD5ToString(content);
        return chain.proceed(request.newBuilder().header("sign", sign).build());
    }
}
