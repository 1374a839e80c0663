package com.tormeria.doctor.medicloud.entity.res;

/** The drugs already chosen for an order */
public class DrugAdviceShoppingResEntity {
}
