/*
 * Plain data holder for one admission's consultation limits: a current value and a maximum for
 * message count, for time and for delay, plus a status text. It has only getters and setters. The
 * class does not relate any current value to its maximum.
 */
package com.eltavel.module.onlineoutser.data;

public class DocDelayEntity {
    /**
     * Admission id that these counters belong to.
     */
    private String admId;
    /**
     * Compared with msgMax by whoever reads this object; the int field defaults to 0 until it is
     * set.
     */
    private int msgCurrent;
    private int msgMax;
    private String statusDesc;
    /**
     * Paired with timeMax in the same way, and is also 0 until set.
     */
    private int timeCurrent;
    /**
     * Current delay value, paired with timeDelayMax and kept apart from timeCurrent.
     */
    private int timeDelayCurrent;
    private int timeDelayMax;
    private int timeMax;

    public String getAdmId() {
        return admId;
    }

    public void setAdmId(String admId) {
        this.admId = admId;
    }

    public int getMsgCurrent() {
        return msgCurrent;
    }

    public void setMsgCurrent(int msgCurrent) {
        this.msgCurrent = msgCurrent;
    }

    public int getMsgMax() {
        return msgMax;
    }

    public void setMsgMax(int msgMax) {
        this.msgMax = msgMax;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getTimeCurrent() {
        return timeCurrent;
    }

    public void setTimeCurrent(int timeCurrent) {
        this.timeCurrent = timeCurrent;
    }

    public int getTimeDelayCurrent() {
        return timeDelayCurrent;
    }

    public void setTimeDelayCurrent(int timeDelayCurrent) {
        this.timeDelayCurrent = timeDelayCurrent;
    }

    public int getTimeDelayMax() {
        return timeDelayMax;
    }

    public void setTimeDelayMax(int timeDelayMax) {
        this.timeDelayMax = timeDelayMax;
    }

    public int getTimeMax() {
        return timeMax;
    }

    public void setTimeMax(int timeMax) {
        this.timeMax = timeMax;
    }
}
