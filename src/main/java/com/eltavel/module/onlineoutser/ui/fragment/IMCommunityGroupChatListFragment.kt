/*
 * Hosts the doctor's consultation group chat list as a child fragment inside the shared
 * frame_content container.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import com.eltavel.module.onlineoutser.R
import com.soldenia.common.base.rmvp.BaseFragment

/**
 * 会诊群聊列表页（路由 OnlineConsultationRouter.IM_GROUP_COMMUNITY）：医生参与的会诊群（TencConverListFragment），
 * 点一行进入该群聊。由在线咨询与复诊页打开。
 */
class IMCommunityGroupChatListFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.frame_layout

    override fun goStart() {
        // A child that is already in frame_content, such as one the child manager restored, is
        // kept. This way repeated setup never stacks a second list.
        if (childFragmentManager.findFragmentById(R.id.frame_content) == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.frame_content, TencConverListFragment.createFragment()).commit()
        }
    }
}
