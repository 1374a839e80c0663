/*
 * Walks the doctor's IM lists starting from the main screen. The @Before step logs in and starts
 * the main activity from the next recorded intent, and consultationsEntry goes from the work
 * table's first tile to ConsListActivity and clicks one of its entries. Each test then lays out a
 * list and injects messages through TIMManager.deliver. It checks the intent and extras that a row
 * click starts, and the chat that intent opens. Helpers consume recorded intents through next(),
 * so the tests call it in the order the app starts screens.
 */
package com.eltavel.module.onlineoutser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.im.other.ChatProps;
import com.eltavel.module.onlineoutser.ui.activity.ConsListActivity;
import com.eltavel.module.onlineoutser.ui.activity.GroupConsuChatActivity;
import com.eltavel.module.onlineoutser.ui.activity.IMPatientListActivity;
import com.eltavel.module.onlineoutser.ui.activity.InterviewHistoryOfflineActivity;
import com.eltavel.module.onlineoutser.ui.activity.OnlineChattingActivity;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.host.Host;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImListsTest {

    /**
     * The main screen started after login; consultationsEntry looks up the work table fragment in
     * it.
     */
    private Activity main;

    @Before
    public void logInFromTheLauncher() {
        com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        // Unlike the other login tests, this one starts the main screen from the intent that login
        // recorded.
        main = Host.start(next());
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** 在线咨询与复诊 on the main screen's work table, then one of that screen's list entries */
    private Activity consultationsEntry(int entry) {
        // The work table fragment is found by its router tag and must already be attached with a
        // view.
        View work = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WorkTableRouter.WORK_TABLE_FRAGMENT_V2).getView();
        RecyclerView grid = work.findViewById(R.id.vRecyclerView);
        // Scrolls to the top and idles the main looper so the first tile is bound before it is
        // read.
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // Checks that the first tile is the consultations entry before clicking it.
        assertEquals("在线咨询与复诊", ((TextView) first.findViewById(R.id.content)).getText().toString());
        first.performClick();
        Host.settle();
        Intent list = next();
        assertEquals(ConsListActivity.class.getName(), list.getComponent().getClassName());
        Activity consultations = Host.start(list);
        // entry is the view id of a ConsListActivity entry; callers take any screen that click
        // starts through next().
        consultations.findViewById(entry).performClick();
        Host.settle();
        return consultations;
    }

    /**
     * Uses a fixed width and up to 4000 pixels of height, so holders exist for the rows that fit.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Reads one TextView of a laid-out row; a position without a holder gives null from
     * findViewHolderForAdapterPosition.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String lastText(Activity chat) {
        RecyclerView list = laidOut(chat.findViewById(R.id.im_msg_list));
        return text(list, list.getAdapter().getItemCount() - 1, R.id.chat_text);
    }

    /**
     * Builds a one-text message and delivers it as sent by sender; group is the conversation id
     * for group messages and null for C2C, and settle lets the lists update.
     */
    private static void sendText(String sender, TIMConversationType type, String group, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        TIMManager.getInstance().deliver(sender, type, group, msg);
        Host.settle();
    }

    @Test
    public void groupConsultationsShowUnreadAndOpenTheGroupChat() {
        Activity consultations = consultationsEntry(R.id.cons_entry_group);
        RecyclerView list = laidOut(consultations.findViewById(R.id.recycler_list));
        // doctor 7 is in one of the two groups
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李医生、张医生", text(list, 0, R.id.conver_title));

        sendText("doctor8", TIMConversationType.Group, "grpG1", "会诊资料已上传");
        // Lays the list out again so the row rebinds after the new message and its unread count
        // reads 1.
        laidOut(list);
        assertEquals("1", text(list, 0, R.id.conver_unread));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = next();
        assertEquals(GroupConsuChatActivity.class.getName(), chat.getComponent().getClassName());
        // The row click passes the conversation id, the order id, the video flag 4 and a title
        // made of the group's doctors followed by 视频会诊.
        assertEquals("grpG1", chat.getStringExtra("GROUPCONSU_CONVERSATIONID"));
        assertEquals("G1", chat.getStringExtra("GROUPCONSU_ORDERID"));
        assertEquals(4, chat.getIntExtra("IS_SHOW_VIDEO", 0));
        assertEquals("李医生、张医生视频会诊", chat.getStringExtra("title"));
        // the group's record (by the row's order number): its history
        assertEquals("患者血压控制不佳，请会诊", lastText(Host.start(chat)));
    }

    @Test
    public void aPatientsConversationOpensItsChat() {
        consultationsEntry(R.id.cons_entry_patients);
        Intent opened = next();
        assertEquals(IMPatientListActivity.class.getName(), opened.getComponent().getClassName());
        Activity patients = Host.start(opened);
        // The C2C message from patient_01 arrives after the page is open and shows as row 0.
        sendText("patient_01", TIMConversationType.C2C, null, "医生您好");
        RecyclerView list = laidOut(patients.findViewById(R.id.mSmartRecyclerListView));
        assertEquals("patient_01", text(list, 0, R.id.conver_title));

        // the row opens the private chat through RongConsuPageProvider, from the application's context
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = next();
        assertEquals(OnlineChattingActivity.class.getName(), chat.getComponent().getClassName());
        // The intent is started from the application context, so it must carry
        // FLAG_ACTIVITY_NEW_TASK, checked by masking the flags.
        assertTrue((chat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("医生您好", lastText(Host.start(chat)));
    }

    @Test
    public void anEndedConsultationOpensItsChatWithThePatientsAccount() {
        consultationsEntry(R.id.cons_entry_history);
        Intent opened = next();
        assertEquals(InterviewHistoryOfflineActivity.class.getName(), opened.getComponent().getClassName());
        RecyclerView list = laidOut(Host.start(opened).findViewById(R.id.advisory_list));
        // doctor 7's ended consultations, A3 first
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("王五", text(list, 0, R.id.advisory_name));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Host.settle runs before next() so that any work the click starts finishes before the
        // intent is read.
        Host.settle();
        Intent next = next();
        assertEquals(OnlineChattingActivity.class.getName(), next.getComponent().getClassName());
        // The chat's settings travel as a serializable ChatProps under props; the peer and AdmId
        // must come from the ended record A3.
        ChatProps props = (ChatProps) next.getSerializableExtra("props");
        assertEquals("patA3", props.getPeer());
        assertEquals("A3", props.getAdmId());
        Activity chat = Host.start(next);
        // the chat of A3: its case loads (a finished order of the doctor's: prescribing is open)
        assertEquals(true, chat.findViewById(R.id.top_drug).isEnabled());
    }
}
