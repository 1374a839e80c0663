/*
 * Walks the handwritten-report screen for a remote consultation. The consultation state is set
 * through the ver-status service before the report route opens. Album images then fill a grid that
 * ends with an add tile, one image is deleted, and commit uploads the rest and closes the page.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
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
public class UploadReportWriteTest {

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.vRecyclerView);
        rv.measure(0, 0);
        // The list is measured and laid out on every call, so view holders exist for the positions
        // the test reads after each change to the grid.
        rv.layout(0, 0, 1080, 300);
        return rv;
    }

    private static Uri photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // Each name gives a separate three-byte file in the cache directory, so the two picks are
        // distinct Uris.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return Uri.fromFile(file);
    }

    @Test
    public void reportImagesAreUploadedForARemoteConsultation() throws Exception {
        LogIn.throughTheApp("13800000000");
        Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the work table marks a remote consultation (4626) before it opens the reports
        ((IUpdateVerStatus) ARouter.getInstance().build("/VerloginRouter/service_update/SERVICE_UPDATE_VER_STATUS").navigation())
                .changeConsuStatus(RuntimeEnvironment.getApplication(), 4626);
        // The route carries the order c1 and orderType 2, and the title check below confirms the
        // handwritten-report page opened.
        ARouter.getInstance().build(WorkTableRouter.CONSULATION_REPORT).withString("orderUuid", "c1").withInt("orderType", 2).navigation();
        Activity activity = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("手写报告", ((android.widget.TextView) activity.findViewById(R.id.vTitle)).getText().toString());

        // only the add tile: nothing to send
        activity.findViewById(R.id.vCommit).performClick();
        // With only the add tile the adapter holds one item, and commit answers with this toast
        // instead of uploading.
        assertEquals("请上传报告", Host.toast());

        // the album gives back two images; they stand before the add tile
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Before any image exists, position 0 is the add tile, and its select button opens the
        // picker dialog.
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.byh_select_image).performClick();
        Host.dialog().findViewById(R.id.byh_select_album).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // Several images come back as ClipData rather than a data Uri: the first item is created
        // with an empty label and the second is added. That gives 3 items, two images followed by
        // the add tile.
        ClipData clip = ClipData.newRawUri("", photo(activity, "r1.jpg"));
        clip.addItem(new ClipData.Item(photo(activity, "r2.jpg")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadow.receiveResult(pick, Activity.RESULT_OK, picked);
        Host.settle();
        assertEquals(3, list(activity).getAdapter().getItemCount());

        // delete the second, commit the first: uploaded, the page closes
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.byh_select_image_delete).performClick();
        // Deleting position 1 removes the second image, leaving one image and the add tile.
        assertEquals(2, list(activity).getAdapter().getItemCount());
        activity.findViewById(R.id.vCommit).performClick();
        Host.settle();
        // A successful upload shows this toast and finishes the activity.
        assertEquals("上传成功", Host.toast());
        assertTrue(activity.isFinishing());
    }
}
