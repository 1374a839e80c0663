/*
 * Runs a consultation chat with one patient. onCreate wires the five top bar buttons, adds
 * OnlineChatFragment for the patient's IM account on first creation, and then loadCase fetches the
 * admission case. Each load stores the case, sets the title, updates the button states, the shared
 * patient info, DataHelper and the chat's header cards, while footer function items are set only
 * on the first load. Top bar clicks are ignored until a case has loaded, and the case is reloaded
 * on restart and after the chat reports that the consultation is over.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.CaseRes
import com.eltavel.module.onlineoutser.helper.IMTopBarClickHelper
import com.eltavel.module.onlineoutser.im.fragment.ImFragment
import com.eltavel.module.onlineoutser.im.view.FuncPanel
import com.eltavel.module.onlineoutser.provider.PatientInfoImplProvider
import com.eltavel.module.onlineoutser.ui.adapter.OnlineCallback
import com.eltavel.module.onlineoutser.ui.fragment.OnlineChatFragment
import com.eltavel.module.onlineoutser.vp.model.ImOperalImplModel
import com.eltavel.module.onlineoutser.widget.TopBarControl
import com.eltavel.module.onlineoutser.widget.TopItem
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.byh.global.router.OnlineConsultationRouter
import com.soldenia.common.widget.RxBaseObserver
import com.tormeria.doctor.ca.DataHelper

/**
 * 与患者的问诊聊天：顶部按钮随问诊单状态启用，下方为聊天（OnlineChatFragment）。
 * extras：admId 问诊单，account 患者的 IM 账号
 */
open class IMPatientChatActivity : AppCompatActivity(), OnlineCallback, ImFragment.ImListener {

    companion object {
        /** RefuseActivity 的退款申请 */
        private const val JUMP_EXIT_MONEY = 17460
    }

    private val topBar = TopBarControl()
    /**
     * Null until the first successful loadCase; the top bar actions and getCaseRes depend on it.
     */
    private var caseRes: CaseRes? = null
    /**
     * An empty string when the intent has no admId.
     */
    private fun admIdExtra(): String = intent.getStringExtra("admId") ?: ""
    /**
     * Null when chat_content holds no OnlineChatFragment, in which case calls on it are skipped.
     */
    private fun chat(): OnlineChatFragment? = supportFragmentManager.findFragmentById(R.id.chat_content) as? OnlineChatFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.online_patient_chat_activity)
        topBar.addTopItem(TopItem(TopBarControl.DELAY_TIME, findViewById<TextView>(R.id.top_delay)))
        topBar.addTopItem(TopItem(TopBarControl.CONSU_SUGGESTION, findViewById<TextView>(R.id.top_suggestion)))
        topBar.addTopItem(TopItem(TopBarControl.DRUG_PRES, findViewById<TextView>(R.id.top_drug)))
        topBar.addTopItem(TopItem(TopBarControl.EXIT_MONEY, findViewById<TextView>(R.id.top_exit_money)))
        topBar.addTopItem(TopItem(TopBarControl.FINISH_CONSU, findViewById<TextView>(R.id.top_finish)))
        // Clicks before the first case load do nothing, since each action needs the case's ids and
        // types.
        topBar.setOnTopItemListener { item ->
            val res = caseRes ?: return@setOnTopItemListener
            when (item.type) {
                // The drug button passes the intent admId, the loaded case and topBar.isBG.
                TopBarControl.DRUG_PRES -> IMTopBarClickHelper.clickDrugPres2(this, admIdExtra(), res, topBar.isBG)
                // The delay, opinion and refund screens take admId and servType from the loaded
                // case rather than the intent; a missing dealSeq is sent as an empty string.
                TopBarControl.DELAY_TIME -> startActivity(Intent(this, DelayActivity::class.java)
                        .putExtra("admId", res.admId).putExtra("docType", res.docType)
                        .putExtra("servType", res.servType))
                TopBarControl.CONSU_SUGGESTION -> ARouter.getInstance().build(OnlineConsultationRouter.DIATREATSUGG_PAGE)
                        .withString("admId", res.admId).withInt("servType", res.servType)
                        .navigation(this)
                TopBarControl.EXIT_MONEY -> startActivity(Intent(this, RefuseActivity::class.java)
                        .putExtra("JUMP_TYPE", JUMP_EXIT_MONEY).putExtra("admId", res.admId)
                        .putExtra("servType", res.servType).putExtra("dealSeq", res.dealSeq ?: ""))
                // 结束问诊：结束后 onOverResult 重新加载
                TopBarControl.FINISH_CONSU -> chat()?.changeOverNumberResult(1)
            }
        }
        // After recreation the fragment manager restores the chat, so it is added once; commitNow
        // lets chat() find it before loadCase runs.
        if (savedInstanceState == null) {
            val fragment = OnlineChatFragment()
            fragment.arguments = ImFragment.args(intent.getStringExtra("account"), 0, 0)
            supportFragmentManager.beginTransaction().replace(R.id.chat_content, fragment).commitNow()
        }
        loadCase()
    }

    /** 问诊单：标题、顶部按钮状态、病历卡片与功能项 */
    private fun loadCase() {
        ImOperalImplModel().queryAdmissionCase(admIdExtra()).subscribe(object : RxBaseObserver<ResponseBody<CaseRes>>() {
            override fun onReqNext(t: ResponseBody<CaseRes>) {
                // A response with no data changes nothing, not even the first-load flag.
                val res = t.data ?: return
                // Checked before caseRes is set, so only the first successful load adds the footer
                // items and reloads do not add them again.
                val first = caseRes == null
                caseRes = res
                title = res.patientName
                topBar.dispatchStatus(res)
                // 处方页经 PatientInfoProvider 取当前患者
                PatientInfoImplProvider.update(res.admId, res.patientInfo, intent.getStringExtra("account"))
                // 签名的处方（CaSignView）带上该问诊单及其订单
                DataHelper.admissionId = res.admId
                DataHelper.orderId = res.orderId
                // Header cards are rebuilt from the case's medical record on every load.
                chat()?.setHeadItems(res.medicalRecord)
                if (first) chat()?.setFooterFuncs(funcItems())
            }
        })
    }

    /** 从延时、诊疗意见、退款、病历、处方等页回来：问诊单可能已变，重新读取 */
    override fun onRestart() {
        super.onRestart()
        loadCase()
    }

    /** 聊天底栏的功能项：OnlineChatFragment.funItemClick 处理的各项 */
    private fun funcItems(): List<FuncPanel.Item> = listOf(
            FuncPanel.Item(getString(R.string.onlineoutser_shipinwenzhen), R.drawable.ic_video_item, "video"),
            FuncPanel.Item(getString(R.string.onlineoutser_yuyinwenzhen), R.drawable.online_ic_func_item, "audio"),
            FuncPanel.Item(getString(R.string.onlineoutser_tuijianqitafuwu), R.drawable.online_ic_func_item, "otherRecommend"),
            FuncPanel.Item(getString(R.string.onlineoutser_tuijianyihu), R.drawable.online_ic_func_item, "doctorRecommend"),
            FuncPanel.Item(getString(R.string.onlineoutser_tuijianwenzhang), R.drawable.online_ic_func_item, "articleRecommend"),
            FuncPanel.Item(getString(R.string.onlineoutser_tuijianzhuanjia), R.drawable.online_ic_func_item, "patientDoctorRecommend"),
            FuncPanel.Item(getString(R.string.onlineoutser_fuzhenjihua), R.drawable.online_ic_func_item, "patientDoctorVisit"),
            FuncPanel.Item(getString(R.string.onlineoutser_jieshuhuihua), R.drawable.online_ic_func_item, "closeIM"))

    /**
     * Throws if called before a case has loaded, because caseRes is still null.
     */
    override fun getCaseRes(): CaseRes = caseRes!!

    override fun getAdmId(): String = admIdExtra()

    override fun onClickTeamReferral() {
        // Falls back to the intent admId while no case has loaded.
        TeamReferralDetailActivity.start(caseRes?.admId ?: admIdExtra(), this)
    }

    override fun onOverResult() {
        loadCase()
    }
}
