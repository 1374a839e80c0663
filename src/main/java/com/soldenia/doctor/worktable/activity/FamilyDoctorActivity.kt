/*
 * Supplies a title resource to WorktabTitleActivity. startFamilyActivity launches this screen with
 * unCheck as an int extra and does nothing when activity is null.
 */
package com.soldenia.doctor.worktable.activity

import android.app.Activity
import android.content.Intent
import com.soldenia.doctor.worktable.R

/**
 * 家庭医生服务，unCheck 为待审核签约数
 */
class FamilyDoctorActivity : WorktabTitleActivity() {

    override fun getTitleRes(): Int = R.string.worktab_title_familydoctoractivity

    companion object {
        fun startFamilyActivity(activity: Activity?, unCheck: Int) {
            activity?.startActivity(Intent(activity, FamilyDoctorActivity::class.java).putExtra("unCheck", unCheck))
        }
    }
}
