/*
 * Wires a phrase pane to a text field: choosing a phrase replaces the input's text, moves the
 * cursor to the end and hides the pane.
 */
package com.eltavel.module.onlineoutser.widget;

import android.widget.EditText;

/**
 * 把常用语面板接到聊天输入框：点一条常用语即填入输入框（面板的监听接口只在本包可见）
 */
public class NormalLangPanes {

    public static void fillInput(FuncNormalLangPane pane, EditText input) {
        pane.setOnClickLangItemListener(text -> {
            input.setText(text);
            input.setSelection(input.getText().length());
            pane.show(false);
        });
    }
}
