/*
 * Drives the pharmacist's prescription review under Robolectric, once from the review detail
 * screen and once from the work table entry down through the waiting list. Each test starts after
 * a login through the app, with the static EventBus default cleared, and keeps the main-tabs
 * intent that the login started. Each step clicks a view, calls Host.settle, then reads the result
 * from views, the latest dialog or toast, or the shadow application's queue of started activities.
 * In both tests, passing or refusing hands off to the CA signing screen, which signOnTheCaScreen
 * confirms before the review screen shows its new status.
 */
package com.tormeria.doctor.medicloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.host.Host;
import com.tormeria.doctor.medicloud.activity.PrescriptionReviewActivity;
import com.tormeria.doctor.medicloud.entity.res.PrescriptionReviewListResEntity;
import com.tormeria.doctor.ca.activity.SignActivity;
import com.tormeria.doctor.medicloud.activity.PrescriptionReviewDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionReviewTest {

    /**
     * The activity the login returned; open uses it as the context for detail intents.
     */
    private Activity login;
    /** the main tabs the login opens */
    private Intent mainTabs;

    /**
     * Resets the bus before logging in, so every subscriber registered during this test lands on a
     * fresh default instance.
     */
    @Before
    public void logInFromTheLauncher() throws Exception {
        // EventBus keeps its subscribers in a static instance: an earlier test's review screens must
        // not take this test's signature
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // The field is private and static, so it must be made accessible; the null target in set
        // is allowed because the field is static.
        bus.setAccessible(true);
        // With the default instance null, the next EventBus.getDefault() call builds a new bus, so
        // screens left over from an earlier test no longer receive events.
        bus.set(null, null);
        login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        // The login's started intent is taken before the queue is cleared; the second test needs
        // it to start the main tabs.
        mainTabs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Without this, the first getNextStartedActivity in a test would return whatever the login
        // started, and the SignActivity check would fail.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private Activity open(String mainId) {
        // The prescription is chosen only by its main id in the "XID" extra, for example "m100" or
        // "m101".
        return Host.start(new Intent(login, PrescriptionReviewDetailActivity.class).putExtra("XID", mainId));
    }

    private static String text(Activity screen, int id) {
        // Throws if the id is missing from the screen or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null if there is
     * none; it finds a dialog's input without knowing its id.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the CA signing screen the review opened: confirm signs with the doctor's certificate */
    private static void signOnTheCaScreen() {
        // Consumes the next started activity; if the review started nothing, next is null and the
        // following line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent's component holds only a class name, so names are compared rather than
        // classes.
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        Activity sign = Host.start(next);
        sign.findViewById(com.tormeria.doctor.ca.R.id.vConfirm).performClick();
        // Settling after the confirm lets the signing result reach the review screen before the
        // caller asserts on it.
        Host.settle();
    }

    @Test
    public void pharmacistPassesOnePrescriptionAndReturnsAnotherWithAReason() {
        Activity screen = open("m100");
        // m100 starts pending review, and its patient line and card id are filled from the
        // backend.
        assertEquals("待审核", text(screen, R.id.statusTitle));
        assertEquals("何平  男  45岁", text(screen, R.id.mediccloud_name));
        assertEquals("P20240100", text(screen, R.id.mediccloud_cardId));
        // The bottom action bar, which holds accept and refuse, is visible only while the
        // prescription is pending.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mediccloud_bottom_view).getVisibility());

        screen.findViewById(R.id.accept).performClick();
        signOnTheCaScreen();
        // reloaded from the backend: passed, no more actions
        assertEquals("合理", text(screen, R.id.statusTitle));
        // After passing, the bar is gone, so no second decision can be made from this screen.
        assertEquals(View.GONE, screen.findViewById(R.id.mediccloud_bottom_view).getVisibility());

        Activity other = open("m101");
        other.findViewById(R.id.refuse).performClick();
        Host.settle();
        // Refusing opens a platform AlertDialog that asks for a reason; Host.dialog returns it.
        AlertDialog reason = (AlertDialog) Host.dialog();
        // an empty reason is refused
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The prompt is shown as a toast, and the test keeps using the same dialog afterwards.
        assertEquals("请输入原因", Host.toast());
        editText(reason.getWindow().getDecorView()).setText("剂量过大");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Signing is asked for only once the reason is not empty.
        signOnTheCaScreen();
        assertEquals("不合理", text(other, R.id.statusTitle));
        // The typed reason comes back from the backend as the status description.
        assertEquals("剂量过大", text(other, R.id.statusDesc));
        assertEquals(View.GONE, other.findViewById(R.id.mediccloud_bottom_view).getVisibility());
    }

    /**
     * A RecyclerView binds no view holders until it is measured and laid out. The fixed 1080 by
     * 4000 size makes rows bind, so findViewHolderForAdapterPosition does not return null for rows
     * that fit.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Reads main ids from the adapter's data rather than from row views, so it needs no layout;
     * every row must be a RecordsBean or the cast throws.
     */
    private static java.util.List<String> waiting(Activity list) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.mRv);
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            ids.add(((PrescriptionReviewListResEntity.RecordsBean) row).getMainId());
        }
        return ids;
    }

    @Test
    public void workTableReviewEntryListsTheWaitingPrescriptionsAndAPassLeavesTheList() {
        // doctor 7 (qualified for prescription review): the main tabs, then the work table's 处方审核
        Activity main = Host.start(mainTabs);
        // The work table is reached as a fragment of the main tabs, found by the router's fragment
        // tag.
        View work = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WorkTableRouter.WORK_TABLE_FRAGMENT_V2).getView();
        RecyclerView entries = laidOut(work.findViewById(com.soldenia.doctor.worktable.R.id.vRecyclerView));
        // The entry is matched by its label string rather than by position.
        String review = main.getString(com.soldenia.doctor.worktable.R.string.worktab_chufshenh);
        View entry = null;
        // Keeps the last row whose content text matches; if none matches, entry stays null and the
        // click below throws.
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            View row = entries.findViewHolderForAdapterPosition(i).itemView;
            if (review.equals(((TextView) row.findViewById(com.soldenia.doctor.worktable.R.id.content)).getText().toString())) {
                entry = row;
            }
        }
        entry.performClick();
        Host.settle();
        // The entry's click starts the waiting list, which is built from that started intent.
        Activity list = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(PrescriptionReviewActivity.class, list.getClass());
        // The waiting ids in the order the backend lists them.
        assertEquals(java.util.List.of("m100", "m101", "m10"), waiting(list));

        // a row opens its review; passing it takes it off the list
        laidOut(list.findViewById(R.id.mRv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        // The row's click started the detail screen for the first waiting prescription, m100.
        Activity detail = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("何平  男  45岁", text(detail, R.id.mediccloud_name));
        detail.findViewById(R.id.accept).performClick();
        signOnTheCaScreen();
        assertEquals("合理", text(detail, R.id.statusTitle));
        // The list screen was not restarted, yet its adapter no longer holds m100 once that
        // prescription was passed.
        assertEquals(java.util.List.of("m101", "m10"), waiting(list));
    }
}
