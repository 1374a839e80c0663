package com.custle.ksmkey;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Custle mobile-key SDK (commercial, not served): one key pair per user on the
 * device, protected by a six-digit PIN that the first verifyPin sets; signature signs with that key
 * (SHA256withRSA, Base64) after checking the PIN.
 */
public class MKeyApi {

    private static final Map<String, MKeyApi> USERS = new HashMap<>();

    private final KeyPair keyPair;
    private String pin;

    private MKeyApi() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keyPair = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized MKeyApi of(String user) {
        MKeyApi api = USERS.get(user);
        if (api == null) {
            api = new MKeyApi();
            USERS.put(user, api);
        }
        return api;
    }

    public void verifyPin(String pin, MKeyApiCallback callback) {
        if (pin == null || !pin.matches("\\d{6}")) {
            callback.onMKeyApiCallBack(new MKeyApiResult("1", "PIN 码须为 6 位数字", null));
            return;
        }
        if (this.pin == null) this.pin = pin;
        boolean ok = this.pin.equals(pin);
        callback.onMKeyApiCallBack(new MKeyApiResult(ok ? "0" : "2", ok ? "成功" : "PIN 码错误", null));
    }

    public void signature(String data, String pin, MKeyApiCallback callback) {
        if (this.pin == null || !this.pin.equals(pin)) {
            callback.onMKeyApiCallBack(new MKeyApiResult("2", "PIN 码错误", null));
            return;
        }
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(keyPair.getPrivate());
            s.update(data.getBytes("UTF-8"));
            callback.onMKeyApiCallBack(new MKeyApiResult("0", "成功", Base64.encodeToString(s.sign(), Base64.NO_WRAP)));
        } catch (Exception e) {
            callback.onMKeyApiCallBack(new MKeyApiResult("3", e.getMessage(), null));
        }
    }
}
