/*
 * Shows one prescription's details: status, patient line, prescription code and type, diagnosis,
 * total price and one row per drug. Callers open it through start, which packs mainId, review and
 * position into the arguments. onLazyInitView reads mainId, requests the details through NewModel
 * and, when data is present, show fills the views. The status colour, gender and type labels come
 * from static helpers on NewEleRecipeListAdapter.
 */
package com.tormeria.doctor.medicloud.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tormeria.doctor.medicloud.R
import com.tormeria.doctor.medicloud.adapter.NewEleRecipeListAdapter
import com.tormeria.doctor.medicloud.entity.req.NewEleDetailsReq
import com.tormeria.doctor.medicloud.entity.res.NewEleDetailsRes
import com.tormeria.doctor.medicloud.model.NewModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.byh.widget.ProgressObserverOV
import me.yokeyword.fragmentation.SupportFragment

/** 处方详情（HT）：处方状态、患者、诊断、药品与金额；参数 mainId */
class NewEleRecipeDetailsFragment : BaseFragment() {

    /**
     * Argument keys that start writes into the fragment's Bundle.
     */
    companion object Create {
        const val MAIN_ID = "mainId"
        const val REVIEW = "review"
        const val POSITION = "position"

        /** review：是否从审核进入；position：列表中的位置（-1 为不回传） */
        fun start(from: SupportFragment, mainId: String?, review: Boolean, position: Int) {
            val fragment = NewEleRecipeDetailsFragment()
            val args = Bundle()
            args.putString(MAIN_ID, mainId)
            args.putBoolean(REVIEW, review)
            args.putInt(POSITION, position)
            fragment.arguments = args
            // Pushes the new fragment from the calling SupportFragment.
            from.start(fragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.mediccloud_new_ele_details

    override fun goStart() {
        vToolTitleTextView.text = getString(R.string.mediccloud_chufangxiangqing)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        // mainId is null if the arguments or the key are missing, and it goes into the request as
        // is.
        val req = NewEleDetailsReq(VertifyDataUtil.getInstance().appCode, arguments?.getString(MAIN_ID))
        NewModel().mainDetail(req).subscribe(object : ProgressObserverOV<ResponseBody<NewEleDetailsRes>>() {
            override fun next(t: ResponseBody<NewEleDetailsRes>) {
                // A reply with null data leaves every view at its layout default.
                t.data?.let { show(it) }
            }

            override fun attachContext(): Context = mContext
        })
    }

    private fun show(d: NewEleDetailsRes) {
        findViewById<TextView>(R.id.statusTitle).apply {
            text = d.statusName
            // Color.parseColor throws IllegalArgumentException if statusColor returns text that is
            // not a valid colour string.
            setTextColor(Color.parseColor(NewEleRecipeListAdapter.statusColor(d.status)))
        }
        // A null name or age prints as empty text, so a missing age still leaves the 岁 suffix
        // after the gender label.
        findViewById<TextView>(R.id.mediccloud_name).text =
                "${d.patientName ?: ""} ${NewEleRecipeListAdapter.genderName(d.patientGender)} ${d.patientAge ?: ""}岁"
        findViewById<TextView>(R.id.mediccloud_cardId).text = d.presCode
        findViewById<TextView>(R.id.preType).text = NewEleRecipeListAdapter.presTypeName(d.presType)
        findViewById<TextView>(R.id.mediccloud_diagnose).text = d.diagnosis
        // A null price leaves only the currency sign and a space.
        findViewById<TextView>(R.id.drugAmount).text = "¥ ${d.price ?: ""}"
        val list = findViewById<LinearLayout>(R.id.drugList)
        // Clearing the list first stops rows from piling up if show runs more than once.
        list.removeAllViews()
        val inflater = LayoutInflater.from(mContext)
        // A null drug list shows no rows; each row is inflated with attachToRoot false so it gets
        // the list's layout params, then added explicitly.
        for (drug in d.drugs.orEmpty()) {
            val row = inflater.inflate(R.layout.mediccloud_new_ele_drug_item, list, false)
            row.findViewById<TextView>(R.id.worktable_drugName).text = drug.drugName
            row.findViewById<TextView>(R.id.tvGuiGe).text = drug.spec
            row.findViewById<TextView>(R.id.mediccloud_number).text = drug.amount
            row.findViewById<TextView>(R.id.mediccloud_usage).text = drug.usage
            list.addView(row)
        }
    }
}
