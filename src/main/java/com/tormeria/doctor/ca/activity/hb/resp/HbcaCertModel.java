/*
 * Response payload that holds only the signing image address, exposed read-only.
 */
package com.tormeria.doctor.ca.activity.hb.resp;

/** HB CA 证书：签名图片地址 */
public class HbcaCertModel {
    private String signUrl;

    public String getSignUrl() {
        return signUrl;
    }
}
