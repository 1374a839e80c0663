package com.tormeria.doctor.medicloud.entity.res;

/** Request body: refund an order's drugs */
public class RefundDrug {
}
