/*
 * Collects one free-text entry and, depending on the JUMP_TYPE extra, submits it as one of three
 * requests after the user confirms. afterViewCreated picks the title, empty-input hint and
 * confirm-dialog text for each type, wires a live character counter, and subscribes to mHttp's
 * BaseResponse stream. Choosing the options-menu item stores the text in mInputText and shows a
 * confirm dialog; on confirm, dispatchReq branches by type. Type 17459 posts through mHttp, 17460
 * first asks for a password through showInputPwdDialog, and 17461 goes through OnlineSuggModel.
 * The success paths of 17459 and 17461 notify other screens over EventBus and finish the activity.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.base.BHBaseActivity
import com.eltavel.module.onlineoutser.data.BaseResponse
import com.eltavel.module.onlineoutser.data.NullResponse
import com.eltavel.module.onlineoutser.data.req.AppPealAddReq
import com.eltavel.module.onlineoutser.data.req.MedicalOptReq
import com.eltavel.module.onlineoutser.utils.AlertDialogUtils
import com.eltavel.module.onlineoutser.utils.ToastUtils
import com.eltavel.module.onlineoutser.vp.model.OnlineSuggModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.IBaseProgressView
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.rx.ProgressObserver
import com.soldenia.common.util.StringsUtils
import com.umeng.analytics.MobclickAgent
import com.yhaoo.Constants
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/***
 *诊疗意见 / 退款申请 / 申诉
 *
 * */
class RefuseActivity : BHBaseActivity(), IBaseProgressView {
    /**
     * getStringExtra returns null when the extra is absent, so admId can be null. It is then
     * copied into MedicalOptReq as is.
     */
    val admId by lazy { intent.getStringExtra("admId") }
    /**
     * Defaults to -1 when the caller passes no servType. Only the appeal branch reads it.
     */
    private val servType by lazy {
        intent.getIntExtra("servType", -1)
    }
    /**
     * Falls back to an empty string so the appeal request never gets a null servLogId.
     */
    private val dealSeq by lazy {
        intent.getStringExtra("dealSeq") ?: ""
    }
    private val TAG = "RefusedOperator"

    /**
     * Selects one of the three modes; -1 when absent. Every when on this value has no else branch,
     * so an unknown type silently does nothing.
     */
    private val mJumpType by lazy { intent.getIntExtra("JUMP_TYPE", -1) }

    override fun getLayoutId(): Int = R.layout.online_refuse_activity

    private var mNoticeEmptyDesc: String? = null//文本为空时的提示文字
    private var mDialogDesc: String? = null//提交时 对话框询问描述文字

    /**
     * Set only in onOptionsItemSelected. dispatchReq reads it, so dispatchReq must not run before
     * a menu selection or the lateinit access throws.
     */
    lateinit var mInputText: String

    @SuppressLint("SetTextI18n")
    override fun afterViewCreated() {
        // For an unknown type both descriptions stay null. The hint is then empty, and non-empty
        // input never shows a dialog because the mDialogDesc?.let below skips it.
        when (mJumpType) {
            17459 -> {//诊疗意见
                setTitle(StringsUtils.getString(R.string.onlineoutser_zhenliaoyijian))
                mNoticeEmptyDesc = StringsUtils.getString(R.string.onlineoutser_qingtianxiezhenliaoyijian)
                mDialogDesc = StringsUtils.getString(R.string.onlineoutser_shifouquerentijiaozhenliaoyijian)
            }
            17460 -> {//退款申请
                setTitle(StringsUtils.getString(R.string.onlineoutser_tuikuanshenqing))
                mNoticeEmptyDesc = StringsUtils.getString(R.string.onlineoutser_qingtianxietuikuanshenqing)
                mDialogDesc = StringsUtils.getString(R.string.onlineoutser_shifouquerentijiaotuikuanshenqing)
            }
            17461 -> {//申诉
                setTitle(StringsUtils.getString(R.string.onlineoutser_shensu))
                mNoticeEmptyDesc = StringsUtils.getString(R.string.onlineoutser_qingtianxieguanliyuanshensushenqing)
                mDialogDesc = StringsUtils.getString(R.string.onlineoutser_shifouquerentijiaoshensu)
            }

        }

        findViewById<EditText>(R.id.input).hint = mNoticeEmptyDesc


        // On each BaseResponse this toasts, then after 1000 ms returns RESULT_OK with "result" =
        // true to the caller and finishes. The delay leaves the toast visible before the screen
        // closes.
        mHttp.of(BaseResponse::class.java).subscribe(object : Consumer<BaseResponse<*>> {
            override fun accept(t: BaseResponse<*>) {
                // 延迟关闭当前页面并返回结果
                ToastUtils.center(mThis, StringsUtils.getString(R.string.onlineoutser_jujuechenggong))
                mHandler.postDelayed(object : Runnable {
                    override fun run() {
                        val intent = Intent()
                        intent.putExtra("result", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }, 1000)

            }
        })

        findViewById<EditText>(R.id.input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as zero length.
                var str = s?.toString() ?: ""
                // Only displays the count. Typing 12 characters shows "12/400"; nothing here stops
                // input beyond 400.
                findViewById<TextView>(R.id.hint).text = "${str.length}/400"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.text_menu, menu)
        // Overwrites the menu item's title with the submit string.
        menu?.findItem(R.id.tv)?.title = StringsUtils.getString(R.string.onlineoutser_tijiao)
        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for any selected item, since the item is never checked, and snapshots the text that
        // dispatchReq will send.
        mInputText = findViewById<EditText>(R.id.input).text.toString()
        when {
            // Only an empty string is rejected; whitespace-only text passes. When no type matched,
            // the hard-coded fallback message is shown.
            mInputText.isEmpty() -> {//空时
                ToastUtils.show(mNoticeEmptyDesc ?: "请先填写退款原因")
            }
            else -> {
                mDialogDesc?.let {
                    // The clicked button and its index are ignored; any click routed to this
                    // listener calls dispatchReq.
                    AlertDialogUtils.show(this, it, DialogInterface.OnClickListener { p0, p1 ->
                        dispatchReq()
                    })
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both progress callbacks are empty, so IBaseProgressView start and end notifications change
     * nothing on screen.
     */
    override fun startReq() {

    }

    override fun endReq() {
    }

    private fun dispatchReq() {

        when (mJumpType) {
            17459 -> {//诊疗意见
                val req = MedicalOptReq()
                req.admId = admId
                req.medicalOpinion = mInputText
                mHttp.post(req)

                // Subscribes to mHttp's Any stream after post has been issued.
                mHttp.of(Any::class.java).subscribe(object : Observer<Any> {
                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                    }

                    override fun onNext(it: Any) {
                        try {
                            // Echoes a server value only when it is not a NullResponse and its
                            // text is non-empty. Any exception from toString is swallowed.
                            if (it !is NullResponse && it.toString().isNotEmpty()) {
                                ToastUtils.show(it.toString())
                            }
                        } catch (e: Exception) {


                        }
                        // The success toast, ExitMoneyEvent and finish follow every emitted value,
                        // whatever the echo check decided.
                        ToastUtils.show(StringsUtils.getString(R.string.onlineoutser_caozuochenggong))
                        EventBus.getDefault().post(ByhCommEvent.ExitMoneyEvent())
                        finish()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
            }
            17460 -> {//退款申请
                // A refund needs the login password. The entered text goes to
                // RefundApplySender only when the dialog's confirm-labelled button is
                // pressed.
                showInputPwdDialog(RefundApplySender(this))
            }
            17461 -> {//申诉
                val req = AppPealAddReq()
                req.content = mInputText
                // Doctor, user and app identifiers come from VertifyDataUtil, keyed by
                // baseContext.
                req.doctorId = VertifyDataUtil.getInstance(this.baseContext).doctorId
                req.userId = VertifyDataUtil.getInstance(this.baseContext).userId
                req.appCode = VertifyDataUtil.getInstance(baseContext).appCode
                req.servLogId = dealSeq
                req.servType = servType
                OnlineSuggModel().addExitMoneyAppeal2(req).subscribe(object : ProgressObserver<ResponseBody<Any?>>(this) {
                    @RequiresApi(Build.VERSION_CODES.KITKAT)
                    override fun onReqNext(it: ResponseBody<Any?>?) {
                        // Only code 200 counts as success. Another code with a non-empty msg shows
                        // that msg; a null body does nothing.
                        if (it != null && it.code == 200) {
                            EventBus.getDefault().post(ByhCommEvent.ExitMoneyEvent())
                            EventBus.getDefault().post(ByhCommEvent.IMPushEvent())
                            // finish only schedules closing, so the analytics call below still
                            // runs.
                            finish()

                            // The analytics event is sent only when Constants.is_YM_TJ(true)
                            // allows it.
                            if (Constants.is_YM_TJ(true))
                                MobclickAgent.onEvent(this@RefuseActivity, Constants.YM.EVENT_THE_APPEAL_FUNCTION_RATE);

                        } else if (it != null && !TextUtils.isEmpty(it.msg)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(it.msg)
                        }
                    }
                })

            }
        }
    }

    // 输入登录密码进行确认的对话框
    private fun showInputPwdDialog(onButtonClickListener: (s: String) -> Unit) {
        // Inflated without a parent, so the dialog sets its layout.
        val viewDialog = LayoutInflater.from(mThis).inflate(R.layout.edt_layout, null)
        val editText = viewDialog.findViewById<EditText>(R.id.edt_txt)
        AlertDialog.Builder(this)
                .setTitle(StringsUtils.getString(R.string.onlineoutser_qingshurudenglumimajinxingqueren))
                .setView(viewDialog)
                .setPositiveButton(StringsUtils.getString(R.string.onlineoutser_quxiao), object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface, p1: Int) {
                        // This button only dismisses the dialog; no request is sent.
                        p0.dismiss();
                    }
                }).setNegativeButton(StringsUtils.getString(R.string.onlineoutser_queding), object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface, p1: Int) {
                        // Passes the field's raw text, which may be empty; the callback decides
                        // what to do with it.
                        onButtonClickListener(editText.text.toString())
                    }
                }).create().show()

    }
}
