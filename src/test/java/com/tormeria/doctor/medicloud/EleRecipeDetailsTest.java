/*
 * Opens the electronic prescription list from the work table entry, with the doctor.platform
 * system property set to HNHT, and checks the detail screen that a row opens. detail starts the
 * list activity from the intent the entry records, lays out its RecyclerView at 1080 by 8000
 * pixels so its rows get view holders, clicks a row's parent view and returns the top fragment of
 * the SupportActivity. The property is set before login and cleared after each test, so later
 * tests in the same JVM do not see it.
 */
package com.tormeria.doctor.medicloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.common.byh.service.HosNodeIns;
import com.soldenia.host.Host;
import com.tormeria.doctor.medicloud.activity.DrugAdviceActivity;
import com.tormeria.doctor.medicloud.fragment.EleRecipeDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.yokeyword.fragmentation.SupportActivity;

/** The doctor's prescription detail on the other platforms' list (HN): a row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class EleRecipeDetailsTest {

    @Before
    public void logInFromTheLauncher() {
        // Set ahead of login and the list, so both run with this platform value.
        System.setProperty("doctor.platform", "HNHT");
        com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        // Clears intents recorded by login so that detail's getNextStartedActivity returns the
        // list's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void platformBack() {
        System.clearProperty("doctor.platform");
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** the work table's 电子处方 entry, then the row at the position (newest first) */
    private static Fragment detail(int position) {
        HosNodeIns.getInstance().startEleReceipePage();
        // Robolectric only records startActivity, so Host.start starts the recorded intent itself.
        Activity screen = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rows = screen.findViewById(R.id.mRv);
        // Without a measure and layout pass RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null; the tall height lets deep rows such as
        // position 7 be bound.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.parent).performClick();
        Host.settle();
        // The cast requires the list activity to be a SupportActivity.
        return (Fragment) ((SupportActivity) screen).getTopFragment();
    }

    @Test
    public void aListRowOpensThePrescriptionWithItsDrugs() {
        // newest first: m12 (杨光, western and patent drugs, 2 drugs)
        Fragment top = detail(0);
        assertEquals(EleRecipeDetailsFragment.class, top.getClass());
        assertEquals("杨光  女  53岁", text(top, R.id.mediccloud_name));
        assertEquals("P20240012", text(top, R.id.mediccloud_cardId));
        assertEquals("¥ 45.50", text(top, R.id.drugAmount));
        // Both drugs of this prescription appear as rows in the western drug list.
        assertEquals(2, ((RecyclerView) top.getView().findViewById(R.id.xiyaoRv)).getAdapter().getItemCount());
        // only a prescription the pharmacist judged unreasonable (60) offers re-editing
        assertEquals(View.GONE, top.getView().findViewById(R.id.llUpCase).getVisibility());
        // 重新开具: the consultation's diagnosis screen
        top.getView().findViewById(R.id.reissue).performClick();
        assertEquals("com.eltavel.module.onlineoutser.ui.activity.DiagnoResultActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPrescriptionJudgedUnreasonableIsReEdited() {
        // m5 (孙七), 8th newest, judged unreasonable (60): the re-edit entry asks the backend, then
        // opens the drug search with the backend's message
        Fragment top = detail(7);
        assertEquals("孙七  男  32岁", text(top, R.id.mediccloud_name));
        View reEdit = top.getView().findViewById(R.id.llUpCase);
        assertTrue(reEdit.isShown());
        // The click waits for the backend, so the started intent is read only after Host.settle.
        reEdit.performClick();
        Host.settle();
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DrugAdviceActivity.class.getName(), next.getComponent().getClassName());
        // The backend's message travels as the EDIT_MAIN extra and the prescription id as mianId.
        assertEquals("1种药品可重新开具", next.getStringExtra("EDIT_MAIN"));
        assertEquals("m5", next.getStringExtra("mianId"));
        // the drug search of the prescription's type, for its consultation order, with the message
        Activity drugs = Host.start(next);
        assertEquals("西药和中成药", ((TextView) drugs.findViewById(R.id.vTitle)).getText().toString());
        // orderNumber_ is a static field on the activity and is read directly once it has started.
        assertEquals("A5", DrugAdviceActivity.orderNumber_);
        boolean told = false;
        // ShadowDialog lists every dialog shown during the test, so each is checked for one still
        // showing with the message; told stays false if none matches.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView message = shown.findViewById(android.R.id.message);
            told |= shown.isShowing() && message != null && "1种药品可重新开具".contentEquals(message.getText());
        }
        assertTrue(told);
    }
}
