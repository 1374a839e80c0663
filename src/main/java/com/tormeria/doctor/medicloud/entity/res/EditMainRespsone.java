/*
 * Holds one mutable stockMsg string with plain accessors; it stays null until set.
 */
package com.tormeria.doctor.medicloud.entity.res;

/** 再编辑的结果：stockMsg 交给开药页 */
public class EditMainRespsone {
    private String stockMsg;

    public String getStockMsg() {
        return stockMsg;
    }

    public void setStockMsg(String stockMsg) {
        this.stockMsg = stockMsg;
    }
}
