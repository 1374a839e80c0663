/*
 * Picks the app id and server address for the signing SDK according to whether the build is a
 * release build, and exposes the cosign API and the SDK singleton. The companion's init block
 * makes this choice when the class is first loaded, and init() repeats the same choice so that
 * callers can apply it again. ht reads whichever values are current at the moment it is accessed.
 */
package com.tormeria.doctor.ca

import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.kit.SdkInterface
import cn.org.bjca.sdk.core.values.EnvType
import cn.org.bjca.signet.coss.api.SignetCossApi

import com.soldenia.common.byh.util.SwitchUrlUtil

class SignImpl {

    companion object {

        private var appId: String = "APP_RELEASE_ID_PLACEHOLDER"
        private var secureCode: String = "https://ca.hospital.example:8759/coss/"

        /**
         * This runs once, the first time the companion is touched, so ht sees the build-specific
         * values even if init() is never called.
         */
        init {
            if (SwitchUrlUtil.isReleaseVersion()) {
                appId = "APP_RELEASE_ID_PLACEHOLDER"
                secureCode = "https://ca.hospital.example:8759/coss/"

            } else {
                appId = "APP_DEV_ID_PLACEHOLDER"
                secureCode = "https://coss-dev.isignet.cn:18759/coss/"
            }
            BJCASDK.getInstance().setServerUrl(EnvType.PUBLIC)
        }

        fun init() {
            if (SwitchUrlUtil.isReleaseVersion()) {
                appId = "APP_RELEASE_ID_PLACEHOLDER"
                secureCode = "https://ca.hospital.example:8759/coss/"
            } else {
                appId = "APP_DEV_ID_PLACEHOLDER"
                secureCode = "https://coss-dev.isignet.cn:18759/coss/"
            }
            BJCASDK.getInstance().setServerUrl(EnvType.PUBLIC)
        }


        /**
         * A new lookup happens on every read, so a later init() call is reflected in the next
         * access.
         */
        val ht: SignetCossApi
            get() {
                return SignetCossApi.getCossApiInstance(appId, secureCode)
            }


        val by: SdkInterface
            get() = BJCASDK.getInstance()
    }


}
