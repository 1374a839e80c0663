/*
 * Wraps the given list without copying it, so later changes to that list show through getItems.
 */
package com.tormeria.doctor.ca.activity.mzjh.model;

import java.util.List;

/** 提示框的内容：第一项为标题，其余为说明，最后一项为确认按钮文字 */
public class DialogModel {

    private final List<String> items;

    public DialogModel(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
