/*
 * Shows one inpatient medical record in detail. The caller puts a serialized MedicalRecordRes in
 * the arguments. goStart wires the click handlers, then reqInterDetail stores that record in
 * mMedicalData and asks the presenter for the full record by admId. The presenter answers through
 * bindInterDetailInfoViews, which stores the result in mInterDetailInfo and fills the views. The
 * click handlers read both fields only when tapped, so a tap made before the answer arrives sees
 * mInterDetailInfo as null.
 */
package com.eltavel.module.onlineoutser.ui.oldhx.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.req.NetReqBody
import com.eltavel.module.onlineoutser.data.res.MedicalRecordInfoRes
import com.eltavel.module.onlineoutser.data.res.MedicalRecordRes
import com.eltavel.module.onlineoutser.data.res.PresDetailRes
import com.eltavel.module.onlineoutser.im.other.ChatProps
import com.eltavel.module.onlineoutser.ui.activity.RecordChattingActivity
import com.eltavel.module.onlineoutser.ui.fragment.PresRecordFragment
import com.eltavel.module.onlineoutser.ui.view.InterDetailView
import com.eltavel.module.onlineoutser.vp.present.InterDetailPresent
import com.soldenia.common.Pretty
import com.soldenia.common.base.rmvp.MvpFragment
import com.soldenia.common.byh.activity.MulitImageShowActivity
import kotlinx.android.synthetic.main.aby_inter_detail_fragment.*

/**
 * @ Description:住院病例详情
 */
class InterDetailFragment : MvpFragment<InterDetailView, InterDetailPresent>(), InterDetailView {
    override fun getLayoutId(): Int = R.layout.aby_inter_detail_fragment
    /**
     * 上个页面传过来的病历数据
     */
    private var mMedicalData: MedicalRecordRes? = null
    // Full record from the presenter; it stays null until bindInterDetailInfoViews runs, and the
    // prescription and image handlers check it before use.
    private var mInterDetailInfo: MedicalRecordInfoRes? = null
    companion object {
        fun createFragment(): InterDetailFragment {
           return InterDetailFragment()
        }

    }
    override fun goStart() {
        //处方记录
        prescription_record_view.setOnClickListener {
            // Without the detail the bundle stays empty but PresRecordFragment is still opened;
            // the admission id is added only when the list record is present too.
            var bundle = Bundle()
            if(mInterDetailInfo!=null){
                if(mMedicalData!=null){
                    bundle.putString("ADMISSTION_ID_KEY", mMedicalData?.admId)
                }
                bundle.putString("ORDER_ID_KEY",mInterDetailInfo!!.orderId)
            }

            val fragment = PresRecordFragment.createFragment()
            fragment.arguments = bundle
            this@InterDetailFragment.start(fragment)
        }
        //在线交流记录
        consu_im_recordview.setOnClickListener {
            // mMedicalData is set in reqInterDetail before the request goes out, so the chat
            // screen can open while the detail is still loading.
            if(null!=mMedicalData)
                RecordChattingActivity.launch(mContext, ChatProps(mMedicalData!!.patAccountId, mMedicalData!!.admId))
        }
        //住院病历上传图片列表
        upload_data_imgs.setOnClickListener {
            var  intent = Intent(mContext, MulitImageShowActivity::class.java)
            // The intent is built first but only started once the detail with its picture list has
            // arrived; before that a tap does nothing.
            if(null!=mInterDetailInfo){
                intent.putStringArrayListExtra("images", mInterDetailInfo!!.medicalPictureList as ArrayList<String>?)
                startActivity(intent)
            }

        }
        reqInterDetail()
    }
    private  fun reqInterDetail(){
        var arg=  arguments
        if (arg != null) {
           // Same key that InterHistoryFragment writes when a list item is tapped.
           val datas = arg.getSerializable("INTERDETAIL_DATA_KEY") as MedicalRecordRes
            mMedicalData = datas
            val reqBean = NetReqBody()
            reqBean.admId = datas.admId
            p.getDoctorMedicalRecordsInfo(reqBean)
        }
    }

    override fun preListView(presData: ArrayList<PresDetailRes>) {
    }

    override fun bindInterDetailInfoViews(dataInfo: MedicalRecordInfoRes) {
        this.mInterDetailInfo = dataInfo
        doc_name.setText(dataInfo.doctorName)
        dept_name.text = dataInfo.deptName
        inter_time.text =  dataInfo.endTime
        hosp_name.text = dataInfo.hospitalName
        if(dataInfo.tags!=null) {
            // Tags arrive as one string joined by '|', e.g. "a|b" gives ["a", "b"].
            var caseTags = dataInfo.tags!!.split("|")
            setCaseTagsAdapter(caseTags)
        }
        case_desc_value.text = dataInfo.description
        consu_question_value.text = dataInfo.question
        // With no opinion both the label and the value are hidden, so no empty heading is left on
        // screen.
        if(TextUtils.isEmpty(dataInfo.medicalOpinion)){
            dia_sugg_label.visibility= View.GONE
            dia_sugg_value.visibility = View.GONE
        }else{
            dia_sugg_value.text = dataInfo.medicalOpinion
        }
        inter_time_value.text = dataInfo.startTime

        //上传图片
        val medicalPictureList = dataInfo.medicalPictureList
        // A null or empty list hides the whole upload section, so showUploadImgs is never called
        // with zero items.
        if(medicalPictureList==null|| medicalPictureList.isEmpty()){
            upload_data_layout.visibility= View.GONE
        }else{
            data_img_totalnum.text ="共${medicalPictureList.size}张"
            // The count text covers every picture, but at most four thumbnails are shown: with 6
            // pictures the text reads 共6张 and only the first 4 are loaded, while the full list
            // goes to the image screen on tap.
            if(medicalPictureList.size>4){
                showUploadImgs(medicalPictureList.subList(0, 4))
            }else{
                showUploadImgs(medicalPictureList)
            }

        }
    }
    //获取多个tags
    private fun setCaseTagsAdapter(caseTags: List<String>?) {

    }
    // Fills the four thumbnail slots according to how many images there are, using the same
    // placeholder while loading and on error. Slots are hidden here and never made visible again.
    // Sizes outside 1 to 4 match no branch and leave the slots as they are.
    private  fun showUploadImgs(imgDatas:List<String>){
        var dataLen= imgDatas.size
        when(dataLen){
            4->{
                Pretty.create().loadImage(imgDatas[0]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img1)
                Pretty.create().loadImage(imgDatas[1]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img2)
                Pretty.create().loadImage(imgDatas[2]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img3)
                Pretty.create().loadImage(imgDatas[3]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img4)
            }
            3->{
                // Three images skip slot 2 and go into slots 1, 3 and 4.
                data_img2.visibility= View.GONE
                Pretty.create().loadImage(imgDatas[0]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img1)
                Pretty.create().loadImage(imgDatas[1]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img3)
                Pretty.create().loadImage(imgDatas[2]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img4)
            }
            2->{
                // Two images use slots 1 and 3, with slots 2 and 4 hidden.
                data_img2.visibility= View.GONE
                data_img4.visibility= View.GONE
                Pretty.create().loadImage(imgDatas[0]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img1)
                Pretty.create().loadImage(imgDatas[1]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img3)

            }
            1->{
                // A single image also hides right_show_imgs along with slots 2 to 4, leaving only
                // slot 1.
                right_show_imgs.visibility =View.GONE
                data_img2.visibility= View.GONE
                data_img3.visibility= View.GONE
                data_img4.visibility= View.GONE
                Pretty.create().loadImage(imgDatas[0]).placeholder(R.drawable.ic_placeshow_img).err(R
                        .drawable.ic_placeshow_img).into(data_img1)
            }
        }

    }


}
