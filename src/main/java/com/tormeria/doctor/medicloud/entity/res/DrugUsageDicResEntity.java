package com.tormeria.doctor.medicloud.entity.res;

/** A drug's usage dictionaries (frequency, usage, reason) */
public class DrugUsageDicResEntity {
}
