/*
 * Walks doctor 7's service-package order list from the hospital-node entry point: the status
 * filter, the history page and its own filter, an order's detail, and a rebuild of the screen.
 * pick chooses a filter from the list of the dialog on top, and list lays the RecyclerView out
 * before each count or row lookup.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.common.byh.service.HosNodeIns;
import com.soldenia.doctor.worktable.activity.SerPkgOrderListActivity;
import com.soldenia.doctor.LogIn;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SerPkgOrderListTest {

    private static RecyclerView list(View page) {
        RecyclerView rv = page.findViewById(R.id.mRecyclerView);
        // Measuring with unspecified specs and laying out at 1080 by 1920 gives the RecyclerView a
        // size, so it creates row views. findViewHolderForAdapterPosition further down depends on
        // that.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * The item click passes a null view with position and id both equal to index. Host.settle then
     * lets the filtered list arrive before the caller counts it.
     */
    private static void pick(int index) {
        ((AlertDialog) Host.dialog()).getListView().performItemClick(null, index, index);
        Host.settle();
    }

    @Test
    public void ordersFilterHistoryAndDetail() {
        LogIn.throughTheApp("13800000000");
        Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The entry point only queues the intent. The screen is then built from it through an
        // ActivityController, which the recreate at the end needs.
        HosNodeIns.getInstance().startServicePkgOrderPage();
        ActivityController<SerPkgOrderListActivity> screen = Robolectric.buildActivity(SerPkgOrderListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Host.settle();
        FragmentActivity activity = screen.get();
        View page = PersonalCentre.top(activity);
        assertEquals("服务包订单", PersonalCentre.text(page, R.id.vTitle));
        // With no filter, the list shows all 4 of doctor 7's current orders.
        assertEquals(4, list(page).getAdapter().getItemCount());

        // 待审核 leaves doctor 7's one order in status 2
        page.findViewById(R.id.mSelPkgView).performClick();
        pick(1);
        assertEquals("待审核", PersonalCentre.text(page, R.id.mSelPkgView));
        assertEquals(1, list(page).getAdapter().getItemCount());

        // history: the completed and the refunded order; 已完成 keeps one
        page.findViewById(R.id.vRightText).performClick();
        Host.settle();
        View history = PersonalCentre.top(activity);
        assertEquals("历史订单", PersonalCentre.text(history, R.id.vTitle));
        assertEquals(2, list(history).getAdapter().getItemCount());
        // 全部 keeps both, the refunded one in status 11 too
        history.findViewById(R.id.mSelArrowView).performClick();
        pick(0);
        // Index 0 keeps both history orders and index 1 keeps one, whose detail then reports 已完成.
        assertEquals(2, list(history).getAdapter().getItemCount());
        history.findViewById(R.id.mSelArrowView).performClick();
        pick(1);
        RecyclerView rv = list(history);
        assertEquals(1, rv.getAdapter().getItemCount());

        // the row opens the order's detail
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        View detail = PersonalCentre.top(activity);
        assertEquals("术后康复包", PersonalCentre.text(detail, R.id.serpkg_detail_name));
        assertEquals("已完成", PersonalCentre.text(detail, R.id.serpkg_detail_status));

        // a rotation rebuilds the screen with its order list
        screen.recreate();
        Host.settle();
        // After recreate the old activity is gone, so screen.get() is asked again. Its top page
        // carries the order-list title rather than the detail's.
        assertEquals("服务包订单", PersonalCentre.text(PersonalCentre.top(screen.get()), R.id.vTitle));
    }
}
