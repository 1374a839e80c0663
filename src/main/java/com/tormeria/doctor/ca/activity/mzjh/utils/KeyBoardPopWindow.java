/*
 * A full-width popup holding one numeric password field; once six digits are typed it closes
 * itself and hands the digits to an InputPwSixListener.
 */
package com.tormeria.doctor.ca.activity.mzjh.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tormeria.doctor.ca.interfacej.InputPwSixListener;

/** 签名密码输入框：输满六位交给 listener 并关闭 */
public class KeyBoardPopWindow extends PopupWindow {

    public KeyBoardPopWindow(Activity activity, InputPwSixListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText input = new EditText(activity);
        input.setHint("请输入六位签名密码");
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at six characters, so the length check below fires once per
        // complete entry and the text cannot grow past six.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    // Dismisses before calling the listener, then clears the text so the field is
                    // empty if the popup is shown again; the clear fires afterTextChanged again at
                    // length zero, which does nothing.
                    dismiss();
                    listener.inputVerify(s.toString());
                    s.clear();
                }
            }
        });
        setContentView(input);
        // Focusable so the popup can take keyboard input into its field.
        setFocusable(true);
    }
}
