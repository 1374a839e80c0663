/*
 * Hosts the list of finished consultations in a titled frame: goStart sets the toolbar title, then
 * loads OfflineTabFragment as the root fragment into frame_content of the shared
 * title_frame_layout.
 */
package com.eltavel.module.onlineoutser.ui.activity

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.ui.fragment.OfflineTabFragment
import com.soldenia.common.base.rmvp.BaseActivity

/**
 * 问诊历史页（路由 OnlineConsultationRouter.INTERVIEW_HISTORY_OFFLINE_PAGE）：已结束的问诊（OfflineTabFragment），
 * 点一行进入与该患者的聊天。由在线咨询与复诊页打开。
 */
class InterviewHistoryOfflineActivity : BaseActivity() {

    override fun getContentLayoutId(): Int = R.layout.title_frame_layout

    override fun goStart() {
        vToolTitleTextView.setText(R.string.onlineoutser_wenzhenjilu)
        loadRootFragment(R.id.frame_content, OfflineTabFragment.newInstance())
    }
}
