/*
 * Hosts the group consultation chat. On first creation it puts GroupConsuChatFragment into
 * chat_content with a copy of the intent extras as arguments, sets the caller name for the
 * floating window to the doctor's name, and stays registered on EventBus until onDestroy. A
 * ClickVideoChatEvent makes it fetch the consultation detail and then the live room for the order,
 * and it posts LoadVideoEvent for the fragment only when both carry data. Back presses go to the
 * fragment first.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.ui.fragment.GroupConsuChatFragment
import com.eltavel.module.onlineoutser.utils.FloatServiceHelpter
import com.eltavel.module.onlineoutser.utils.ToastUtils
import com.eltavel.module.onlineoutser.vp.model.ConsuModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.byh.entity.LiveInfoEntity
import com.soldenia.common.byh.entity.OrderDetailEntity
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.inter.IConverExFragment
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.widget.RxBaseObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会诊（多医生）群聊：GroupConsuChatFragment；点视频时取会诊单与房间，交给 fragment 发起呼叫。
 * extras：GROUPCONSU_CONVERSATIONID 群 id，GROUPCONSU_ORDERID 会诊单，IS_SHOW_VIDEO（4 可视频，404 会诊，-123 仅查看），title
 */
class GroupConsuChatActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, groupId: String?, orderId: String?, showVideo: Int, title: String?) {
            context.startActivity(Intent(context, GroupConsuChatActivity::class.java)
                .putExtra("GROUPCONSU_CONVERSATIONID", groupId)
                .putExtra("GROUPCONSU_ORDERID", orderId)
                .putExtra("IS_SHOW_VIDEO", showVideo)
                .putExtra("title", title))
        }
    }

    /**
     * Read from the intent on each access, so it follows the current intent.
     */
    private val orderId: String? get() = intent.getStringExtra("GROUPCONSU_ORDERID")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.group_consu_chat_activity)
        title = intent.getStringExtra("title")
        FloatServiceHelpter.mCallName = VertifyDataUtil.getInstance(this).docName
        // After recreation the fragment manager restores the fragment, so it is added only the
        // first time; commitNow makes it present before onCreate returns.
        if (savedInstanceState == null) {
            val fragment = GroupConsuChatFragment()
            fragment.arguments = Bundle(intent.extras)
            supportFragmentManager.beginTransaction().replace(R.id.chat_content, fragment).commitNow()
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 视频：会诊单与房间都取到后发 LoadVideoEvent */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickVideo(event: ByhCommEvent.ClickVideoChatEvent) {
        val model = ConsuModel()
        model.queryGroupConsuDetail(orderId).subscribe(object : RxBaseObserver<ResponseBody<OrderDetailEntity>>() {
            override fun onReqNext(detail: ResponseBody<OrderDetailEntity>) {
                // The room is requested only after the detail succeeds; a failure in either
                // request gets no toast here, only RxBaseObserver's own error handling.
                model.getLiveRoom(orderId).subscribe(object : RxBaseObserver<ResponseBody<LiveInfoEntity>>() {
                    override fun onReqNext(live: ResponseBody<LiveInfoEntity>) {
                        // Both bodies must carry data; if either is null, the call failed toast is
                        // shown and nothing is posted.
                        if (live.data == null || detail.data == null) {
                            ToastUtils.center(this@GroupConsuChatActivity, getString(R.string.onlineoutser_hujiaoshibai_qingzhongshi))
                            return
                        }
                        EventBus.getDefault().post(ByhCommEvent.LoadVideoEvent(live.data, detail.data))
                    }
                })
            }
        })
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.chat_content)
        // A fragment that handles back itself returns true, and the activity then stays open.
        if (fragment is IConverExFragment && fragment.backPressPage()) return
        super.onBackPressed()
    }
}
