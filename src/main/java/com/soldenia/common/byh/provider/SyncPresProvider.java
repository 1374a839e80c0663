package com.soldenia.common.byh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 同步 HIS 处方，路由 /MedicCloudRouter/elereceipe/sync
 */
public interface SyncPresProvider extends IProvider {

    void sync(String clinicCode);
}
