/*
 * Covers the three other ways in from the login screen: resetting a forgotten password with a
 * texted code, logging in with an SMS code, and WeChat sign-in, which needs a phone bound first.
 * codeFor types the phone and clicks send, then reads the code the backend recorded through
 * Accounts.lastCode. It settles before that read so the send has been handled. next and
 * nextStarted each take the next intent from the application's queue. next launches it and
 * nextStarted only names its class, so each started screen can be read just once.
 */
package com.eltavel.module.verlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.backend.Accounts;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;
import com.soldenia.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordAndBindTest {

    private Activity login;

    @Before
    public void openLoginFromTheLauncher() {
        Host.start(Host.launcherIntent());
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        login = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private Activity next() {
        return Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Fills the phone, asks for a code and types the code the backend sent. */
    private void codeFor(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.code_phone)).setText(phone);
        screen.findViewById(R.id.code_send).performClick();
        // Settling lets the send request finish before Accounts.lastCode reads the code for this
        // phone.
        Host.settle();
        ((EditText) screen.findViewById(R.id.code_input)).setText(Accounts.lastCode(phone));
    }

    @Test
    public void forgottenPasswordIsSetWithATextedCodeThenLogsIn() {
        login.findViewById(R.id.login_forget).performClick();
        // The forget click queued the forgotten-password screen, and next launches it.
        Activity forget = next();
        codeFor(forget, "13800000000");
        ((EditText) forget.findViewById(R.id.code_password)).setText("654321");
        forget.findViewById(R.id.code_submit).performClick();
        Host.settle();
        // After saving, the forget screen finishes itself. The test then logs in on the login
        // screen, which is still open, with the new password 654321.
        assertTrue(forget.isFinishing());

        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password)).setText("654321");
        login.findViewById(R.id.login_submit).performClick();
        Host.settle();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void smsLoginWithTheTextedCodeOpensTheMainTabs() {
        login.findViewById(R.id.login_sms).performClick();
        Activity sms = next();
        codeFor(sms, "13800000001");
        sms.findViewById(R.id.code_submit).performClick();
        Host.settle();
        // Logging in by code needs no password field; the code alone signs in this phone.
        assertEquals(MainActivity.class.getName(), nextStarted());
        // Phone 13800000001 maps to doctor 8, unlike 13800000000, which is doctor 7.
        assertEquals("8", VertifyDataUtil.getInstance(sms).getDoctorId());
    }

    @Test
    public void weChatSignInBindsAPhoneThenSignsInStraightAway() {
        login.findViewById(R.id.login_wechat).performClick();
        Host.settle();
        Activity bind = next();
        // The bind screen gets the WeChat union id from its intent extra, here union-wx1 for the
        // default WeChat user.
        assertEquals("union-wx1", bind.getIntent().getStringExtra(BindWeChatActivity.EXTRA_UNION_ID));
        ((EditText) bind.findViewById(R.id.code_phone)).setText("13800000000");
        bind.findViewById(R.id.code_send).performClick();
        Host.settle();
        ((EditText) bind.findViewById(R.id.code_input)).setText("000000".equals(Accounts.lastCode("13800000000")) ? "111111" : "000000");
        bind.findViewById(R.id.code_submit).performClick();
        Host.settle();
        assertEquals("验证码错误或已失效", Host.toast());

        // A fresh send followed by the recorded code, so this submit binds the phone and signs in
        // as doctor 7.
        codeFor(bind, "13800000000");
        bind.findViewById(R.id.code_submit).performClick();
        Host.settle();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals("7", VertifyDataUtil.getInstance(bind).getDoctorId());
        String boundToken = VertifyDataUtil.getInstance(bind).getToken();

        // the bound WeChat account now signs in without the bind screen
        login.findViewById(R.id.login_wechat).performClick();
        Host.settle();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals("7", VertifyDataUtil.getInstance(login).getDoctorId());
        // The second sign-in skips the bind screen. It must store a token different from the
        // bind's, which shows the stored login was replaced.
        assertNotEquals(boundToken, VertifyDataUtil.getInstance(login).getToken());
    }
}
