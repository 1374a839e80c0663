package com.eltavel.module.verlogin.entity;

/**
 * 省市区列表项（reqRegionProvinceCityArea 返回）
 */
public class AllRegionEntity {
}
