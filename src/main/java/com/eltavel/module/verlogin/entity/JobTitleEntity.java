package com.eltavel.module.verlogin.entity;

/**
 * 医护职称字典项（getJobTitle 返回）
 */
public class JobTitleEntity {
}
