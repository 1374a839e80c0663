/*
 * Builds two AlertDialogs on the given Activity and routes their buttons to a
 * CustomDialogCallBack: the negative button calls cancel and the positive button calls commit with
 * an empty string.
 */
package com.tormeria.doctor.ca.activity.mzjh.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tormeria.doctor.ca.activity.mzjh.model.DialogModel;
import com.tormeria.doctor.ca.interfacej.CustomDialogCallBack;

import java.util.List;

/** MZJH 的提示框 */
public class DialogUtils {

    /** 证书状态提示：第一项标题，中间为说明，最后一项为确认按钮 */
    public static void create(Activity activity, DialogModel model, CustomDialogCallBack callBack) {
        List<String> items = model.getItems();
        // An empty list still shows a dialog, with an empty title, the default button text and an
        // empty message.
        String title = items.isEmpty() ? "" : items.get(0);
        String ok = items.size() > 1 ? items.get(items.size() - 1) : "确定";
        // Middle items become the message only when there are at least three items: [T, A, B, OK]
        // gives message "A\nB" and button OK, [T, OK] gives an empty message, and [T] alone also
        // falls back to the default button.
        String msg = items.size() > 2 ? TextUtils.join("\n", items.subList(1, items.size() - 1)) : "";
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setNegativeButton("取消", (d, w) -> callBack.cancel())
                .setPositiveButton(ok, (d, w) -> callBack.commit(""))
                .show();
    }

    /** 审核未通过仍要提交时的确认 */
    public static void chufangQiangZhiComintHint(Activity activity, CustomDialogCallBack callBack) {
        new AlertDialog.Builder(activity).setTitle("温馨提示")
                .setMessage("处方未通过合理用药审核，确定强制提交吗？")
                .setNegativeButton("取消", (d, w) -> callBack.cancel())
                .setPositiveButton("强制提交", (d, w) -> callBack.commit(""))
                .show();
    }
}
