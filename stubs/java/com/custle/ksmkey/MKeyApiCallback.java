package com.custle.ksmkey;

/** Stand-in for the Custle mobile-key SDK's callback. */
public interface MKeyApiCallback {
    void onMKeyApiCallBack(MKeyApiResult result);
}
