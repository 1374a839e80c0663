/*
 * Opens group or private chat screens through RongUtil after filling a RongChatExtraBean with
 * target, order and display data. init must be called first, because both start methods pass the
 * stored Context to RongUtil. startRongConsuPage picks a title suffix by chat type, and for type 2
 * it uses startDkConversation instead of startConversation. startTencNormalImPage opens an
 * ordinary chat with fixed type values.
 */
package com.eltavel.lib.byhim.provider;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.eltavel.lib.byhim.R;
import com.eltavel.lib.byhim.bean.RongChatExtraBean;
import com.eltavel.lib.byhim.utils.RongUtil;
import com.soldenia.common.byh.provider.IRongPageProvider;

public class RongConsuPageProvider implements IRongPageProvider {
    private static final String TAG = "RongConsuPageProvider";
    private Context mContext;

    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void startRongConsuPage(String groupId, String docName, String orderId, String orderType, Integer tencentRong, int type) {
        RongChatExtraBean entity = new RongChatExtraBean();
        entity.setTargetId(groupId);
        entity.setOrderUuid(orderId);
        entity.setChatType(orderType);
        entity.setTencentRong(tencentRong);
        // Consultation pages always carry order type 3 here; the caller's orderType string is kept
        // only as the chat type.
        entity.setOrderType(3);
        // With type 2, only chat types "4" and "5" open anything, so "6" or any other string falls
        // through and nothing starts. Example: type 2 with chatType "6" does nothing, while type 1
        // with chatType "6" opens a remote group chat.
        if (type == 2) {
            switch (entity.getChatType()) {
                case "4":  //视频
                    entity.setName(docName + StringUtils.getString(R.string.byhim_shipinhuizhen));
                    RongUtil.startDkConversation(mContext, "GROUP", entity);
                    break;
                case "5": //图文
                    entity.setName(docName + StringUtils.getString(R.string.byhim_tuwenhuizhen));
                    RongUtil.startDkConversation(mContext, "GROUP", entity);
                    break;
            }

        } else {
            switch (entity.getChatType()) {
                case "4":  //视频
                    entity.setName(docName + StringUtils.getString(R.string.byhim_shipinhuizhen));
                    RongUtil.startConversation(mContext, "GROUP", entity);
                    break;
                case "5": //图文
                    Log.i(TAG, "onReceive: TXT_IMGCONSU_TYPE");
                    entity.setName(docName + StringUtils.getString(R.string.byhim_tuwenhuizhen));
                    RongUtil.startConversation(mContext, "GROUP", entity);
                    break;
                case "6":  //远程
                    Log.i(TAG, "onReceive: REMOTE_CLC_CHAT_TYPE");
                    entity.setName(docName + StringUtils.getString(R.string.byhim_deyuanchengmenzhen));
                    RongUtil.startConversation(mContext, "GROUP", entity);
                    break;
            }

        }
    }

    @Override
    public void startTencNormalImPage(String toId, String name, String icon,int converType) {
        RongChatExtraBean entity = new RongChatExtraBean();
        entity.setName(name);
        entity.setTargetId(toId);
        // Ordinary chats use the fixed values tencentRong 2 and chat type "-12". The consultation
        // path instead takes both from its caller.
        entity.setTencentRong(2);
        entity.setOrderType(-1); // 默认为-1 普通
        entity.setChatType("-12");
        entity.setHeaderPortrait(icon);
        // converType 0 opens a PRIVATE conversation and 1 opens a GROUP one; any other value
        // builds the bean but opens nothing.
        if(converType == 0){
            RongUtil.startConversation(mContext, "PRIVATE", entity);

        }else if (converType == 1){
            RongUtil.startConversation(mContext, "GROUP", entity);
        }

    }


}
