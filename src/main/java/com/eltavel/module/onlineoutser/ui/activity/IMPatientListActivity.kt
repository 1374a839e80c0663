/*
 * The patient message list screen: it sets the title and loads a TransNormImListFragment from its
 * factory into frame_content, which shows the patient conversations.
 */
package com.eltavel.module.onlineoutser.ui.activity

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.ui.fragment.TransNormImListFragment
import com.soldenia.common.base.rmvp.BaseActivity

/**
 * IM 病人列表页面（路由 OnlineConsultationRouter.IM_PATIENT_LIST_PAGE）：与患者的 IM 会话（TransNormImListFragment），
 * 点一行进入聊天。由在线咨询与复诊页打开。
 */
class IMPatientListActivity : BaseActivity() {

    override fun getContentLayoutId(): Int = R.layout.title_frame_layout

    override fun goStart() {
        vToolTitleTextView.setText(R.string.onlineoutser_huanzhexiaoxi)
        loadRootFragment(R.id.frame_content, TransNormImListFragment.createFragment())
    }
}
