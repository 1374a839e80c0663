/*
 * Starts a group audio or video call by sending a text message with the caller's name and room
 * number to the group's IM conversation. The call is recorded as the current one only after the
 * send succeeds. The caller's callback gets every outcome: a local rejection, an SDK error, or the
 * sent message.
 */
package com.eltavel.module.onlineoutser.im.video

import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMValueCallBack

/**
 * 音视频呼叫：通过 IM 向对方（群）发出呼叫消息，其中带房间号
 */
object CallMgr {

    /** 当前呼叫 */
    var currentCall: CallMsg? = null
        /**
         * Only this object can change it, and it is set only in the send-success callback.
         */
        private set

    /** 向群 msg.groupId 发起呼叫 */
    fun callGroup(msg: CallMsg, callBack: TIMValueCallBack<TIMMessage>) {
        val groupId = msg.groupId
        // When there is no group or the room number is zero or negative, this reports code -1 and
        // sends nothing.
        if (groupId.isNullOrEmpty() || msg.roomId <= 0) {
            callBack.onError(-1, "invalid call")
            return
        }
        val invite = TIMMessage()
        // A null name leaves an empty slot: with room 1234 the text becomes "[视频通话]  1234" with
        // two spaces.
        invite.addElement(TIMTextElem().apply { text = "[视频通话] ${msg.name ?: ""} ${msg.roomId}" })
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId)
            .sendMessage(invite, object : TIMValueCallBack<TIMMessage> {
                override fun onError(code: Int, desc: String?) {
                    callBack.onError(code, desc)
                }

                override fun onSuccess(t: TIMMessage) {
                    // Stored before the callback is forwarded, so the callback already sees this
                    // call as current.
                    currentCall = msg
                    callBack.onSuccess(t)
                }
            })
    }
}
