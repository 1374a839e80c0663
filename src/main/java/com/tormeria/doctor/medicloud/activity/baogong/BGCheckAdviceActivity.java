/*
 * Reuses the parent's read-only drug list, then replaces the toolbar title with the bgDiagnose
 * extra.
 */
package com.tormeria.doctor.medicloud.activity.baogong;

import android.text.TextUtils;

import com.tormeria.doctor.medicloud.activity.baogong.zy.BGZyCheckAdviceActivity;

/**
 * 保工电子处方：订单已选药品一览（extras orderNumber、bgDiagnose、bgMainSuit、admId），
 * 标题显示诊断
 */
public class BGCheckAdviceActivity extends BGZyCheckAdviceActivity {

    @Override
    public void goStart() {
        super.goStart();
        String diagnose = getIntent().getStringExtra("bgDiagnose");
        // An empty or missing diagnosis leaves the title as the parent set it.
        if (!TextUtils.isEmpty(diagnose)) {
            vToolTitleTextView.setText(diagnose);
        }
    }
}
