/*
 * Contract for loading region data as an Observable from an asset JSON file the caller names.
 */
package com.soldenia.common.byh.module;

import android.content.Context;

import com.soldenia.common.byh.entity.RegionCtitiesEntity;

import io.reactivex.Observable;

public interface IGionCitiesModule {

    /** 从 assets 中的 json 文件读出省市区划 */
    Observable<RegionCtitiesEntity> reqHotcities(Context context, String fileName);
}
