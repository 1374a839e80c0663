/*
 * Holds only the total count from a prescription review list response.
 */
package com.soldenia.doctor.worktable.entity;

/**
 * 处方审核列表：待审核总数
 */
public class PrescriptionReviewListEntity {

    private int total;

    public int getTotal() {
        return total;
    }
}
