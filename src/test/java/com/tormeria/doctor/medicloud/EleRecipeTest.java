/*
 * Drives the electronic prescription list from the work table entry through paging, pull to
 * refresh, the state filter and opening a detail. laidOut measures and lays out a RecyclerView
 * 1080 pixels wide so its view holders exist, lists gathers the RecyclerViews under a view depth
 * first, mainIds reads each loaded row's main id from the quick adapter's data, and pullDown drags
 * down on the refresh layout. The single test runs these steps in order, and each step starts from
 * the list state the previous one left.
 */
package com.tormeria.doctor.medicloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.doctor.medicloud.activity.EleRecipeActivity;
import com.tormeria.doctor.medicloud.adapter.DragDownAdapter;
import com.tormeria.doctor.medicloud.entity.res.Content;
import com.tormeria.doctor.medicloud.fragment.NewEleRecipeDetailsFragment;
import com.soldenia.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

@RunWith(RobolectricTestRunner.class)
public class EleRecipeTest {

    private Activity login;

    @Before
    public void logInFromTheLauncher() {
        login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /**
     * Depth first in child order, and a RecyclerView's own children are not searched, so nested
     * lists are not collected.
     */
    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> mainIds(RecyclerView rows) {
        List<String> ids = new ArrayList<>();
        // The cast requires every row to be a Content; any other row type throws
        // ClassCastException.
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            ids.add(((Content) row).getMainId());
        }
        return ids;
    }

    private static void pullDown(View layout) {
        // All four events share downTime t, so the layout treats them as one gesture: y goes 10,
        // 300, 700, a pull of 690 pixels over 150 ms.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 700, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, 700, 0));
        Host.settle();
    }

    @Test
    public void prescriptionListPagesFiltersRefreshesAndOpensADetail() {
        // the work table's 电子处方 entry
        com.soldenia.common.byh.service.HosNodeIns.getInstance().startEleReceipePage();
        Activity screen = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(EleRecipeActivity.class, screen.getClass());
        RecyclerView rows = screen.findViewById(R.id.mRv);

        // first page: the doctor's 10 newest of 12
        assertEquals(10, mainIds(rows).size());
        assertEquals("m12", mainIds(rows).get(0));
        // scrolling to the end loads page 2
        laidOut(rows, 20000);
        Host.settle();
        assertEquals(12, mainIds(rows).size());
        // m99 must not appear among the 12 rows.
        assertTrue(!mainIds(rows).contains("m99"));

        // pull to refresh asks for the first page again
        pullDown(screen.findViewById(R.id.mSmartRefreshLayout));
        assertEquals(10, mainIds(rows).size());

        // state filter 退回 (300): the two returned prescriptions
        List<RecyclerView> all = new ArrayList<>();
        lists(screen.findViewById(R.id.listMenu), all);
        RecyclerView states = null;
        for (RecyclerView list : all) {
            // The first DragDownAdapter list met depth first is taken as the state menu.
            if (list.getAdapter() instanceof DragDownAdapter && states == null) {
                states = list;
            }
        }
        // Position 1 of the state menu is the returned state, 300.
        laidOut(states, 2000).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dragText).performClick();
        Host.settle();
        // The filter replaces the rows and keeps newest-first order, so m7 comes before m2.
        assertEquals(List.of("m7", "m2"), mainIds(rows));

        // a row opens its detail
        laidOut(rows, 2000).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent).performClick();
        Host.settle();
        Fragment top = (Fragment) ((SupportActivity) screen).getTopFragment();
        assertEquals(NewEleRecipeDetailsFragment.class, top.getClass());
        assertEquals("李四 女 23岁", ((TextView) top.getView().findViewById(R.id.mediccloud_name)).getText().toString());
        assertEquals("P20240002", ((TextView) top.getView().findViewById(R.id.mediccloud_cardId)).getText().toString());
    }
}
