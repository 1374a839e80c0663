package com.soldenia.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 全局UI数据单例，由 Application 初始化一次
 */
public class Pretty {

    private static Pretty sInstance;

    private final Context mContext;

    private Pretty(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Pretty create() {
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /** 加载网络或本地图片，再 into(ImageView) */
    public RequestBuilder<Drawable> loadImage(String url) {
        return Glide.with(mContext).load(url);
    }

    public static class Builder {
        private Context context;

        public Builder init(Context context) {
            this.context = context;
            return this;
        }

        public Pretty build() {
            sInstance = new Pretty(context);
            return sInstance;
        }
    }
}
