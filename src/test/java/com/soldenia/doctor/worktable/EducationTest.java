/*
 * Edits the doctor's education entries from the personal-info page opened by PersonalCentre.open.
 * list and row both read from the current top fragment, because the detail page sits on top and
 * the list is back after a save or delete. row lays the RecyclerView out at 1080 by 1920 before
 * asking for a holder, since findViewHolderForAdapterPosition only finds positions that have been
 * laid out.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    private static RecyclerView list(FragmentActivity info) {
        return PersonalCentre.top(info).findViewById(R.id.vRecyclerView);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Returns the bound row's item view, which the tests click to open that entry's detail
        // page.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void entriesAreChangedAndDeletedAndTheListReloads() {
        FragmentActivity info = PersonalCentre.open("13800000000");
        PersonalCentre.top(info).findViewById(R.id.doctor_graduated_institutions_rl).performClick();
        Host.settle();
        // The doctor starts with 2 education entries, the first from 医科大学.
        assertEquals(2, list(info).getAdapter().getItemCount());
        assertEquals("医科大学", PersonalCentre.text(row(list(info), 0), R.id.edu_school_tv));

        // the first entry: dates shown by month, an empty school is refused
        row(list(info), 0).performClick();
        Host.settle();
        View detail = PersonalCentre.top(info);
        // The entrance date is shown as year and month, for example 2005-09.
        assertEquals("2005-09", PersonalCentre.text(detail, R.id.entrance_hours_tv));
        assertEquals("本科", PersonalCentre.text(detail, R.id.professional_tv));
        ((EditText) detail.findViewById(R.id.graduation_et)).setText(" ");
        detail.findViewById(R.id.vRightText).performClick();
        Host.settle();
        // A school of a single space is refused with the school prompt, and the detail page stays
        // on top for the next try.
        assertEquals(info.getString(R.string.please_input_gradusted_tips), Host.toast());

        // changed school: saved, the list reloads with it
        ((EditText) detail.findViewById(R.id.graduation_et)).setText("协和医学院");
        detail.findViewById(R.id.vRightText).performClick();
        Host.settle();
        // After a valid save the list is back on top and reloaded, with the new school in row 0.
        assertEquals("协和医学院", PersonalCentre.text(row(list(info), 0), R.id.edu_school_tv));

        // the second entry deleted: one left
        row(list(info), 1).performClick();
        Host.settle();
        // The delete button is on the detail page that the row click opened.
        PersonalCentre.top(info).findViewById(R.id.delete_educationeal_experience_tv).performClick();
        Host.settle();
        assertEquals(info.getString(R.string.gradusted_delate_success), Host.toast());
        // Deleting the second of the two entries leaves 1 after the reload.
        assertEquals(1, list(info).getAdapter().getItemCount());
    }
}
