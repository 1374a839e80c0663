/*
 * Screen with one button per certificate or signing operation, where each callback result is
 * logged. Six buttons call the SDK singleton directly with Global.clientId. The vLine button
 * chains presenter observables: it checks for a certificate, downloads one if none exists, then
 * sets the stamp. The vReciperStatus button queries a status through ByModel. Results are only
 * logged or shown as toasts, and nothing is kept on the activity.
 */
package com.tormeria.doctor.ca.activity

import android.widget.Button

import cn.org.bjca.sdk.core.kit.BJCASDK

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.doctor.ca.R
import com.tormeria.doctor.ca.entity.CARequestBody
import com.tormeria.doctor.ca.entity.RecipeEntity
import com.tormeria.doctor.ca.entity.RecipeInfoData
import com.tormeria.doctor.ca.global.Global
import com.tormeria.doctor.ca.model.by.impl.ByModel
import com.tormeria.doctor.ca.presenter.impl.CAPresenterImpl
import com.soldenia.common.base.kt.BaseActivity

import io.reactivex.Observable

class ApiActivity : BaseActivity() {




    /**
     * Created together with the activity; on this screen only vReciperStatus uses it.
     */
    var model: ByModel = ByModel()
    var presenter: CAPresenterImpl = CAPresenterImpl()


    override fun getContentLayoutId(): Int = R.layout.by_ca_main_activity


    /**
     * Presenter steps report status codes, and only 0 counts as success: succ(0) is true and
     * succ(3) is false.
     */
    fun succ(x: Int) = x == 0


    override fun start() {
        findViewById<Button>(R.id.vLine).setOnClickListener {
            // A non-zero stamp code shows a toast and is dropped by the filter, so downstream only
            // receives successful codes.
            val observable: Observable<Int> = presenter.setStamp(this).filter { if (succ(it)) true else {ToastUtils.showShort("签章失败"); false} }
            // A failed download code is dropped after its toast, so flatMap never starts the stamp
            // step. A successful code switches to the stamp observable.
            val downCert = presenter
                    .downCert(this, "13000000001")
                    .filter { if (succ(it)) true else {ToastUtils.showShort("签名下载失败"); false}  }
                    .flatMap { observable }
            // Stamp directly when a certificate already exists, otherwise download it first
            presenter.checkExistCert(this).flatMap { if (succ(it)) observable else downCert }
                    .subscribe({
                        LogUtils.i("下载证书:$it")
                    }, {
                        // Errors from any stage of the check, download or stamp chain end up here
                        // and are only printed.
                        it.printStackTrace()
                    }, {
                        LogUtils.i("下载证书:$it")
                    })
        }

        findViewById<Button>(R.id.vDown).setOnClickListener {
            // The result arrives later in the callback, and the second literal is passed to the
            // SDK exactly as written.
            BJCASDK.getInstance().certDown(this, Global.clientId, "13000000002") {
                LogUtils.i("下载证书:$it")
            }
        }

        findViewById<Button>(R.id.vUpdata).setOnClickListener {
            // 证书更新:
            BJCASDK.getInstance().certUpdate(this, Global.clientId) {
                LogUtils.i("更新证书:$it")
            }
        }

        findViewById<Button>(R.id.vReset).setOnClickListener {
            // 证书密钥重置:
            BJCASDK.getInstance().certResetPin(this, Global.clientId) {
                LogUtils.i("重置证书秘钥:$it")
            }
        }

        findViewById<Button>(R.id.vShow).setOnClickListener {

            // 证书详情:
            BJCASDK.getInstance().showCertActivity(this, Global.clientId) {
                LogUtils.i("展示证书信息:$it")
            }
        }

        findViewById<Button>(R.id.vClear).setOnClickListener {
            // 证书清除:
            BJCASDK.getInstance().clearCert(this)
            LogUtils.i("删除证书id:$it")
        }

        findViewById<Button>(R.id.vDraw).setOnClickListener {
            // 初始化签章:
            BJCASDK.getInstance().drawStamp(this, Global.clientId) {
                LogUtils.i("签章数据:$it")
            }
        }

        findViewById<Button>(R.id.vSycnRecpier).setOnClickListener {
            val entity = RecipeEntity().also {
                it.diagnose = "医师诊断"
                it.pathogeny = "患者病因2"
                it.recipeTerm = "14"
                it.recipeInfo = listOf(RecipeInfoData().also {
                    it.days = 1
                    it.dosage = "用量"
                    it.frequency = "频次"
                    it.name = "name2"
                    it.price = "price"
                    it.quantity = "quantity"
                    it.standard = "standard"
                    it.unit = "unit"
                    it.usage = "usage"
                })
                it.openId = "OPEN_ID_PLACEHOLDER"
                it.patientAge = "13"
                it.patientCard = "000000000000000000"
                it.patientSex = "男"
                it.patientName = "张三"
                it.recipeTime = "2019-08-23 15:32:00"
                it.subject = ""
                it.urId = ""
            }
        }

        // Only urId is set on the request body before the query, and the response is logged
        // through toString.
        findViewById<Button>(R.id.vReciperStatus).setOnClickListener {
            val body = CARequestBody<String>()
            body.urId = "1239837"
            model.getRecStatus(body).subscribe({
                LogUtils.i(it.toString())
            }, {
                it.printStackTrace()
            })
        }

        // Passes a single-item list to the SDK sign call, and the result from the callback is
        // logged.
        findViewById<Button>(R.id.vSign).setOnClickListener {
            // 数据提取签名:
            BJCASDK.getInstance().sign(this, Global.clientId, listOf("c6de900d6adc4fa0b4c2e638f4e338c0")) {
                LogUtils.i(it.toString())
            }
        }

    }

    override fun initYm(): Boolean = false

}
