/*
 * Base page for one tab of ended consultations, loaded as at most one page of PAGE_SIZE rows.
 * Subclasses supply the row adapter and the way to open a chat. goStart binds that adapter and
 * loads the records. A later onStart that follows an onStop reloads them through onRestart.
 * Tapping a row is expected to call reqImAccount, which looks up the patient's IM account and then
 * hands a ChatProps to launchChatPage.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.AdvisoryEntity
import com.eltavel.module.onlineoutser.data.ImAccountRes
import com.eltavel.module.onlineoutser.im.other.ChatProps
import com.eltavel.module.onlineoutser.vp.model.AdvisoryRecordModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.widget.RxBaseObserver
import com.zhy.adapter.recyclerview.CommonAdapter

/**
 * 问诊记录页签：列出已结束的问诊（queryType 2）；点一行先取患者的 IM 账号，再由子类打开聊天页。
 * 回到本页（onStop 之后的 onStart）时 onRestart 重新加载。
 */
abstract class TabFragment : BaseFragment() {

    /**
     * Set to the host activity in goStart, and used later as the context for launchChatPage, so
     * reqImAccount must not run before goStart.
     */
    protected lateinit var mThis: Context
    /**
     * Shared with subclasses, which build their adapter over this list; loadRecords refills it in
     * place.
     */
    protected val mDatas: MutableList<AdvisoryEntity.ListBean> = ArrayList()
    private lateinit var mAdapter: CommonAdapter<AdvisoryEntity.ListBean>
    private val model = AdvisoryRecordModel()
    /**
     * Set by onStop and cleared by the next onStart. The first onStart after creation therefore
     * does not reload, because goStart already did.
     */
    private var stopped = false

    abstract fun initTabAdapter(): CommonAdapter<AdvisoryEntity.ListBean>

    abstract fun launchChatPage(context: Context, props: ChatProps)

    override fun getLayoutId(): Int = R.layout.online_advisory_tab_fragment

    override fun goStart() {
        mThis = requireActivity()
        mAdapter = initTabAdapter()
        findViewById<RecyclerView>(R.id.advisory_list).adapter = mAdapter
        loadRecords()
    }

    override fun onStart() {
        super.onStart()
        if (stopped) {
            stopped = false
            onRestart()
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * Open so subclasses can change what happens on return to the page; by default it reloads the
     * first page.
     */
    open fun onRestart() {
        loadRecords()
    }

    /**
     * Each call asks for page 1 with 20 rows and queryType 2. It then clears mDatas and replaces
     * it, so a reload never appends.
     */
    private fun loadRecords() {
        model.queryAdvisoryRecord(1, PAGE_SIZE, QUERY_ENDED).subscribe(object : RxBaseObserver<ResponseBody<AdvisoryEntity>>() {
            override fun onReqNext(t: ResponseBody<AdvisoryEntity>) {
                mDatas.clear()
                // A null body or null list leaves mDatas empty, and the adapter is still notified.
                t.data?.list?.let { mDatas.addAll(it) }
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /** 取问诊单患者的 IM 账号后打开聊天 */
    fun reqImAccount(admId: String, pName: String, keepOrder: Int) {
        // keepOrder and admId go to the server unchanged, together with the logged-in doctor id.
        model.getIMAccount(admId, keepOrder).subscribe(object : RxBaseObserver<ResponseBody<ImAccountRes>>() {
            override fun onReqNext(t: ResponseBody<ImAccountRes>) {
                val account = t.data?.imAccount
                // A null or empty account shows a toast prefixed with the patient name and stops,
                // so no chat page opens.
                if (account.isNullOrEmpty()) {
                    ToastUtils.showShort(pName + "：" + getString(R.string.onlineconsultation_weihuoqudaoliaotianzhanghuid))
                    return
                }
                launchChatPage(mThis, ChatProps(account, admId))
            }

            override fun onReqErr(error: Throwable) {
                // Network or server errors show the throwable's message as a short toast.
                ToastUtils.showShort(error.message)
            }
        })
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val QUERY_ENDED = 2
    }
}
