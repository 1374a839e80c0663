/*
 * Shows an AlertDialog with a decimal number field, optionally prefilled with a default dose. When
 * the user confirms, it hands the raw entered text to a Runnable callback.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.soldenia.common.byh.inter.Runnable;
import com.tormeria.doctor.medicloud.R;

/** 中药饮片单次用量输入框：确定时回调输入的用量（空则不回调） */
public class ZCPharmaUseageDialog {

    private final Activity activity;
    /**
     * Nullable, so having no default leaves the field blank.
     */
    private Double defaultValue;
    private Runnable<String> back;

    private ZCPharmaUseageDialog(Activity activity) {
        this.activity = activity;
    }

    public static ZCPharmaUseageDialog with(Activity activity) {
        return new ZCPharmaUseageDialog(activity);
    }

    public ZCPharmaUseageDialog bindDefault(Double value) {
        this.defaultValue = value;
        return this;
    }

    public ZCPharmaUseageDialog bindBack(Runnable<String> back) {
        this.back = back;
        return this;
    }

    public void show() {
        EditText input = new EditText(activity);
        // The number class combined with the decimal flag allows both digits and a decimal point.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // String.valueOf on a Double keeps the decimal form, so a default of 3 shows as 3.0.
        if (defaultValue != null) input.setText(String.valueOf(defaultValue));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.mediccloud_qingshuruyaopinyongliang)
                .setView(input)
                .setNegativeButton(R.string.commbyh_quxiao, null)
                .setPositiveButton(R.string.commbyh_queding, (d, w) -> {
                    // The text is passed on untrimmed and unparsed. The positive button keeps the
                    // standard handler, so the dialog closes even on empty text, and in that case
                    // no callback runs.
                    String text = input.getText().toString();
                    if (!TextUtils.isEmpty(text) && back != null) back.runnable(text);
                })
                .show();
    }
}
