/*
 * Single-line edit field that passes its trimmed text to a bound callback when the keyboard search
 * action fires. It also passes an empty string whenever the content goes from non-empty to empty,
 * whether by typing or by cleanText.
 */
package com.soldenia.common.byh.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.soldenia.common.byh.inter.Runnable;

/**
 * 搜索框：按键盘的搜索键把输入交给回调；输入被清空时回调空串
 */
public class SearchView extends androidx.appcompat.widget.AppCompatEditText {

    private Runnable<String> searchBack;
    /**
     * Whether the field held text after the last change. It is used to detect the change to empty.
     */
    private boolean hadText;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal EditText look, which a plain two-argument super
        // call to AppCompatEditText would also give.
        super(context, attrs, android.R.attr.editTextStyle);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search action. Other actions return false and
                    // keep their default handling.
                    back(getText() == null ? "" : getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the change from text to empty fires: "ab" to "a" does not, "a" to "" does,
                // and "" to "" does not fire again.
                boolean had = hadText;
                hadText = s.length() > 0;
                if (had && !hadText) {
                    back("");
                }
            }
        });
    }

    public void bindSearchBack(Runnable<String> searchBack) {
        this.searchBack = searchBack;
    }

    /** 清空输入；原来有字时回调空串 */
    public void cleanText() {
        // The callback fires through the text watcher, and only if the field held text before.
        setText("");
    }

    private void back(String text) {
        if (searchBack != null) {
            searchBack.runnable(text);
        }
    }
}
