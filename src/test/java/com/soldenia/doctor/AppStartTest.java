/*
 * Checks what the process start and the launcher do. The first test confirms the application class
 * and the database. It also makes one request through GlobalModule and collects the reply's
 * account status into a list, which it reads after settling. The next two tests press each button
 * of the launcher's privacy dialog. The last one stores an agreement and a doctor's login before
 * launch, as an earlier run would, and checks that the start signs that doctor in to the IM.
 */
package com.soldenia.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.eltavel.module.verlogin.LoginActivity;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.module.impl.GlobalModule;
import com.soldenia.common.rx.SampleObserver;
import com.soldenia.common.byh.db.DB;
import com.soldenia.doctor.app.SpecialApplication;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;
import com.soldenia.host.Host;
import com.soldenia.util.common.SPUtils;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherAsksForPrivacyAgreement() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SpecialApplication);
        assertNotNull(DB.getInstance().pushDao());
        // Retrofit, built on the start-up thread, reaches the backend the setting names
        ReqWebBody body = new ReqWebBody();
        body.setAccountNo("13800000000");
        List<Integer> status = new ArrayList<>();
        // The status is collected into a list and not asserted inside onNext, so a reply that
        // never arrives leaves the list empty and fails the check.
        new GlobalModule().getAccountStatus(body).subscribe(new SampleObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onNext(ResponseBody<LoginSuccess> response) {
                status.add(response.getResult().getAccountStatus());
            }
        });
        Host.settle();
        // Exactly one reply arrived, and its account status is 5.
        assertEquals(List.of(5), status);
        Activity launcher = Host.start(Host.launcherIntent());
        assertTrue(launcher instanceof MainActivity);
        // MainActivity is the launcher, and the agreement dialog's title is among its shown texts
        // before any button is pressed.
        assertTrue(Host.texts(launcher).contains("用户协议与隐私政策"));
    }

    @Test
    public void disagreeingClosesTheApp() {
        Activity launcher = Host.start(Host.launcherIntent());
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertTrue(launcher.isFinishing());
        // Disagreeing stores no agreement; the flag still reads false.
        assertFalse(SPUtils.getSharedBooleanData(launcher, "privacy_agreement"));
    }

    @Test
    public void agreeingWhileLoggedOutStoresTheAgreementAndOpensLogin() {
        Activity launcher = Host.start(Host.launcherIntent());
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Agreeing stores the flag before the launcher finishes and hands over to login.
        assertTrue(SPUtils.getSharedBooleanData(launcher, "privacy_agreement"));
        assertTrue(launcher.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void aStartThatFindsAStoredLoginSignsInToTheIm() throws Exception {
        // as an earlier run left it: the agreement given and the doctor's login stored
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "privacy_agreement", true);
        // Logs in straight at the backend and stores the login data, with no screen involved.
        LogIn.doctor();
        // the IM of this new process: nobody signed in
        TIMManager.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        assertNull(TIMManager.getInstance().getLoginUser());
        Host.start(Host.launcherIntent());
        // The launcher found the stored login and signed its doctor in to the IM as doctor1001.
        assertEquals("doctor1001", TIMManager.getInstance().getLoginUser());
    }
}
