/*
 * Hosts a policy list screen with a search box and a right-side filter drawer, and feeds the
 * embedded list fragment through the callback it implements. On start it wires the drawer list to
 * a multi-type adapter, requests the filter options once and loads the list fragment into the
 * frame. The callback methods hand back the selected area ids, the selected label ids and the
 * trimmed search text. Searching and the drawer's OK button both trigger a refresh of the
 * fragment.
 */
package com.soldenia.doctor.policy.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.inputmethod.EditorInfo

import androidx.drawerlayout.widget.DrawerLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.eltavel.lib.byhim.utils.rx.doOnRxBaseReqNext
import com.drakeet.multitype.MultiTypeAdapter
import com.soldenia.common.base.rmvp.BaseActivity
import com.soldenia.doctor.policy.R
import com.soldenia.doctor.policy.adapter.PolicyMainAreaAdapter
import com.soldenia.doctor.policy.adapter.PolicyMainClassifyAdapter
import com.soldenia.doctor.policy.bean.PolicyListFilterEntity
import com.soldenia.doctor.policy.bean.PolicyMainAreaEntity
import com.soldenia.doctor.policy.bean.PolicyMainClassifyEntity
import com.soldenia.doctor.policy.bean.body.PolicyListFilterBody
import com.soldenia.doctor.policy.fragment.PolicyListFragment
import com.soldenia.doctor.policy.module.impl.PolicyModuleImpl

import kotlinx.android.synthetic.main.policy_activity_policy_main_list.*

class PolicyMainListActivity : BaseActivity(), PolicyListFragment.OnTextCallback {
    // Lazy, so loadRootFragment and every refresh call use one fragment instance.
    private val listFragment by lazy { PolicyListFragment() }

    private val areaAdapter = PolicyMainAreaAdapter()
    private val classifyAdapter = PolicyMainClassifyAdapter()
    private val drawerAdapter = MultiTypeAdapter()
    // This list is shared with drawerAdapter, and requestFilter refills it in place.
    private val items = arrayListOf<Any>()
    private val module = PolicyModuleImpl()
    // Null until the filter request succeeds, so both id getters return empty lists until then.
    private var filterEntity: PolicyListFilterEntity? = null
    private val filterBody = PolicyListFilterBody()


    // Keeps only the entries whose isSelect is set. For example, areas 3 and 5 with only 5
    // selected give [5].
    override fun getSelectAreaIds(): MutableList<Int> {
        return filterEntity?.area?.filter { it.isSelect }?.map { it.areaId }?.toMutableList()
            ?: arrayListOf()
    }

    override fun getSelectClassifyIds(): MutableList<Int> {
        return filterEntity?.label?.filter { it.isSelect }?.map { it.id }?.toMutableList()
            ?: arrayListOf()
    }

    override fun searchText(): String {
        return policyMainSearch.text.trim().toString()
    }

    override fun getContentLayoutId(): Int =
        R.layout.policy_activity_policy_main_list

    override fun goStart() {
        policyMainDrawerFilter.adapter = drawerAdapter
        // Each section entity type is bound to its own adapter.
        drawerAdapter.register(PolicyMainAreaEntity::class.java, areaAdapter)
        drawerAdapter.register(PolicyMainClassifyEntity::class.java, classifyAdapter)
        drawerAdapter.items = items

        // Locked closed, so a swipe cannot open the drawer, but the openDrawer call from the
        // filter button still can.
        policyMainDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        policyMainFilter.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            policyMainDrawer.openDrawer(Gravity.RIGHT)
        }
        policyMainDrawerCancel.setOnClickListener { policyMainDrawer.closeDrawer(Gravity.RIGHT) }
        policyMainDrawerOk.setOnClickListener {
            // Refreshes first, then reuses the cancel click to close the drawer.
            listFragment.filterAutoRefresh()
            policyMainDrawerCancel.performClick()
        }
        policyMainTitle.leftImg.setOnClickListener { finish() }
        policyMainSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // A blank or spaces-only query shows a toast and returns true to consume the
                // action. A real query refreshes the list and falls through to false.
                if (!TextUtils.isEmpty(policyMainSearch.text.trim().toString())) {
                    listFragment.autoRefresh()
                    KeyboardUtils.hideSoftInput(this)
                } else {
                    ToastUtils.showShort(getString(R.string.policy_input_search_key))
                    return@setOnEditorActionListener true
                }
            }
            //默认返回false
            false
        }

        //获取筛选项
        requestFilter(filterBody)

        loadRootFragment(R.id.policyMainFrame, listFragment)
    }

    // An open drawer is closed first, and only otherwise does back leave the screen.
    override fun onBackPressedSupport() {
        if (policyMainDrawer.isDrawerOpen(Gravity.RIGHT)) {
            policyMainDrawer.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * 获取筛选项
     */
    private fun requestFilter(body: PolicyListFilterBody) {
        // On success the sections are rebuilt with labels first, then areas. A section is skipped
        // when its list is null or empty, and entries with empty names are dropped. filterEntity
        // keeps the unfiltered response, so the id getters still see nameless entries.
        doOnRxBaseReqNext(module.policyListFilter(body)) { response ->
            items.clear()
            if (response.data.label.orEmpty().isNotEmpty()) {
                items.add(PolicyMainClassifyEntity(response.data.label!!.filter { it.labelName.isNotEmpty() }
                    .toMutableList()))
            }
            if (response.data.area.orEmpty().isNotEmpty()) {
                items.add(PolicyMainAreaEntity(response.data.area!!.filter { it.areaName.isNotEmpty() }
                    .toMutableList()))
            }
            filterEntity = response.data
            // Uses a full refresh because the number of sections can change anywhere from zero to
            // two.
            drawerAdapter.notifyDataSetChanged()
        }
    }
}
