package com.tormeria.doctor.medicloud.entity.res;

/** Request body: count the days a quantity lasts */
public class CountDrugDayEntity {
}
