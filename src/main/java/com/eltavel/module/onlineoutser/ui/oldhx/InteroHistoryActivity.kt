/*
 * Hosts InterHistoryFragment in frame_content and copies three intent extras into its arguments
 * under the same keys.
 */
package com.eltavel.module.onlineoutser.ui.oldhx

import android.os.Bundle

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.ui.oldhx.fragment.InterHistoryFragment
import com.soldenia.common.base.rmvp.BaseActivity

class InteroHistoryActivity : BaseActivity() {

    override fun getContentLayoutId(): Int = R.layout.frame_layout

    override fun goStart() {
        var historyFragment = InterHistoryFragment.createFragment()
        val mBundle = Bundle()
        // A missing extra is stored as null rather than omitted, and the keys must match the
        // caller's spelling exactly, ADMISSTION_ID_KEY included.
        val patientId: String? = intent.getStringExtra("PATIENT_ID_KEY")
        mBundle.putString("PATIENT_ID_KEY", patientId)
        val admissionId: String? = intent.getStringExtra("ADMISSTION_ID_KEY")
        mBundle.putString("ADMISSTION_ID_KEY", admissionId)
        val patAccountId: String? = intent.getStringExtra("PATACCOUNT_ID")
        mBundle.putString("PATACCOUNT_ID", patAccountId)

        historyFragment.arguments = mBundle
        loadRootFragment(R.id.frame_content, historyFragment)
    }


}
