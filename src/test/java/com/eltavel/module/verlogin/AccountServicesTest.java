/*
 * Exercises account services reached through routes. The @Before step logs in and clears the
 * recorded activities, and next() starts the next recorded activity. The first test changes the
 * password and then the phone number from the about screen, and logs in with both new values. The
 * second fetches the status service by its interface and reads back what it stored. The third
 * picks a title and catches the event posted on EventBus, then searches for a hospital and adds
 * one.
 */
package com.eltavel.module.verlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.backend.Accounts;
import com.soldenia.common.byh.entity.SelZhicEntity;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;
import com.soldenia.host.Host;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountServicesTest {

    @Before
    public void logIn() {
        Activity login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Unlike the other test classes, next() here both takes the next recorded intent and starts
     * its activity.
     */
    private static Activity next() {
        return Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void passwordAndPhoneChangedInTheSettingsThenTheLoginTakesTheNewOnes() {
        ARouter.getInstance().build("/AppRouter/seting/AboutActivity").navigation();
        Activity about = next();
        // The about screen's ids come from the app's R, while the other screens' ids come from
        // this module's R.
        about.findViewById(com.soldenia.doctor.R.id.about_change_password).performClick();
        Activity password = next();
        ((EditText) password.findViewById(R.id.pwd_old)).setText("111111");
        ((EditText) password.findViewById(R.id.pwd_new)).setText("654321");
        password.findViewById(R.id.pwd_submit).performClick();
        Host.settle();
        // A wrong old password keeps the page open and shows a toast, read through Host.toast.
        assertEquals("原密码错误", Host.toast());
        ((EditText) password.findViewById(R.id.pwd_old)).setText("123456");
        password.findViewById(R.id.pwd_submit).performClick();
        Host.settle();
        // With the correct old password, the page finishes.
        assertTrue(password.isFinishing());

        about.findViewById(com.soldenia.doctor.R.id.about_change_phone).performClick();
        Activity change = next();
        ((EditText) change.findViewById(R.id.et_tel)).setText("13900000000");
        change.findViewById(R.id.tv_code).performClick();
        Host.settle();
        EditText code = change.findViewById(R.id.et_code);
        // Picks a code that differs from the last one the backend issued for the new number
        // (111111 if that was 000000, otherwise 000000), so this first attempt is always wrong.
        code.setText("000000".equals(Accounts.lastCode("13900000000")) ? "111111" : "000000");
        change.findViewById(R.id.code_next).performClick();
        Host.settle();
        assertEquals("验证码错误或已失效", Host.toast());

        // A second request issues a fresh code; Accounts.lastCode returns it, and the next step
        // succeeds.
        change.findViewById(R.id.tv_code).performClick();
        Host.settle();
        code.setText(Accounts.lastCode("13900000000"));
        change.findViewById(R.id.code_next).performClick();
        Host.settle();
        // the number is saved: the screens close, the login ends and the login screen opens
        assertTrue(change.isFinishing());
        assertTrue(about.isFinishing());
        // hasLogin being false shows that the phone change ended the session.
        assertFalse(VertifyDataUtil.getInstance(about).hasLogin());
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.login_phone)).setText("13900000000");
        ((EditText) login.findViewById(R.id.login_password)).setText("654321");
        login.findViewById(R.id.login_submit).performClick();
        Host.settle();
        // Logging in with the new number and the new password 654321 reaches MainActivity, showing
        // that both changes were kept.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000000", VertifyDataUtil.getInstance(login).getAccountNo());
    }

    @Test
    public void doctorStatusServiceIsFoundByItsInterfaceAndKeepsTheConsultationStatus() {
        // The service is looked up by its interface type rather than by a path.
        IUpdateVerStatus service = ARouter.getInstance().navigation(IUpdateVerStatus.class);
        // The int and boolean overloads of changeConsuStatus set the status and the check flag,
        // and both are read back through the application context.
        service.changeConsuStatus(RuntimeEnvironment.getApplication(), 4626);
        service.changeConsuStatus(RuntimeEnvironment.getApplication(), true);
        assertEquals(4626, service.getConsuStatus(RuntimeEnvironment.getApplication()));
        assertTrue(service.getConsuCheck(RuntimeEnvironment.getApplication()));
    }

    /**
     * Records the last SelZhicEntity posted on the default EventBus; it is public and static so
     * that EventBus can call it.
     */
    public static class TitleSubscriber {
        SelZhicEntity title;

        @org.greenrobot.eventbus.Subscribe
        public void on(SelZhicEntity title) {
            this.title = title;
        }
    }

    @Test
    public void personalInfoEditorSavesTheChosenTitleAndFindsOrAddsHospitals() {
        TitleSubscriber subscriber = new TitleSubscriber();
        // Opens the editor by route with MSG_JUMP_TYPE 5384, which here shows a list of four
        // titles.
        ARouter.getInstance().build("/VerloginRouter/login/fragmePerInfoControActivity").withInt("MSG_JUMP_TYPE", 5384).navigation();
        Host.settle();
        Activity titles = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView list = titles.findViewById(R.id.per_info_list);
        assertEquals(4, list.getCount());
        // Checking position 2 makes 主治医师 the chosen title.
        list.setItemChecked(2, true);
        // The subscriber is registered only around the save click, so it catches only the event
        // that click posts.
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        titles.findViewById(R.id.vRightText).performClick();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        assertEquals("主治医师", subscriber.title.getDictName());
        assertTrue(titles.isFinishing());

        // The same activity, started with MSG_JUMP_TYPE 5382, shows the hospital search.
        Activity hospitals = Host.start(new Intent(RuntimeEnvironment.getApplication(), FramePerInfoControActivity.class).putExtra("MSG_JUMP_TYPE", 5382));
        ListView found = hospitals.findViewById(R.id.per_info_list);
        EditText search = hospitals.findViewById(R.id.per_info_search);
        search.setText("第一");
        // The search runs on the keyboard's search action, not on a text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertEquals(1, found.getCount());
        hospitals.findViewById(R.id.per_info_add).performClick();
        Host.settle();
        ((EditText) hospitals.findViewById(R.id.set_hos_name)).setText("第一中心医院");
        hospitals.findViewById(R.id.set_hos_save).performClick();
        Host.settle();
        // Saving the new hospital adds it to the results, taking the count from 1 to 2.
        assertEquals(2, found.getCount());
    }
}
