/*
 * Renders a RecommendDoctorsBindData chat item as a data-bound card. onBindViewHolder gives the
 * item to the binding and loads an avatar. It then fills two description lines and an icon
 * according to the item's serviceType text.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData
import com.eltavel.module.onlineoutser.databinding.ItemImRecommendBindviewBinding
import com.soldenia.common.Pretty
import com.soldenia.common.byh.util.VertifyDataUtil

import me.drakeet.multitype.ItemViewBinder

class RecommendDoctorServerBinder : ItemViewBinder<RecommendDoctorsBindData, RecommendDoctorServerBinder.ViewHolderBind>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolderBind {
        val binding: ItemImRecommendBindviewBinding = DataBindingUtil.inflate(inflater,
            R.layout.item_im_recommend_bindview, parent, false)

        return ViewHolderBind(binding)
    }

    override fun onBindViewHolder(holer: ViewHolderBind, data: RecommendDoctorsBindData) {
        holer.binding.data = data
        // The avatar URL comes from the logged-in user's login data, not from the bound item. With
        // no login data or no headPortrait, an empty string is loaded, and ic_header_doc_img is
        // shown while loading and on error.
        Pretty.create().loadImage(VertifyDataUtil.getInstance(Utils.getApp()).loginData?.headPortrait
                ?: "").placeholder(R.drawable.ic_header_doc_img)
                .err(R.drawable.ic_header_doc_img)
                .bitmapTransform(2)
                .into(holer.binding.imgItemChatAvatar)

        // serviceType is matched on exact text. The first two cases share the same two sentence
        // templates and differ only in icon, while the last two use fixed sentences.
        when(data.serviceType){
            "在线咨询" -> {
                holer.binding.tv2.text = "· 医生${data.orderTime}内接诊，超时未接诊自动退款"
                // servTime and numLimit are inserted as they are, so a numLimit of 3 puts the bare
                // digit 3 into the sentence.
                holer.binding.tv3.text = "· 医生接诊后可在${data.servTime}内交流${data.numLimit}次"
                holer.binding.iv1.setImageResource(R.drawable.ic_tran_zx)
            }
            "在线复诊" -> {
                holer.binding.tv2.text = "· 医生${data.orderTime}内接诊，超时未接诊自动退款"
                holer.binding.tv3.text = "· 医生接诊后可在${data.servTime}内交流${data.numLimit}次"
                holer.binding.iv1.setImageResource(R.drawable.ic_tran_fz)
            }
            "远程会诊" -> {
                holer.binding.tv2.text = "· 上传病历资料，多位专家共同看诊"
                holer.binding.tv3.text = "· 足不出户，遍访名医"
                holer.binding.iv1.setImageResource(R.drawable.ic_tran_yc)
            }
            "预约挂号" -> {
                holer.binding.tv2.text = "· 可在线预约门诊号源"
                holer.binding.tv3.text = "· 号源实时更新，实时查看"
                holer.binding.iv1.setImageResource(R.drawable.ic_tran_gh)
            }
        }

    }

    inner class ViewHolderBind(val binding: ItemImRecommendBindviewBinding) : RecyclerView.ViewHolder(binding.root)
}
