package com.tormeria.doctor.medicloud.entity.req;

/** Request body: update one drug of the order's list */
public class CheckAdviceUpdateEntity {
}
