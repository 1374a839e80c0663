package com.tormeria.doctor.medicloud.entity.res;

/** Request body: drug search by alias (v2) */
public class ObtainDrugListEntity {
}
