/*
 * Covers the visit history and medical record editing screens. The @Before step logs in and clears
 * the recorded activities, and each test starts its screen from an intent or a static start
 * helper. The first test lays out the visit list in the topmost fragment, opens a visit, and
 * checks its detail texts and the image viewer intent. The other two check the result code, the
 * JSON args result and the stored data that a diagnosis picker and a dynamic form return.
 */
package com.eltavel.module.onlineoutser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.news.MedicalRecordDiagnoResultActivity;
import com.eltavel.module.onlineoutser.news.dyanmic.MedicalRecordDynamicActivity;
import com.eltavel.module.onlineoutser.ui.oldhx.InteroHistoryActivity;
import com.soldenia.doctor.LogIn;
import com.soldenia.dynamicview.entity.PatGetMedTemplateResEntity;
import com.soldenia.host.Host;
import com.soldenia.util.common.SPUtils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitHistoryTest {

    private Activity main;

    @Before
    public void logInFromTheLauncher() {
        main = LogIn.throughTheApp("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Takes the view of the last fragment the activity's manager holds; it is used before the row
     * click for the list and after it for the visit detail.
     */
    private static View top(Activity screen) {
        List<Fragment> pages = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1).requireView();
    }

    @Test
    public void pastVisitOpensItsCaseOpinionPicturesAndPrescriptions() {
        Activity history = Host.start(new Intent(main, InteroHistoryActivity.class)
                .putExtra("PATIENT_ID_KEY", "p100").putExtra("PATACCOUNT_ID", "acc100"));
        RecyclerView visits = laidOut(top(history).findViewById(R.id.mSmartRecyclerView));
        assertEquals(1, visits.getAdapter().getItemCount());
        // Host.texts gathers the whole screen's text, so the visit's advice is found without
        // knowing its view id.
        assertTrue(Host.texts(history).contains("多饮水"));

        visits.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        String detail = Host.texts(history);
        // The detail must show the complaint, the question, the image count 共3张 and the visit
        // time.
        assertTrue(detail, detail.contains("咳嗽三天，夜间加重") && detail.contains("是否需要用抗生素")
                && detail.contains("共3张") && detail.contains("2024-06-01 09:30"));

        top(history).findViewById(R.id.upload_data_imgs).performClick();
        Intent images = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The image viewer receives the three pictures as a string list under images, matching
        // 共3张.
        assertEquals(3, images.getStringArrayListExtra("images").size());
    }

    @Test
    public void diagnosisPickerSearchesAddsAndSaves() throws Exception {
        // The picker opens with one diagnosis already chosen, passed in as a JSON array string.
        MedicalRecordDiagnoResultActivity.Companion.start(main, "[{\"name\":\"高血压\",\"code\":\"I10\"}]");
        Activity picker = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) picker.findViewById(R.id.searchView)).setText("支气管");
        // Typing the search text and settling runs the search; two results appear and the second
        // is chosen.
        Host.settle();
        RecyclerView found = laidOut(picker.findViewById(R.id.diagnoResultList));
        assertEquals(2, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Host.texts(picker).contains("慢性支气管炎"));

        picker.findViewById(R.id.vRightText).performClick();
        ShadowActivity shadow = shadowOf(picker);
        // On save, the picker finishes with its RESULT_CODE and the chosen list as JSON in args:
        // the preset 高血压 at index 0 and the added 慢性支气管炎 at index 1.
        assertEquals(MedicalRecordDiagnoResultActivity.RESULT_CODE, shadow.getResultCode());
        JSONArray chosen = new JSONArray(shadow.getResultIntent().getStringExtra("args"));
        assertEquals("慢性支气管炎", chosen.getJSONObject(1).getString("name"));
        // The names are also stored in shared preferences, joined with a semicolon in the same
        // order.
        assertEquals("高血压;慢性支气管炎", SPUtils.getSharedStringData(picker, "DIAGNORESULE_KEY"));
    }

    @Test
    public void dynamicRecordFormReturnsWhatWasFilledIn() throws Exception {
        ArrayList<PatGetMedTemplateResEntity> template = new ArrayList<>();
        // The first constructor argument, as with history below, becomes the field's view tag; the
        // third is the preset value, or null for an empty field.
        template.add(new PatGetMedTemplateResEntity("mainSuit", "主诉", "咳嗽"));
        template.add(new PatGetMedTemplateResEntity("history", "现病史", null));
        MedicalRecordDynamicActivity.start(main, template);
        Activity form = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Host.texts(form).contains("主诉"));
        EditText history = form.findViewById(R.id.dyanmicResultRoot).findViewWithTag("history");
        history.setText("三天前受凉");

        form.findViewById(R.id.medicalRecordSave).performClick();
        // The result JSON keeps the template order: the preset 咳嗽 at index 0 and the typed text at
        // index 1.
        assertEquals(MedicalRecordDynamicActivity.RESULT_CODE, shadowOf(form).getResultCode());
        JSONArray filled = new JSONArray(shadowOf(form).getResultIntent().getStringExtra("args"));
        assertEquals("咳嗽", filled.getJSONObject(0).getString("value"));
        assertEquals("三天前受凉", filled.getJSONObject(1).getString("value"));
        // A counter reads 5/100 after the typed text 三天前受凉, which is five characters long.
        assertTrue(Host.texts(form).contains("5/100"));
    }
}
