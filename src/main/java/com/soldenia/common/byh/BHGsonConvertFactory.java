/*
 * Retrofit converter factory that wraps a GsonConverterFactory built from the given Gson. Request
 * bodies and responses are converted exactly as that factory converts them. Other converter kinds
 * use Converter.Factory's defaults. Instances come only from create(), since the constructor is
 * private.
 */
package com.soldenia.common.byh;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson 转换：请求与返回都按 Gson 的规则转换
 */
public class BHGsonConvertFactory extends Converter.Factory {

    private final GsonConverterFactory mFactory;

    private BHGsonConvertFactory(Gson gson) {
        mFactory = GsonConverterFactory.create(gson);
    }

    public static BHGsonConvertFactory create(Gson gson) {
        return new BHGsonConvertFactory(gson);
    }

    @Override
    public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The type and annotations are passed through unchanged, so the Gson mapping decides the
        // result.
        return mFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The wrapped factory gets both the parameter and the method annotations, as Retrofit
        // supplied them.
        return mFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
