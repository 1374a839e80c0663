package com.soldenia.common;

import android.content.Context;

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
