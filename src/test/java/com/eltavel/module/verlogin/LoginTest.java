/*
 * Drives the login screen end to end: each test first presses the positive button of the
 * launcher's privacy dialog, then opens the activity that click started as the login screen.
 * submit fills in the phone and password, clicks submit and settles, so the asserts see the
 * finished reply. The tests check two outcomes. A right password stores doctor 7 and starts
 * MainActivity. A wrong one stores no login and shows the server's text as a toast, and an empty
 * phone gets the screen's own prompt.
 */
package com.eltavel.module.verlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;
import com.soldenia.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Activity login;

    /**
     * The agreement click has to come first, because the login screen is read from the
     * application's queue of started intents, and that click is what adds it.
     */
    @Before
    public void openLoginFromTheLauncher() {
        Host.start(Host.launcherIntent());
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        login = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
        Host.settle();
    }

    @Test
    public void loginStoresTheDoctorAndOpensTheMainTabs() {
        // Password 123456 is the account's real one; the other test submits 654321 to get a
        // refusal.
        submit("13800000000", "123456");
        VertifyDataUtil data = VertifyDataUtil.getInstance(login);
        assertTrue(data.hasLogin());
        // Doctor id 7 belongs to phone 13800000000, while the SMS test in PasswordAndBindTest gets
        // doctor 8 for 13800000001.
        assertEquals("7", data.getDoctorId());
        // the check of what the doctor still has to supplement: nothing for doctor 7
        assertFalse(data.getInfoCheck());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
        submit("13800000000", "654321");
        assertEquals("账号或密码错误", Host.toast());
        assertFalse(VertifyDataUtil.getInstance(login).hasLogin());
        // The second submit leaves the phone empty, so the toast is the screen's own input prompt
        // and not a server message.
        submit("", "123456");
        assertEquals(login.getString(R.string.verlogin_input_phone), Host.toast());
    }
}
