/*
 * Robolectric tests that drive the online consultation chat from a signed-in doctor. Each test
 * opens an order detail, follows its next-step button into IMPatientChatActivity, and then checks
 * messages, top-bar button states, follow-up screens and stored data. Before every test,
 * TIMManager is initialized and the doctor signs in through the app, and the activity starts
 * recorded during sign-in are cleared. Helpers lay out RecyclerViews by hand at a width of 1080
 * pixels so view holders exist for lookup. The assertions depend on orders A2, A3 and A4 and the
 * patient accounts patA2 to patA4 as the backend serves them.
 */
package com.eltavel.module.onlineoutser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.news.MedicalRecordActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.module.onlineoutser.ui.activity.DelayActivity;
import com.eltavel.module.onlineoutser.ui.activity.DiaTreaSuggActivity;
import com.eltavel.module.onlineoutser.ui.activity.IMPatientChatActivity;
import com.eltavel.module.onlineoutser.ui.activity.IMRecommendArticleActivity;
import com.eltavel.module.onlineoutser.ui.activity.RefuseActivity;
import com.eltavel.module.onlineoutser.ui.activity.OrderDetailsActivity;
import com.soldenia.common.byh.global.router.OnlineConsultationRouter;
import com.soldenia.common.byh.provider.IOnlineConsuImPageProvider;
import com.soldenia.common.byh.service.PatientInfoProvider;
import com.soldenia.host.Host;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.eltavel.module.onlineoutser.db.HytDatabase;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;
import com.eltavel.module.onlineoutser.im.view.ShapedImageView;
import com.soldenia.backend.Backend;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Activity returned by the sign-in helper. It is the context for the order detail intent and
     * for ARouter navigation.
     */
    private Activity login;

    @Before
    public void logInFromTheLauncher() {
        // the IM of this new process: nobody signed in
        TIMManager.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            // Returning the wrapper itself means any getApplicationContext call on the context
            // handed to init yields this wrapper rather than the test application.
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        // Signs in through the app. The first test then checks that the resulting IM user is
        // doctor1001.
        login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        // Drops the activities queued during sign-in, so the first getNextStartedActivity in a
        // test returns a screen the test itself started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /* the order detail's next step (去咨询 / 查看): accepted by ImPageProvider, then the chat by its route */
    private Activity openChat(String admId) {
        // Starts the detail screen for the given admission id under the extra ADMID_KEY and clicks
        // its next-step button at once.
        Host.start(new Intent(login, OrderDetailsActivity.class).putExtra("ADMID_KEY", admId))
                .findViewById(R.id.online_im_detail_next_step).performClick();
        Host.settle();
        // The click must have queued the chat screen. Any other screen fails here instead of in a
        // later lookup.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMPatientChatActivity.class.getName(), chat.getComponent().getClassName());
        return Host.start(chat);
    }

    /**
     * Measures and lays out the message list at 1080 pixels wide and up to 4000 high so holders
     * get bound. Without that pass, findViewHolderForAdapterPosition returns null. It reads
     * chat_text of the last item, so that item must be a text message.
     */
    private static String lastText(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.im_msg_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        int last = list.getAdapter().getItemCount() - 1;
        return ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.chat_text)).getText().toString();
    }

    /**
     * Counts adapter items with no layout pass. The count includes the case card, which the case
     * card test finds at position 0.
     */
    private static int count(Activity chat) {
        return ((RecyclerView) chat.findViewById(R.id.im_msg_list)).getAdapter().getItemCount();
    }

    @Test
    public void theDoctorsTextIsKeptAndThePatientsReplyShows() {
        // signed in to the IM by the login on the login screen
        assertEquals("doctor1001", TIMManager.getInstance().getLoginUser());
        Activity chat = openChat("A2");
        // the case card only
        assertEquals(1, count(chat));
        // consulting: every top button can be used, the prescription tab is hidden for service type 2
        assertTrue(chat.findViewById(R.id.top_finish).isEnabled());
        assertTrue(chat.findViewById(R.id.top_delay).isEnabled());
        assertEquals(View.GONE, chat.findViewById(R.id.top_drug).getVisibility());

        ((EditText) chat.findViewById(R.id.im_input)).setText("请问发热几天了？");
        // The send is checked three ways: the list's last text, the emptied input, and the last
        // message of the C2C conversation with patA2.
        chat.findViewById(R.id.im_send).performClick();
        Host.settle();
        assertEquals("请问发热几天了？", lastText(chat));
        assertEquals("", ((EditText) chat.findViewById(R.id.im_input)).getText().toString());
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "patA2").getLastMsg();
        assertEquals("请问发热几天了？", ((TIMTextElem) sent.getElement(0)).getText());
        chat.finish();

        // opened again: the sent text is in the history; the patient's reply comes in through the IM
        Activity again = openChat("A2");
        // One case card plus the one text sent before gives 2 when the chat is opened again.
        assertEquals(2, count(again));
        TIMMessage reply = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("两天了");
        reply.addElement(elem);
        // The reply is delivered as coming from patA2 over C2C. After settling, the count goes
        // from 2 to 3 and the last row shows the reply.
        TIMManager.getInstance().deliver("patA2", TIMConversationType.C2C, null, reply);
        Host.settle();
        assertEquals(3, count(again));
        assertEquals("两天了", lastText(again));

        // a refunded order (its detail offers no way in; a push opens it through OnlineConsuImPageProvider): the top buttons are off
        ((IOnlineConsuImPageProvider) ARouter.getInstance().build(OnlineConsultationRouter.ONLINE_CONSU_IMPAGE).navigation(login))
                .startImPage("A4", "patA4");
        // startImPage only queues the chat intent. The test starts that intent itself and checks
        // the top buttons for order A4.
        Activity refunded = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(refunded.findViewById(R.id.top_finish).isEnabled());
        assertFalse(refunded.findViewById(R.id.top_suggestion).isEnabled());
    }

    /** types into the diagnosis search and taps the first result */
    private static void pickDiagnosis(Activity picker, String name) {
        ((EditText) picker.findViewById(R.id.searchView)).setText(name);
        Host.settle();
        RecyclerView found = picker.findViewById(R.id.diagnoResultList);
        // Lays out the result list at exactly 1080 by 2000 pixels so the first result has a bound
        // holder, then clicks that row.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /* the screen a top item opened is left: the chat comes back to the front */
    private static void back(Activity chat) {
        // Calls the chat's onRestart through instrumentation. The button-state assertions that
        // follow each call depend on the chat reloading the order at this point.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(chat);
        Host.settle();
    }

    @Test
    public void delayExtendsTheConsultationAndTheChatReloadsIt() {
        Activity chat = openChat("A2");
        // Each of the two rounds opens DelayActivity for A2, sets seek1 to 10, saves, settles and
        // returns. After the second round, top_delay is off while top_finish stays on.
        for (int round = 0; round < 2; round++) {
            chat.findViewById(R.id.top_delay).performClick();
            Intent opened = next();
            assertEquals(DelayActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("A2", opened.getStringExtra("admId"));
            // getIntExtra defaults to 0 here, so a missing docType extra fails this check instead
            // of passing by chance.
            assertEquals(1, opened.getIntExtra("docType", 0));
            Activity delay = Host.start(opened);
            ((SeekBar) delay.findViewById(R.id.seek1)).setProgress(10);
            delay.findViewById(R.id.save).performClick();
            Host.settle();
            back(chat);
        }
        // extended twice: the order allows no more
        assertFalse(chat.findViewById(R.id.top_delay).isEnabled());
        assertTrue(chat.findViewById(R.id.top_finish).isEnabled());
    }

    @Test
    public void theOpinionIsWrittenOnceAndTheChatReloadsIt() {
        Activity chat = openChat("A2");
        assertTrue(chat.findViewById(R.id.top_suggestion).isEnabled());
        chat.findViewById(R.id.top_suggestion).performClick();
        Intent opened = next();
        assertEquals(DiaTreaSuggActivity.class.getName(), opened.getComponent().getClassName());
        // servType 2 matches the service type the first test relies on when it expects the
        // prescription tab to be hidden.
        assertEquals(2, opened.getIntExtra("servType", 0));
        Activity opinion = Host.start(opened);
        ((EditText) opinion.findViewById(R.id.input_sugg)).setText("多饮水，注意休息。");
        // Saving asks for confirmation in a platform android.app.AlertDialog, and its positive
        // button submits the opinion.
        opinion.findViewById(R.id.vRightText).performClick();
        ((android.app.AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The opinion screen finishes itself after the save. Once the chat restarts, it offers no
        // second opinion.
        assertTrue(opinion.isFinishing());
        back(chat);
        assertFalse(chat.findViewById(R.id.top_suggestion).isEnabled());
    }

    @Test
    public void endingWithARefundAsksForThePasswordAndTheChatReloadsIt() {
        Activity chat = openChat("A2");
        chat.findViewById(R.id.top_exit_money).performClick();
        Intent opened = next();
        assertEquals(RefuseActivity.class.getName(), opened.getComponent().getClassName());
        // The exact JUMP_TYPE value is compared. The default of 0 makes a missing extra fail.
        assertEquals(17460, opened.getIntExtra("JUMP_TYPE", 0));
        Activity refund = Host.start(opened);
        ((EditText) refund.findViewById(R.id.input)).setText("患者要求结束");
        // The reason is submitted through the menu item tv. Unlike the opinion dialog, this
        // confirmation is an AppCompat AlertDialog, and a second AppCompat dialog then asks for
        // the password.
        shadowOf(refund).clickMenuItem(R.id.tv);
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        AlertDialog password = (AlertDialog) Host.dialog();
        ((EditText) password.findViewById(R.id.edt_txt)).setText("123456");
        // The password dialog is confirmed with its negative button, not the positive one. After
        // settling, the refund screen is finishing.
        password.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertTrue(refund.isFinishing());
        back(chat);
        // refunded: nothing more can be done
        assertFalse(chat.findViewById(R.id.top_exit_money).isEnabled());
        assertFalse(chat.findViewById(R.id.top_finish).isEnabled());
    }

    @Test
    public void finishingEndsTheConsultationAndTheChatReloadsIt() {
        Activity chat = openChat("A2");
        // Finishing opens no other screen: one click and a settle update the chat without calling
        // back.
        chat.findViewById(R.id.top_finish).performClick();
        Host.settle();
        // completed: no delay, no ending again; the opinion can still be written
        assertFalse(chat.findViewById(R.id.top_finish).isEnabled());
        assertFalse(chat.findViewById(R.id.top_delay).isEnabled());
        assertTrue(chat.findViewById(R.id.top_suggestion).isEnabled());
    }

    @Test
    public void theCaseCardLeadsTheChatAndThePanelOffersTheRecommendations() {
        Activity chat = openChat("A2");
        RecyclerView list = chat.findViewById(R.id.im_msg_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Position 0 is the case card. It holds the patient's name and the case description, and
        // the label prefix is stripped before comparing.
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李四", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("咳嗽三天，伴低热", ((TextView) card.findViewById(R.id.case_desc)).getText().toString().replace("病情描述：", ""));

        chat.findViewById(R.id.im_more).performClick();
        Host.settle();
        // The recommend-article entry is found by its tag inside the function panel that im_more
        // opens, and it must pass A2 as admId.
        chat.findViewById(R.id.im_func_container).findViewWithTag("articleRecommend").performClick();
        Intent article = next();
        assertEquals(IMRecommendArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("A2", article.getStringExtra("admId"));
    }

    @Test
    public void prescribingWithoutARecordWritesTheRecordFirst() throws Exception {
        // a finished follow-up order of the doctor's with no record yet: the prescription button asks for the record
        Activity chat = openChat("A3");
        // the prescribing screens read the chat's patient through PatientInfoProvider
        String patient = ((PatientInfoProvider) ARouter.getInstance().build("/OnlineConsultationRouter/patientinfo/data/PatientInfoImplProvider").navigation()).getPatientInfo();
        // The provider returns JSON text. The check is two substring matches, on the admission id
        // and the patient account, and the whole text becomes the failure message.
        assertTrue(patient, patient.contains("\"admissionId\":\"A3\"") && patient.contains("\"patImAccount\":\"patA3\""));
        assertTrue(chat.findViewById(R.id.top_drug).isEnabled());
        chat.findViewById(R.id.top_drug).performClick();
        Activity record = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MedicalRecordActivity.class, record.getClass());
        // The record screen must show the patient line with name, sex and age, and then the
        // department, each ending in a newline.
        assertTrue(Host.texts(record), Host.texts(record).contains("王五 男 60\n全科\n"));

        // 保存 asks for the main complaint, then for a diagnosis
        record.findViewById(R.id.vRightText).performClick();
        // Validation runs in order: main complaint first, then diagnosis. Each gap gives its own
        // toast, and saving stops there.
        assertEquals("请输入主诉", Host.toast());
        ((EditText) record.findViewById(R.id.record_main_suit)).setText("咳嗽一周");
        record.findViewById(R.id.vRightText).performClick();
        assertEquals("诊断结果不能为空", Host.toast());

        // two diagnoses picked
        record.findViewById(R.id.record_diagnosis).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity picker = Host.start(pick);
        // Each pick searches and taps the first result. Two picks show on screen joined by a
        // semicolon and space, while the saved record joins them with a bare semicolon.
        pickDiagnosis(picker, "支气管");
        pickDiagnosis(picker, "感染");
        picker.findViewById(R.id.vRightText).performClick();
        // The picker's result code and intent are handed to the record screen explicitly, matched
        // to the intent that started the picker.
        shadowOf(record).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("急性支气管炎; 上呼吸道感染", text(record, R.id.record_diagnosis));

        // the department's template (loaded from the backend) filled in
        record.findViewById(R.id.record_template).performClick();
        Intent fill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity form = Host.start(fill);
        ((EditText) form.findViewById(R.id.dyanmicResultRoot).findViewWithTag("presentIllness")).setText("一周前受凉");
        ((EditText) form.findViewById(R.id.dyanmicResultRoot).findViewWithTag("pastHistory")).setText("无");
        // Template fields are found by tag inside dyanmicResultRoot. The returned text lists each
        // field as a label and value, one per line.
        form.findViewById(R.id.medicalRecordSave).performClick();
        shadowOf(record).receiveResult(fill, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("现病史：一周前受凉\n既往史：无", text(record, R.id.record_template));

        // saved: the backend holds the record, and prescribing goes on at the category screen
        record.findViewById(R.id.vRightText).performClick();
        Host.settle();
        // Saving finishes the record screen and opens the category screen with A3 as ORDER_ID.
        assertTrue(record.isFinishing());
        Intent prescribing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity", prescribing.getComponent().getClassName());
        assertEquals("A3", prescribing.getStringExtra("ORDER_ID"));
        // The stored record is read back from the backend with OkHttp by posting the admission id
        // to queryDocAdvisoryDetail, then taken from data.savedMedicalRecord.
        okhttp3.Request read = new okhttp3.Request.Builder().url(Backend.get().url() + "HYT/netinquiry/admission/queryDocAdvisoryDetail")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"admId\":\"A3\"}")).build();
        com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(new okhttp3.OkHttpClient().newCall(read).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("savedMedicalRecord");
        assertEquals("咳嗽一周", saved.get("mainSuit").getAsString());
        assertEquals("急性支气管炎;上呼吸道感染", saved.get("primaryDiagno").getAsString());
        assertTrue(saved.get("medicalUserFills").getAsString().contains("一周前受凉"));

        // back in the chat, the case has its record: 用药处方 goes straight to prescribing
        back(chat);
        chat.findViewById(R.id.top_drug).performClick();
        // With a record now saved, the second tap goes straight to the same category component,
        // with no record screen in between.
        assertEquals(prescribing.getComponent(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    /**
     * Events received while the test is registered on the default EventBus, kept in the order they
     * arrive.
     */
    private final java.util.List<com.yhaoo.EventModel> events = new java.util.ArrayList<>();

    /**
     * EventBus finds this handler by the annotation, and it is called for every EventModel posted
     * while the test is registered.
     */
    @org.greenrobot.eventbus.Subscribe
    public void on(com.yhaoo.EventModel event) {
        events.add(event);
    }

    /** the app started with the setting naming the doctor's hospital (organ 3) as one that chooses between prescribing online and the HIS's prescription */
    public static class HisHospitalsApp extends com.soldenia.doctor.app.TestSpecialApplication {
        @Override
        public void onCreate() {
            // The property is set before super.onCreate so the application already has organ 3
            // among its hospital ids while it starts up.
            System.setProperty("doctor.his.hospitals", "3");
            super.onCreate();
        }
    }

    @Test
    @org.robolectric.annotation.Config(application = HisHospitalsApp.class)
    public void atAHospitalThatChoosesTheHisPrescriptionIsSynced() {
        // Registration lasts for the whole test. The finally block undoes it and clears the
        // property, so later tests see neither.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        try {
            Activity chat = openChat("A3");
            chat.findViewById(R.id.top_drug).performClick();
            Host.settle();
            // The choice dialog's content view holds a container whose child 1 must be the HIS
            // sync option.
            android.view.ViewGroup choices = (android.view.ViewGroup) ((android.view.ViewGroup) Host.dialog().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("同步HIS处方", ((TextView) choices.getChildAt(1)).getText().toString());
            choices.getChildAt(1).performClick();
            Host.settle();
            assertEquals("同步成功", Host.toast());
            // The first event received must carry the HIS-synced code from Constants.EVENT.
            assertEquals(com.yhaoo.Constants.EVENT.ht_his, events.get(0).getWhta());
            // the choice is kept: the next tap syncs at once, and the backend's refusal is shown
            chat.findViewById(R.id.top_drug).performClick();
            Host.settle();
            // The second tap opens no dialog, and its toast must be the backend's repeat-sync
            // message.
            assertEquals(null, Host.dialog());
            assertEquals("该处方已同步", Host.toast());
        } finally {
            System.clearProperty("doctor.his.hospitals");
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs in Robolectric's native graphics mode, so bitmaps are real when the picture row is
     * bound and drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePatientsPictureShowsAndIsDownloaded() {
        Activity chat = openChat("A2");
        TIMMessage picture = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        // The image element lists only an original-size entry, pointing at a file under files/im
        // on the backend.
        elem.getImageList().add(new TIMImage(TIMImageType.Original, Backend.get().url() + "files/im/tongue.png"));
        picture.addElement(elem);
        TIMManager.getInstance().deliver("patA2", TIMConversationType.C2C, null, picture);
        Host.settle();
        RecyclerView list = chat.findViewById(R.id.im_msg_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        Host.settle();
        int last = list.getAdapter().getItemCount() - 1;
        assertTrue(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.chat_iv) instanceof ShapedImageView);
        // the picture was fetched into the chat's image folder and the message keeps its file
        HytMessage stored = HytDatabase.get().messageDao().getLastMsgByConverId("patA2", com.eltavel.module.onlineoutser.im.IMManager.getUserId());
        assertTrue(stored.getPath(), new File(stored.getPath()).exists());
        assertFalse(HytDatabase.get().imageInfoDao().getByMessageId(stored.getId()).isEmpty());
    }

    @Test
    public void aCommonPhraseFillsTheInput() {
        Activity chat = openChat("A2");
        View pane = chat.findViewById(R.id.im_normal_lang_pane);
        // The phrase pane starts hidden, opens on im_normal_lang, and hides again once a phrase is
        // tapped.
        assertEquals(View.GONE, pane.getVisibility());
        chat.findViewById(R.id.im_normal_lang).performClick();
        assertEquals(View.VISIBLE, pane.getVisibility());
        RecyclerView phrases = pane.findViewById(R.id.quickres_list);
        phrases.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        phrases.layout(0, 0, 1080, phrases.getMeasuredHeight());
        // the default phrases are stored on first use, the newest first
        assertEquals(3, phrases.getAdapter().getItemCount());
        View first = phrases.findViewHolderForAdapterPosition(0).itemView;
        String phrase = ((TextView) first.findViewById(R.id.normal_lang_txt)).getText().toString();
        first.performClick();
        // Tapping a phrase puts exactly its text in the input.
        assertEquals(phrase, ((EditText) chat.findViewById(R.id.im_input)).getText().toString());
        assertEquals(View.GONE, pane.getVisibility());
    }

    /* types the text into the phrase dialog and taps OK */
    private static void phrase(String text) {
        // The phrase dialog is a platform AlertDialog whose custom view is itself the EditText.
        android.app.AlertDialog dialog = (android.app.AlertDialog) Host.dialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    /**
     * Lays out the phrase list so that position 0 has a bound holder, then returns that row.
     */
    private static View firstPhrase(View pane) {
        RecyclerView phrases = pane.findViewById(R.id.quickres_list);
        phrases.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        phrases.layout(0, 0, 1080, phrases.getMeasuredHeight());
        return phrases.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void anAddedPhraseIsEditedTwiceThenDeletedInTheStore() {
        Activity chat = openChat("A2");
        View pane = chat.findViewById(R.id.im_normal_lang_pane);
        chat.findViewById(R.id.im_normal_lang).performClick();
        // The flow adds one phrase, turns on edit mode with setting, edits the first phrase twice,
        // and then deletes it.
        pane.findViewById(R.id.add_quickres).performClick();
        phrase("请多饮水");
        pane.findViewById(R.id.setting).performClick();
        firstPhrase(pane).findViewById(R.id.edt_btn).performClick();
        phrase("请多休息");
        firstPhrase(pane).findViewById(R.id.edt_btn).performClick();
        phrase("请按时复诊");
        com.eltavel.module.onlineoutser.db.dao.NormalLanguDao store = HytDatabase.get().normalLanguDao();
        // checkExsit returns a count. After two edits, neither earlier text remains and the last
        // text is stored once, so each edit replaces the phrase instead of adding one.
        assertEquals(0, store.checkExsit("请多饮水") + store.checkExsit("请多休息"));
        assertEquals(1, store.checkExsit("请按时复诊"));
        firstPhrase(pane).findViewById(R.id.ic_subtraction_view).performClick();
        assertEquals(0, store.checkExsit("请按时复诊"));
    }
}
