/*
 * Response model of the MZJH user endpoint with getters only, nesting a user record and a
 * certificate record. Either nested record is null if it was never filled.
 */
package com.tormeria.doctor.ca.entity.mzjh;

/**
 * MZJH 用户与证书
 */
public class MzjhUserRespVO {

    private MzjhUser mzjhUser;
    private MzjhCert mzjhCert;

    public MzjhUser getMzjhUser() {
        return mzjhUser;
    }

    public MzjhCert getMzjhCert() {
        return mzjhCert;
    }

    public static class MzjhUser {
        /** 用户状态（1正常 2注销） */
        private int userStatusCode;
        private String handwrittenSignatureUrl;

        public int getUserStatusCode() {
            return userStatusCode;
        }

        public String getHandwrittenSignatureUrl() {
            return handwrittenSignatureUrl;
        }
    }

    public static class MzjhCert {
        private String cert;
        private String endDate;
        /**
         * effectiveDays is kept as a long beside endDate, which stays a raw string; neither is
         * computed from the other here.
         */
        private long effectiveDays;

        public String getCert() {
            return cert;
        }

        public String getEndDate() {
            return endDate;
        }

        public long getEffectiveDays() {
            return effectiveDays;
        }
    }
}
