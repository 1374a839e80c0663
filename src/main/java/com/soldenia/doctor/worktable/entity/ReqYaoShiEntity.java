package com.soldenia.doctor.worktable.entity;

/**
 * 我的排班（药师）请求体；这里的代码不设它的字段
 */
public class ReqYaoShiEntity {
}
