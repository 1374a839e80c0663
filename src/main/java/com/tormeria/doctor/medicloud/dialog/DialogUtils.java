/*
 * Builds and immediately shows three AlertDialogs used while prescribing, and each reports the
 * user's choice through a CustomDialogCallBack. Every method needs an Activity because titles and
 * messages come from string resources. The class holds no state and is reached through INSTANCE.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tormeria.doctor.ca.interfacej.CustomDialogCallBack;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYModel;

/** 开药中的提示框：抗菌药提示、YC 合理用药结果、YC 药品数超限 */
public class DialogUtils {

    /**
     * Eager singleton; the private constructor below keeps callers on this one instance.
     */
    public static final DialogUtils INSTANCE = new DialogUtils();

    private DialogUtils() {
    }

    /** 抗菌药：确认写入提示语，取消退出 */
    public void createKSSDialog(Activity activity, CustomDialogCallBack callBack) {
        // Not cancelable, so back or an outside tap cannot close it without one of the two
        // callbacks firing. On confirm, the callback receives the same hint string that was shown
        // as the message.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.mediccloud_wenxintishi)
                .setMessage(R.string.mediccloud_kss_hint)
                .setCancelable(false)
                .setNegativeButton(R.string.commbyh_quxiao, (d, w) -> callBack.cancel())
                .setPositiveButton(R.string.commbyh_queding, (d, w) -> callBack.commit(activity.getString(R.string.mediccloud_kss_hint)))
                .show();
    }

    /** YC：单张处方超过 5 种药品 */
    public void createYCHLYYFive(Activity activity, CustomDialogCallBack callBack) {
        // The resource string is used as a format pattern and filled with the integer passed to
        // String.format. This dialog stays cancelable and has no cancel listener, so closing it
        // with back fires no callback.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.mediccloud_wenxintishi)
                .setMessage(String.format(activity.getString(R.string.mediccloud_dangeyaopinzuiduokaiju5zhong), 2))
                .setPositiveButton(R.string.mediccloud_wozhidaole, (d, w) -> callBack.commit(""))
                .show();
    }

    /** YC 合理用药审核未通过：列出问题；“继续提交”回调 cancel，“返回修改”回调 commit */
    public void createYCHLYYDialog(Activity activity, CustomDialogCallBack callBack, YCHLYYModel model) {
        // A null list becomes an empty message; otherwise entries are joined one per line, so two
        // issues show as two lines.
        String msg = model.getCheckMsg() == null ? "" : TextUtils.join("\n", model.getCheckMsg());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.mediccloud_wenxintishi)
                .setMessage(msg)
                .setNegativeButton("继续提交", (d, w) -> callBack.cancel())
                .setPositiveButton("返回修改", (d, w) -> callBack.commit(""))
                .show();
    }
}
