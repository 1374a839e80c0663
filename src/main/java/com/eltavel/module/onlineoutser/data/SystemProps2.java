/*
 * List entry for a system message, holding admission, main and HIS prescription ids, a drug id,
 * text content, a time, an int type and a HytMessageType. It satisfies ListItem by returning time
 * from timeForOrder, so ordering uses the same value passed to setTime. setHisRecipeNo returns the
 * instance for chaining, unlike the other setters, which return void.
 */
package com.eltavel.module.onlineoutser.data;

import com.eltavel.module.onlineoutser.db.HytMessageType;
import com.eltavel.module.onlineoutser.im.business.ListItem;

public class SystemProps2 implements ListItem {

    private String admId;
    private String mainId;
    private String hisRecipeNo;  //his处方号
    private String mosDrugId;
    private String content;
    /**
     * This field is the sort key exposed through timeForOrder, and it is 0 until setTime is
     * called.
     */
    private long time;

    /**
     * Kept separate from messageType, so setting one never changes the other.
     */
    private int type;

    private HytMessageType messageType;

    public HytMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(HytMessageType messageType) {
        this.messageType = messageType;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getMosDrugId() {
        return mosDrugId;
    }

    public void setMosDrugId(String mosDrugId) {
        this.mosDrugId = mosDrugId;
    }

    public String getAdmId() {
        return admId;
    }

    public void setAdmId(String admId) {
        this.admId = admId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public String getHisRecipeNo() {
        return hisRecipeNo;
    }

    /**
     * Returns this, so for example new SystemProps2().setHisRecipeNo("x") yields the same object
     * with hisRecipeNo set.
     */
    public SystemProps2 setHisRecipeNo(String hisRecipeNo) {
        this.hisRecipeNo = hisRecipeNo;
        return this;
    }

    /**
     * Orders by the stored time with no fallback, so an item whose time was never set sorts with
     * key 0.
     */
    @Override
    public long timeForOrder() {
        return time;
    }

}
