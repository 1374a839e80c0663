/*
 * Finds the local folder for chat images and creates it under the app's private files directory
 * when it does not yet exist.
 */
package com.eltavel.module.onlineoutser.im.utils;

import android.content.Context;

import java.io.File;

/**
 * 聊天文件的本地目录
 */
public class LocalFileUtils {

    /** 聊天图片目录（应用私有目录下，不存在则建立） */
    public static String getImageFileDir(Context context) {
        // The subfolder name is fixed, so every call returns the same path.
        File dir = new File(context.getFilesDir(), "im_image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
