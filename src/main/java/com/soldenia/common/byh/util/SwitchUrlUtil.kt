/*
 * The base URL is the doctor.base.url system property when set, else the release constant, read on
 * each call.
 */
package com.soldenia.common.byh.util

import com.soldenia.doctor.BuildConfig

/**
 * 服务器地址。系统属性 doctor.base.url 指向其它服务器（如本机的后台）。
 */
object SwitchUrlUtil {

    private const val RELEASE_BASE_URL = "https://api.hospital.example/"

    fun getInitBaseUrl(): String = System.getProperty("doctor.base.url") ?: RELEASE_BASE_URL

    fun isReleaseVersion(): Boolean = BuildConfig.BUILD_TYPE == "release"
}
