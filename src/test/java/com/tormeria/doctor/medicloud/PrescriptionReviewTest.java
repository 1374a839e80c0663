package com.tormeria.doctor.medicloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soldenia.host.Host;
import com.tormeria.doctor.ca.activity.SignActivity;
import com.tormeria.doctor.medicloud.activity.PrescriptionReviewDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionReviewTest {

    private Activity login;

    @Before
    public void logInFromTheLauncher() {
        login = com.soldenia.doctor.LogIn.throughTheApp("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private Activity open(String mainId) {
        return Host.start(new Intent(login, PrescriptionReviewDetailActivity.class).putExtra("XID", mainId));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the CA signing screen the review opened: confirm signs with the doctor's certificate */
    private static void signOnTheCaScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        Activity sign = Host.start(next);
        sign.findViewById(com.tormeria.doctor.ca.R.id.vConfirm).performClick();
        Host.settle();
    }

    @Test
    public void pharmacistPassesOnePrescriptionAndReturnsAnotherWithAReason() {
        Activity screen = open("m100");
        assertEquals("待审核", text(screen, R.id.statusTitle));
        assertEquals("何平  男  45岁", text(screen, R.id.mediccloud_name));
        assertEquals("P20240100", text(screen, R.id.mediccloud_cardId));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mediccloud_bottom_view).getVisibility());

        screen.findViewById(R.id.accept).performClick();
        signOnTheCaScreen();
        // reloaded from the backend: passed, no more actions
        assertEquals("合理", text(screen, R.id.statusTitle));
        assertEquals(View.GONE, screen.findViewById(R.id.mediccloud_bottom_view).getVisibility());

        Activity other = open("m101");
        other.findViewById(R.id.refuse).performClick();
        Host.settle();
        AlertDialog reason = (AlertDialog) Host.dialog();
        // an empty reason is refused
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("请输入原因", Host.toast());
        editText(reason.getWindow().getDecorView()).setText("剂量过大");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        signOnTheCaScreen();
        assertEquals("不合理", text(other, R.id.statusTitle));
        assertEquals("剂量过大", text(other, R.id.statusDesc));
        assertEquals(View.GONE, other.findViewById(R.id.mediccloud_bottom_view).getVisibility());
    }
}
