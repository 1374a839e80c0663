/*
 * Bottom dialog that offers three choices: take a photo, pick images from the gallery, or cancel.
 * Either choice closes the dialog and starts a system page through the host activity's result
 * registry. The result is turned into absolute file paths, and those paths reach the listener
 * through deliver. A camera preview bitmap is written as a JPEG into the cache directory. A
 * gallery content URI is copied there, while a file URI is used in place. The host Activity must
 * be a ComponentActivity.
 */
package com.soldenia.common.byh.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.soldenia.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部图片选择：拍照或从相册选择（最多 maxCount 张），选中的图片以本地文件路径交给 ImageSelectListener
 */
public class BottomSelectDialog extends Dialog {

    public interface ImageSelectListener {
        void onImageList(List<String> list);
    }

    /**
     * Shared counter that gives every registration a distinct registry key, so that two pending
     * requests never collide.
     */
    private static int sNextKey;

    private final Activity mActivity;
    /**
     * Upper bound on gallery paths delivered; the camera branch always yields at most one.
     */
    private final int mMaxCount;
    private ImageSelectListener mListener;

    public BottomSelectDialog(Activity activity, int maxCount) {
        super(activity);
        mActivity = activity;
        mMaxCount = maxCount;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.byh_bottom_select_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.byh_select_camera).setOnClickListener(v -> {
            dismiss();
            // A null bitmap means the user backed out, and then the listener is not called. If
            // saving fails, listOf gives an empty list, and that list is still delivered.
            launch(new ActivityResultContracts.TakePicturePreview(), null, bitmap -> {
                if (bitmap != null) {
                    deliver(listOf(save(bitmap)));
                }
            });
        });
        findViewById(R.id.byh_select_album).setOnClickListener(v -> {
            dismiss();
            // The gallery result is delivered even when it is empty, for example when the user
            // cancels. Example: with a limit of 3 and five picked URIs where the second cannot be
            // read, paths are taken from the first, third and fourth URIs.
            launch(new ActivityResultContracts.GetMultipleContents(), "image/*", uris -> {
                List<String> paths = new ArrayList<>();
                if (uris != null) {
                    for (Uri uri : uris) {
                        if (paths.size() >= mMaxCount) break;
                        String path = toPath(uri);
                        if (path != null) paths.add(path);
                    }
                }
                deliver(paths);
            });
        });
        findViewById(R.id.byh_select_cancel).setOnClickListener(v -> dismiss());
    }

    public void setImageSelectListener(ImageSelectListener listener) {
        mListener = listener;
    }

    /** 经宿主页面的结果登记表启动系统页面，结果回来后注销 */
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        // The cast throws ClassCastException if the dialog was built with an Activity that is not
        // a ComponentActivity.
        ComponentActivity activity = (ComponentActivity) mActivity;
        // A one-element array lets the result lambda refer to the launcher that is being assigned.
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("BottomSelectDialog#" + (sNextKey++), contract, result -> {
            // The launcher unregisters before the callback runs, so each registration serves
            // exactly one result.
            launcher[0].unregister();
            callback.onActivityResult(result);
        });
        launcher[0].launch(input);
    }

    private void deliver(List<String> paths) {
        if (mListener != null) {
            mListener.onImageList(paths);
        }
    }

    private static List<String> listOf(String path) {
        List<String> list = new ArrayList<>();
        if (path != null) list.add(path);
        return list;
    }

    /** file: 地址直接用其路径；content: 地址复制到缓存目录 */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newImageFile();
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops when read returns -1 at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private String save(Bitmap bitmap) {
        File file = newImageFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // The image is JPEG at quality 90. The returned path is reported even if compress
            // returns false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private File newImageFile() {
        Context context = mActivity;
        // The System.nanoTime suffix keeps the names of files created one after another distinct
        // within the app's cache directory.
        return new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
    }
}
