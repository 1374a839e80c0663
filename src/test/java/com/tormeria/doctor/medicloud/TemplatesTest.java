/*
 * Walks a single test through the prescription template screens, in order, from a navigation to
 * drug selection for order T1. Each Host.start(next()) builds the activity that the previous click
 * started, so the steps depend on their order. The test keeps the drug search, template list and
 * template detail activities alive and returns to them later. Applying a template is delivered to
 * the existing drug search through onNewIntent rather than by starting a new activity. The backend
 * changes from saving and deleting are checked through adapter counts on list screens.
 */
package com.tormeria.doctor.medicloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.MedicRouter;
import com.soldenia.host.Host;
import com.tormeria.doctor.medicloud.activity.DrugAdviceActivity;
import com.tormeria.doctor.medicloud.activity.StackAvtivity;
import com.tormeria.doctor.medicloud.activity.StackDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Prescription templates from the drug search: the list, one template, applying it to the order, saving the checked order as one, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /**
     * Same reset as in the review test: the EventBus default is cleared before the login registers
     * anything.
     */
    @Before
    public void logInFromTheLauncher() throws Exception {
        // EventBus keeps its subscribers in a static instance: earlier tests' screens must not take this test's events
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        // Cleared so that the first next() returns the category screen started by the navigation,
        // not whatever the login started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static Intent next() {
        // Consumes the head of the started-activity queue; it returns null when nothing was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Several of these screens use the same mRv id, so one helper lays out the template list and
     * the template's drugs. The fixed size makes rows bind for findViewHolderForAdapterPosition.
     */
    private static RecyclerView laidOut(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.mRv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    /**
     * First EditText in depth-first child order, or null; used to fill the template name dialog.
     */
    private static android.widget.EditText editText(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String cart(Activity drugs) {
        // The search starts in the worktable_listparent container, so only the select-list text
        // inside that container is read.
        return ((TextView) drugs.findViewById(R.id.worktable_listparent).findViewById(R.id.worktable_select_list)).getText().toString();
    }

    @Test
    public void aTemplateIsViewedAppliedToTheOrderAndDeletedAfterConfirm() {
        // The order id T1 travels as the "ORDER_ID" extra of the route's intent.
        ARouter.getInstance().build(MedicRouter.ELERECEIPE_SELECT).withString("ORDER_ID", "T1").navigation();
        Activity category = Host.start(next());
        // The category button starts the drug search.
        category.findViewById(R.id.xiyaozhongchengyao).performClick();
        Activity drugs = Host.start(next());

        // 处方模板: the doctor's templates of this category
        drugs.findViewById(R.id.vRightText).performClick();
        Activity list = Host.start(next());
        assertEquals(StackAvtivity.class, list.getClass());
        RecyclerView templates = laidOut(list);
        // Before anything is saved, the doctor has one template in this category.
        assertEquals(1, templates.getAdapter().getItemCount());
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        Activity template = Host.start(next());
        assertEquals(StackDetailsActivity.class, template.getClass());
        assertEquals("阿莫西林感冒方", ((TextView) template.findViewById(R.id.stackName)).getText().toString());
        // The template detail lists its two drugs.
        assertEquals(2, laidOut(template).getAdapter().getItemCount());

        // applied to the order: the drug search (single task) takes it back and its cart holds the two drugs
        template.findViewById(R.id.useStack).performClick();
        Host.settle();
        // Applying does not deliver itself to the drug search; it only starts an intent aimed at
        // DrugAdviceActivity.
        Intent back = next();
        assertEquals(DrugAdviceActivity.class.getName(), back.getComponent().getClassName());
        // Robolectric does not reuse the existing activity for that intent, so the test hands it
        // to the kept drug search through onNewIntent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(drugs, back);
        // Applying shows the same success string resource that saving a template uses.
        assertEquals(drugs.getString(R.string.mediccloud_chufangmubanbaocunchenggong), Host.toast());
        // The cart text is checked only after a pause and resume cycle of the drug search.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(drugs);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(drugs);
        Host.settle();
        // Both drugs of the template are now selected.
        assertEquals("已选中 2 样药品", cart(drugs));

        // the checked order saved as a new template under a name
        drugs.findViewById(R.id.mediccloud_gocheck).performClick();
        Activity check = Host.start(next());
        RecyclerView checked = check.findViewById(R.id.worktable_rv);
        // The checked list gets a taller 8000 pixel layout before saving, so more rows bind than
        // the 4000 pixel helper allows.
        checked.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        checked.layout(0, 0, 1080, 8000);
        check.findViewById(R.id.saveStack).performClick();
        Host.settle();
        // Here the dialog is the androidx AlertDialog, not the platform one.
        AlertDialog name = (AlertDialog) Host.dialog();
        editText(name.getWindow().getDecorView()).setText("常用方");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The save dialog's success toast uses that same string resource.
        assertEquals(check.getString(R.string.mediccloud_chufangmubanbaocunchenggong), Host.toast());
        // A fresh list screen built from the old list's intent reads from the backend again and
        // shows two templates, the original and the saved one.
        assertEquals(2, laidOut(Host.start(new Intent(list.getIntent()))).getAdapter().getItemCount());

        // the first template deleted only after the confirm dialog; the list keeps the new one
        template.findViewById(R.id.deleStack).performClick();
        // Delete asks first, and nothing is removed until the positive button is clicked.
        Host.settle();
        ((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("删除成功", Host.toast());
        // After deleting, the template detail finishes itself.
        assertEquals(true, template.isFinishing());
        // The original list screen is laid out again and reports one row.
        assertEquals(1, laidOut(list).getAdapter().getItemCount());
    }
}
