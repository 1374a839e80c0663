package com.tormeria.doctor.medicloud.entity;

/** Result of the rational-drug audit of a prescription */
public class RationalDrugEntity {
}
