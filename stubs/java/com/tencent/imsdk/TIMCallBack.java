/*
 * Stand-in for Tencent IM's callback (not served by any registry here).
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
