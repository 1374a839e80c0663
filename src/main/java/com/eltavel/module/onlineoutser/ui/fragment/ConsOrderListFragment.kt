/*
 * Shows the doctor's consultation orders in pages of PAGE_SIZE and links to the conversation
 * lists. goStart wires the list, a scroll listener, three entry buttons, and then loads page 1.
 * The scroll listener asks for the next page at the bottom while fewer rows are loaded than the
 * total. load keeps page and total from each response, replacing the rows on page 1 and appending
 * otherwise. An UpdateConsuList event reloads page 1, and the adapter's countdowns are stopped
 * before each replacement and when the view is destroyed.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.RecyclerView
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.res.NetinQuiryListResEntity
import com.eltavel.module.onlineoutser.ui.activity.OrderDetailsActivity
import com.eltavel.module.onlineoutser.ui.adapter.DragContentAdapter
import com.eltavel.module.onlineoutser.vp.model.ConsuModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.global.router.OnlineConsultationRouter
import com.soldenia.common.widget.RxProgressObserver
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 问诊单列表：每页 PAGE_SIZE 条，滑到底加载下一页，点击进入单据详情；上方为会话列表的入口
 */
class ConsOrderListFragment : BaseFragment() {

    companion object {
        const val PAGE_SIZE = 10
    }

    private val model = ConsuModel()
    private val adapter = DragContentAdapter(ArrayList())
    /**
     * page is the last page received and total is the server's row count; both change only on a
     * successful response.
     */
    private var page = 1
    private var total = 0
    /**
     * Keeps a second next-page request from starting while one is in flight; doFinally clears it
     * only for pages above 1.
     */
    private var loadingMore = false

    override fun getLayoutId(): Int = R.layout.cons_order_list_fragment

    override fun goStart() {
        val list = findViewById<RecyclerView>(R.id.consOrderList)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Only clicks on the child with id parent open the details; the null check covers a
            // position that no longer has an item.
            if (view.id == R.id.parent && item != null) {
                OrderDetailsActivity.startSelf(mContext, item.admId, false, item.admEndTime,
                        item.totalNum, item.currentNum, item.voStatus)
            }
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with total 25 and 20 rows loaded, reaching the bottom requests page 3;
                // at 25 rows no request is made. If page 1 fails, total stays 0, so no further
                // pages are requested.
                if (!loadingMore && !recyclerView.canScrollVertically(1) && adapter.data.size < total) {
                    loadingMore = true
                    load(page + 1)
                }
            }
        })
        // 会话列表：会诊群聊在本页之上打开，患者消息与问诊记录为各自的页面
        findViewById<View>(R.id.cons_entry_group).setOnClickListener {
            start(ARouter.getInstance().build(OnlineConsultationRouter.IM_GROUP_COMMUNITY).navigation() as ISupportFragment)
        }
        findViewById<View>(R.id.cons_entry_patients).setOnClickListener {
            ARouter.getInstance().build(OnlineConsultationRouter.IM_PATIENT_LIST_PAGE).navigation(mContext)
        }
        findViewById<View>(R.id.cons_entry_history).setOnClickListener {
            ARouter.getInstance().build(OnlineConsultationRouter.INTERVIEW_HISTORY_OFFLINE_PAGE).navigation(mContext)
        }
        load(1)
    }

    private fun load(pageNum: Int) {
        model.doctorNetinquiryList(null, pageNum, PAGE_SIZE)
                .doFinally { if (pageNum > 1) loadingMore = false }
                .subscribe(object : RxProgressObserver<ResponseBody<NetinQuiryListResEntity>>() {
                    override fun onReqNext(t: ResponseBody<NetinQuiryListResEntity>) {
                        // page advances only on success, so a failed page 3 leaves page at 2 and
                        // the next scroll to the bottom retries page 3.
                        page = pageNum
                        total = t.data?.total ?: 0
                        // Page 1 stops the running countdowns and replaces all rows, while later
                        // pages append. A missing list counts as empty, so a page-1 response
                        // without data clears the rows and sets total to 0.
                        if (pageNum == 1) {
                            adapter.destroyCountDownTime()
                            adapter.setNewData(ArrayList(t.data?.list ?: emptyList()))
                        } else {
                            adapter.addData(t.data?.list ?: emptyList())
                        }
                    }
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateConsuList(event: ByhCommEvent.UpdateConsuList) {
        // Any update event reloads from page 1, which replaces every row instead of merging
        // changes.
        load(1)
    }

    override fun onDestroyView() {
        // Countdowns are stopped here as well as before each page-1 reload, so none outlive the
        // view.
        adapter.destroyCountDownTime()
        super.onDestroyView()
    }
}
