/*
 * Builds a SpannableString of the whole text with only the first match of part colored; later
 * matches stay plain.
 */
package com.soldenia.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** 文字着色 */
public class SpanUtils {

    /** text 中第一次出现的 part 着 color 色；找不到时原样返回 */
    public static SpannableString creatSPTextColorStr(String text, String part, int color) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            // Exclusive on both ends, so characters later inserted at either edge of the match
            // don't take the color.
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
