/*
 * Covers prescribing from a consultation: the category screen, alias search and cart, the western
 * and herbal usage forms, and the CA-signed submission that ends in the chat. The helpers chain
 * the screens. category navigates the select route with an ORDER_ID and starts the recorded
 * intent; search clicks a category and types an alias; add taps a button on each search row whose
 * drug code matches; addForFiveDays fills in the usage form that add opens; resume calls onResume
 * so the search screen reads the cart again. Each new screen is taken from the application's next
 * started intent, so every step must use up the intent the step before it recorded.
 */
package com.tormeria.doctor.medicloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldenia.host.Host;
import com.tormeria.doctor.medicloud.activity.DrugAdviceActivity;
import com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity;
import com.tormeria.doctor.medicloud.activity.news.CommonDrugUsageActivity;
import com.tormeria.doctor.medicloud.activity.news.CommonZCDrugUsageActivity;
import com.tormeria.doctor.medicloud.entity.DrugAdviceItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Prescribing from a consultation: category, drug search and cart, usage forms (western and herbal), the signed submission. */
@RunWith(RobolectricTestRunner.class)
public class PrescribingTest {

    private Activity login;

    @Before
    public void logInFromTheLauncher() throws Exception {
        // EventBus keeps its subscribers in a static instance: earlier tests' screens must not take
        // this test's (sticky) events
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // The field is private, so it is opened by reflection; setting it to null makes the next
        // EventBus.getDefault create a fresh bus, and this has to happen before login registers
        // any screen.
        bus.setAccessible(true);
        bus.set(null, null);
        login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static Intent next() {
        // Robolectric hands out recorded intents oldest first and removes each one it returns; it
        // returns null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** the cart bar's count */
    private static String cart(Activity drugs) {
        // The count is looked up inside worktable_listparent so it is the cart bar's own label.
        return ((TextView) drugs.findViewById(R.id.worktable_listparent).findViewById(R.id.worktable_select_list)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** the category screen as the consultation's prescribe entry opens it, for the order */
    private Activity category(String order) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(com.soldenia.common.byh.global.router.MedicRouter.ELERECEIPE_SELECT).withString("ORDER_ID", order).navigation();
        return Host.start(next());
    }

    private Activity search(Activity category, int categoryView, String alias) {
        category.findViewById(categoryView).performClick();
        Activity drugs = Host.start(next());
        ((EditText) drugs.findViewById(R.id.mediccloud_searchContent)).setText(alias);
        // The search results are read only after Host.settle.
        Host.settle();
        return drugs;
    }

    /** taps the add button of the search row showing the drug */
    private static void add(Activity drugs, String drugCode, int button) {
        RecyclerView rows = drugs.findViewById(R.id.mediccloud_contentRv);
        // A 4000 pixel height gives every search row a view holder; a null holder would throw on
        // the click below.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            DrugAdviceItemBean row = (DrugAdviceItemBean) adapter.getData().get(i);
            // Rows without an item bean are skipped, and every matching row is clicked, so
            // duplicate rows would each be added.
            if (row.getItemListBean() != null && row.getItemListBean().getDrugCode().equals(drugCode)) {
                rows.findViewHolderForAdapterPosition(i).itemView.findViewById(button).performClick();
            }
        }
        Host.settle();
    }

    /** back on the search screen: it re-reads the cart on resume */
    /** adds the drug from the search and confirms its usage form for five days */
    private static void addForFiveDays(Activity drugs, String drugCode) {
        add(drugs, drugCode, R.id.worktable_add);
        // The add button opens the usage form, which is started here from its recorded intent.
        Activity usage = Host.start(next());
        ((EditText) usage.findViewById(R.id.worktable_cycle)).setText("5");
        Host.settle();
        // tvYongFaYongLiang submits the form with the five-day cycle just entered.
        usage.findViewById(R.id.tvYongFaYongLiang).performClick();
        Host.settle();
    }

    private static void resume(Activity drugs) {
        // Nothing resumes the search screen here after the form, so onResume is called directly
        // and the screen reads the cart again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(drugs);
        Host.settle();
    }

    @Test
    public void categoryOpensTheDrugSearchOfThatType() {
        Activity category = category("A5");
        category.findViewById(R.id.zhongyaoyinpian).performClick();
        Intent herbal = next();
        assertEquals(DrugAdviceActivity.class.getName(), herbal.getComponent().getClassName());
        assertEquals("A5", herbal.getStringExtra("ORDER_ID"));
        // DRUG_TYPE is a serialized DrugTypeData: type 3 for herbal pieces here and, below, type 4
        // for western and patent drugs.
        assertEquals(3, ((SelectCategoryDrugActivity.DrugTypeData) herbal.getSerializableExtra("DRUG_TYPE")).getType());

        category.findViewById(R.id.xiyaozhongchengyao).performClick();
        Activity drugs = Host.start(next());
        // currentType is static on the category activity and is set by the click.
        assertEquals(4, SelectCategoryDrugActivity.currentType.getType());
        assertEquals("西药和中成药", text(drugs, R.id.vTitle));
        // The check button stays disabled while the cart is empty.
        assertTrue(!drugs.findViewById(R.id.mediccloud_gocheck).isEnabled());
    }

    @Test
    public void searchByAliasAddsToTheCartAndTheDrawerListsIt() {
        Activity drugs = search(category("A6"), R.id.xiyaozhongchengyao, "amxl");
        RecyclerView rows = drugs.findViewById(R.id.mediccloud_contentRv);
        // The alias matches two drugs.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());

        addForFiveDays(drugs, "D1001");
        assertEquals("添加成功", Host.toast());
        // The toast is read before resume, and the cart count only after it.
        resume(drugs);

        assertEquals("已选中 1 样药品", cart(drugs));
        assertTrue(drugs.findViewById(R.id.mediccloud_gocheck).isEnabled());
        drugs.findViewById(R.id.worktable_listparent).performClick();
        Host.settle();
        Dialog drawer = Host.dialog();
        // The drawer counts kinds of drug, one here, and lists each name over its box count.
        assertEquals("您已选中 1 类药品", ((TextView) drawer.findViewById(R.id.worktable_title)).getText().toString());
        assertTrue(Host.texts(drugs).contains("阿莫西林胶囊\n1盒"));
    }

    @Test
    public void usageFormTakesTheDictionariesAndTheBackendsQuantity() {
        Activity drugs = search(category("A7"), R.id.xiyaozhongchengyao, "阿莫");
        add(drugs, "D1002", R.id.worktable_add);
        Activity usage = Host.start(next());
        assertEquals(CommonDrugUsageActivity.class, usage.getClass());
        // Frequency and route come prefilled from the dictionaries.
        assertEquals("每日三次", text(usage, R.id.worktable_time));
        assertEquals("口服", text(usage, R.id.worktable_usage));

        // 0.375 g three times a day for 5 days = 5.625 g, 4.5 g a box: 2 boxes
        ((EditText) usage.findViewById(R.id.worktable_cycle)).setText("5");
        Host.settle();
        assertEquals("2", text(usage, R.id.worktable_drugNumber));
        // a course of seven days or more asks for its reason
        ((EditText) usage.findViewById(R.id.worktable_cycle)).setText("7");
        Host.settle();
        assertEquals(View.VISIBLE, usage.findViewById(R.id.worktable_reasonParent).getVisibility());
        // days above 31 are refused
        ((EditText) usage.findViewById(R.id.worktable_cycle)).setText("32");
        Host.settle();
        assertEquals("开药天数1-31天", Host.toast());
        // After refusing 32 the field shows 3, which the next check relies on: 1.5 g three times a
        // day for 3 days is 13.5 g, or three 4.5 g boxes.
        assertEquals("3", text(usage, R.id.worktable_cycle));
        // a dose of 1.5 g for 3 days is 3 boxes; 9 boxes are more than the 5 in stock
        ((EditText) usage.findViewById(R.id.worktable_dosage)).setText("1.5");
        Host.settle();
        assertEquals("3", text(usage, R.id.worktable_drugNumber));
        ((EditText) usage.findViewById(R.id.worktable_drugNumber)).setText("9");
        usage.findViewById(R.id.tvYongFaYongLiang).performClick();
        Host.settle();
        // Nine boxes against a stock of five are refused and nothing is added, so the count stays
        // hidden after resume.
        assertEquals("库存不足，最多可开5盒", Host.toast());
        resume(drugs);
        // An empty cart hides the count as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, drugs.findViewById(R.id.worktable_listparent).findViewById(R.id.worktable_select_list).getVisibility());
    }

    @Test
    public void herbalDoseFormAddsTheHerbToTheCart() {
        Activity drugs = search(category("A8"), R.id.zhongyaoyinpian, "hq");
        add(drugs, "H2001", R.id.worktable_add);
        Activity dose = Host.start(next());
        assertEquals(CommonZCDrugUsageActivity.class, dose.getClass());
        assertEquals("黄芪", text(dose, R.id.worktable_drugName));
        // its confirm, 确定, shows on the toolbar
        assertEquals(View.VISIBLE, dose.findViewById(R.id.vRightText).getVisibility());
        assertEquals("确定", text(dose, R.id.vRightText));
        // a dose that is only a point is asked for again
        ((EditText) dose.findViewById(R.id.worktable_dosage)).setText(".");
        dose.findViewById(R.id.vRightText).performClick();
        assertEquals("请输入药品用量", Host.toast());
        ((EditText) dose.findViewById(R.id.worktable_dosage)).setText("10");
        dose.findViewById(R.id.vRightText).performClick();
        Host.settle();
        assertEquals("添加成功", Host.toast());
        // Unlike the western flow, this cart count is checked without calling resume.
        assertEquals("已选中 1 样药品", cart(drugs));
    }

    @Test
    public void theSignedCheckedOrderBecomesAPendingPrescriptionAndTheChatOpens() {
        // the consultation's chat (B1, diagnosed J06.9) gives the prescribing screens its patient and order
        ((com.soldenia.common.byh.provider.IOnlineConsuImPageProvider) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(com.soldenia.common.byh.global.router.OnlineConsultationRouter.ONLINE_CONSU_IMPAGE).navigation(login)).startImPage("B1", "patB1");
        // The chat screen is actually started, not just routed, before prescribing begins for
        // order B1.
        Host.start(next());
        Activity drugs = search(category("B1"), R.id.xiyaozhongchengyao, "amxl");
        addForFiveDays(drugs, "D1001");
        resume(drugs);

        // 去检查: sign with the CA (certificate and stamp set up on the way), submit, confirm
        drugs.findViewById(R.id.mediccloud_gocheck).performClick();
        Activity check = Host.start(next());
        RecyclerView rows = check.findViewById(R.id.worktable_rv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // The check list is laid out so its rows are bound before signing.
        rows.layout(0, 0, 1080, 8000);
        check.findViewById(R.id.vCASign).performClick();
        // The no-certificate dialog's OK downloads the certificate, sets the stamp and signs.
        Host.dialog().findViewById(R.id.mOkBtnView).performClick();
        Host.settle();
        check.findViewById(R.id.checkOk).performClick();
        Host.settle();
        ((androidx.appcompat.app.AlertDialog) Host.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();

        // obtainPresSucc: back to the consultation's chat, the check screen done
        assertTrue(check.isFinishing());
        // Once the check screen is done, the next recorded intent is the chat for B1.
        Intent chat = next();
        assertEquals(com.eltavel.module.onlineoutser.ui.activity.IMPatientChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("B1", chat.getStringExtra("admId"));
        // the order's cart became the prescription
        resume(drugs);
        // Resuming the search screen shows the cart emptied by the submission.
        assertEquals(View.INVISIBLE, drugs.findViewById(R.id.worktable_listparent).findViewById(R.id.worktable_select_list).getVisibility());

        // the doctor's list, newest first: the new prescription's detail, pending review with the cart's drug
        com.soldenia.common.byh.service.HosNodeIns.getInstance().startEleReceipePage();
        Activity list = Host.start(next());
        RecyclerView prescriptions = list.findViewById(R.id.mRv);
        prescriptions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        prescriptions.layout(0, 0, 1080, 2000);
        // Row 0 is the newest prescription, the one just submitted.
        prescriptions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent).performClick();
        Host.settle();
        String detail = Host.texts(list);
        // The expected strings join adjacent texts with newlines, so each substring pins views in
        // screen order.
        assertTrue(detail, detail.contains("待审核\n患者1 男 50岁"));
        assertTrue(detail, detail.contains("上呼吸道感染\n阿莫西林胶囊\n0.25g*24粒\n1盒\n口服 每日三次 一次0.25g"));
    }
}
