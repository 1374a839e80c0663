package com.yhaoo;

/**
 * EventBus 通知：whta 为事件码（如 Constants.EVENT.ht_his），msg 为附带文字
 */
public class EventModel {

    private int whta;
    private String msg;

    public int getWhta() {
        return whta;
    }

    public void setWhta(int whta) {
        this.whta = whta;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
