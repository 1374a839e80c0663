/*
 * ARouter-provided call that syncs one prescription, given its id.
 */
package com.soldenia.common.byh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 把 HIS 处方同步到平台，路由 /MedicCloudRouter/elereceipe/sync */
public interface SyncPresProvider extends IProvider {
    void sync(String pres_id);
}
