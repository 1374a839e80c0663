package com.tormeria.doctor.medicloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.common.byh.service.HosNodeIns;
import com.soldenia.host.Host;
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
        System.setProperty("doctor.platform", "HNHT");
        com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void platformBack() {
        System.clearProperty("doctor.platform");
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aListRowOpensThePrescriptionWithItsDrugs() {
        HosNodeIns.getInstance().startEleReceipePage();
        Activity screen = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rows = screen.findViewById(R.id.mRv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // newest first: m12 (杨光, western and patent drugs, 2 drugs), then m11
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent).performClick();
        Host.settle();
        Fragment top = (Fragment) ((SupportActivity) screen).getTopFragment();
        assertEquals(EleRecipeDetailsFragment.class, top.getClass());
        assertEquals("杨光  女  53岁", text(top, R.id.mediccloud_name));
        assertEquals("P20240012", text(top, R.id.mediccloud_cardId));
        assertEquals("¥ 45.50", text(top, R.id.drugAmount));
        assertEquals(2, ((RecyclerView) top.getView().findViewById(R.id.xiyaoRv)).getAdapter().getItemCount());
        // only a prescription the pharmacist judged unreasonable (60) offers re-editing
        assertEquals(View.GONE, top.getView().findViewById(R.id.llUpCase).getVisibility());
    }
}
