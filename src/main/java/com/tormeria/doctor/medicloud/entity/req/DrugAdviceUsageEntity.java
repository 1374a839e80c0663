package com.tormeria.doctor.medicloud.entity.req;

/** Request body: add one drug with its usage to the order */
public class DrugAdviceUsageEntity {
}
