package com.eltavel.module.onlineoutser.ui.fragment

import androidx.fragment.app.Fragment

/**
 * 健康社区工作台（路由 OnlineConsultationRouter.IM_GROUP_COMMUNITY）。这一部分里除路由表外没有代码用到它。
 */
class IMCommunityGroupChatListFragment : Fragment()
