package com.tormeria.doctor.medicloud.entity.req;

/** Result of the YC audit */
public class YCHLYYModel {
}
