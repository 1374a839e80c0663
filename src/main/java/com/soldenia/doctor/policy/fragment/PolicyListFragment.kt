/*
 * Pages through policies for the host's keyword and filter picks, appending each page and loading
 * the next one when the list can't scroll further down. Every load reads the current criteria from
 * the host activity, which must implement OnTextCallback. requestSeq tags each request so only the
 * newest response is applied, and loadingPage blocks repeat requests for the same next page.
 */
package com.soldenia.doctor.policy.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltavel.lib.byhim.utils.rx.doOnRxBaseReqNext
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.doctor.policy.R
import com.soldenia.doctor.policy.bean.PolicyEntity
import com.soldenia.doctor.policy.bean.body.PolicyListBody
import com.soldenia.doctor.policy.module.impl.PolicyModuleImpl

/**
 * 政策列表：按宿主页面给出的关键字与筛选项分页加载，滑到底部加载下一页
 */
class PolicyListFragment : BaseFragment() {

    /** 宿主页面提供的搜索与筛选条件 */
    interface OnTextCallback {
        fun getSelectAreaIds(): MutableList<Int>
        fun getSelectClassifyIds(): MutableList<Int>
        fun searchText(): String
    }

    private val module = PolicyModuleImpl()
    private val policies = arrayListOf<PolicyEntity>()
    private var page = 0
    private var hasMore = true
    /**
     * Page of the request in flight, or -1 when none; -1 never equals page + 1 because page is at
     * least 0.
     */
    private var loadingPage = -1
    private var requestSeq = 0
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView

    override fun getLayoutId() = R.layout.policy_fragment_list

    override fun goStart() {
        list = findViewById(R.id.policyList)
        empty = findViewById(R.id.policyEmpty)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = PolicyAdapter()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with page 2 shown and the bottom reached, load(3) sets loadingPage to
                // 3, so further scroll events skip until that request ends.
                if (hasMore && loadingPage != page + 1 && !recyclerView.canScrollVertically(1)) load(page + 1)
            }
        })
        autoRefresh()
    }

    /** 按关键字从第一页重新加载 */
    fun autoRefresh() = load(0)

    /** 按筛选项从第一页重新加载 */
    fun filterAutoRefresh() = load(0)

    private fun load(page: Int) {
        // Throws ClassCastException if the host activity doesn't implement OnTextCallback.
        val callback = activity as OnTextCallback
        val body = PolicyListBody(page, PAGE_SIZE, callback.searchText(), callback.getSelectAreaIds(), callback.getSelectClassifyIds())
        val seq = ++requestSeq
        loadingPage = page
        // Only the newest request resets loadingPage, so an older one finishing can't clear the
        // flag of a newer one.
        doOnRxBaseReqNext(module.policyList(body).doFinally { if (seq == requestSeq) loadingPage = -1 }) { response ->
            if (seq != requestSeq) return@doOnRxBaseReqNext
            // A first page replaces the list; later pages append.
            if (page == 0) policies.clear()
            val data = response.data.orEmpty()
            policies.addAll(data)
            this.page = page
            // A full page of 20 means more may follow; 7 items mark the end, and scrolling stops
            // loading.
            hasMore = data.size == PAGE_SIZE
            list.adapter?.notifyDataSetChanged()
            empty.visibility = if (policies.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private inner class PolicyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.policy_item_policy, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val policy = policies[position]
            holder.itemView.findViewById<TextView>(R.id.policyItemTitle).text = policy.title
            holder.itemView.findViewById<TextView>(R.id.policyItemInfo).text = "${policy.areaName}  ${policy.publishTime}"
        }

        override fun getItemCount() = policies.size
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
