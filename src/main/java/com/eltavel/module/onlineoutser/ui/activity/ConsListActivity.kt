/*
 * A consultation list screen built on ConsultListActivity, which it only supplies with a title and
 * a ConsOrderListFragment as its tab content.
 */
package com.eltavel.module.onlineoutser.ui.activity

import androidx.fragment.app.Fragment
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.ui.fragment.ConsOrderListFragment

/**
 * 咨询列表页：问诊单列表，标题栏右侧为医生在线状态
 */
class ConsListActivity : ConsultListActivity() {

    override fun getActionTitle(): String = getString(R.string.online_consult_list_title)

    override fun getTabFragment(): Fragment = ConsOrderListFragment()
}
