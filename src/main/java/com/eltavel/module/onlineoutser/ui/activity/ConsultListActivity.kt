/*
 * Abstract base for consultation list screens that also lets the doctor switch the office between
 * online and offline. Subclasses supply the toolbar title and the fragment placed in
 * frame_content. goStart shows the right toolbar icon, installs the fragment and then asks the
 * presenter for the current office status. bindOfflineStatus applies a status result: it marks the
 * matching popup row, sets the icon, stores the value in shared preferences and lets the icon open
 * the popup. Picking a popup row sends the new status through the presenter; going offline first
 * needs a confirmation dialog when ByPlatform.hasYc() is true.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.OfficesRes
import com.eltavel.module.onlineoutser.data.PopItemData
import com.eltavel.module.onlineoutser.ui.view.ConsuListView
import com.eltavel.module.onlineoutser.vp.present.ConsuPresent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldenia.common.base.rmvp.MvpActivity
import com.soldenia.common.byh.ByPlatform
import com.soldenia.util.common.SPUtils

/**
 * 咨询列表页
 */
abstract class ConsultListActivity : MvpActivity<ConsuListView,
        ConsuPresent>(), ConsuListView {

    companion object {
        /**
         * Status codes shared with the presenter calls; any other value leaves the popup selection
         * and the toolbar icon unchanged.
         */
        private const val ONLINE_STATUS = 1 //在线
        private const val OFFLINE_STATUS = -1 //离线
    }

    /**
     * Lazy because getString needs a ready context. Index 0 is online and index 1 is offline, and
     * updatePopList and the popup click handler both depend on this order.
     */
    private val mPopDatas by lazy {
        arrayListOf(
                PopItemData(getString(R.string.online_zaixname), getString(R.string.online_onlinedesc)),
                PopItemData(getString(R.string.online_lixname), getString(R.string.online_offlinedesc))
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.title_frame_layout
    }

    override fun goStart() {
        // The icon is made visible first, but it does nothing when tapped until bindOfflineStatus
        // attaches its click listener.
        initRightAction()
        vToolTitleTextView.text = getActionTitle()
        findViewById<View>(R.id.frame_content).setBackgroundColor(
                ContextCompat.getColor(
                        baseContext, R.color.gray_f7f8f7))
        // commitAllowingStateLoss lets the replacement go ahead even if the state has already been
        // saved, at the cost of losing it if the activity is then restored.
        supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.frame_content,
                        getTabFragment()
                )
                .commitAllowingStateLoss()

        reqOfficesStatus()
    }

    /**
     * Sets the two rows' isSelected flags as a mutually exclusive pair; an unknown status leaves
     * both flags as they were.
     */
    protected fun updatePopList(status: Int) {
        when (status) {
            ONLINE_STATUS -> {
                mPopDatas[0].isSelected = true
                mPopDatas[1].isSelected = false
            }
            OFFLINE_STATUS -> {
                mPopDatas[0].isSelected = false
                mPopDatas[1].isSelected = true
            }
        }
    }

    private fun showOfficesWindow(view: View) {
        val contentView: View = View.inflate(mContext,
                R.layout.offices_popwindow, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Lets a touch outside the popup close it without any row being picked.
        popupWindow.isOutsideTouchable = true
        val adapter = PopAdapter()
        contentView.findViewById<RecyclerView>(R.id.popListView).layoutManager = LinearLayoutManager(mContext)
        contentView.findViewById<RecyclerView>(R.id.popListView).adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    p.officeonlineoroffline(ONLINE_STATUS, this@ConsultListActivity)
                }
                1 -> {
                    if (ByPlatform.hasYc()) {
                        offlineDialog()
                    } else {
                        p.officeonlineoroffline(OFFLINE_STATUS, this@ConsultListActivity)
                    }
                }
            }
            // The popup closes after any row tap, including the case where the offline dialog is
            // opening.
            popupWindow.dismiss()
        }
        adapter.data.clear()
        // Fills the list with the shared mPopDatas items, so the selection flags last set by
        // updatePopList show as the current status.
        adapter.addData(mPopDatas)

        popupWindow.showAsDropDown(view)
    }

    /**
     * 离线提示
     */
    private fun offlineDialog() {
        val dialog = AlertDialog.Builder(this).create()
        val view = View.inflate(applicationContext, R.layout.dialog_recommend_doctors, null)
        val tvTitle = view.findViewById<TextView>(R.id.tips_title)
        tvTitle.text = "温馨提示"
        val tvContent = view.findViewById<TextView>(R.id.tips_content)
        tvContent.text = "离线后患者将不能再预约任意时间下单，更改为“在线”后可正常预约，请确认是否离线"
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        tvSure.text = "确认离线"
        // Only this confirm button sends OFFLINE_STATUS; the cancel button just closes the dialog
        // and keeps the current status.
        tvSure.setOnClickListener {
            p.officeonlineoroffline(OFFLINE_STATUS, this@ConsultListActivity)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        // Touches outside the dialog do not close it, so the user must pick either confirm or
        // cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(view)
        dialog.show()
    }

    protected abstract fun getActionTitle(): String

    protected abstract fun getTabFragment(): Fragment

    protected fun reqOfficesStatus() {
        // Creates the presenter on demand if p is still null when a subclass calls this method.
        if (p == null) {
            p = ConsuPresent()
        }
        p.getdoctorofficestatus(this)
    }

    /**
     * A null response changes nothing, so the icon stays without a click listener and the popup
     * cannot be opened.
     */
    override fun bindOfflineStatus(officesRes: OfficesRes?) {
        officesRes?.run {
            updatePopList(officeStatus)
            when (officeStatus) {
                ONLINE_STATUS -> {
                    vToolRightView.setImageResource(R.drawable.ic_online)
                }
                OFFLINE_STATUS -> {
                    vToolRightView.setImageResource(R.drawable.ic_offline)
                }
            }
            // Saves the raw status under the key OFFICES_STATUS, even when the value is neither 1
            // nor -1.
            SPUtils.setSharedIntData(Utils.getApp(), "OFFICES_STATUS",
                    officeStatus)
            // The listener is set again on each status result. Any exception thrown while showing
            // the popup is caught and dropped, so a failure leaves the screen as it was.
            vToolRightView.setOnClickListener {
                try {
                    showOfficesWindow(it)
                } catch (e: Exception) {
                }
            }
        }
    }

    private class PopAdapter :
            BaseQuickAdapter<PopItemData, BaseViewHolder>(R.layout.offices_popitem) {

        override fun convert(helper: BaseViewHolder?, item: PopItemData?) {
            if (helper != null && item != null) {
                helper.setText(R.id.online_name, item.name)
                helper.setText(R.id.desc, item.desc)
                // In this adapter library the flag passed to setGone means visible, so the
                // is_selected marker shows only on the row whose isSelected is true.
                helper.setGone(R.id.is_selected, item.isSelected)
            }
        }
    }

    /**
     * 显示右侧按钮
     */
    protected fun initRightAction() {
        vToolRightView.visibility = View.VISIBLE
    }
}
