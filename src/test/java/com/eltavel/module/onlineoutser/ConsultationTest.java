/*
 * Robolectric tests that drive the online consultation screens after logging in through the app:
 * the order list, order details, the refuse and accept providers, opinion templates, consultation
 * extension, the refuse page's opinion, refund and appeal modes, and the transfer page. Each test
 * starts a screen with Host.start, acts on it through clicks, menu items or touch events, calls
 * Host.settle, and then reads view text, toasts, preferences or the next started intent. Order
 * state changed inside one test is seen by later screens in that test, so a reload of the details
 * page shows the result of an earlier action.
 */
package com.eltavel.module.onlineoutser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.provider.EndConsuImplProvider;
import com.eltavel.module.onlineoutser.provider.ImPageProvider;
import com.eltavel.module.onlineoutser.data.res.SuggModelItemRes;
import com.eltavel.module.onlineoutser.ui.activity.ConsListActivity;
import com.eltavel.module.onlineoutser.ui.activity.EdtSuggModelActivity;
import com.eltavel.module.onlineoutser.ui.view.DiaSuggView;
import com.eltavel.module.onlineoutser.vp.present.DiaSuggPresent;
import com.soldenia.common.base.ResponseBody;
import java.util.ArrayList;
import java.util.List;
import com.eltavel.module.onlineoutser.ui.activity.OrderDetailsActivity;
import com.eltavel.module.onlineoutser.ui.activity.DelayActivity;
import com.eltavel.module.onlineoutser.ui.activity.RefuseActivity;
import com.eltavel.module.onlineoutser.ui.activity.TransferActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import com.soldenia.host.Host;
import com.soldenia.util.common.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    /**
     * Activity returned by the login flow; it serves as the context for most intents the tests
     * build.
     */
    private Activity login;

    @Before
    public void logInFromTheLauncher() {
        // JUnit runs this before every test, so each test starts logged in.
        login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        // Drops whatever the login flow queued, so a later getNextStartedActivity call returns a
        // launch made by the test itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * A RecyclerView creates view holders only after measure and layout, so without this
     * findViewHolderForAdapterPosition returns null; the width is exactly 1080 and the height at
     * most 4000, so only rows that fit in that height get holders.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void consultListPagesTheDoctorsOrdersAndSwitchesOffline() {
        Activity list = Host.start(new Intent(login, ConsListActivity.class));
        RecyclerView orders = list.findViewById(R.id.consOrderList);
        // The list opens with 10 orders, and the stored status starts at 1.
        assertEquals(10, orders.getAdapter().getItemCount());
        assertEquals(1, SPUtils.getSharedIntData(list, "OFFICES_STATUS"));

        // the status icon opens the popup; the second row goes offline
        list.findViewById(R.id.vRightImage).performClick();
        // Robolectric records the most recent popup window shown, which here is the status popup
        // opened by the click above.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = laidOut(popup.getContentView().findViewById(R.id.popListView));
        // The first popup row carries the selected mark, matching the stored status 1 read
        // earlier.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_selected).getVisibility());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.settle();
        // Picking the second row changes the stored status from 1 to -1, which the test name
        // treats as going offline.
        assertEquals(-1, SPUtils.getSharedIntData(list, "OFFICES_STATUS"));

        // tapping a row opens its order details
        laidOut(orders).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A2", next.getStringExtra("ADMID_KEY"));
    }

    @Test
    public void orderDetailsShowsTheOrdersState() {
        Intent intent = new Intent(login, OrderDetailsActivity.class).putExtra("ADMID_KEY", "A2");
        Activity detail = Host.start(intent);
        assertEquals("咨询详情", ((TextView) detail.findViewById(R.id.vTitle)).getText().toString());
        // Order A2 is in consultation: the card number shows masked, the next-step button reads
        // 去咨询, and the countdown starts with 01: hours.
        assertEquals("咨询中", ((TextView) detail.findViewById(R.id.status)).getText().toString());
        assertEquals("就诊卡：6******6", ((TextView) detail.findViewById(R.id.cardNo)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.online_im_detail_next_step_root).getVisibility());
        assertEquals("去咨询", ((TextView) detail.findViewById(R.id.online_im_detail_next_step)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.statusDesc)).getText().toString().startsWith("距咨询结束 01:"));

        // Order A4 is refunded, so the next-step area is hidden and the description gives the
        // refund wording instead of a countdown.
        Activity refunded = Host.start(new Intent(login, OrderDetailsActivity.class).putExtra("ADMID_KEY", "A4"));
        assertEquals(View.GONE, refunded.findViewById(R.id.online_im_detail_next_step_root).getVisibility());
        assertEquals("咨询已退款，费用原路退回", ((TextView) refunded.findViewById(R.id.statusDesc)).getText().toString());
    }

    /**
     * Opens a fresh details screen for the given order id, so each call shows the order's current
     * state.
     */
    private Activity details(String admId) {
        return Host.start(new Intent(login, OrderDetailsActivity.class).putExtra("ADMID_KEY", admId));
    }

    private static String status(Activity detail) {
        return ((TextView) detail.findViewById(R.id.status)).getText().toString();
    }

    /* the providers the detail screen reaches by route, made here as ARouter makes them */
    @Test
    public void anOrderRefusedOrAcceptedHasItsNewStateOnReload() {
        OrderDetailsActivity waiting = (OrderDetailsActivity) details("A1");
        assertEquals("待接诊", status(waiting));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.online_im_detail_referral_root).getVisibility());
        // The provider is built and set up by hand, init and then registerHttpLoad, before
        // refuseAndExitMoney is called.
        EndConsuImplProvider end = new EndConsuImplProvider();
        end.init(waiting);
        end.registerHttpLoad(waiting);
        // One-element array, because the lambda can only write to an effectively final variable.
        boolean[] done = {false};
        end.refuseAndExitMoney("A1", "不在本科室诊治范围", () -> done[0] = true);
        Host.settle();
        assertTrue(done[0]);
        // Reloading A1 after the refusal shows 已退款 and hides the referral area that the waiting
        // order showed.
        Activity refused = details("A1");
        assertEquals("已退款", status(refused));
        assertEquals(View.GONE, refused.findViewById(R.id.online_im_detail_referral_root).getVisibility());

        // a refused order can't be refused again: the screen is told why
        done[0] = false;
        end.refuseAndExitMoney("A1", "再次拒绝", () -> done[0] = true);
        Host.settle();
        // The callback is not run on the second refusal; the reason reaches the user only as a
        // toast.
        assertEquals(false, done[0]);
        assertEquals("该单据不能拒绝", Host.toast());

        assertEquals("待接诊", status(details("A5")));
        ImPageProvider im = new ImPageProvider();
        // This provider is set up with the application context rather than an activity.
        im.init(RuntimeEnvironment.getApplication());
        im.startImPage("A5", "patA5");
        Host.settle();
        // accepted, then the chat opens through its route
        assertEquals("com.eltavel.module.onlineoutser.ui.activity.IMPatientChatActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A5 went from 待接诊 to 咨询中 once accepted through startImPage.
        Activity accepted = details("A5");
        assertEquals("咨询中", status(accepted));
        assertEquals("去咨询", ((TextView) accepted.findViewById(R.id.online_im_detail_next_step)).getText().toString());
    }

    /* the doctor's templates as the opinion screen's presenter loads them */
    private static List<String> templates() {
        List<String> names = new ArrayList<>();
        DiaSuggPresent present = new DiaSuggPresent();
        present.attachView(new DiaSuggView() {
            @Override public void resModelBuildEdt(ResponseBody<Object> res) { }
            @Override public void bindDiaSuggList(List<SuggModelItemRes> list) {
                for (SuggModelItemRes item : list) names.add(item.getTemplateName() + ":" + item.getTemplateContent());
            }
            @Override public void showErr(String msg) { }
        });
        present.getpatientnetinquiryorders("7");
        Host.settle();
        return names;
    }

    @Test
    public void aNewOpinionTemplateIsSavedAndAnEditReplacesIt() {
        // Type 0 opens the editor in create mode, titled 新建模板.
        Activity edit = Host.start(new Intent(login, EdtSuggModelActivity.class).putExtra("SUGG_MODEL_TYPE", 0));
        assertEquals("新建模板", ((TextView) edit.findViewById(R.id.vTitle)).getText().toString());
        ((EditText) edit.findViewById(R.id.mModelNameEdtView)).setText("高血压随访");
        // Saving with a name but no content is refused with a toast and nothing is sent.
        edit.findViewById(R.id.vRightText).performClick();
        assertEquals("请输入模板内容", Host.toast());
        ((EditText) edit.findViewById(R.id.mModelContentEdtView)).setText("每日早晚测血压并记录。");
        // The counter view reads "10" once the name and content are both filled in.
        assertEquals("10", ((TextView) edit.findViewById(R.id.mModelNameNumView)).getText().toString());
        edit.findViewById(R.id.vRightText).performClick();
        Host.settle();
        assertEquals("保存成功", Host.toast());
        assertTrue(edit.isFinishing());
        // Each templates() call builds a new presenter and reloads, so these two checks see the
        // saved list after the save.
        assertEquals(3, templates().size());
        assertTrue(templates().contains("高血压随访:每日早晚测血压并记录。"));

        // Stands in for the template being edited; only the id, name and content are set before it
        // goes into the intent.
        SuggModelItemRes first = new SuggModelItemRes();
        first.setId(1);
        first.setTemplateName("上呼吸道感染");
        first.setTemplateContent("多饮水");
        // Type 1 opens the editor on the passed template.
        Activity change = Host.start(new Intent(login, EdtSuggModelActivity.class)
                .putExtra("SUGG_MODEL_TYPE", 1).putExtra("SUGG_MODEL_DATA_TYPE", first));
        ((EditText) change.findViewById(R.id.mModelContentEdtView)).setText("多饮水，三天后复诊。");
        change.findViewById(R.id.vRightText).performClick();
        Host.settle();
        assertTrue(templates().contains("上呼吸道感染:多饮水，三天后复诊。"));
        // The count stays at 3 after the edit, so the change replaced the existing entry rather
        // than adding one.
        assertEquals(3, templates().size());
    }

    /* a finger put down and lifted at the right end of the bar */
    private static void dragToTheEnd(SeekBar bar) {
        long now = SystemClock.uptimeMillis();
        // x lies 10 pixels past the bar's right edge, so the touch lands beyond the end of the
        // bar.
        float x = bar.getWidth() + 10, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down event's position and comes 50 ms later, so the bar sees a
        // tap at that point.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aConsultationIsExtendedAndItsNewEndTimeShows() {
        Activity delay = Host.start(new Intent(login, DelayActivity.class).putExtra("admId", "A2").putExtra("servType", 2));
        assertEquals("咨询延长", delay.getTitle().toString());
        // Before any change A2 has 01:5x left and 17 messages left.
        assertTrue(text(delay, R.id.mTimeSurPlusView).startsWith("咨询时间剩余 01:5"));
        assertEquals("消息条数剩余17条", text(delay, R.id.mNumSurplusView));

        dragToTheEnd(delay.findViewById(R.id.seek1));
        dragToTheEnd(delay.findViewById(R.id.seek2));
        // Both bars dragged to the end add one hour and 20 messages: 01:5x becomes 02:5x and 17
        // becomes 37.
        assertTrue(text(delay, R.id.mTimeSurPlusView).startsWith("咨询时间剩余 02:5"));
        assertEquals("消息条数剩余37条", text(delay, R.id.mNumSurplusView));
        delay.findViewById(R.id.save).performClick();
        Host.settle();
        assertEquals("延长成功", Host.toast());
        // read back: the new end time, nothing more to add
        assertTrue(text(delay, R.id.mTimeSurPlusView).startsWith("咨询时间剩余 02:5"));
        // After the extension the first bar's max is 0, so nothing more can be added.
        assertEquals(0, ((SeekBar) delay.findViewById(R.id.seek1)).getMax());
        // A new details screen for A2 shows the same later end time, so the extension was stored.
        assertTrue(text(details("A2"), R.id.statusDesc).startsWith("距咨询结束 02:5"));

        // A second save with nothing left to add closes the page.
        delay.findViewById(R.id.save).performClick();
        assertTrue(delay.isFinishing());
    }

    /**
     * Opens the refuse page in the mode given by jumpType; the tests tell the modes apart by the
     * page title, and dealSeq is built as "S-" plus the order id.
     */
    private static Activity refuse(int jumpType, String admId) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), RefuseActivity.class)
                .putExtra("JUMP_TYPE", jumpType).putExtra("admId", admId)
                .putExtra("servType", 2).putExtra("dealSeq", "S-" + admId));
    }

    /* types the text, taps 提交 and confirms */
    private static void submit(Activity page, String text) {
        ((EditText) page.findViewById(R.id.input)).setText(text);
        // R.id.tv is the menu item that submits; its confirm dialog is accepted with the positive
        // button.
        shadowOf(page).clickMenuItem(R.id.tv);
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    @Test
    public void aTreatmentOpinionIsSent() {
        Activity page = refuse(17459, "A2");
        assertEquals("诊疗意见", page.getTitle().toString());
        // Submitting with empty input only shows a toast asking for the opinion.
        shadowOf(page).clickMenuItem(R.id.tv);
        assertEquals("请填写诊疗意见", Host.toast());
        submit(page, "多饮水，按时服药。");
        // The counter counts characters typed: "多饮水，按时服药。" has 9 of them, shown against the limit
        // of 400.
        assertEquals("9/400", text(page, R.id.hint));
        assertEquals("操作成功", Host.toast());
        assertTrue(page.isFinishing());

        // Order C1 is rejected as not the logged-in doctor's own order, so the page stays open.
        Activity other = refuse(17459, "C1");
        submit(other, "多饮水");
        assertEquals("不是本人的单据", Host.toast());
        assertEquals(false, other.isFinishing());
    }

    /* the password dialog's 确定 */
    private static void password(String pwd) {
        AlertDialog dialog = (AlertDialog) Host.dialog();
        ((EditText) dialog.findViewById(R.id.edt_txt)).setText(pwd);
        // In this dialog 确定 is on the negative button slot, so that button is the one clicked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
    }

    @Test
    public void aRefundRequestNeedsTheLoginPassword() {
        Activity page = refuse(17460, "A2");
        assertEquals("退款申请", page.getTitle().toString());
        submit(page, "患者要求退款");
        // A wrong password leaves the page open, so the same page can be submitted again.
        password("000000");
        assertEquals("密码错误", Host.toast());
        assertEquals(false, page.isFinishing());

        submit(page, "患者要求退款");
        password("123456");
        assertEquals("拒绝成功", Host.toast());
        assertTrue(page.isFinishing());
        // A successful refund finishes the page with RESULT_OK, and A2 then reloads as 已退款.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("已退款", status(details("A2")));
    }

    @Test
    public void anAppealIsTakenOncePerService() {
        Activity page = refuse(17461, "A4");
        assertEquals("申诉", page.getTitle().toString());
        submit(page, "患者已接受诊疗，申请复核退款");
        assertTrue(page.isFinishing());

        // A second appeal on the same service is rejected with a toast and the page stays open.
        Activity again = refuse(17461, "A4");
        submit(again, "再次申诉");
        assertEquals("该服务已提交过申诉", Host.toast());
        assertEquals(false, again.isFinishing());
    }

    @Test
    public void theTransferPageOpensTheConsultationList() {
        Activity list = Host.start(new Intent(login, TransferActivity.class));
        // Host.start returns a ConsListActivity here, so starting the transfer page ends on the
        // consultation list.
        assertEquals(ConsListActivity.class, list.getClass());
    }
}
