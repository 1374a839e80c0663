/*
 * Carries one status event for the EventBus: a numeric code, a text and an optional payload. The
 * two-argument constructor leaves data null, while the three-argument one chains to it and then
 * sets data.
 */
package com.tormeria.doctor.ca.activity.mzjh.model;

/**
 * CA 状态事件：what 为状态码，msg 为附带文字
 */
public class EventModel {

    private final int what;
    private final String msg;

    public EventModel(int what, String msg) {
        this.what = what;
        this.msg = msg;
    }

    public int getWhat() {
        return what;
    }

    public String getMsg() {
        return msg;
    }

    private Object data;

    /** data：附带的数据，如 901 的签名地址 */
    public EventModel(int what, String msg, Object data) {
        this(what, msg);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
