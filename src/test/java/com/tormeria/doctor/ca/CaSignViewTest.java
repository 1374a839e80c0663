/*
 * Exercises CaSignView, the prescription signing footer, in a plain AppCompatActivity. With a
 * logged-in HT doctor it sets up the CA certificate and stamp and then signs; without a login it
 * leads to a hand-drawn signature pad. Each test builds its screen through footer, which also
 * registers the test on the default EventBus, so every ToSignEntityResult posted is added to
 * results. tearDown unregisters and destroys the screen, so the shared static bus keeps no
 * subscriber from one test into the next.
 */
package com.tormeria.doctor.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.soldenia.doctor.LogIn;
import com.soldenia.host.Host;
import com.tormeria.doctor.ca.activity.CAActivity;
import com.tormeria.doctor.ca.entity.ObtainPresEntity;
import com.tormeria.doctor.ca.entity.RecipeEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import cn.org.bjca.signet.coss.component.core.utils.HashUtils;

@RunWith(RobolectricTestRunner.class)
public class CaSignViewTest {

    /**
     * Signed prescriptions posted on the bus, in arrival order; each signing is expected to add
     * exactly one.
     */
    private final List<ObtainPresEntity> results = new ArrayList<>();
    private ActivityController<AppCompatActivity> screen;

    /**
     * EventBus finds this handler by its annotation once footer has called register(this), and the
     * parameter type picks which posts it gets.
     */
    @Subscribe
    public void onSigned(Event.ToSignEntityResult result) {
        results.add(result.getResult());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // screen is assigned only in footer, so every test must call footer before tearDown runs.
        screen.pause().stop().destroy();
    }

    private CaSignView footer() {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CaSignView view = new CaSignView(screen.get());
        // The view is bound to the same activity whose dialogs and started intents the tests
        // inspect later.
        view.bindActivity(screen.get());
        screen.get().setContentView(view);
        // Registering last keeps results empty while the view is being built.
        EventBus.getDefault().register(this);
        return view;
    }

    @Test
    public void loggedInHtDoctorSetsUpCaAndSignsThePrescription() throws Exception {
        LogIn.doctor();
        CaSignView view = footer();
        RecipeEntity recipe = new RecipeEntity();
        recipe.setDiagnose("上呼吸道感染");
        recipe.setRemark("多饮水");
        // The posted result's diagnostic and unique id are derived from this recipe, as the
        // assertions below show.
        view.signEntity(recipe);
        Host.settle();
        // HT platform with a logged-in doctor: the CA panel
        assertEquals(View.VISIBLE, view.findViewById(R.id.sign_ca).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.sign_self).getVisibility());

        // no certificate yet: the no-CA dialog, whose button downloads it, sets the stamp and signs
        view.findViewById(R.id.vCASign).performClick();
        assertTrue(Host.texts(screen.get()).contains("您还没有下载CA证书或设置签章"));
        Host.dialog().findViewById(R.id.mOkBtnView).performClick();
        Host.settle();

        assertEquals(1, results.size());
        ObtainPresEntity signed = results.get(0);
        // The stamp is a file: URI set during the dialog's flow and passed unchanged as the signed
        // entity's doctor sign.
        assertTrue(view.getStamp().startsWith("file:"));
        assertEquals(view.getStamp(), signed.getDoctorSign());
        assertEquals("上呼吸道感染", signed.getDiagnostic());
        assertEquals("HYT", signed.getAppCode());
        // The expected unique id is the SDK hash of the recipe's Gson JSON in UTF-8, so changing
        // any recipe field changes it.
        String taskId = HashUtils.hash(new Gson().toJson(recipe).getBytes(StandardCharsets.UTF_8));
        assertEquals(taskId, signed.getUniqueId());
        // After a successful signing the sign button is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.vCASign).getVisibility());

        // the SDK's signature over the task id verifies with the certificate's key
        SharedPreferences sdk = screen.get().getSharedPreferences("bjca_sdk", 0);
        // An X.509 EC public key checked with SHA256withECDSA must match how the SDK signed, or
        // verify returns false.
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(
                new X509EncodedKeySpec(Base64.decode(sdk.getString("publicKey", ""), Base64.NO_WRAP))));
        verifier.update(taskId.getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.decode(sdk.getString("sign_" + taskId, ""), Base64.NO_WRAP)));

        // giving the CA stamp up for handwriting drops it: no stamp until the doctor signs by hand
        view.findViewById(R.id.update_ca).performClick();
        ((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.sign_self).getVisibility());
        assertNull(view.getStamp());
    }

    @Test
    public void withoutHtLoginTheDoctorSignsByHand() {
        CaSignView view = footer();
        assertEquals(View.VISIBLE, view.findViewById(R.id.sign_self).getVisibility());
        // Self mode is forced before the title is set that the pad later shows.
        view.enforceSwitch(CaSignView.Type.Self);
        view.setSelfTitle("处方签名");
        view.findViewById(R.id.vSelfSign).performClick();

        // The click only records the intent, so the pad is built from it here in order to drive
        // its views.
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        AppCompatActivity pad = Robolectric.buildActivity(CAActivity.class, next).setup().get();
        assertTrue(Host.texts(pad).contains("处方签名"));
        View board = ((ViewGroup) pad.findViewById(R.id.vPad)).getChildAt(0);
        // Down, move and up, all with downTime 0, form one stroke from (10,10) to (120,60) on the
        // pad's board view.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 60, 0));
        pad.findViewById(R.id.vConfirm).performClick();
        Host.settle();

        // Confirming finishes the pad, and the footer receives its stamp through the bus result.
        assertTrue(pad.isFinishing());
        assertEquals(1, results.size());
        assertNotNull(view.getStamp());
        assertTrue(view.getStamp().startsWith("file:"));
        assertEquals(view.getStamp(), results.get(0).getDoctorSign());
        assertEquals(View.VISIBLE, view.findViewById(R.id.sign_self).getVisibility());
    }
}
