package com.soldenia.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.soldenia.doctor.worktable.activity.FrameNotitleActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * A push message on a start after the privacy agreement: the notification, and the screen it opens.
 * The start's crash catcher loops the main looper inside a message, as on a phone, so the main
 * thread runs apart from the test's.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class PushTest {

    @BeforeClass
    public static void agreedOnAnEarlierStart() {
        System.setProperty("doctor.privacy.agreed", "true");
    }

    @AfterClass
    public static void forget() {
        System.clearProperty("doctor.privacy.agreed");
    }

    @Test
    public void aReviewPushIsNotifiedAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the push SDK starts on its own thread; the crash catcher is set up after the callback
        long end = System.currentTimeMillis() + 20000;
        while (RxJavaPlugins.getErrorHandler() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        UMessage message = new UMessage();
        message.title = "审核通过";
        message.text = "处方已审核通过";
        message.extra.put("actionCode", "shtg");
        message.extra.put("businessType", "0");
        message.extra.put("id", "m9");
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> PushAgent.getInstance(app).deliver(message));

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("审核通过", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(FrameNotitleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m9", open.getStringExtra("id"));
        String[] title = new String[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            Activity page = Robolectric.buildActivity(FrameNotitleActivity.class, open).setup().get();
            title[0] = ((TextView) page.findViewById(com.soldenia.doctor.worktable.R.id.vTitle)).getText().toString();
        });
        assertEquals("订单详情", title[0]);

        // push code 106 is taken without a notification
        message.extra.put("pushCode", "106");
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> PushAgent.getInstance(app).deliver(message));
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }
}
