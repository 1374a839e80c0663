/*
 * Hosts PrescriptionReviewDetailsFragment in the elerecipe container for the prescription named by
 * the XID extra.
 */
package com.tormeria.doctor.medicloud.activity;

import android.os.Bundle;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.fragment.PrescriptionReviewDetailsFragment;

/** 药师审方：一张处方的审核页（extra XID 为处方 id） */
public class PrescriptionReviewDetailActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_elerecipe;
    }

    @Override
    public void goStart() {
        PrescriptionReviewDetailsFragment fragment = new PrescriptionReviewDetailsFragment();
        Bundle args = new Bundle();
        // The XID extra is passed to the fragment under the key mainId. If the extra is absent,
        // the argument is null.
        args.putString("mainId", getIntent().getStringExtra("XID"));
        fragment.setArguments(args);
        loadRootFragment(R.id.elerecipe_parent, fragment);
    }
}
