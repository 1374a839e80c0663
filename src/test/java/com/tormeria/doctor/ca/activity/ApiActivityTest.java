/*
 * Walks the certificate API screen one button at a time for a doctor logged in through the app,
 * checking the SDK's preferences and log output after each step. click clears ShadowLog, performs
 * the click, calls Host.settle and returns every logged message joined by newlines, so each call
 * sees only the lines its own button produced. Order matters: the certificate is downloaded before
 * update, show, sign and status run, and it is cleared before reset and the second download.
 */
package com.tormeria.doctor.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soldenia.doctor.LogIn;
import com.soldenia.host.Host;
import com.tormeria.doctor.ca.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.org.bjca.sdk.core.kit.BJCASDK;

@RunWith(RobolectricTestRunner.class)
public class ApiActivityTest {

    private Activity screen;

    private String click(int id) {
        ShadowLog.clear();
        screen.findViewById(id).performClick();
        Host.settle();
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    @Test
    public void eachButtonRunsItsCertificateCallForTheLoggedInDoctor() {
        LogIn.throughTheApp("13800000000");
        // Intents recorded during login are dropped so they cannot be mistaken for ones this
        // screen starts.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen = Host.start(new Intent(RuntimeEnvironment.getApplication(), ApiActivity.class));
        SharedPreferences cert = screen.getSharedPreferences("bjca_sdk", Context.MODE_PRIVATE);

        // no certificate yet: download it, then set the stamp
        click(R.id.vLine);
        assertTrue(BJCASDK.getInstance().existsCert(screen));
        // The stored phone is the certificate's number, not the login number passed above.
        assertEquals("13000000001", cert.getString("phone", null));
        assertTrue(cert.getString("stamp", "").startsWith("file:"));

        String key = cert.getString("publicKey", null);
        assertTrue(click(R.id.vUpdata).contains("证书更新成功"));
        // Updating replaces the key pair, so the stored public key must change.
        assertNotEquals(key, cert.getString("publicKey", null));
        assertTrue(click(R.id.vShow).contains("13000000001"));
        assertTrue(click(R.id.vSign).contains("签名成功"));
        // The signature is stored under "sign_" plus the signed task's id.
        assertTrue(cert.contains("sign_c6de900d6adc4fa0b4c2e638f4e338c0"));
        assertTrue(click(R.id.vReciperStatus).contains("已签名"));

        click(R.id.vClear);
        assertFalse(BJCASDK.getInstance().existsCert(screen));
        // After clear, reset reports a missing certificate instead of creating one.
        assertTrue(click(R.id.vReset).contains("证书不存在"));
        click(R.id.vDown);
        // A fresh download after clear stores the next number in the sequence.
        assertEquals("13000000002", cert.getString("phone", null));
    }
}
