/*
 * Shows the doctor's MZJH certificate state and offers a button to apply for a certificate. The
 * status is fetched again in every onResume, so returning from the application flow refreshes the
 * text.
 */
package com.tormeria.doctor.ca.activity.mzjh;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormeria.doctor.ca.activity.mzjh.ca.MZJHCASDKHelper;
import com.tormeria.doctor.ca.entity.mzjh.MzjhUserRespVO;

/** MZJH 证书状态：显示医生的证书情况，可申请或更新证书 */
public class CAStatusActivity extends Activity {

    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        Button apply = new Button(this);
        apply.setText("申请证书");
        apply.setOnClickListener(v -> MZJHCASDKHelper.goApplyCert(0, this));
        root.addView(status);
        root.addView(apply);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // runOnUiThread keeps the TextView update on the main thread, whichever thread delivers
        // the callback.
        MZJHCASDKHelper.getCAStatus(0, (what, data) -> runOnUiThread(() -> {
            MzjhUserRespVO vo = data instanceof MzjhUserRespVO ? (MzjhUserRespVO) data : null;
            // If the response object, its cert holder or the cert itself is missing, the
            // not-applied text is shown instead of a crash.
            boolean hasCert = vo != null && vo.getMzjhCert() != null && vo.getMzjhCert().getCert() != null;
            status.setText(hasCert ? "证书有效，剩余 " + vo.getMzjhCert().getEffectiveDays() + " 天" : "尚未申请证书");
        }));
    }
}
