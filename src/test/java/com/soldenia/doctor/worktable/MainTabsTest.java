/*
 * Runs the doctor app under Robolectric from login to the main screen and checks its two tabs, the
 * work table and the personal centre. logIn hands the queued launch intent to Host.start and
 * requires a MainActivity back. tab finds a tab's fragment by the route path it was added under,
 * and rows, labels and row read that tab's RecyclerView entries. Two tests set a system property
 * before login to choose the tab version or the platform, and clear it in finally so later tests
 * in the same JVM get the defaults.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;
import com.soldenia.doctor.worktable.fragment.v2.MineCenterFragmentV2;
import com.soldenia.doctor.worktable.fragment.v2.WorktableFragmentV2;
import com.soldenia.host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** From the launcher: agree, log in, and the main tabs open. */
    private Activity logIn(String phone) {
        // The phone chooses the test doctor: 13800000000 is doctor 7 and 13800000001 is doctor 8
        // in the assertions below.
        Activity login = com.soldenia.doctor.LogIn.throughTheApp(phone);
        // The launch that follows login is only queued on the shadow application, so its intent is
        // taken and started here. A missing or different activity makes the instanceof check false
        // and fails the assert.
        Activity main = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(main instanceof MainActivity);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View tab(Activity main, String path) {
        // Fragments are tagged with their router path. A path that matches no added fragment makes
        // findFragmentByTag return null, and getView then throws NullPointerException.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(path).getView();
    }

    /** the rows of a tab's list, each scrolled into view */
    private static List<View> rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.vRecyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows near the visible area, so each position is scrolled to
            // and the main looper idled first. Without that, findViewHolderForAdapterPosition
            // returns null for a row off screen.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> labels(View tab) {
        List<String> labels = new ArrayList<>();
        for (View row : rows(tab)) {
            labels.add(text(row, R.id.content));
        }
        return labels;
    }

    /**
     * A linear search that returns the first row whose content text equals the label and rebuilds
     * the whole row list on every call. If no row matches, the AssertionError names the missing
     * label.
     */
    private static View row(View tab, String label) {
        for (View row : rows(tab)) {
            if (label.equals(text(row, R.id.content))) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** opens 我的, then 工作台 again; returns the kinds of the main screen's fragments */
    private static List<Class<?>> tabsAfterSwitching(Activity main) {
        ((RadioButton) main.findViewById(com.soldenia.doctor.R.id.main_tab_mine)).performClick();
        // Host.settle runs after each tab click so the next step reads the screen only once the
        // switch has been handled.
        Host.settle();
        ((RadioButton) main.findViewById(com.soldenia.doctor.R.id.main_tab_work)).performClick();
        Host.settle();
        // Kinds are collected in the fragment manager's order. A tab built again on the switch
        // back would add a third entry, and the two-element list the tests expect would no longer
        // match.
        List<Class<?>> kinds = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            kinds.add(fragment.getClass());
        }
        return kinds;
    }

    @Test
    public void eachTabIsMadeOnceAndCarriesTheOnlyTitleBar() {
        Activity main = logIn("13800000000");
        assertEquals(List.of(WorktableFragmentV2.class, MineCenterFragmentV2.class), tabsAfterSwitching(main));
        // A null support action bar means the only title shown is the one in the tab's own views.
        assertNull(((AppCompatActivity) main).getSupportActionBar());
    }

    @Test
    public void firstVersionTabsShowWithTheSetting() {
        // The property is set before logIn so it is already in place when the main screen builds
        // its tabs. With v1 the tabs are WorkTableFragment and MineCenterFragment, found under the
        // non-V2 route paths below.
        System.setProperty("doctor.tabs", "v1");
        try {
            Activity main = logIn("13800000000");
            assertEquals(List.of(WorkTableFragment.class, MineCenterFragment.class), tabsAfterSwitching(main));
            // doctor 7: one waiting remote-consultation application; the personal centre shows the logged-in doctor
            assertEquals("1", text(tab(main, WorkTableRouter.WORK_TABLE_FRAGMENT), R.id.vTodayNewApply));
            View mine = tab(main, WorkTableRouter.MINE_CENTER_PAGE);
            // The income toggle is enabled here because a doctor is logged in. Logged out it
            // starts disabled, as MineCenterV1Test shows.
            assertTrue(mine.findViewById(R.id.is_show_img).isEnabled());
            assertEquals("王医生", text(mine, R.id.textView));
            assertEquals("主治医师", text(mine, R.id.textView2));
            assertEquals("互联网医院 全科", text(mine, R.id.textView3));
        } finally {
            System.clearProperty("doctor.tabs");
        }
    }

    @Test
    public void qrButtonSharesTheDoctorsCardThroughTheShareSheet() {
        Activity main = logIn("13800000000");
        ((RadioButton) main.findViewById(com.soldenia.doctor.R.id.main_tab_mine)).performClick();
        Host.settle();
        // The second-version personal centre is found under FRAGMENT_MINE_CENTER_V2, and its right
        // image is the QR button.
        tab(main, WorkTableRouter.FRAGMENT_MINE_CENTER_V2).findViewById(R.id.vRightImage).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The started intent is a chooser, and the actual share is the SEND intent it carries
        // under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text puts the name and the title on the first line, separated by a space, and
        // the hospital on the second.
        assertEquals("王医生 主治医师\n互联网医院", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void workTableShowsTheDoctorsCountersAfterLogin() {
        Activity main = logIn("13800000000");
        View work = tab(main, WorkTableRouter.WORK_TABLE_FRAGMENT_V2);
        // doctor 7: 12 prescriptions, 1 patient, 2 remote consultations, 3 open and 9 finished online consultations
        assertEquals("12", text(work, R.id.vWaitCount));
        assertEquals("1", text(work, R.id.vCount));
        assertEquals("2", text(work, R.id.vRemoteOrderCount));
        assertEquals("3", text(work, R.id.vOnlineOrderCount));
        assertEquals("9", text(work, R.id.vServiceOrderCount));
        // entries of the services the doctor is qualified for follow the fixed ones
        String review = main.getString(R.string.worktab_chufshenh);
        // The result is discarded, so this only asserts that the entry exists, since row throws
        // when no label matches. The review label read above is used after the tab switch to find
        // the row whose badge changes.
        row(work, main.getString(R.string.worktab_shuangxiangzhuanzhen));
        // coming back to the work table counts the prescriptions waiting for the doctor's review
        ((RadioButton) main.findViewById(com.soldenia.doctor.R.id.main_tab_mine)).performClick();
        Host.settle();
        ((RadioButton) main.findViewById(com.soldenia.doctor.R.id.main_tab_work)).performClick();
        Host.settle();
        // After the round trip through the mine tab, the review row's red_num badge reads 3.
        assertEquals("3", text(row(work, review), R.id.red_num).toString());
        assertEquals(View.VISIBLE, row(work, review).findViewById(R.id.red_num).getVisibility());
    }

    @Test
    public void onlineConsultationIsRefusedToADoctorWithoutTheQualification() {
        Activity main = logIn("13800000001");
        View work = tab(main, WorkTableRouter.WORK_TABLE_FRAGMENT_V2);
        // Doctor 8 shows 3 waiting prescriptions where doctor 7 shows 12, which confirms the
        // second phone logs in a different doctor.
        assertEquals("3", text(work, R.id.vWaitCount));
        // doctor 8 has online consultation and prescription review not opened
        assertFalse(labels(work).contains(main.getString(R.string.worktab_chufshenh)));
        work.findViewById(R.id.onlinezx_layout).performClick();
        Host.settle();
        // The tap starts no screen. The refusal is a toast whose text is the
        // worktab_noauth_further string.
        assertEquals(main.getString(R.string.worktab_noauth_further), Host.toast());
    }

    @Test
    public void personalCentreShowsTheDoctorAndTheCaStateFromTheBackend() {
        // a platform that shows the doctor's BJCA state (HT shows none)
        System.setProperty("doctor.platform", "NDE");
        try {
            Activity main = logIn("13800000000");
            ((RadioButton) main.findViewById(com.soldenia.doctor.R.id.main_tab_mine)).performClick();
            Host.settle();
            View mine = tab(main, WorkTableRouter.FRAGMENT_MINE_CENTER_V2);
            assertEquals("王医生", text(mine, R.id.vDocNameTv));
            assertEquals("互联网医院", text(mine, R.id.vHospitalNameTv));
            // doctor 7's BJCA account is open, with no certificate on this phone yet
            assertEquals("证书未下载", text(row(mine, main.getString(R.string.worktab__arenzheng)), R.id.vStatus));
        } finally {
            System.clearProperty("doctor.platform");
        }
    }
}
