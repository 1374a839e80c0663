/*
 * Checks the written-sign upload screen, opened by route with orderId o1. Committing without a
 * photo is refused, a photo picked from the album changes the upload button's label, and
 * committing then uploads it. The page finishes with RESULT_OK and the returned address under
 * "url".
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.doctor.LogIn;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UploadPatientSignTest {

    @Test
    public void pickedPhotoIsUploadedAndItsUrlHandedBack() throws Exception {
        LogIn.throughTheApp("13800000000");
        Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ARouter.getInstance().build(WorkTableRouter.COMMON_WRITEN_SIGN).withString("orderId", "o1").navigation();
        Activity activity = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View page = activity.findViewById(R.id.vCommit).getRootView();

        // nothing picked yet: no upload
        page.findViewById(R.id.vCommit).performClick();
        // Without a photo the commit only shows this toast, and nothing is uploaded.
        assertEquals("请选择照片", Host.toast());

        // camera permission granted, the album gives back one photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.findViewById(R.id.vUploadImage).performClick();
        Host.dialog().findViewById(R.id.byh_select_album).performClick();
        // The file is written to the activity's cache directory before the pick result is
        // delivered, so the page can read the Uri it receives.
        File photo = new File(activity.getCacheDir(), "sign.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        ShadowActivity shadow = shadowOf(activity);
        // The album pick is started for a result through the activity. It is answered with
        // RESULT_OK and the file's Uri as data, the single-image form of a picker's reply.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.settle();
        assertEquals("重新上传照片", PersonalCentre.text(page, R.id.vUploadImage));

        // commit uploads it; the backend's address comes back as the page's result
        page.findViewById(R.id.vCommit).performClick();
        Host.settle();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Only the end of the address is compared because its start comes from the backend. The
        // path carries the orderId o1 given to the route.
        assertTrue(shadow.getResultIntent().getStringExtra("url").endsWith("files/sign/o1_5.jpg"));
        assertTrue(activity.isFinishing());
    }
}
