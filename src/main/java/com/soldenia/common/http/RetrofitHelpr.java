/*
 * Singleton that builds the app's Retrofit with RxJava2 call adapters and an OkHttp client using a
 * 15 s connect timeout and a 30 s read timeout. Interceptors are kept sorted by priority and added
 * to the client in ascending order. Adding one after createRetrofit rebuilds Retrofit with the
 * same base URL. createRetrofit must run before create.
 */
package com.soldenia.common.http;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 全局 Retrofit：拦截器按优先级从小到大加入 OkHttp，每次加入后重建
 */
public class RetrofitHelpr {

    private static final RetrofitHelpr INSTANCE = new RetrofitHelpr();

    /**
     * TreeMap iterates keys in ascending order, so priority 1 is added before priority 5. Reusing
     * a priority replaces the earlier interceptor.
     */
    private final Map<Integer, Interceptor> mInterceptors = new TreeMap<>();
    private Retrofit.Builder mBuilder;
    private volatile Retrofit mRetrofit;

    public static RetrofitHelpr getInstance() {
        return INSTANCE;
    }

    public synchronized Retrofit.Builder getBuilder(String baseUrl) {
        if (mBuilder == null) {
            // One builder is reused, so each call overwrites its base URL and, in createRetrofit,
            // its client.
            mBuilder = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        return mBuilder.baseUrl(baseUrl);
    }

    public synchronized Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        for (Interceptor interceptor : mInterceptors.values()) {
            client.addInterceptor(interceptor);
        }
        // A new client is built every time, so all interceptors in the map are applied.
        mRetrofit = getBuilder(baseUrl).client(client.build()).build();
        return mRetrofit;
    }

    public synchronized void addInterceptor(Interceptor interceptor, int priority) {
        mInterceptors.put(priority, interceptor);
        if (mRetrofit != null) {
            // Service instances made earlier keep the previous Retrofit and do not see the new
            // interceptor.
            createRetrofit(mRetrofit.baseUrl().toString());
        }
    }

    public <T> T create(Class<T> service) {
        // Uses the most recent Retrofit. Before createRetrofit this field is null and the call
        // throws.
        return mRetrofit.create(service);
    }
}
