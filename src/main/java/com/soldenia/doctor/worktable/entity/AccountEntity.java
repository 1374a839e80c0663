/*
 * Holds the doctor's account balance as read from a response body.
 */
package com.soldenia.doctor.worktable.entity;

/**
 * 医生账户：余额
 */
public class AccountEntity {
    private double accountBalance;

    public double getAccountBalance() {
        return accountBalance;
    }
}
