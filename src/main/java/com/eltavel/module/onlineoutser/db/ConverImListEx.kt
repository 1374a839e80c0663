package com.eltavel.module.onlineoutser.db

import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.eltavel.module.onlineoutser.db.entity.ImConverEntity
import com.eltavel.module.onlineoutser.im.TXMsgListener
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.provider.IConvsationProvider
import com.soldenia.common.byh.provider.IImMsgHandlerProvider
import com.soldenia.common.byh.util.TextUtils
import com.soldenia.common.byh.util.VertifyDataUtil

import org.greenrobot.eventbus.EventBus

object ConverImListEx {
    private var CONVER_TAG = "ConverImListEx"

    private val mMsgHandlerProvider: IImMsgHandlerProvider
    private val mConvProvider: IConvsationProvider

    /**
     * Both providers are resolved once, on first use of this object. If a route yields no matching
     * provider, the cast throws and the object fails to initialise.
     */
    init {
        mMsgHandlerProvider =
            ARouter.getInstance().build("/msghandler/immsg/ImMsgHandlerProvider").navigation() as IImMsgHandlerProvider

        mConvProvider =
            ARouter.getInstance().build("/conversationmsg/msgconvitem/ConversationProvider")
                .navigation() as IConvsationProvider
    }

    fun insertConver(imConverEntity: ImConverEntity) {
        val imConverListDao = HytDatabase.get().imConverListDao()
        val converId = imConverEntity.conversationId
        var doctorId = imConverEntity.doctorId

        // The existence check matches conversation id and doctor id together, but the stored row
        // below is read by conversation id alone.
        val num = imConverListDao.checkExsit(converId, doctorId)
        //数据表中是否已经存在该数据
        val isExit: Boolean = num > 0
        Log.i(CONVER_TAG, "converId:${converId}, isExit:${isExit}")
        if (!isExit) {
            imConverListDao.insert(imConverEntity)
        } else {
            //群名称和群头像url
            val chatName = imConverEntity.title
            val chatIcon = imConverEntity.headPotrait

            //本地已存的名称和头像
            val netConvEntity: ImConverEntity = imConverListDao.getConverData(converId)
            val newName = netConvEntity.title
            val newIcon = netConvEntity.headPotrait

            // A changed, non-empty title or a changed, non-empty icon triggers the update. The
            // update then writes both values, so the other one may be overwritten with an empty
            // string.
            if (!TextUtils.isEmpty(chatName) && chatName != newName
                || !TextUtils.isEmpty(chatIcon) && chatIcon != newIcon
            ) {
                updateTitleIcon(chatName, chatIcon, converId)
            }

        }
    }

    fun updateGroupConvName(title: String, converId: String) {
        val imConverListDao = HytDatabase.get().imConverListDao()
        imConverListDao.updateTitle(title, converId)
    }

    fun updateUnread(converId: String, unread: Int) {
        val imConverListDao = HytDatabase.get().imConverListDao()
        imConverListDao.updateUnread(converId, unread)
    }

    fun updateSendStatus(converId: String, status: Int) {
        val imConverListDao = HytDatabase.get().imConverListDao()
        imConverListDao.updateSendStatus(converId, status)
    }

    fun updateGroupConvIcon(iconUrl: String, converId: String) {
        val imConverListDao = HytDatabase.get().imConverListDao()
        imConverListDao.updateConvIcon(iconUrl, converId)
    }

    fun queryConverList(): List<ImConverEntity> {
        // The list returned is the local table filtered by the current doctor id. The result of
        // the call above is not used here.
        TXMsgListener.getTimConversationList()
        val doctorId = VertifyDataUtil.getInstance(Utils.getApp()).doctorId
        val converList =
            HytDatabase.get().imConverListDao().queryImConverList(doctorId)

        return converList
    }

    fun getConverData(convId: String): ImConverEntity? {
        return HytDatabase.get().imConverListDao().getConverData(convId)
    }

    /**
     * 是否消息免打扰
     */
    fun updateShield(convId: String) {
        val imConverListDao = HytDatabase.get().imConverListDao()

        mMsgHandlerProvider.checkMsgDisturb(convId, object : IImMsgHandlerProvider.OnMsgDisturbCallback {
            override fun onSuccess(result: Any?) {
                // Only the exact string "true" enables shielding, and any other string disables
                // it. A non-String result writes nothing and posts no event, and a failure leaves
                // the stored state as it was.
                if (result is String) {
                    if (result == "true") {
                        //开启消息免打扰
                        imConverListDao.enableShield(convId, true)
                    } else {
                        imConverListDao.enableShield(convId, false)
                    }
                    EventBus.getDefault().post(ByhCommEvent.EnabelShieldEvent(convId, result == "true"))
                }
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {

            }

        })
    }

    /**
     * 更新对话标题和头像
     */
    fun updateTitleIcon(title: String?, iconUrl: String?, converId: String) {
        // A null title becomes "群组聊天" in the table and in the provider, but the event below still
        // carries the raw, possibly null, title. A null icon is stored as "" but passed to the
        // provider as null.
        ConverImListEx.updateGroupConvName(title ?: "群组聊天", converId)
        ConverImListEx.updateGroupConvIcon(iconUrl ?: "", converId)
        mConvProvider.setConvName(title ?: "群组聊天")
        mConvProvider.setConvIcon(iconUrl)
        EventBus.getDefault().post(ByhCommEvent.UpdateConvNameEvent(title))
    }

    /**
     *根据会话Id删除会话数据
     */
    fun deleteConversation(converId: String) {
        val imConverListDao = HytDatabase.get().imConverListDao()
        imConverListDao.deleteConversation(converId)
    }

    /**
     * 会话免打扰
     */
    fun enableShield(convId: String, isShield: Boolean) {
        HytDatabase.get().imConverListDao().enableShield(convId, isShield)
        EventBus.getDefault().post(ByhCommEvent.EnabelShieldEvent(convId, isShield))
    }

    /**
     * 当前会话是否为免打扰状态
     */
    fun isConverShield(converId: String): Boolean {
        // A conversation with no stored row counts as not shielded.
        val converData = HytDatabase.get().imConverListDao().getConverData(converId) ?: return false
        return converData.isShield

    }

}
