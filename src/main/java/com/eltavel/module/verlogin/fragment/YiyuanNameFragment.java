/*
 * Hospital picker: shows the search box and add button, queries hospitals matching the trimmed
 * search text, and posts the tapped hospital on EventBus before closing the activity. The add
 * button opens SetHosNameFragment. On coming back, onSupportVisible() queries again so a newly
 * added hospital can show up.
 */
package com.eltavel.module.verlogin.fragment;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.VerHospitalListEntity;
import com.soldenia.common.widget.RxProgressObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择医院：按名称搜索，点选后发出所选医院；找不到时可新增
 */
public class YiyuanNameFragment extends PerInfoListFragment<VerHospitalListEntity.Hospital> {

    @Override
    protected void load() {
        search.setVisibility(View.VISIBLE);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> start(new SetHosNameFragment()));
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                request();
            }
            // Returning false leaves the editor action unconsumed; only the search action triggers
            // a query.
            return false;
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            EventBus.getDefault().post(items.get(position));
            getActivity().finish();
        });
        request();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // search is null until init() has bound the views, so this guard skips a query before the
        // layout exists.
        if (search != null) {
            request();
        }
    }

    private void request() {
        // Asks for page 1 with page size 50, so at most the first 50 matches are listed and no
        // further pages are requested.
        new VerLoginModule().getVerHospitalList(null, 1, 50, search.getText().toString().trim(), "")
                .subscribe(new RxProgressObserver<ResponseBody<VerHospitalListEntity>>() {
                    @Override
                    public void onReqNext(ResponseBody<VerHospitalListEntity> body) {
                        show(body.getData().getList());
                    }
                });
    }

    @Override
    protected String name(VerHospitalListEntity.Hospital item) {
        return item.getHospitalName();
    }
}
