/*
 * Request body with one private field, the hospital name to match.
 */
package com.eltavel.module.onlineoutser.data;

/**
 * 医院模糊查询请求体
 */
public class HospitalList {
    private String organName;
}
