/*
 * ARouter provider whose init keeps the given Context in a field.
 */
package com.soldenia.doctor.byh;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 平台管理服务，路由 /ByhRouter/manager/provider/ByhManager
 */
public class ByhManager implements IProvider {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
