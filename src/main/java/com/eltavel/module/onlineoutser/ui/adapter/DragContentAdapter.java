/*
 * Lists inquiry orders and keeps a per-order countdown in each row's hint text. Each bind cancels
 * timers tied to the row's previous and new order and writes the order fields. It then starts a
 * consulting or to-be-received timer, depending on status, or writes a fixed hint. Timers live in
 * a map keyed by admission id, update the row through its holder, and post a list refresh event
 * when they finish; destroyCountDownTime cancels them all.
 */
package com.eltavel.module.onlineoutser.ui.adapter;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.res.NetinQuiryListResEntity;
import com.eltavel.module.onlineoutser.utils.im.ImStatus;
import com.eltavel.module.onlineoutser.utils.im.Status;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.doctor.worktable.util.TimeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 拖拽排序中的内容试图adapter
 */

public class DragContentAdapter extends BaseQuickAdapter<NetinQuiryListResEntity.ListBean, BaseViewHolder> {

    /**
     * Admission id to the timer last started for it; a restart replaces the entry, and only
     * destroyCountDownTime removes entries.
     */
    private Map<String, CountDownTimer> mCountDownTimeMap = new HashMap<>();

    public DragContentAdapter(List<NetinQuiryListResEntity.ListBean> data) {
        super(R.layout.worktable_referorder_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetinQuiryListResEntity.ListBean item) {
        // The plain tag holds the status; timers check it on each tick and stop writing once the
        // row shows an order of another status.
        helper.itemView.setTag(item.getVoStatus());
        // Stops the timer of the order this row showed before, so a recycled row keeps only its own timer.
        Object boundAdmId = helper.itemView.getTag(R.id.worktab_hint);
        if (boundAdmId != null) {
            cancelTime((String) boundAdmId);
        }
        helper.itemView.setTag(R.id.worktab_hint, item.getAdmId());
        // Also stops any timer still running for the new order, for example from another row that
        // showed it, before a fresh one starts below.
        cancelTime(item.getAdmId());

        Status orderStatus = ImStatus.getOrderListStatus(item.getVoStatus(), item.getServType());
        helper.addOnClickListener(R.id.parent);

        helper.setText(R.id.online_im_order_info, item.getPatientName() + "/"
                + (item.getGender() == 1 ? "男" : "女") + "/"
                + item.getPatientAge() + "岁");
        helper.setText(R.id.online_im_order_type, ImStatus.getTypeMsgGroup(item.getServType(), item.getDoctorType()));
        helper.setText(R.id.online_im_order_description, item.getDescription());
        //时间
        helper.setText(R.id.worktab_time, TimeUtil.getFormatTime(item.getAdmCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        //设置状态
        helper.setText(R.id.worktab_type, item.getVoDesc());
        //对应颜色
        helper.setTextColor(R.id.worktab_type, orderStatus.getTextColor());
        //提示颜色
        helper.setTextColor(R.id.worktab_hint, ContextCompat.getColor(helper.itemView.getContext(), R.color.color_666666));
        // Both timers use the current time as their start, so the remaining time is measured from
        // this bind.
        if (ImStatus.isConsulting(item.getVoStatus())) {
            startConsultingTimer(helper, orderStatus.getDesc(), item.getServType(), item.getAdmId(), new Date().getTime(), item.getAdmEndTime(), item.getTotalNum(), item.getCurrentNum());
        } else if (ImStatus.isTobeReceived(item.getVoStatus())) {
            startTobeReceivedTimer(helper, orderStatus.getDesc(), item.getAdmId(), new Date().getTime(), item.getCountDown());
        } else if (ImStatus.isOverNumber(item.getVoStatus())) {
            helper.setText(R.id.worktab_hint, "患者错过叫号");
        } else {
            helper.setText(R.id.worktab_hint, orderStatus.getDesc());
        }

    }

    /**
     * Duration is out minus now, so the countdown value is used as an end timestamp in
     * milliseconds: 60000 ms after now gives a one-minute countdown ticking each second. If it is
     * not after now, the timer finishes at once and only posts the refresh.
     */
    private void startTobeReceivedTimer(BaseViewHolder helper, final String format, String admId, Long in, Long out) {
        // The span only restyles its range with the color_ED4C4C colour and no underline; its
        // click does nothing.
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_ED4C4C));
                ds.setUnderlineText(false);    //去掉下划线
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        CountDownTimer countDownTimer = new CountDownTimer(out - in, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!ImStatus.isTobeReceived((int) helper.itemView.getTag())) {
                    return;
                }
                // Remaining whole seconds are formatted, so 89500 ms left becomes 89 seconds.
                String time = String.format(format, com.soldenia.common.byh.util.child.TimeUtil.secondToTime(millisUntilFinished / 1000));
                helper.setText(R.id.worktab_hint, time);
                //可点击 响应点击事件
                SpannableString spannableString = new SpannableString(time);
                // The span runs from the fourth character to five before the end, so the format
                // must keep fixed-length text around the time.
                spannableString.setSpan(span, 3, time.length() - 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.worktab_hint, spannableString);
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new ByhCommEvent.UpdateConsuList());
            }
        };
        countDownTimer.start();
        mCountDownTimeMap.put(admId, countDownTimer);
    }

    private void startConsultingTimer(BaseViewHolder helper, final String format, int servType, String admId, Long in, Long out, int totalNum, int currNum) {
        // The end date is formatted once, and each tick appends the remaining time to it.
        String dateTime = TimeUtils.millis2String(out, "yyyy-MM-dd");
        CountDownTimer countDownTimer = new CountDownTimer(out - in, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!ImStatus.isConsulting((int) helper.itemView.getTag())){
                    return;
                }
                // Advisory service types pass the current and then the total number as extra
                // arguments, so their format takes three values; other types take one.
                if (ImStatus.isAdvisory(servType)) {
                    String time = String.format(format, dateTime + " " + com.soldenia.common.byh.util.child.TimeUtil.secondToTime(millisUntilFinished / 1000), currNum, totalNum);
                    helper.setText(R.id.worktab_hint, time);
                } else {
                    String time = String.format(format, dateTime + " " + com.soldenia.common.byh.util.child.TimeUtil.secondToTime(millisUntilFinished / 1000));
                    helper.setText(R.id.worktab_hint, time);
                }

            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new ByhCommEvent.UpdateConsuList());
            }
        };
        countDownTimer.start();
        mCountDownTimeMap.put(admId, countDownTimer);
    }

    /**
     * 销毁计数器
     */
    public void destroyCountDownTime() {
        // Cancels every stored timer and empties the map, so none of them writes to rows or posts
        // refreshes afterwards.
        Iterator<Map.Entry<String, CountDownTimer>> iterator = mCountDownTimeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CountDownTimer> entry = iterator.next();
            entry.getValue().cancel();
        }
        mCountDownTimeMap.clear();
    }

    public void cancelTime(String admId) {
        CountDownTimer countDownTimer = mCountDownTimeMap.get(admId);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * 清除数据
     */
    public void clearDatas() {
        // Clears the backing list in place and redraws; running timers keep going until cancelled.
        this.getData().clear();
        notifyDataSetChanged();
    }
}
