package com.eltavel.module.onlineoutser.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.CaseRes
import com.eltavel.module.onlineoutser.helper.IMTopBarClickHelper
import com.eltavel.module.onlineoutser.im.fragment.ImFragment
import com.eltavel.module.onlineoutser.provider.PatientInfoImplProvider
import com.eltavel.module.onlineoutser.ui.adapter.OnlineCallback
import com.eltavel.module.onlineoutser.ui.fragment.OnlineChatFragment
import com.eltavel.module.onlineoutser.vp.model.ImOperalImplModel
import com.eltavel.module.onlineoutser.widget.TopBarControl
import com.eltavel.module.onlineoutser.widget.TopItem
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.widget.RxBaseObserver
import com.tormeria.doctor.ca.DataHelper

/**
 * 与患者的问诊聊天：顶部按钮随问诊单状态启用，下方为聊天（OnlineChatFragment）。
 * extras：admId 问诊单，account 患者的 IM 账号
 */
open class IMPatientChatActivity : AppCompatActivity(), OnlineCallback, ImFragment.ImListener {

    private val topBar = TopBarControl()
    private var caseRes: CaseRes? = null
    private fun admIdExtra(): String = intent.getStringExtra("admId") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.online_patient_chat_activity)
        topBar.addTopItem(TopItem(TopBarControl.DELAY_TIME, findViewById<TextView>(R.id.top_delay)))
        topBar.addTopItem(TopItem(TopBarControl.CONSU_SUGGESTION, findViewById<TextView>(R.id.top_suggestion)))
        topBar.addTopItem(TopItem(TopBarControl.DRUG_PRES, findViewById<TextView>(R.id.top_drug)))
        topBar.addTopItem(TopItem(TopBarControl.EXIT_MONEY, findViewById<TextView>(R.id.top_exit_money)))
        topBar.addTopItem(TopItem(TopBarControl.FINISH_CONSU, findViewById<TextView>(R.id.top_finish)))
        topBar.setOnTopItemListener { item ->
            val res = caseRes ?: return@setOnTopItemListener
            if (item.type == TopBarControl.DRUG_PRES) {
                IMTopBarClickHelper.clickDrugPres2(this, admIdExtra(), res, topBar.isBG)
            }
        }
        if (savedInstanceState == null) {
            val fragment = OnlineChatFragment()
            fragment.arguments = ImFragment.args(intent.getStringExtra("account"), 0, 0)
            supportFragmentManager.beginTransaction().replace(R.id.chat_content, fragment).commitNow()
        }
        loadCase()
    }

    /** 问诊单：标题与顶部按钮状态 */
    private fun loadCase() {
        ImOperalImplModel().queryAdmissionCase(admIdExtra()).subscribe(object : RxBaseObserver<ResponseBody<CaseRes>>() {
            override fun onReqNext(t: ResponseBody<CaseRes>) {
                val res = t.data ?: return
                caseRes = res
                title = res.patientName
                topBar.dispatchStatus(res)
                // 处方页经 PatientInfoProvider 取当前患者
                PatientInfoImplProvider.update(res.admId, res.patientInfo, intent.getStringExtra("account"))
                // 签名的处方（CaSignView）带上该问诊单及其订单
                DataHelper.admissionId = res.admId
                DataHelper.orderId = res.orderId
            }
        })
    }

    /** 从病历、处方等页回来：问诊单可能已变（如已写病历），重新读取 */
    override fun onRestart() {
        super.onRestart()
        loadCase()
    }

    override fun getCaseRes(): CaseRes = caseRes!!

    override fun getAdmId(): String = admIdExtra()

    override fun onClickTeamReferral() {
        TeamReferralDetailActivity.start(caseRes?.admId ?: admIdExtra(), this)
    }

    override fun onOverResult() {
        loadCase()
    }
}
