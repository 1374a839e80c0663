/*
 * Opens doctor 7's personal information screen through PersonalCentre and edits the team, the job
 * title, the speciality and the profile. Each value is checked on the page at once and again on a
 * copy of the screen reopened by its route, so it must come back from the backend. reopened
 * navigates without a context, so that launch is queued on the application and started through
 * Host.start, and the view of its top fragment is returned.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /** The personal information screen opened again by its route: it shows the details reloaded from the backend. */
    private static View reopened() {
        // With no context the route only queues an intent, which the next line takes and starts.
        ARouter.getInstance().build(WorkTableRouter.PERSON_DETAIL_URL).navigation();
        return PersonalCentre.top((FragmentActivity) Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @Test
    public void detailsTeamPostAndSpecialityAreSavedAndShownAgain() {
        FragmentActivity info = PersonalCentre.open("13800000000");
        View page = PersonalCentre.top(info);
        assertEquals("王医生", PersonalCentre.text(page, R.id.doctor_name_value_tv));
        assertEquals(info.getString(R.string.worktab_yirenzheng), PersonalCentre.text(page, R.id.next_icon_no_certified_tv));
        assertEquals("全科团队", PersonalCentre.text(page, R.id.team_titles_value_tv));

        // switch team: the second team of the list
        page.findViewById(R.id.doctor_team_title_rl).performClick();
        ListView teams = ((AlertDialog) Host.dialog()).getListView();
        // The item click passes the view of row 1 with position 1 and id 1. It picks the second
        // team in the dialog's list, which the next assertion expects as 慢病管理团队.
        teams.performItemClick(teams.getAdapter().getView(1, null, teams), 1, 1);
        Host.settle();
        assertEquals("慢病管理团队", PersonalCentre.text(page, R.id.team_titles_value_tv));

        // job title (post): saved at the backend and shown from the reloaded details
        page.findViewById(R.id.doctor_personal_profiles_zw).performClick();
        AlertDialog post = (AlertDialog) Host.dialog();
        // type writes into the first EditText found in a depth-first walk of the dialog's decor
        // view.
        PersonalCentre.type(post, "科室主任");
        post.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The save toast is checked before the page is, and the page then shows the post from the
        // reloaded details.
        assertEquals(info.getString(R.string.commbyh_baocunchenggong), Host.toast());
        assertEquals("科室主任", PersonalCentre.text(page, R.id.tv_ZWcontext));

        // speciality through the personal-info editor
        page.findViewById(R.id.doctor_adept_at_rl).performClick();
        Host.settle();
        // The speciality editor is a separate activity from another module, so its field and save
        // button come from that module's R class.
        FragmentActivity editor = (FragmentActivity) Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View shanc = PersonalCentre.top(editor);
        ((EditText) shanc.findViewById(com.eltavel.module.verlogin.R.id.shanc_text)).setText("糖尿病");
        shanc.findViewById(com.eltavel.module.verlogin.R.id.shanc_save).performClick();
        Host.settle();
        // the information page redraws from the details stored with the save
        assertEquals("糖尿病", PersonalCentre.text(page, R.id.doctor_adept_at_value_tv));

        // A fresh copy of the screen must show all three values, so they are read back from the
        // backend rather than from the edited page.
        View again = reopened();
        assertEquals("慢病管理团队", PersonalCentre.text(again, R.id.team_titles_value_tv));
        assertEquals("科室主任", PersonalCentre.text(again, R.id.tv_ZWcontext));
        assertEquals("糖尿病", PersonalCentre.text(again, R.id.doctor_adept_at_value_tv));
    }

    @Test
    public void profileIsSavedAndShownAgain() {
        FragmentActivity info = PersonalCentre.open("13800000000");
        PersonalCentre.top(info).findViewById(R.id.doctor_personal_profiles_rl).performClick();
        Host.settle();
        View profile = PersonalCentre.top(info);
        EditText edit = profile.findViewById(R.id.shanc_lingy_edt);
        assertEquals("从事全科临床工作十年。", edit.getText().toString());
        // The text is entered with leading and trailing spaces. The saved profile is expected
        // without them: "  擅长慢病管理。 " comes back as "擅长慢病管理。".
        edit.setText("  擅长慢病管理。 ");
        // The right text in the profile page's title bar saves the profile and returns to the
        // information page.
        profile.findViewById(R.id.vRightText).performClick();
        Host.settle();
        // back on the information page, which reloads the details; the screen opened again shows the saved text
        View page = PersonalCentre.top(info);
        page.findViewById(R.id.doctor_personal_profiles_rl).performClick();
        Host.settle();
        // A view's context is the activity that hosts it, so this cast yields the reopened screen,
        // whose profile row is then tapped.
        FragmentActivity again = (FragmentActivity) ((View) reopened()).getContext();
        again.findViewById(R.id.doctor_personal_profiles_rl).performClick();
        Host.settle();
        assertEquals("擅长慢病管理。", ((EditText) PersonalCentre.top(again).findViewById(R.id.shanc_lingy_edt)).getText().toString());
    }
}
