/*
 * OkHttp interceptor that reads the stored token on every request and adds it as the token header,
 * so a new login takes effect without rebuilding the client.
 */
package com.soldenia.common.byh.inter;

import android.content.Context;
import android.text.TextUtils;

import com.soldenia.common.byh.util.VertifyDataUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录后给每个请求加上 token 请求头（接口自己声明的除外）
 */
public class HeaderTokenCeptor implements Interceptor {

    private final Context mContext;

    public HeaderTokenCeptor(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = VertifyDataUtil.getInstance(mContext).getToken();
        // Nothing is added when there is no token, and a token header the request already set is
        // kept as it is.
        if (TextUtils.isEmpty(token) || request.header("token") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("token", token).build());
    }
}
