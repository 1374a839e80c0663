/*
 * Wraps the unread heart-rate report total in one int.
 */
package com.soldenia.doctor.worktable.entity.v2;

/**
 * 心率报告未读数
 */
public class HeartRateUnReadNum {

    private int unReadTotal;

    public int getUnReadTotal() {
        return unReadTotal;
    }
}
