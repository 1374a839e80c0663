/*
 * Immutable display values built from the chosen constructor. Fields that constructor does not set
 * stay null for desc and 0 for the ints. Callers read the values back through the three getters.
 */
package com.eltavel.module.onlineoutser.utils.im;

/**
 * ImStatus 给出的显示信息：文案、文字颜色（颜色值或颜色资源）、背景（图标或颜色资源）
 */
public class Status {
    private String desc;
    private int textColor;
    private int bgRes;

    public Status(String desc) {
        this.desc = desc;
    }

    public Status(String desc, int textColor) {
        this.desc = desc;
        this.textColor = textColor;
    }

    /**
     * The constructor without desc leaves getDesc returning null.
     */
    public Status(int textColorRes, int bgRes) {
        this.textColor = textColorRes;
        this.bgRes = bgRes;
    }

    public Status(String desc, int textColorRes, int bgColorRes) {
        this.desc = desc;
        this.textColor = textColorRes;
        this.bgRes = bgColorRes;
    }

    public String getDesc() {
        return desc;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBgRes() {
        return bgRes;
    }
}
