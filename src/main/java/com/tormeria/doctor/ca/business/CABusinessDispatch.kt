/*
 * Wraps the BJCA SDK calls for certificates, stamps and signing, running each on the current top
 * Activity with the logged-in user id as client id. Each outcome is reported as an Event on the
 * default EventBus. Signing depends on DataHelper state: creatSignTask must run first to set
 * taskId, and toSignEntity, toSignString and verifySign then sign that id. SDK results are JSON
 * strings whose status is "0" on success; on failure the message field is toasted and no event is
 * posted.
 */
package com.tormeria.doctor.ca.business

import android.app.Activity
import android.content.Context

import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.signet.coss.component.core.utils.HashUtils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParser
import com.soldenia.common.byh.util.VertifyDataUtil
import com.tormeria.doctor.ca.DataHelper
import com.tormeria.doctor.ca.Event
import com.tormeria.doctor.ca.SignImpl
import com.tormeria.doctor.ca.entity.ObtainPresEntity
import com.tormeria.doctor.ca.global.Global

import org.greenrobot.eventbus.EventBus

/**
 * CA 业务：证书、签名任务、签名与印章都经 BJCA SDK 在当前页面上完成，结果以 Event 发出
 */
object CABusinessDispatch {

    /**
     * Name of the private SharedPreferences file where each stamp is kept under stamp_<clientId>.
     */
    private const val SP = "ca_business"

    /**
     * Resolved on every call rather than cached, so each call works on whatever page is on top at
     * that moment.
     */
    private fun activity(): Activity = ActivityUtils.getTopActivity()

    private fun clientId(): String = Global.clientId

    /**
     * Parses the JSON on every call; text that is not a JSON object, or one without a status
     * field, throws rather than returning false.
     */
    private fun ok(result: String) = JsonParser.parseString(result).asJsonObject.get("status").asString == "0"

    private fun message(result: String) = JsonParser.parseString(result).asJsonObject.get("message").asString

    fun hasCaAble() {
        EventBus.getDefault().post(Event.HasCAAble(SignImpl.by.existsCert(activity())))
    }

    fun hasCaCert() {
        EventBus.getDefault().post(Event.HasCACert(SignImpl.by.existsCert(activity())))
    }

    /** 下载证书并设置印章；完成后接着做点签名时挂起的操作 */
    fun openCaSetting() {
        val activity = activity()
        // Stamp step shared by both branches below: on success the stamp text is saved and
        // HasCACert(true) is posted.
        val setStamp = {
            BJCASDK.getInstance().drawStamp(activity, clientId()) {
                if (ok(it)) {
                    val stamp = JsonParser.parseString(it).asJsonObject.get("stamp").asString
                    activity.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString("stamp_" + clientId(), stamp).apply()
                    EventBus.getDefault().post(Event.HasCACert(true))
                } else {
                    ToastUtils.showShort(message(it))
                }
            }
        }
        if (SignImpl.by.existsCert(activity)) {
            setStamp()
            return
        }
        // The stamp step runs only after a successful download; a failed download toasts and posts
        // nothing.
        BJCASDK.getInstance().certDown(activity, clientId(), VertifyDataUtil.getInstance().accountNo) {
            if (ok(it)) setStamp() else ToastUtils.showShort(message(it))
        }
    }

    /** 签名任务 id 取待签数据的摘要 */
    fun creatSignTask() {
        // Kotlin's toByteArray uses UTF-8. The result goes into DataHelper.taskId, which sign()
        // needs; without this call, signing returns at once.
        DataHelper.taskId = HashUtils.hash(DataHelper.signData().toByteArray())
        EventBus.getDefault().post(Event.TaskSignId())
    }

    fun toSignEntity() {
        sign {
            val entity = ObtainPresEntity()
            entity.uniqueId = DataHelper.taskId
            entity.appCode = DataHelper.appCode
            entity.admissionId = DataHelper.admissionId
            entity.diagnostic = DataHelper.jsonEntity?.diagnose
            entity.drugRegimenInfoDtoList = DataHelper.parseDrug()
            entity.outLineOrderId = DataHelper.orderId
            entity.remark = DataHelper.jsonEntity?.remark
            EventBus.getDefault().post(Event.SignResult(entity))
        }
    }

    fun toSignString() {
        sign { EventBus.getDefault().post(Event.ToSignStringResult()) }
    }

    private fun sign(next: () -> Unit) {
        // With no task id there is no SDK call, no toast and no event, so a caller waiting for a
        // result hears nothing.
        val taskId = DataHelper.taskId ?: return
        // Signs a one-element list holding the current task id; next runs only when status is "0".
        BJCASDK.getInstance().sign(activity(), clientId(), listOf(taskId)) {
            if (ok(it)) next() else ToastUtils.showShort(message(it))
        }
    }

    /** 提交前再签一次当前签名任务，成功发出 VerifyResult(true) */
    fun verifySign() {
        sign { EventBus.getDefault().post(Event.VerifyResult(true)) }
    }

    /** 无证书或未设置印章时为空 */
    fun getStamp() {
        val activity = activity()
        val stamp = if (SignImpl.by.existsCert(activity)) {
            // Read only when a certificate exists, so a stamp saved earlier is not returned once
            // the certificate is gone.
            activity.getSharedPreferences(SP, Context.MODE_PRIVATE).getString("stamp_" + clientId(), "")
        } else ""
        EventBus.getDefault().post(Event.StampData(stamp))
    }
}
