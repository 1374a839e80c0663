/*
 * Binds one medical record to a case card, using one inflated view for two layouts.
 * onBindViewHolder fills the header fields shared by both layouts. It then picks the fixed older
 * layout when the record has no user-fill entries, and the dynamic list otherwise. CaseHolder's
 * bindOldUi or bindNewUi sets visibility before the matching init method fills the views. Taps
 * open the detail page through startOrderDetailPage, which reads case data from the shared
 * callback, and the phone button posts a dial event on the default EventBus.
 */
package com.eltavel.module.onlineoutser.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.MedicalRecord;
import com.eltavel.module.onlineoutser.im.utils.DateUtils;
import com.eltavel.module.onlineoutser.ui.activity.OrderDetailsActivity;
import com.eltavel.module.onlineoutser.utils.ToastUtils;
import com.example.module_dynamicbus.DynamicMedModel;
import com.example.module_dynamicbus.DynamicOrder;
import com.example.module_dynamicbus.MedicalUserFill;
import com.flyco.roundview.RoundTextView;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.util.TextUtils;
import com.soldenia.common.util.StringUtil;
import com.soldenia.common.util.StringsUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class CaseViewBinder extends ItemViewBinder<MedicalRecord, CaseViewBinder.CaseHolder> {
    /**
     * May be null; every use checks it before reading case data.
     */
    private final OnlineCallback onlineCallback;

    public CaseViewBinder(OnlineCallback onlineCallback) {
        this.onlineCallback = onlineCallback;
    }

    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Not attached here because the RecyclerView attaches the item itself; visibility is reset
        // on every bind since both layouts share this view.
        return new CaseHolder(inflater.inflate(R.layout.aht_online_case_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull MedicalRecord item) {
        // The header is rewritten on every bind, whichever layout follows, so a recycled holder
        // never keeps the previous record's header.
        holder.time.setText(DateUtils.getDefDateString(item.getCreateTime()).trim());
        holder.nameTextView.setText(item.getPatientName());
        holder.ageTextView.setText(item.getAge() + StringUtils.getString(R.string.onlineoutser_sui));

        // A gender of 1 picks one pair of sex and header drawables; any other value picks the
        // other pair.
        if (item.getGender() == 1) {
            holder.genterImageView.setImageResource(R.drawable.ic_boy_sex_img);
            holder.vIconView.setImageResource(R.drawable.ic_header_rmteaching);
        } else {
            holder.genterImageView.setImageResource(R.drawable.ic_girl_sex_img);
            holder.vIconView.setImageResource(R.drawable.ic_header_woman_rmteaching);
        }
        //就诊人转诊类型
        holder.vReferralTypeTv.setText(item.getDeptName());
        // Listeners are replaced on each bind and capture this item, so a recycled card opens the
        // record it now shows.
        holder.caseViewItem.setOnClickListener(v -> startOrderDetailPage(holder.ageTextView.getContext(), item.getAdmissionId()));
        // Dialing is not done here: the record's phone number is posted on the default EventBus
        // for a subscriber to handle.
        holder.diaPhoneBtn.setOnClickListener(v -> EventBus.getDefault().post(new ByhCommEvent.DiaPhoneEvent(item.getTelphone())));
        //显示老UI
        if (item.getMedicalUserFills() == null || item.getMedicalUserFills().isEmpty()) {
            //绑定老UI
            holder.bindOldUi();
            // bindOldUi must run first, because initOldAdapter may hide the doctor and department
            // rows again; in the other order they would show for every service type.
            initOldAdapter(holder, item);
        } else {
            //绑定新UI
            holder.bindNewUi();
            //组装新UI
            initMultiAdapter(holder, item);
            //设置touch监听
            holder.multiRecyclerView.setOnTouchListener((v, motionEvent) -> {
                // Returning true consumes every touch, so the inner list neither scrolls nor
                // handles its own clicks; lifting a finger anywhere on it opens the detail page.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    startOrderDetailPage(holder.ageTextView.getContext(), item.getAdmissionId());
                }
                return true;
            });
        }
    }

    /**
     * Needs both a non-empty order id and a callback; if either is missing, a toast is shown
     * instead. The end time, counts and status passed on come from the callback's current case
     * data, not from the record.
     */
    private void startOrderDetailPage(final Context context, final String orderId) {
        if (!TextUtils.isEmpty(orderId) && onlineCallback != null) {
            OrderDetailsActivity.startSelf(context, orderId, true, onlineCallback.getCaseRes().getEndTime(),
                    onlineCallback.getCaseRes().getTotalNum(), onlineCallback.getCaseRes().getCurrentNum(),
                    onlineCallback.getCaseRes().getStatus());
        } else {
            ToastUtils.INSTANCE.show(StringUtils.getString(R.string.onlineoutser_dingdanIdbunengweikong));
        }
    }

    /**
     * 绑定老UI
     */
    private void initOldAdapter(CaseHolder holder, @NonNull MedicalRecord item) {
        // The description goes through changeSubText with 56 as its limit before being joined to
        // its label.
        final String desc = StringUtil.changeSubText(item.getDescription(), 56);
        holder.helpDescTextView.setText(item.getQuestion());
        //上次科室
        if (TextUtils.isEmpty(item.getLastDeptName())) {
            holder.vDepartment.setVisibility(View.VISIBLE);
            holder.vDepartment.setText(StringsUtils.getString(R.string.onlineconsultation_xml_shangcijiuzhenkeshi_));
        } else {
            holder.vDepartment.setVisibility(View.VISIBLE);
            holder.vDepartment.setText(StringsUtils.getString(R.string.onlineconsultation_xml_shangcijiuzhenkeshi_) + item.getLastDeptName());
        }
        if (TextUtils.isEmpty(item.getLastDoctorName())) {
            holder.vDoctor.setVisibility(View.VISIBLE);
            holder.vDoctor.setText(StringsUtils.getString(R.string.onlineconsultation_xml_shangcijiuzhenyisheng_));
        } else {
            holder.vDoctor.setVisibility(View.VISIBLE);
            holder.vDoctor.setText(StringsUtils.getString(R.string.onlineconsultation_xml_shangcijiuzhenyisheng_) + item.getLastDoctorName());
        }
        // Runs after the rows were made visible above, so it has the final say: service type 2
        // hides both rows, and any other type or a null callback shows them.
        if (onlineCallback != null && onlineCallback.getCaseRes().getServType() == 2) {
            holder.vDoctor.setVisibility(View.GONE);
            holder.vDepartment.setVisibility(View.GONE);
        } else {
            holder.vDoctor.setVisibility(View.VISIBLE);
            holder.vDepartment.setVisibility(View.VISIBLE);
        }
        holder.helpNeed.setText(R.string.onlineoutser_xml_xuyaodedaodebangzhu_);
        //就诊人转诊类型
        holder.vReferralTypeTv.setText(item.getDeptName());
        holder.caseDescTextView.setText(StringUtils.getString(R.string.onlineconsultation_xml_bingqingmiaoshu_) + desc);
        // Tags come from the name split on the pipe character: "a|b" gives two tags, and because
        // split drops trailing empty strings, "a|" gives one.
        final List<String> labels = new ArrayList<>();
        // With no name, the list stays empty and the tag adapter shows no tags.
        if (!TextUtils.isEmpty(item.getName())) {
            Collections.addAll(labels, Objects.requireNonNull(item.getName()).split("\\|"));
        }
        holder.caseLabelsView.setAdapter(new TagAdapter(labels) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Each tag is a 12sp centred RoundTextView with horizontal padding from the x4
                // dimension; its fill and stroke share one colour, so no separate border shows.
                float pt4dp = parent.getResources().getDimension(R.dimen.x4);
                RoundTextView textView = new RoundTextView(parent.getContext());
                textView.setPadding((int) pt4dp, 0, (int) pt4dp, 0);
                textView.setText(o.toString());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                textView.getDelegate().setCornerRadius(2);
                textView.getDelegate().setStrokeColor(Color.parseColor("#EFEFEF"));
                textView.getDelegate().setStrokeWidth(1);
                return textView;
            }
        });
    }

    /**
     * 绑定新UI
     */
    private void initMultiAdapter(CaseHolder holder, @NonNull MedicalRecord item) {
        holder.multiRecyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        holder.multiRecyclerView.setLayoutManager(new LinearLayoutManager(Utils.getApp()));
        final List<MedicalUserFill> models = item.getMedicalUserFills();
        // Only the entries kept by filterPatInfo are shown; the builder attaches its adapter to
        // this holder's RecyclerView and then loads them.
        final List<MedicalUserFill> filter = DynamicOrder.INSTANCE.filterPatInfo(models);
        new DynamicMedModel.Builder()
                .regCardAdapter(holder.multiRecyclerView)
                .create()
                .loadList(filter);
    }

    /**
     * Caches the child views once per inflation. bindOldUi and bindNewUi are exact opposites: each
     * shows one layout's views and hides the other's.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        TagFlowLayout caseLabelsView;
        TextView vDepartment, vDoctor, caseDescTextView, helpNeed, helpDescTextView, time, nameTextView, ageTextView, vReferralTypeTv;
        RecyclerView multiRecyclerView;
        ImageView genterImageView, vIconView;
        View caseViewItem, diaPhoneBtn;

        CaseHolder(View itemView) {
            super(itemView);
            caseLabelsView = itemView.findViewById(R.id.mode_case_txt);
            vDepartment = itemView.findViewById(R.id.case_department);
            vDoctor = itemView.findViewById(R.id.case_doctor);
            caseDescTextView = itemView.findViewById(R.id.case_desc);
            helpNeed = itemView.findViewById(R.id.help_need);
            helpDescTextView = itemView.findViewById(R.id.help_desc);
            time = itemView.findViewById(R.id.time);
            genterImageView = itemView.findViewById(R.id.gender_img);
            nameTextView = itemView.findViewById(R.id.name);
            ageTextView = itemView.findViewById(R.id.mode_age);

            caseViewItem = itemView.findViewById(R.id.case_view_item);
            diaPhoneBtn = itemView.findViewById(R.id.dia_phone_btn);
            vReferralTypeTv = itemView.findViewById(R.id.vReferralTypeTv);
            multiRecyclerView = itemView.findViewById(R.id.mMultiRecyclerView);
            vIconView = itemView.findViewById(R.id.ic_headerIcon);
        }

        //绑定老UI
        public void bindOldUi() {
            caseLabelsView.setVisibility(View.VISIBLE);
            vDepartment.setVisibility(View.VISIBLE);
            vDoctor.setVisibility(View.VISIBLE);
            caseDescTextView.setVisibility(View.VISIBLE);
            helpNeed.setVisibility(View.VISIBLE);
            helpDescTextView.setVisibility(View.VISIBLE);
            multiRecyclerView.setVisibility(View.GONE);
        }

        //绑定新UI
        public void bindNewUi() {
            multiRecyclerView.setVisibility(View.VISIBLE);
            caseLabelsView.setVisibility(View.GONE);
            vDepartment.setVisibility(View.GONE);
            vDoctor.setVisibility(View.GONE);
            caseDescTextView.setVisibility(View.GONE);
            helpNeed.setVisibility(View.GONE);
            helpDescTextView.setVisibility(View.GONE);
        }
    }

}
