package com.tormeria.doctor.medicloud.entity.res;

/** Drugs found by alias */
public class DrugAdviceQueryDrugResEntity {
}
