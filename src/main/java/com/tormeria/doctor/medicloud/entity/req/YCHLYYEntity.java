package com.tormeria.doctor.medicloud.entity.req;

/** Request body: submit a prescription after the YC audit */
public class YCHLYYEntity {
}
