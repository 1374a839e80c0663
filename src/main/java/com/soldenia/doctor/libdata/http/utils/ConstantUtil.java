package com.soldenia.doctor.libdata.http.utils;

/**
 * 页面间传递参数的键
 */
public class ConstantUtil {

    /** 网页加载方式，1 为加载传入的 loadurl */
    public static final String Load_Type = "Load_Type";
}
