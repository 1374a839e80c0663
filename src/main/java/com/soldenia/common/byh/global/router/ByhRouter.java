package com.soldenia.common.byh.global.router;

public interface ByhRouter {
    String TABLE_PREFIX = "/ByhRouter";


    /**
     * Not built from TABLE_PREFIX, so changing the prefix leaves this path as it is.
     */
    String GRPVIDEOCALL_PAGE = "/grpcall/video/CallActivity";

    /**** P A R T + P R O V I D E R S *****/
    String MANAGER_PROVIDER = TABLE_PREFIX + "/manager/provider/ByhManager";

}
