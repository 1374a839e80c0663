/*
 * Shows a fixed customer service number as underlined text. Tapping the number dials it, with the
 * dashes removed.
 */
package com.soldenia.doctor.ui.mine.activity;

import android.graphics.Paint;
import android.widget.TextView;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.byh.util.SystemUtil;
import com.soldenia.doctor.R;

public class ContactUsActivity extends BaseActivity {

    private static final String PHONE_NUM = "400-000-0000";

    @Override
    public void goStart() {

        TextView phone = (TextView) findViewById(R.id.phone_kefu);
        phone.setText(PHONE_NUM);
        phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        phone.getPaint().setAntiAlias(true);
        phone.setOnClickListener(v -> {
            String phoneNumbers = PHONE_NUM;
            // Joins the first three dash-separated parts, so "400-000-0000" becomes "4000000000".
            // A number with more than two dashes would lose its later parts.
            phoneNumbers = phoneNumbers.split("-")[0] + phoneNumbers.split("-")[1] + phoneNumbers.split("-")[2];
            SystemUtil.openCall(mContext, phoneNumbers);
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_contactus;
    }
}
