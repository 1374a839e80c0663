/*
 * Opens the patient report screen after a doctor login, checks that a pending report is listed,
 * clicks agree in the first row and checks that the screen then shows it as agreed.
 */
package com.tormeria.doctor.patient_manager;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.doctor.LogIn;
import com.soldenia.host.Host;
import com.tormeria.doctor.patient_manager.activity.PatientReportsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PatientReportsTest {

    /** 患者报到页（推送 hzbd 的目标）：列出待处理的报到，同意后变为已同意 */
    @Test
    public void reportsListAndAgree() throws Exception {
        LogIn.doctor();
        Activity screen = Host.start(new Intent(RuntimeEnvironment.getApplication(), PatientReportsActivity.class));
        String texts = Host.texts(screen);
        // The screen's collected texts are the failure message, so a failed check shows what was
        // on screen.
        assertTrue(texts, texts.contains("赵六") && texts.contains("待处理"));
        RecyclerView list = screen.findViewById(R.id.report_list);
        // AT_MOST lets the list take its content height, up to 2000 pixels; laying out at that
        // measured height binds the rows, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ((ViewGroup) list.getChildAt(0)).findViewById(R.id.report_agree).performClick();
        Host.settle();
        texts = Host.texts(screen);
        assertTrue(texts, texts.contains("已同意"));
    }
}
