/*
 * Process-wide holder of the application context, plus a fluent wrapper around Glide image
 * loading. Builder.init(...).build() creates the instance and stores it in a static field;
 * create() only returns that field, so it yields null until build() has run, and each later
 * build() replaces it. Each ImageLoader option swaps in the request Glide returns, and nothing
 * loads until into() is called.
 */
package com.soldenia.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 全局UI数据单例，由 Application 初始化一次
 */
public class Pretty {

    private static Pretty sInstance;

    private final Context mContext;

    private Pretty(Context context) {
        // Storing the application context keeps the singleton from holding on to an activity.
        mContext = context.getApplicationContext();
    }

    public static Pretty create() {
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /** 加载网络或本地图片：占位图、失败图、缓存策略、圆角后 into(ImageView) */
    public ImageLoader loadImage(String url) {
        return new ImageLoader(Glide.with(mContext).load(url));
    }

    public static class ImageLoader {
        /**
         * Not final because each option reassigns it with the request builder Glide returns.
         */
        private RequestBuilder<Drawable> request;

        ImageLoader(RequestBuilder<Drawable> request) {
            this.request = request;
        }

        public ImageLoader placeholder(int resId) {
            request = request.placeholder(resId);
            return this;
        }

        public ImageLoader placeholder(Drawable drawable) {
            request = request.placeholder(drawable);
            return this;
        }

        public ImageLoader err(int resId) {
            request = request.error(resId);
            return this;
        }

        public ImageLoader err(Drawable drawable) {
            request = request.error(drawable);
            return this;
        }

        public ImageLoader diskCacheStrategy(DiskCacheStrategy strategy) {
            request = request.diskCacheStrategy(strategy);
            return this;
        }

        /** 圆角（像素） */
        public ImageLoader bitmapTransform(int radius) {
            // RoundedCorners takes its radius in pixels.
            request = request.transform(new RoundedCorners(radius));
            return this;
        }

        public void into(ImageView view) {
            request.into(view);
        }
    }

    public static class Builder {
        private Context context;

        public Builder init(Context context) {
            this.context = context;
            return this;
        }

        public Pretty build() {
            // Precondition: init() must have been called first, because the constructor calls
            // getApplicationContext() on the stored context.
            sInstance = new Pretty(context);
            return sInstance;
        }
    }
}
