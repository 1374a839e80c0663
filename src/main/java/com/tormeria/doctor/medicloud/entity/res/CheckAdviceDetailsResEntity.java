package com.tormeria.doctor.medicloud.entity.res;

/** One drug of the order's list with its usage */
public class CheckAdviceDetailsResEntity {
}
