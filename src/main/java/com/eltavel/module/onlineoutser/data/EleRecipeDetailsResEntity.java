/*
 * Holds one private prescription id field, with no accessors.
 */
package com.eltavel.module.onlineoutser.data;

/**
 * 电子处方详情
 */
public class EleRecipeDetailsResEntity {
    private String mainId;
}
