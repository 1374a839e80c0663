/*
 * Supplies TabFragment with a tab adapter, a chat-page launcher and an item-click handler. Item
 * clicks arrive in onClickItem and are passed to reqImAccount with the admission id, name and
 * keepOrder. launchChatPage opens the online chat screen with the given props, using mThis rather
 * than the context argument.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import android.content.Context
import android.os.Bundle

import com.eltavel.module.onlineoutser.callback.OnClickItemListener
import com.eltavel.module.onlineoutser.data.AdvisoryEntity
import com.eltavel.module.onlineoutser.im.other.ChatProps
import com.eltavel.module.onlineoutser.ui.activity.OnlineChattingActivity
import com.eltavel.module.onlineoutser.ui.adapter.TabAdapter
import com.zhy.adapter.recyclerview.CommonAdapter

class OfflineTabFragment : TabFragment(), OnClickItemListener {



    companion object {

        fun newInstance(): OfflineTabFragment {
            val fragment = OfflineTabFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onRestart() {
        super.onRestart()

    }

    override fun initTabAdapter(): CommonAdapter<AdvisoryEntity.ListBean> {
        // The fragment passes itself as the listener, so the adapter's item clicks reach
        // onClickItem.
        return TabAdapter(mThis, mDatas, this)
    }


    override fun launchChatPage(context: Context, props: ChatProps) {
        OnlineChattingActivity.launch(mThis, props)
    }

    override fun onClickItem(admId: String, pName: String, keepOrder: Int) {
        reqImAccount(admId, pName,keepOrder)
    }


}
