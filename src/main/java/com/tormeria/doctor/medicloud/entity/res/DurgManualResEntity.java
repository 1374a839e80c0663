package com.tormeria.doctor.medicloud.entity.res;

/** A drug unit of a type */
public class DurgManualResEntity {
}
