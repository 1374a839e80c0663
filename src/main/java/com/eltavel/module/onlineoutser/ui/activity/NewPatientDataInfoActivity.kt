/*
 * Shows a patient's records as swipeable tabbed pages, all built from the extras of the launching
 * Intent. goStart installs PatientInfoAdapter on viewPager, binds tabLayout to it, then styles the
 * tabs. The adapter reads the extras once in its init block and builds a fragment list and a title
 * list of equal length. When fromType is 1, a platform-specific page from an ARouter route may be
 * put first. The companion starter passes no extras, so fromType reads as 0 and the string ids
 * read as null.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.ui.fragment.HistoryPrescriptionListFragment
import com.eltavel.module.onlineoutser.ui.fragment.NewCheckInspectFragment
import com.eltavel.module.onlineoutser.ui.fragment.NewOnlineInterviewFragment
import com.soldenia.common.base.rmvp.BaseActivity
import com.soldenia.common.byh.ByPlatform
import com.soldenia.common.byh.util.TabLayoutHelper
import com.yhaoo.Constants
import kotlinx.android.synthetic.main.activity_new_patient_data_info.*

class NewPatientDataInfoActivity : BaseActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_new_patient_data_info
    }

    override fun goStart() {

        // The adapter is set first because setupWithViewPager builds one tab per page from the
        // adapter's page titles.
        viewPager.adapter = PatientInfoAdapter(intent, supportFragmentManager)
        tabLayout.setupWithViewPager(viewPager)

        // The two style chains differ only in tab item margins: 35 on each side for fromType 1,
        // where a fifth tab may be present, and 60 otherwise.
        if (1 == intent.getIntExtra("fromType", 0)) {

            TabLayoutHelper.Builder(tabLayout)
                .setIndicatorColor(resources.getColor(R.color.white))
                .setIndicatorHeight(5)
                .setIndicatorWith(60)
                .setIndicatorDrawable(R.drawable.bg_tab_white)
                .setNormalTextColor(resources.getColor(R.color.color_E0E0E0))
                .setSelectedTextColor(resources.getColor(R.color.white))
                .setSelectedBold(true)
                .setTabTextColor(resources.getColor(R.color.color_E0E0E0))
                .setTabItemMarginLeft(35)
                .setTabItemMarginRight(35)
                .build(16f)
        } else {

            TabLayoutHelper.Builder(tabLayout)
                .setIndicatorColor(resources.getColor(R.color.white))
                .setIndicatorHeight(5)
                .setIndicatorWith(60)
                .setIndicatorDrawable(R.drawable.bg_tab_white)
                .setNormalTextColor(resources.getColor(R.color.color_E0E0E0))
                .setSelectedTextColor(resources.getColor(R.color.white))
                .setSelectedBold(true)
                .setTabTextColor(resources.getColor(R.color.color_E0E0E0))
                .setTabItemMarginLeft(60)
                .setTabItemMarginRight(60)
                .build(16f)
        }
    }

    // Every page fragment is created eagerly in init, and each gets its own Bundle copied from the
    // held intent.
    class PatientInfoAdapter(val intent: Intent, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        private val mFragmentList = ArrayList<Fragment>()
        private lateinit var mTitles: List<String>

        init {
            // Stays null unless fromType is 1 and one of the platform checks below matches.
            var fragment: Fragment? = null
            val fragment1 = NewOnlineInterviewFragment.createFragment(
                intent.getStringExtra("PATIENT_ID_KEY"),
                intent.getStringExtra("PATACCOUNT_ID")
            )
            if (1 == intent.getIntExtra("fromType", 0)) {

                // The checks run in order and the first match wins. The NDE route takes the id
                // under "PATIENT_ID_KEY" plus a doctorId, while the other two routes take it under
                // "pId".
                if(ByPlatform.hasNde() || Constants.isNCZK()){
                    fragment = ARouter.getInstance()
                        .build("/PatientManager/new/patient/NewNDEPatientInfoFragment")
                        .withString("PATIENT_ID_KEY",intent.getStringExtra("PATIENT_ID_KEY"))
                        .withString("doctorId",intent.getStringExtra("doctorId"))
                        .navigation() as Fragment
                }else if(ByPlatform.hasYc()){
                    fragment = ARouter.getInstance()
                        .build("/PatientManager/new/patient/NewPatientInfoFragment")
                        .withString("pId",intent.getStringExtra("PATIENT_ID_KEY"))
                        .navigation() as Fragment
                }else if(ByPlatform.hasHt()){
                    fragment = ARouter.getInstance()
                        .build("/PatientManager/new/patient/NewHTPatientInfoFragment")
                        .withString("pId",intent.getStringExtra("PATIENT_ID_KEY"))
                        .navigation() as Fragment
                }

                // The platform page, when a route matched, goes first, so the five titles in the
                // fromType 1 branch line up by position with the fragments in mFragmentList.
                fragment?.let { mFragmentList.add(0, it) }

                // For example, with fromType 1 and a matched route there are five titles for five
                // fragments. With no match there are four titles for the four fixed fragments.
                mTitles = if (fragment != null) mutableListOf("基本信息", "就诊病历", "历史处方", "检查", "检验")
                else mutableListOf("就诊病历", "历史处方", "检查", "检验")
            } else {
                // With fromType other than 1 no platform page is added, so the four titles match
                // the four fixed fragments.
                mTitles = mutableListOf("就诊病历", "历史处方", "检查", "检验")
            }

            // The four fixed pages are appended in the same order as their titles: records,
            // prescriptions, the type 2 page, then the type 1 page.
            mFragmentList.add(fragment1)

            mFragmentList.add(historyPrescription())
            mFragmentList.add(checkFragment())
            mFragmentList.add(inspectFragment())
        }

        /**
         * The page count comes from mFragmentList, while getPageTitle indexes mTitles by the same
         * position. Both lists must keep the same length.
         */
        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        /**
         * The prescription history page receives only the two patient ids, not fromType or CardId.
         */
        private fun historyPrescription(): HistoryPrescriptionListFragment {
            var historyPrescriptionListFragment = HistoryPrescriptionListFragment()
            var bundle = Bundle()
            bundle.putString(
                "PATIENT_ID_KEY",
                intent.getStringExtra("PATIENT_ID_KEY")
            )
            //pat_id
            bundle.putString("PAT_ID", intent.getStringExtra("PAT_ID"))
            historyPrescriptionListFragment.arguments = bundle
            return historyPrescriptionListFragment
        }

        /**
         * 检查
         */
        private fun checkFragment(): NewCheckInspectFragment {
            var ncf = NewCheckInspectFragment()
            var bundle = Bundle()
            // The type value is the only difference between this page and inspectFragment, which
            // passes 1.
            bundle.putInt("type", 2)
            // fromType is forwarded with the same default of 0, so the page sees the same mode as
            // this adapter.
            bundle.putInt("fromType", intent.getIntExtra("fromType", 0))
            bundle.putString("PAT_ID", intent.getStringExtra("PAT_ID"))
            bundle.putString("CardId", intent.getStringExtra("CardId"))
            bundle.putString(
                "PATIENT_ID_KEY",
                intent.getStringExtra("PATIENT_ID_KEY")
            )
            ncf.arguments = bundle
            return ncf
        }

        /*
         *检验
         */
        private fun inspectFragment(): NewCheckInspectFragment {
            var ncf = NewCheckInspectFragment()
            var bundle = Bundle()
            // Passes type 1, unlike checkFragment's type 2, while the other arguments are
            // identical.
            bundle.putInt("type", 1)
            bundle.putInt("fromType", intent.getIntExtra("fromType", 0))
            bundle.putString("PAT_ID", intent.getStringExtra("PAT_ID"))
            bundle.putString("CardId", intent.getStringExtra("CardId"))
            bundle.putString(
                "PATIENT_ID_KEY",
                intent.getStringExtra("PATIENT_ID_KEY")
            )
            ncf.arguments = bundle

            return ncf
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Relies on mTitles having an entry for every position below getCount.
            return mTitles[position]
        }

    }

    companion object {
        /**
         * Launches without extras, so the adapter builds only the four fixed pages with null ids.
         */
        fun startNewPatientDataInfoActivity(mContent: Context) {
            mContent.startActivity(
                Intent(
                    mContent, NewPatientDataInfoActivity::class.java
                )
            )
        }
    }
}
