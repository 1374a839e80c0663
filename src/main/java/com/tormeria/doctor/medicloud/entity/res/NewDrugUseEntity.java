package com.tormeria.doctor.medicloud.entity.res;

/** Request body: a drug's usage details */
public class NewDrugUseEntity {
}
