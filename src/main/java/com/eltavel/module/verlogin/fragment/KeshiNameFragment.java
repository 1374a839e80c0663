/*
 * Department picker: loads the departments of the hospital whose id arrives in the HOSPITAL_ID
 * argument and lists them by dictionary name. A tap posts the chosen entity on EventBus and closes
 * the host activity.
 */
package com.eltavel.module.verlogin.fragment;

import com.eltavel.module.verlogin.api.PerInfoApi;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.SelZhicEntity;
import com.soldenia.common.http.RetrofitHelpr;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.common.widget.RxProgressObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 选择科室：所选医院（参数 HOSPITAL_ID）的科室，点选后发出所选科室
 */
public class KeshiNameFragment extends PerInfoListFragment<SelZhicEntity> {

    /**
     * Creates the fragment with no arguments, so load() falls back to hospital id -1 unless the
     * caller sets HOSPITAL_ID afterwards.
     */
    public static KeshiNameFragment getInstance() {
        return new KeshiNameFragment();
    }

    @Override
    protected void load() {
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The row position indexes items directly because show() keeps items and adapter rows
            // in the same order.
            EventBus.getDefault().post(items.get(position));
            getActivity().finish();
        });
        // A missing argument bundle and a missing key both yield -1, and that value is still sent
        // to the department query.
        long hospitalId = getArguments() == null ? -1 : getArguments().getLong("HOSPITAL_ID", -1);
        RetrofitHelpr.getInstance().create(PerInfoApi.class).getDepartmentList(hospitalId)
                .compose(SchedulesSwitch.applySchedulers())
                .subscribe(new RxProgressObserver<ResponseBody<List<SelZhicEntity>>>() {
                    @Override
                    public void onReqNext(ResponseBody<List<SelZhicEntity>> body) {
                        show(body.getData());
                    }
                });
    }

    @Override
    protected String name(SelZhicEntity item) {
        return item.getDictName();
    }
}
