/*
 * Wraps the platform DatePickerDialog. The constructor parses the start and end bounds once,
 * show() clamps the initial time into them, and a picked day goes back to ResultHandler with the
 * time fixed at 00:00. The optional DialogShowOrDismiss hears show() right after the dialog opens
 * and dismiss() when it closes.
 */
package com.soldenia.doctor.worktable.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** 日期选择：在 startDate 与 endDate（yyyy-MM-dd HH:mm）之间选一天，以 yyyy-MM-dd HH:mm 交给 ResultHandler */
public class CustomDatePicker {
    private final Context mContext;
    private final String mTitle;
    private final ResultHandler mHandler;
    private final long mStart;
    private final long mEnd;
    private final DialogShowOrDismiss mShowOrDismiss;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public CustomDatePicker(Context context, String title, ResultHandler handler, String startDate, String endDate,
                            DialogShowOrDismiss showOrDismiss) {
        mContext = context;
        mTitle = title;
        mHandler = handler;
        // A missing or unparsable start falls back to 0, and an end falls back to the current
        // time, because parse catches both ParseException and NullPointerException.
        mStart = parse(startDate, 0L);
        mEnd = parse(endDate, System.currentTimeMillis());
        mShowOrDismiss = showOrDismiss;
    }

    private long parse(String time, long fallback) {
        try {
            return mFormat.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    /** 只选日期时不显示时、分；本选择器只选日期 */
    public void showSpecificTime(boolean show) {
    }

    /** 不循环滚动；本选择器不滚动 */
    public void setIsLoop(boolean loop) {
    }

    /** time 为初始选中的时间（yyyy-MM-dd ...） */
    public void show(String time) {
        Calendar calendar = Calendar.getInstance();
        // time must be non-null. Only its first 16 characters, the length of yyyy-MM-dd HH:mm, are
        // parsed. A failed parse starts the picker at the end bound, and the result is held
        // between mStart and mEnd.
        calendar.setTimeInMillis(Math.min(Math.max(parse(time.length() >= 16 ? time.substring(0, 16) : time, mEnd), mStart), mEnd));
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, day) ->
                mHandler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d 00:00", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(mTitle);
        dialog.getDatePicker().setMinDate(mStart);
        dialog.getDatePicker().setMaxDate(mEnd);
        dialog.setOnDismissListener(d -> {
            if (mShowOrDismiss != null) mShowOrDismiss.dismiss();
        });
        dialog.show();
        if (mShowOrDismiss != null) mShowOrDismiss.show();
    }

    public interface ResultHandler {
        void handle(String time);
    }

    public interface DialogShowOrDismiss {
        void show();

        void dismiss();
    }
}
