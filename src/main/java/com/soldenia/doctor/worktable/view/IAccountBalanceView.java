/*
 * Receives the AccountEntity result for the account balance screen.
 */
package com.soldenia.doctor.worktable.view;

import com.soldenia.doctor.worktable.entity.AccountEntity;

/**
 * 我的：账户余额
 */
public interface IAccountBalanceView {

    void getAccountSuccess(AccountEntity entity);
}
