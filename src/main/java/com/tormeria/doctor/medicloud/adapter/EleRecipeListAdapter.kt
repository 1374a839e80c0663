/*
 * Binds each electronic prescription summary into a list row: creation time, drug-type icon and
 * label, reviewing pharmacist, diagnosis, drugs, patient line and a coloured review status.
 * Constants.isBD() decides which drug-type mapping applies, and ByPlatform.hasNde() decides
 * whether the pharmacist's name is masked. Taps on the parent view reach the host through the
 * adapter's item-child click callback.
 */
package com.tormeria.doctor.medicloud.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tormeria.doctor.medicloud.PrescriptionStatus
import com.tormeria.doctor.medicloud.R
import com.tormeria.doctor.medicloud.entity.res.EleRecipeListResEntity
import com.soldenia.common.byh.ByPlatform
import com.yhaoo.Constants

class EleRecipeListAdapter : BaseQuickAdapter<EleRecipeListResEntity.ContentBean, BaseViewHolder>(R.layout.mediccloud_elerecipe_item){

    override fun convert(helper: BaseViewHolder, item: EleRecipeListResEntity.ContentBean) {
        // Registers R.id.parent as a clickable child, so the host's OnItemChildClickListener
        // receives taps on the whole row.
        helper.addOnClickListener(R.id.parent)
        helper.setText(R.id.time,TimeUtils.date2String(item.xCreateTime))
        // In this mode only presType 4 gets the combined western and patent medicine label. Every
        // other value, 1 and 2 included, is shown as decoction pieces.
        if(Constants.isBD()){
            when (item.presType) {
                4->{
                    Glide.with(Utils.getApp()).load(R.drawable.ele_xiyao).into(helper.getView<ImageView>(R.id.drugTypeIcon))
                    helper.setText(R.id.drugTypeName,"西药和中成药")

                }
                else->{
                    Glide.with(Utils.getApp()).load(R.drawable.ele_zhongyao).into(helper.getView<ImageView>(R.id.drugTypeIcon))
                    helper.setText(R.id.drugTypeName,"中药饮片")
                }
            }
        }else{
            // Otherwise each presType from 1 to 4 has its own label, and types 1 and 4 share the
            // western-medicine icon.
            when (item.presType) {
                1->{
                    Glide.with(Utils.getApp()).load(R.drawable.ele_xiyao).into(helper.getView<ImageView>(R.id.drugTypeIcon))
                    helper.setText(R.id.drugTypeName,"西药")

                }
                2->{
                    Glide.with(Utils.getApp()).load(R.drawable.ele_zhongchengyao).into(helper.getView<ImageView>(R.id.drugTypeIcon))
                    helper.setText(R.id.drugTypeName,"中成药")

                }
                3->{
                    Glide.with(Utils.getApp()).load(R.drawable.ele_zhongyao).into(helper.getView<ImageView>(R.id.drugTypeIcon))
                    helper.setText(R.id.drugTypeName,"中药饮片")
                }
                4->{
                    Glide.with(Utils.getApp()).load(R.drawable.ele_xiyao).into(helper.getView<ImageView>(R.id.drugTypeIcon))
                    helper.setText(R.id.drugTypeName,"西药和中成药")

                }
            }
        }

        //增加审方药师信息展示

        if(ByPlatform.hasNde()){
            // Masking mode: an empty verifier shows "***". Otherwise each character becomes one
            // asterisk, so a two-character name shows "**".
            if (TextUtils.isEmpty(item.verifier)) {
                helper.setText(R.id.checkDocInfo,String.format("审方药师：%s","***"))
            }else{
                var   length = item.verifier.length
                var   buffer =  StringBuffer();
                 for (i in 1..length) {
                    buffer.append("*");
                }
                helper.setText(R.id.checkDocInfo,String.format("审方药师：%s",buffer.toString()))
            }

        }else{
            helper.setText(R.id.checkDocInfo,String.format("审方药师：%s",item.verifier))
        }

        // Visibility depends only on whether verifier is empty, and it is set after the text in
        // every branch.
        if(TextUtils.isEmpty(item.verifier)){
            helper.getView<View>(R.id.checkDocInfo).visibility = View.GONE
        }else{
            helper.getView<View>(R.id.checkDocInfo).visibility = View.VISIBLE
        }

        helper.setText(R.id.diaReason,item.diagnostic)
        helper.setText(R.id.drugInfo, item.drugDesc)
        // Only the string "1" maps to male; any other value, null included, shows female.
        var sex = if("1".equals(item.patientGender)){
                                "男"
                             }else{
                                 "女"
                             }
        helper.setText(R.id.patientInfo,"患者："+item.patientName+"  "  +sex+"  "+item.patientAge)
        // Review status codes: 60 is unreasonable, 50 is pending review, and any other code is
        // shown as reasonable.
        var status = when (item.itemStatus) {
            60 -> {
                "不合理"
            }
            50 -> {
                "待审核"
            }
            else -> {
                "合理"
            }
        }
        helper.setText(R.id.status,status)
        // The colour string comes from PrescriptionStatus for the same itemStatus.
        // Color.parseColor throws IllegalArgumentException if that string is not a valid colour.
        var color = Color.parseColor(PrescriptionStatus.other.getColor(item.itemStatus))
        helper.setTextColor(R.id.status,color)
    }
}
