/*
 * Stand-in for the BJCA certificate SDK (a commercial SDK, not served): keeps the server
 * environment the app selects; there is no CA server here.
 */
package cn.org.bjca.sdk.core.kit;

import cn.org.bjca.sdk.core.values.EnvType;

public class BJCASDK implements SdkInterface {

    private static final BJCASDK INSTANCE = new BJCASDK();

    private EnvType mEnvType;

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    @Override
    public void setServerUrl(EnvType envType) {
        mEnvType = envType;
    }

    public EnvType getServerUrl() {
        return mEnvType;
    }
}
