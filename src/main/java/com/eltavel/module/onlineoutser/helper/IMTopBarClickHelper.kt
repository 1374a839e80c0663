/*
 * Decides which screen a prescribing action opens for one consultation, and gets there through
 * ARouter routes. For hospitals in the configured list, clickDrugPres2 first works out whether the
 * consultation's source is HIS or online, either from the CaseRes field or from a server lookup.
 * isChoose then acts on that value. online() opens the medical record form or a drug selection
 * screen, while the HIS path passes the clinic code to the sync provider. When the doctor picks a
 * source in the dialog, saveChooseStatus stores the choice on the server without waiting for the
 * reply. clickDrugPres is a separate entry that either confirms a HIS sync or opens the diagnosis
 * result screen.
 */
package com.eltavel.module.onlineoutser.helper

import android.app.Activity
import android.content.Context
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.CaseRes
import com.eltavel.module.onlineoutser.data.res.SourceByAdmId
import com.eltavel.module.onlineoutser.news.MedicalRecordActivity
import com.eltavel.module.onlineoutser.vp.model.HtYTHModel
import com.tormeria.doctor.ca.views.CenterHintDialog
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.byh.ByPlatform
import com.soldenia.common.byh.event.ForegroundCallbacks
import com.soldenia.common.byh.provider.SyncPresProvider
import com.soldenia.common.byh.util.TextUtils
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.byh.widget.HtTBBottomDialog
import com.soldenia.common.byh.widget.ProgressObserverOV
import com.yhaoo.Constants
import com.yhaoo.EventModel

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object IMTopBarClickHelper {
    /**
     * The hospital list decides whether the source question arises at all. A hospital that is not
     * listed always goes straight to online().
     */
    @JvmStatic
    fun clickDrugPres2(activity: Activity, admId: String, res: CaseRes, isBG: Boolean) {
        // The setting holds one id or several, separated by commas; an id matches only whole.
        if (("" + Constants.mHospitalId).split(",").contains("" + VertifyDataUtil.getInstance().hospitalId)) {
            // A mainSource of 0 means no source is recorded for this consultation yet, so the
            // server is asked. Any other value is passed to isChoose unchanged.
            if (res.mainSource == 0) {
                //先查询后台该问诊记录 是否需要选择his //  2:在线问诊
                HtYTHModel().getFindSourceByAdmId(admId).subscribe(object :
                    ProgressObserverOV<ResponseBody<Int>?>(false) {
                    override fun attachContext(): Context {
                        return activity
                    }

                    // A null body or null data ends the flow here, and nothing is shown. A
                    // returned 0 leads to the choice dialog in isChoose.
                    override fun next(t: ResponseBody<Int>?) {
                        try {
                            if (t?.data != null) {
                                val choose = t?.data?.toInt()!!
                                isChoose(activity, admId, res, isBG, choose)
                            }
                        } catch (e: Exception) {
                            // If reading the value throws, the code falls back to 0, so the doctor
                            // is asked to choose.
                            isChoose(activity, admId, res, isBG, 0)
                        }
                    }

                    // A failed lookup reaches no further code, so no screen opens.
                    override fun reqErr(code: Int, errCode: String?) {
                    }

                })
            } else {
                //用户已经选择过,没必要再去查询后台了
                isChoose(activity, admId, res, isBG, res.mainSource)
            }

        } else {
            // Hospitals outside the list skip the HIS question entirely.
            online(activity, admId, res, isBG)
        }
    }

    /**
     * Opens the online prescribing flow. It shows the medical record form when isMedicalRecord is
     * -1, and otherwise a prescription screen keyed by the order id.
     */
    fun online(activity: Activity, admId: String, res: CaseRes, isBG: Boolean) {
        if (res.isMedicalRecord == -1) {
            // Every value is passed as a string. A null patientInfo turns name and age into the
            // text "null". Any gender other than 1, null included, gets the second label.
            MedicalRecordActivity.start(
                activity,
                admId,
                res.orderId,
                VertifyDataUtil.getInstance(activity).hospitalId.toString() + "",
                res.deptId.toString() + "",
                res.deptName.toString() + "",
                res.admTime.toString() + "",
                res.patientId.toString() + "",
                res.patientInfo?.patientName.toString() + "",
                res.patientInfo?.age.toString() + "",
                if (res.patientInfo?.gender == 1) "男" else "女",
                true, isBG, res.bgDiagnose, res.bgMainSuit
            )
        } else {
            // isBG selects the check-advice screen, which also receives bgDiagnose, bgMainSuit and
            // admId.
            if (isBG) {
                ARouter.getInstance()
                    .build("/MedicCloudRouter/elereceipe/baogong/BGCheckAdviceActivity")
                    .withString("orderNumber", res.orderId)
                    .withString("bgDiagnose", res.bgDiagnose)
                    .withString("bgMainSuit", res.bgMainSuit)
                    .withString("admId", res.admId)
                    .navigation()
            } else {
                // Without isBG, Constants.isBD() picks between two drug category screens, and both
                // receive only the order id.
                if (Constants.isBD()) {
                    ARouter.getInstance()
                        .build("/MedicCloudRouter/elereceipe/details/BGSelectCategoryDrugActivity")
                        .withString("ORDER_ID", res.orderId)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/MedicCloudRouter/elereceipe/details/SelectCategoryDrugActivity")
                        .withString("ORDER_ID", res.orderId)
                        .navigation()
                }
            }
        }
    }

    /**
     * Maps the source value to an action: 0 asks the doctor, 2 goes online, and every other value,
     * 1 included, posts the ht_his event and syncs. For example, a server reply of 1 skips the
     * dialog and syncs clinicCode at once.
     */
    fun isChoose(activity: Activity, admId: String, res: CaseRes, isBG: Boolean, choose: Int) {
        when (choose) {
            0 -> {
                HtTBBottomDialog(activity, object : HtTBBottomDialog.HtChooseKf {
                    override fun online() {
                        // Saves "2", the online sourceType code of SourceByAdmId, before
                        // navigating. The save runs asynchronously and does not hold up the move.
                        saveChooseStatus(activity, admId, "2")
                        online(activity, admId, res, isBG)
                    }

                    override fun syncHIS() {
                        // Saves "1", the HIS sourceType code. Unlike the else branch below, this
                        // path posts no ht_his event before syncing.
                        saveChooseStatus(activity, admId, "1")
                        // The provider is looked up by route path and cast with as, which throws
                        // if the route yields another type.
                        val provider =
                            ARouter.getInstance().build("/MedicCloudRouter/elereceipe/sync")
                                .navigation() as SyncPresProvider
                        provider.sync(
                            res.clinicCode
                        )
                    }

                }).show()
            }

            2 -> {
                online(activity, admId, res, isBG)
            }
            else -> {
                // The ht_his event goes out on the default EventBus before the sync starts.
                EventModel().apply {
                    whta = Constants.EVENT.ht_his
                    EventBus.getDefault().post(this)
                }
                val provider = ARouter.getInstance().build("/MedicCloudRouter/elereceipe/sync")
                    .navigation() as SyncPresProvider
                provider.sync(
                    res.clinicCode
                )
            }
        }
    }

    /**
     * Sends the chosen source for the admission to the server. Both callbacks are empty, so
     * neither success nor failure reaches the caller.
     */
    fun saveChooseStatus(activity: Activity, admId: String, status: String) {
        HtYTHModel().findSourceByAdmId(SourceByAdmId(admId, status)).subscribe(object :
            ProgressObserverOV<ResponseBody<Any>?>(false) {
            override fun attachContext(): Context {
                return activity
            }

            override fun next(t: ResponseBody<Any>?) {
            }

            override fun reqErr(code: Int, errCode: String?) {
            }

        });
    }

    /**
     * This entry ignores the hospital list and branches on whether the current appCode is
     * contained in ByPlatform.getHtAppCode().
     */
    @JvmStatic
    fun clickDrugPres(res: CaseRes) {
        if (ByPlatform.getHtAppCode().contains(VertifyDataUtil.getInstance().appCode)) {
            // The dialog is attached to the foreground activity, since no activity is passed in.
            val activity = ForegroundCallbacks.get().forceActivity
            CenterHintDialog.with(activity)
                .setLeftText(StringUtils.getString(R.string.ca_quxiao))
                .setRightText(StringUtils.getString(R.string.worktab_queren))
                .setMesssage(StringUtils.getString(R.string.onlineoutser_huanzhexuyaoyoutongleijibingzhenduan))
                .setTitle(StringUtils.getString(R.string.bothreferral_wenxintishi))
                .bindOkClick(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // With an empty clinicCode, confirming syncs nothing.
                        if (TextUtils.isEmpty(res.clinicCode)) {
                            return
                        }
                        val provider = ARouter.getInstance()
                            .build("/MedicCloudRouter/elereceipe/sync")
                            .navigation() as SyncPresProvider
                        provider.sync(res.clinicCode)
                    }
                })
                .show()
        } else {
            // For other app codes, the diagnosis result screen opens for the order instead.
            ARouter.getInstance()
                .build("/OnlineConsultationRouter/diagnoresule/diagnosis/DiagnoResultActivity")
                .withString("ORDER_ID", res.orderId).navigation()
        }

    }
}
