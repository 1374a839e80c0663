/*
 * Builds the doctor's first work table from its route inside a bare FragmentActivity, then checks
 * the three counters for today and the union-expert entry. The fragment comes from ARouter
 * navigation with the host as context and is attached with commitNow. The counters are read only
 * after Host.settle returns, and the expected numbers belong to the data of doctor 7 named in the
 * inline comment.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.doctor.LogIn;
import com.soldenia.doctor.worktable.activity.UnionExpertActivity;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkTableV1Test {

    @Test
    public void firstWorkTableByItsRouteShowsTodaysCountersAndOpensAnApplication() throws Exception {
        LogIn.doctor();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // navigation(host) returns the route's target object, and this cast holds only if the
        // route names a fragment.
        Fragment page = (Fragment) ARouter.getInstance().build(WorkTableRouter.WORK_TABLE_FRAGMENT).navigation(host);
        // commitNow, not commit, attaches the fragment at once, so getView on the next lines is
        // not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Host.settle();
        View root = page.getView();
        // doctor 7: one waiting remote-consultation application, two waiting online orders, two remote consultations
        assertEquals("1", ((TextView) root.findViewById(R.id.vTodayNewApply)).getText().toString());
        assertEquals("2", ((TextView) root.findViewById(R.id.vTodayOrder)).getText().toString());
        assertEquals("2", ((TextView) root.findViewById(R.id.vTodayConsulation)).getText().toString());
        // Robolectric records startActivity instead of launching the screen, so the click is
        // checked through the shadow's next started intent.
        root.findViewById(R.id.vUnionExpert).performClick();
        assertEquals(UnionExpertActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
