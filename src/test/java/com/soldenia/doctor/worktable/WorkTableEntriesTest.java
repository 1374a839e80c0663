package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.ui.activity.ConsListActivity;
import com.soldenia.common.byh.global.router.WorkTableRouter;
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
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aCertifiedDoctorsEntriesOpenTheirScreens() {
        View work = workTable("13800000000");
        tap(work, R.string.worktab_new_yuanchenghuizhen);
        assertEquals(ConsultationListActivity.class.getName(), started());
        // remote consultation: on the HT platform its union-expert application opens at once
        tap(work, R.string.worktab_yuanchenghuizhen);
        assertEquals(UnionExpertActivity_.class.getName(), started());
    }

    @Test
    public void aDoctorWhoseQualificationNeedsUpdatingIsAskedToUpdateIt() {
        View work = workTable("13800000001");
        tap(work, R.string.worktab_zaixianzixunyufuzhen);
        assertNotNull(Host.dialog());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theOnlineConsultationEntryOpensTheListThroughItsRoute() {
        // OnlineConsultationRouter.ONLINE_LIST_CHAT_PAGE, from the committed group table
        tap(workTable("13800000000"), R.string.worktab_zaixianzixunyufuzhen);
        assertEquals(ConsListActivity.class.getName(), started());
    }
}
