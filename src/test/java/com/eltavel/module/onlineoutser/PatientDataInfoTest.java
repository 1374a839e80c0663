/*
 * Opens the patient data screen directly from an intent with patient, account and PAT_ID extras,
 * then checks its ViewPager tabs and the texts its pages show. Host.texts gathers the screen's
 * text for contains checks.
 */
package com.eltavel.module.onlineoutser;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.eltavel.module.onlineoutser.ui.activity.NewPatientDataInfoActivity;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PatientDataInfoTest {

    @Test
    public void patientDataShowsFourTabs() {
        // Both tests use the same three extras; the pager must have four pages titled from 就诊病历 at
        // index 0 to 检验 at index 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPatientDataInfoActivity.class)
                .putExtra("PATIENT_ID_KEY", "p100").putExtra("PATACCOUNT_ID", "acc100").putExtra("PAT_ID", "C100");
        Activity screen = Host.start(intent);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("就诊病历", pager.getAdapter().getPageTitle(0));
        assertEquals("检验", pager.getAdapter().getPageTitle(3));
        // HT 平台：线上就诊病历页只显示提示
        String texts = Host.texts(screen);
        // The collected text is passed as the assertion message, so a failure shows what was on
        // screen.
        org.junit.Assert.assertTrue(texts, texts.contains("暂无线上就诊病历"));
    }

    @Test
    public void historyPrescriptionTabShowsRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPatientDataInfoActivity.class)
                .putExtra("PATIENT_ID_KEY", "p100").putExtra("PATACCOUNT_ID", "acc100").putExtra("PAT_ID", "C100");
        Activity screen = Host.start(intent);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals("历史处方", pager.getAdapter().getPageTitle(1));
        // Switching to page 1 and settling lets the history prescription page load its rows before
        // the texts are read.
        pager.setCurrentItem(1);
        Host.settle();
        // 行由数据绑定（ItemHistoryPrescriptionBinding）填写
        String texts = Host.texts(screen);
        org.junit.Assert.assertTrue(texts, texts.contains("阿莫西林胶囊") && texts.contains("线上处方") && texts.contains("已完成"));
    }
}
