/*
 * Drives the doctor's group consultation chat end to end under Robolectric. Each test logs in
 * through the app and clears the recorded started activities, so that next() returns only intents
 * started afterwards. It then opens a group chat, either directly or through an order broadcast.
 * Outgoing messages go through the input and send button, and incoming ones through
 * TIMManager.deliver, with Host.settle after each step before the list is read. The video path
 * runs from the chat's more panel to CallActivity and, in the first test, on to
 * FloatVideoWindowService and the floating window.
 */
package com.eltavel.module.onlineoutser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.lib.byhim.dk_imChat.dk_trtc.impl.TRTCMeeting;
import com.eltavel.lib.byhim.utils.FloatVideoWindowService;
import com.eltavel.module.onlineoutser.ui.activity.CallActivity;
import com.eltavel.module.onlineoutser.ui.activity.GroupConsuChatActivity;
import com.google.gson.Gson;
import com.soldenia.common.byh.entity.OrderDetailEntity;
import com.soldenia.host.Host;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yhaoo.floatwindow.FloatWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * Gives the message list a fixed 1080-pixel width and up to 4000 pixels of height, then lays
     * it out so that its view holders exist; without this layout pass,
     * findViewHolderForAdapterPosition finds no holder for the rows being checked.
     */
    private static RecyclerView laidOut(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.im_msg_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Reads the chat_text of the newest row: with 3 items, last is 2. The last row must have a
     * chat_text view and fit within the 4000-pixel layout.
     */
    private static String lastText(Activity chat) {
        RecyclerView list = laidOut(chat);
        int last = list.getAdapter().getItemCount() - 1;
        return ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.chat_text)).getText().toString();
    }

    /**
     * Takes the next activity intent recorded by the shadow application; each call consumes one,
     * so calls must follow the order in which the app starts screens.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagesBothWaysAndAVideoCallGoesToTheFloatingWindow() {
        Activity login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        // Clears the activities started during login, so the chat's intent is the first one next()
        // returns.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        GroupConsuChatActivity.start(login, "groupGC1", "GC1", 4, "会诊");
        // Host.start builds the chat from the recorded intent; settle then lets pending work such
        // as history loading finish before the assertion.
        Activity chat = Host.start(next());
        Host.settle();
        // the server's history of the group is shown
        assertEquals("请先上传患者的检查报告", lastText(chat));

        ((EditText) chat.findViewById(R.id.im_input)).setText("报告已上传");
        // The typed text is sent with the send button and shows as the newest row once settled.
        chat.findViewById(R.id.im_send).performClick();
        Host.settle();
        assertEquals("报告已上传", lastText(chat));

        // the expert answers in the group
        TIMMessage reply = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("看过了，建议视频讨论");
        reply.addElement(elem);
        // Delivers the reply from another member into groupGC1, the same conversation the chat was
        // opened with, so the open chat shows it.
        TIMManager.getInstance().deliver("doctor1002", TIMConversationType.Group, "groupGC1", reply);
        Host.settle();
        assertEquals("看过了，建议视频讨论", lastText(chat));

        // video: the room of the order is fetched, the group is called, the call page opens
        chat.findViewById(R.id.im_more).performClick();
        Host.settle();
        // The function panel's entries are found by view tag, so the video entry must keep the tag
        // video.
        chat.findViewById(R.id.im_func_container).findViewWithTag("video").performClick();
        Host.settle();
        Intent call = next();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        Activity callPage = Host.start(call);
        // isInRoom shows the call page joined the meeting room on start, not only that it opened.
        assertTrue(TRTCMeeting.sharedInstance(callPage).isInRoom());

        // to the small window: the service shows the floating view with the group's video
        callPage.findViewById(R.id.call_float).performClick();
        // The float button starts a service rather than an activity, so the intent is taken from
        // the shadow's started services.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatVideoWindowService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built with the
        // recorded intent and onStartCommand is called with flags 0 and start id 1.
        Robolectric.buildService(FloatVideoWindowService.class, service).create().startCommand(0, 1);
        assertTrue(FloatVideoWindowService.isPIP);
        assertTrue(FloatWindow.get().isShowing());
        TXCloudVideoView video = FloatWindow.get().getView().findViewById(R.id.float_videoview);
        // The floating view's video user id is the group id.
        assertEquals("groupGC1", video.getUserId());
    }
    @Test
    public void anOrdersBroadcastOpensItsGroupChatByTheOrdersViewNumber() {
        Activity login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the order detail a consultation list hands on (its view number, not its id)
        OrderDetailEntity detail = new Gson().fromJson("{\"orderId\":\"GC1\",\"orderViewId\":5001,\"groupId\":\"groupGC1\","
                + "\"orderType\":4,\"tencentRong\":2,\"docName\":\"王医生\",\"expertName\":\"李医生\"}", OrderDetailEntity.class);
        // The order detail carries orderViewId 5001 and orderId GC1; the broadcast is limited to
        // the app's own package and uses the action the app listens on to open the group chat.
        login.sendBroadcast(new Intent("com.soldenia.doctor.worktable.orderlist.consulation.chat")
                .setPackage(login.getPackageName()).putExtra("ORDER_DETAIL_ENTITY", detail));
        Host.settle();
        Intent opened = next();
        // The chat is keyed by the view number, so GROUPCONSU_ORDERID must be 5001, not GC1.
        assertEquals("5001", opened.getStringExtra("GROUPCONSU_ORDERID"));
        // The same intent is started twice; this first start shows the last history message.
        assertEquals("请先上传患者的检查报告", lastText(Host.start(opened)));
        // opened again, the server's case description (病例描述) shows from the stored messages as the same card
        Activity chat = Host.start(opened);
        assertEquals(chat.getString(R.string.onlineoutser_bingliemiaoshu),
                ((TextView) laidOut(chat).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());

        chat.findViewById(R.id.im_more).performClick();
        Host.settle();
        chat.findViewById(R.id.im_func_container).findViewWithTag("video").performClick();
        Host.settle();
        // The video entry also opens CallActivity in a chat reached through the broadcast.
        assertEquals(CallActivity.class.getName(), next().getComponent().getClassName());
    }
}
