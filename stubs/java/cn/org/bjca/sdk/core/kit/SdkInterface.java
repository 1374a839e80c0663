/*
 * Stand-in for the BJCA certificate SDK (a commercial SDK, not served).
 */
package cn.org.bjca.sdk.core.kit;

import android.content.Context;

import cn.org.bjca.sdk.core.values.EnvType;

public interface SdkInterface {

    void setServerUrl(EnvType envType);

    boolean existsCert(Context context);
}
