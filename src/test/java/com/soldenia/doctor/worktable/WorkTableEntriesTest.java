/*
 * Taps entries of the second-version work table after login and checks which screen each one
 * starts, by the class name of the next queued activity. Doctor 7 (13800000000) reaches the
 * remote-consultation screens and the online consultation list directly. Doctor 8 (13800000001) is
 * first stopped by a dialog and fills in hospital, department and title in the qualification
 * editor. After that save, the same entry opens the list.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.ui.activity.ConsListActivity;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.LogIn;
import com.soldenia.doctor.worktable.activity.ConsultationListActivity;
import com.soldenia.doctor.worktable.fragment.dyncfragment.UnionExpertActivity_;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkTableEntriesTest {

    private static View workTable(String phone) {
        LogIn.throughTheApp(phone);
        Activity main = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WorkTableRouter.WORK_TABLE_FRAGMENT_V2).getView();
    }

    /** taps the grid entry with this label */
    private static void tap(View work, int label) {
        // Each position is scrolled to and the looper idled so its row is bound before its label
        // is read. The first row whose content equals the label is clicked and settled, and an
        // AssertionError names the label if none matches.
        RecyclerView grid = work.findViewById(R.id.vRecyclerView);
        String text = work.getContext().getString(label);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) row.findViewById(R.id.content)).getText().toString())) {
                row.performClick();
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private static String started() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes and returns the next queued intent. If nothing was
        // started it returns null, and getComponent then throws NullPointerException.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aCertifiedDoctorsEntriesOpenTheirScreens() {
        View work = workTable("13800000000");
        tap(work, R.string.worktab_new_yuanchenghuizhen);
        // Each tap consumes its own queued launch, so the next check sees only the screen started
        // by the following tap.
        assertEquals(ConsultationListActivity.class.getName(), started());
        // remote consultation: on the HT platform its union-expert application opens at once
        tap(work, R.string.worktab_yuanchenghuizhen);
        assertEquals(UnionExpertActivity_.class.getName(), started());
    }

    /** opens the picker of the editor's row */
    private static Activity picker(Activity editor, int row) {
        editor.findViewById(row).performClick();
        Host.settle();
        // Each editor row opens its own picker activity, which is started here so the caller can
        // choose in its list.
        return Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aDoctorWhoseQualificationNeedsUpdatingUpdatesItFromTheGate() {
        View work = workTable("13800000001");
        tap(work, R.string.worktab_zaixianzixunyufuzhen);
        // For doctor 8 the tap queues no activity and shows a dialog instead.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // dialog_btn2 of that dialog opens the qualification editor, which already shows the
        // doctor's current title.
        Host.dialog().findViewById(R.id.dialog_btn2).performClick();
        Activity editor = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Host.texts(editor).contains("住院医师"));
        editor.findViewById(R.id.quali_department).performClick();
        // The department cannot be picked before a hospital, so this tap only shows a toast.
        assertEquals("请先选择医院", Host.toast());

        ((ListView) picker(editor, R.id.quali_hospital).findViewById(R.id.per_info_list)).performItemClick(null, 1, 1);
        ((ListView) picker(editor, R.id.quali_department).findViewById(R.id.per_info_list)).performItemClick(null, 0, 0);
        // Hospital and department are chosen by an item click at index 1 and 0. The title picker
        // instead marks index 0 as checked and confirms with its right text.
        Activity titles = picker(editor, R.id.quali_title);
        ((ListView) titles.findViewById(R.id.per_info_list)).setItemChecked(0, true);
        titles.findViewById(R.id.vRightText).performClick();
        // The editor's texts now hold the chosen hospital, department and title in order,
        // separated by newlines.
        assertTrue(Host.texts(editor).contains("市第一人民医院\n科室名称\n儿科\n职称\n主任医师\n"));
        editor.findViewById(R.id.quali_submit).performClick();
        Host.settle();
        assertTrue(editor.isFinishing());
        // saved at the backend, read again: the stored doctor has it and the gate is lifted
        assertEquals("市第一人民医院", VertifyDataUtil.getInstance().getUserInfo().getHospitalName());
        assertEquals("主任医师", VertifyDataUtil.getInstance().getUserInfo().getProfession());
        // The same work table view is tapped again, and now the entry starts the consultation list
        // instead of the dialog.
        tap(work, R.string.worktab_zaixianzixunyufuzhen);
        assertEquals(ConsListActivity.class.getName(), started());
    }

    @Test
    public void theOnlineConsultationEntryOpensTheListThroughItsRoute() {
        // OnlineConsultationRouter.ONLINE_LIST_CHAT_PAGE, from the committed group table
        tap(workTable("13800000000"), R.string.worktab_zaixianzixunyufuzhen);
        assertEquals(ConsListActivity.class.getName(), started());
    }
}
