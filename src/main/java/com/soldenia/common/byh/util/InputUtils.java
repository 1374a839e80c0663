/*
 * Installs one InputFilter on an EditText that rejects any edit whose resulting text has a leading
 * zero or too many decimals. It replaces the field's existing filters.
 */
package com.soldenia.common.byh.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/** 数量输入：不能以 0 开头（0. 开头的小数除外），可限制小数位数 */
public class InputUtils {

    public static void noZero(EditText editText) {
        // -1 turns the decimal limit off.
        editText.setFilters(new InputFilter[]{new NoZeroFilter(-1)});
    }

    /** decimals：小数点后最多几位 */
    public static void noZero(EditText editText, int decimals) {
        editText.setFilters(new InputFilter[]{new NoZeroFilter(decimals)});
    }

    private static class NoZeroFilter implements InputFilter {
        private final int decimals;

        NoZeroFilter(int decimals) {
            this.decimals = decimals;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            // Example: "0" followed by typing 5 gives "05", which is rejected; "0.5" and a lone
            // "0" pass.
            if (result.length() > 1 && result.startsWith("0") && !result.startsWith("0.")) return "";
            int dot = result.indexOf('.');
            // With decimals 2, typing 4 after "1.23" leaves 3 digits after the dot, so returning
            // "" drops the edit; returning null keeps it.
            if (decimals >= 0 && dot >= 0 && result.length() - dot - 1 > decimals) return "";
            return null;
        }
    }
}
