/*
 * Handles the consultation-chat broadcast by turning the order extras into a RongChatExtraBean and
 * opening a group conversation. When an OrderDetailEntity is present, its fields overwrite the
 * OrderItemEntity, which is created if absent, so the detail wins over the list item. The group id
 * must be non-empty. The channel picks order type 3 or 4, and the order type picks the title
 * suffix and whether a chat opens at all.
 */
package com.eltavel.lib.byhim.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eltavel.lib.byhim.R;
import com.eltavel.lib.byhim.bean.RongChatExtraBean;
import com.eltavel.lib.byhim.utils.RongUtil;
import com.soldenia.common.byh.entity.OrderDetailEntity;
import com.soldenia.common.byh.entity.OrderItemEntity;

public class ConsuChatReceiver extends BroadcastReceiver {
    private static final String TAG = "ConsuChatReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "onReceive: " + action);
        // Any other action is ignored; the item and detail come from the ORDER_ITEM_ENTITY and
        // ORDER_DETAIL_ENTITY serializable extras.
        if ("com.soldenia.doctor.worktable.orderlist.consulation.chat".equals(action)) {
            OrderItemEntity item = (OrderItemEntity) intent.getSerializableExtra("ORDER_ITEM_ENTITY");
            OrderDetailEntity mDetail = (OrderDetailEntity) intent.getSerializableExtra("ORDER_DETAIL_ENTITY");
            if (mDetail != null) { //  登陆用户返回的订单信息

                if (null == item) {
                    item = new OrderItemEntity();
                }

                // A null tencentRong in the detail keeps the item's own value; every other field
                // is copied unconditionally.
                if (null != mDetail.getTencentRong()) {
                    item.setTencentRong(mDetail.getTencentRong());
                }
                item.setOrderType(mDetail.getOrderType());
                item.setGroupId(mDetail.getGroupId());
                item.setOrderViewId(mDetail.getOrderViewId());
                item.setDocName(mDetail.getDocName());
                item.setExpertName(mDetail.getExpertName());
                item.setApplicationChannal(mDetail.getOrderApplicationChannels());
            }
            int orderType = item.getOrderType();
            RongChatExtraBean entity = new RongChatExtraBean();
            String groupId = item.getGroupId();
            // Without a group id there is nothing to open, so a short toast is shown and the
            // receiver returns before any bean field is set.
            if (TextUtils.isEmpty(groupId)) {
                ToastUtils.showShort("groupid is null");
                return;
            }
            Log.i(TAG, "orderType:" + orderType + ", groupId:" + groupId);

            String viewId = "" + item.getOrderViewId();
            Log.i(TAG, "orderId===>" + viewId);
            entity.setTargetId(groupId);
            entity.setOrderUuid(viewId);
            entity.setTencentRong(item.getTencentRong());
            int orderChannel = item.getApplicationChannal();
            Log.i(TAG, "onReceive: orderChannel:" + orderChannel);
            // Channels 40 and 50 map to order type 4, and every other channel value maps to 3.
            if (orderChannel == 40 || orderChannel == 50) {
                entity.setOrderType(4);
            } else {
                entity.setOrderType(3);
            }
            Log.i(TAG, "onReceive: ordertype===>>" + entity.getOrderType());
            entity.setChatType("" + orderType);
            String doctorNames;
            // Builds the doctor names for the title. A list joined by 、 has each separator
            // replaced with the byhim_he string; otherwise the doctor name, byhim_he and the
            // expert name are joined. Example: expert names A、B become A + byhim_he + B, and the
            // doctor name is left out.
            if (item.getExpertName().contains("、")) {
                doctorNames = item.getExpertName().replace("、", StringUtils.getString(R.string.byhim_he));
            } else {
                doctorNames = item.getDocName() + StringUtils.getString(R.string.byhim_he) + item.getExpertName();
            }
            // Only order types 4, 5 and 6 open a group chat, each with its own title suffix; any
            // other type leaves the receiver without opening anything.
            switch (entity.getChatType()) {
                case "4":  //视频
                    entity.setName(doctorNames + StringUtils.getString(R.string.byhim_shipinhuizhen));
                    RongUtil.startConversation(context, "GROUP", entity);
                    break;
                case "5": //图文
                    Log.i(TAG, "onReceive: TXT_IMGCONSU_TYPE");
                    entity.setName(doctorNames + StringUtils.getString(R.string.byhim_tuwenhuizhen));
                    RongUtil.startConversation(context, "GROUP", entity);
                    break;
                case "6":  //远程
                    Log.i(TAG, "onReceive: REMOTE_CLC_CHAT_TYPE");
                    entity.setName(doctorNames + StringUtils.getString(R.string.byhim_deyuanchengmenzhen));
                    RongUtil.startConversation(context, "GROUP", entity);
                    break;
            }

        }
    }
}
