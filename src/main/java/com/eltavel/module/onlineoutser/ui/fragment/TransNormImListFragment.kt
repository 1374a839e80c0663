/*
 * Shows a list of conversations read from local storage through ConverImListEx and keeps it
 * current through EventBus events that reload the list, refresh a conversation's last message,
 * remove a row or change its shield flag. The adapter field is created in onLazyInitView, and
 * every event handler reads it, so those handlers rely on that setup having run first. Tapping a
 * row resolves a page provider through ARouter and passes it the row's id, title, avatar and type
 * to open that conversation.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.db.ConverImListEx
import com.eltavel.module.onlineoutser.db.HytDatabase
import com.eltavel.module.onlineoutser.db.entity.ImConverEntity
import com.eltavel.module.onlineoutser.im.IMManager
import com.eltavel.module.onlineoutser.ui.adapter.NormalConverListAdapter
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.provider.IRongPageProvider
import com.soldenia.common.byh.widget.SmartRecyclerView
import com.soldenia.common.util.GlobeLoadingHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransNormImListFragment : BaseFragment() {

    companion object {
        fun createFragment(): TransNormImListFragment {
            return TransNormImListFragment()
        }
    }

    /**
     * The layout must contain mSmartRecyclerListView, which is looked up by id in three separate
     * places below.
     */
    override fun getLayoutId(): Int = R.layout.byhim_transnormimlist_fragment

    /**
     * Assigned only in onLazyInitView; any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNormalListAdapter: NormalConverListAdapter

    override fun goStart() {
        // Turns off both pull-to-refresh and load-more, so the list changes only through the event
        // handlers below.
        view!!.findViewById<SmartRecyclerView>(R.id.mSmartRecyclerListView).setEnablePullAndLoadMore(false,false)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        mNormalListAdapter = NormalConverListAdapter()
        view!!.findViewById<SmartRecyclerView>(R.id.mSmartRecyclerListView).setAdapter(mNormalListAdapter)
        GlobeLoadingHelper.show(mContext)

        // After loading, the loop walks the adapter's own data rather than the query result, so it
        // sees exactly the rows being shown.
        mNormalListAdapter.loadDataList(ConverImListEx.queryConverList())
        mNormalListAdapter.data.forEach {
            // conversation type 1: refresh its shield state
            if (it.conversationType == 1) {
                // A type-1 row whose conversationId is null makes the !! throw here.
                ConverImListEx.updateShield(it.conversationId!!)

            }
        }

        mNormalListAdapter.setOnItemClickListener { _, _, position ->
            val imConverEntity = mNormalListAdapter.data[position]
            // The path must resolve to an IRongPageProvider implementation, or the cast on the
            // next line throws.
            val pageProvider = ARouter.getInstance().build("/rongim/pageprovider/RongConsuPageProvider").navigation()
            (pageProvider as IRongPageProvider).startTencNormalImPage(
                    imConverEntity.conversationId,
                    imConverEntity.title,
                    imConverEntity.headPotrait,
                    imConverEntity.conversationType)
        }

        // The query above runs synchronously, so the loading indicator stays up for a fixed 1600
        // ms and is not tied to when loading finishes.
        view!!.findViewById<SmartRecyclerView>(R.id.mSmartRecyclerListView).postDelayed({
            GlobeLoadingHelper.dissmiss()
        },1600)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveUpdateList(event: ByhCommEvent.UpdateWorktabAdapterEvent) {
        // Clears the current rows first, then reloads the whole list and repeats the type-1 shield
        // refresh from onLazyInitView.
        mNormalListAdapter.data.clear()
        mNormalListAdapter.loadDataList(ConverImListEx.queryConverList())
        mNormalListAdapter.data.forEach {
            if (it.conversationType == 1) {
                ConverImListEx.updateShield(it.conversationId!!)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveUpdateConverList(event: ByhCommEvent.UpdateNormalConerListEvent) {
        val converId = event.converId
        // Throws if IMManager has no user id; a null last message leaves the list untouched.
        val hytMessage = HytDatabase.messageDao.getLastMsgByConverId(converId,IMManager.getUserId()!!)
        if (null != hytMessage) {
            HytDatabase.messageDao.getImConsuUnreadByConvId(hytMessage.converId!!,"ptlt")

            mNormalListAdapter.updateMessageList(
                    hytMessage,
                    0)
        }
    }

    /**
     * 删除会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRemoveConvItemEvent(event: ByhCommEvent.RemoveNormalConerItemEvent) {
        // A probe entity holding only the id; indexOf finds the row only if ImConverEntity
        // equality matches on conversationId, and -1 means the event is ignored.
        val entity = ImConverEntity()
        entity.conversationId = event.converId
        val index = mNormalListAdapter.data.indexOf(entity)
        if (index != -1) {
            mNormalListAdapter.remove(index)
        }
    }

    /**
     * 免打扰
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEnabelShieldEvent(event: ByhCommEvent.EnabelShieldEvent) {
        val entity = ImConverEntity()
        entity.conversationId = event.converId
        val index = mNormalListAdapter.data.indexOf(entity)
        if (index != -1) {
            val converEntity = mNormalListAdapter.data[index]
            // Changes the shown row in place, then rebinds only that position.
            converEntity.shield = event.isShield
            mNormalListAdapter.notifyItemChanged(index)
        }
    }

}
