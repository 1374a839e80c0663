/*
 * Shows a titled confirmation dialog with cancel and confirm buttons and immediately displays it.
 */
package com.eltavel.module.onlineoutser.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.eltavel.module.onlineoutser.R
import com.soldenia.common.util.StringsUtils

/**
 * 确认对话框：确定时回调 listener
 */
object AlertDialogUtils {
    /**
     * Lets Java callers invoke AlertDialogUtils.show directly, without going through INSTANCE.
     */
    @JvmStatic
    fun show(activity: Activity, message: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
                .setTitle(StringsUtils.getString(R.string.onlineoutser_tishi))
                .setMessage(message)
                .setNegativeButton(StringsUtils.getString(R.string.onlineoutser_quxiao), null)
                .setPositiveButton(StringsUtils.getString(R.string.onlineoutser_queding), listener)
                .show()
    }
}
