package com.soldenia.common.imageloader;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块：Glide 编译器据此生成 GlideApp
 */
@GlideModule
public final class ImageGlideModule extends AppGlideModule {
}
