/*
 * Reads the named assets file as UTF-8 and parses it with Gson into one RegionCtitiesEntity,
 * emitted through an Observable with SchedulesSwitch's schedulers applied.
 */
package com.soldenia.common.byh.module.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.soldenia.common.byh.entity.RegionCtitiesEntity;
import com.soldenia.common.byh.module.IGionCitiesModule;
import com.soldenia.common.util.SchedulesSwitch;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;

public class GionCitiesModule implements IGionCitiesModule {

    @Override
    public Observable<RegionCtitiesEntity> reqHotcities(Context context, String fileName) {
        // Nothing is read until subscription, and each subscriber reopens the file; a missing file
        // or bad JSON arrives as onError, and the reader is closed either way.
        return Observable.fromCallable(() -> {
            try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, RegionCtitiesEntity.class);
            }
        }).compose(SchedulesSwitch.applySchedulers());
    }
}
