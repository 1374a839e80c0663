package com.yhaoo;

/** 全局 EventBus 事件：whta 为事件码（如 1009 开方失败、Constants.EVENT.ht_his 处方已同步） */
public class EventModel {

    private int whta;
    private Object data;

    public int getWhta() {
        return whta;
    }

    public void setWhta(int whta) {
        this.whta = whta;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
