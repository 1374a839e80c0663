/*
 * Checks the patients' IM conversation list against messages injected into the IM. The @Before
 * step logs in and clears the recorded activities. patients() starts IMPatientListActivity
 * directly and returns its list, and row() lays the list out before taking a row. One test follows
 * a C2C conversation from its first message to its deletion through the handler found by ARouter
 * path; the other checks a muted group's row.
 */
package com.eltavel.module.onlineoutser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.module.onlineoutser.ui.activity.IMPatientListActivity;
import com.soldenia.common.byh.provider.IImMsgHandlerProvider;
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
public class NormalImListTest {

    /**
     * The activity returned by login, used as the context for starting the list page.
     */
    private Activity main;

    @Before
    public void logInFromTheLauncher() {
        main = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** the page of the patients' IM conversations (reached from 在线咨询与复诊, see ImListsTest) */
    private RecyclerView patients() {
        // Starts the page directly from main instead of walking through the work table.
        return Host.start(new Intent(main, IMPatientListActivity.class)).findViewById(R.id.mSmartRecyclerListView);
    }

    /** the patient's side of the IM sends a text to the doctor */
    private static void patientSends(String patient, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // C2C messages have no group, so the group argument is null.
        TIMManager.getInstance().deliver(patient, TIMConversationType.C2C, null, msg);
        Host.settle();
    }

    /**
     * Measures and lays out the list before each lookup, so the holder at position exists after
     * the data changes.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheImsConversationAndAPatientsNewMessage() {
        // Fails with the given message if login left the IM without a logged-in user.
        assertNotNull("IM logged in", TIMManager.getInstance().getLoginUser());
        patientSends("patient_01", "医生您好");

        RecyclerView list = patients();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("patient_01", text(row(list, 0), R.id.conver_title));
        assertEquals("医生您好", text(row(list, 0), R.id.conver_last_msg));

        // a later message reaches the app's listener and updates the row
        patientSends("patient_01", "头痛三天了");
        // A second message from the same patient updates the existing row instead of adding one,
        // so the count stays 1.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("头痛三天了", text(row(list, 0), R.id.conver_last_msg));
        // conver_shield is hidden for a conversation that is not muted.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.conver_shield).getVisibility());

        // deleting the conversation through the routed handler (as the friend-deleted push does;
        // push starts only on the next app start after the agreement) removes the row
        ((IImMsgHandlerProvider) ARouter.getInstance().build("/msghandler/immsg/ImMsgHandlerProvider").navigation())
                .deleteConversation("patient_01");
        Host.settle();
        // The same list object drops to 0 rows once the handler has run and settle has finished.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aGroupMutedInTheImShowsAsMuted() {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("会诊开始");
        msg.addElement(elem);
        TIMManager.getInstance().deliver("doctor_09", TIMConversationType.Group, "group_01", msg);
        // The group is muted after the message arrives and before settle, so the page sees it as
        // muted when it loads.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group_01").setMuted(true);
        Host.settle();

        RecyclerView list = patients();
        // Row 0 is the group conversation, the only one delivered in this test, and its shield
        // view is visible.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.conver_shield).getVisibility());
        assertEquals("会诊开始", text(row(list, 0), R.id.conver_last_msg));
    }
}
