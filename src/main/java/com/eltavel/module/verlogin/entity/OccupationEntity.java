package com.eltavel.module.verlogin.entity;

/**
 * 行医资格字典项（getOccupation 返回）
 */
public class OccupationEntity {
}
