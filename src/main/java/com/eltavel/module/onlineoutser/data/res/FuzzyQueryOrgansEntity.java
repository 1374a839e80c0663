/*
 * Holds a hospital's id and name as private fields without accessors.
 */
package com.eltavel.module.onlineoutser.data.res;

/**
 * 医院模糊查询结果
 */
public class FuzzyQueryOrgansEntity {
    private String organId;
    private String organName;
}
