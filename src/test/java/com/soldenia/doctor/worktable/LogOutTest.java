/*
 * Follows one journey from login to logout and back in as another doctor. The test logs in through
 * the app, opens the mine tab, scrolls its menu to the last row and checks that it is the settings
 * entry. Opening it lands on AboutActivity. Logging out there starts the login screen with
 * FLAG_ACTIVITY_CLEAR_TASK, finishes the about screen and clears the stored login. That same
 * intent is then started and its WeChat sign-in is run with the wechat.user property set. A
 * different bound doctor then reaches the main screen with his own name and an info check still
 * pending.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.verlogin.LoginActivity;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.LogIn;
import com.soldenia.doctor.ui.mine.activity.AboutActivity;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    @Test
    public void loggingOutInTheSettingsGoesBackToTheLoginScreenWhereWeChatSignsInAnotherDoctor() {
        LogIn.throughTheApp("13800000000");
        Activity main = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((RadioButton) main.findViewById(com.soldenia.doctor.R.id.main_tab_mine)).performClick();
        Host.settle();
        // The mine page is found by the fragment tag WorkTableRouter.FRAGMENT_MINE_CENTER_V2 and
        // not by a view id.
        View mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WorkTableRouter.FRAGMENT_MINE_CENTER_V2).getView();
        RecyclerView menu = mine.findViewById(R.id.vRecyclerView);
        // Settings is the last row. Scrolling and idling the main looper binds it, so the holder
        // lookup does not come back null.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View settings = menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView;
        assertEquals(main.getString(R.string.worktab_shezhi), ((TextView) settings.findViewById(R.id.content)).getText().toString());
        settings.performClick();
        Host.settle();
        Activity about = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The settings row opens AboutActivity, which holds the logout button.
        assertEquals(AboutActivity.class, about.getClass());

        about.findViewById(com.soldenia.doctor.R.id.about_logout).performClick();
        Host.settle();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the other screens go with the task
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(about.isFinishing());
        assertFalse(VertifyDataUtil.getInstance(about).hasLogin());

        // 微信登录 as the WeChat user bound to 13800000001: the main screen shows 李医生 and his info check
        System.setProperty("wechat.user", "wx2");
        try {
            Host.start(login).findViewById(com.eltavel.module.verlogin.R.id.login_wechat).performClick();
            Host.settle();
        } finally {
            System.clearProperty("wechat.user");
        }
        Activity next = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((RadioButton) next.findViewById(com.soldenia.doctor.R.id.main_tab_mine)).performClick();
        Host.settle();
        View mineNow = ((FragmentActivity) next).getSupportFragmentManager().findFragmentByTag(WorkTableRouter.FRAGMENT_MINE_CENTER_V2).getView();
        assertEquals("李医生", ((TextView) mineNow.findViewById(R.id.vDocNameTv)).getText().toString());
        // Unlike doctor 7 in LoginTest, this doctor's info check is true.
        assertTrue(VertifyDataUtil.getInstance(next).getInfoCheck());
    }
}
