package com.eltavel.module.onlineoutser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.im.other.ChatProps;
import com.eltavel.module.onlineoutser.ui.activity.OnlineChattingActivity;
import com.eltavel.module.onlineoutser.ui.fragment.OfflineTabFragment;
import com.eltavel.module.onlineoutser.ui.fragment.TencConverListFragment;
import com.soldenia.common.byh.provider.UserSignProvider;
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

    private Activity main;

    @Before
    public void logInFromTheLauncher() {
        // the lists (which no screen hosts yet) go on the login screen
        main = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        UserSignProvider.getInstance().reqTecentUserSign(null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private RecyclerView show(Fragment fragment, int listId) {
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        Host.settle();
        RecyclerView list = main.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void groupConsultationsShowUnreadAndOpenTheGroupChat() {
        RecyclerView list = show(TencConverListFragment.createFragment(), R.id.recycler_list);
        // doctor 7 is in one of the two groups
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李医生、张医生", text(list, 0, R.id.conver_title));

        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("会诊资料已上传");
        msg.addElement(elem);
        TIMManager.getInstance().deliver("doctor8", TIMConversationType.Group, "grpG1", msg);
        Host.settle();
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals("1", text(list, 0, R.id.conver_unread));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.eltavel.module.onlineoutser.ui.activity.GroupConsuChatActivity", chat.getComponent().getClassName());
        assertEquals("grpG1", chat.getStringExtra("GROUPCONSU_CONVERSATIONID"));
        assertEquals("G1", chat.getStringExtra("GROUPCONSU_ORDERID"));
        assertEquals(4, chat.getIntExtra("IS_SHOW_VIDEO", 0));
        assertEquals("李医生、张医生视频会诊", chat.getStringExtra("title"));
    }

    @Test
    public void anEndedConsultationOpensItsChatWithThePatientsAccount() {
        RecyclerView list = show(OfflineTabFragment.Companion.newInstance(), R.id.advisory_list);
        // doctor 7's ended consultations, A3 first
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("王五", text(list, 0, R.id.advisory_name));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnlineChattingActivity.class.getName(), next.getComponent().getClassName());
        ChatProps props = (ChatProps) next.getSerializableExtra("props");
        assertEquals("patA3", props.getPeer());
        assertEquals("A3", props.getAdmId());
        Activity chat = Host.start(next);
        // the chat of A3: its case loads (a finished order of the doctor's: prescribing is open)
        assertEquals(true, chat.findViewById(R.id.top_drug).isEnabled());
    }
}
