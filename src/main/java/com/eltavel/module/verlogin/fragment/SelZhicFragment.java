/*
 * Job-title picker: fetches the title dictionary with the stored token and shows it in
 * single-choice mode. It posts no event; the host reads the checked entry through getDictEntity().
 */
package com.eltavel.module.verlogin.fragment;

import android.widget.ListView;

import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.SelZhicEntity;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.widget.RxProgressObserver;

import java.util.List;

/**
 * 选择职称：职称字典单选
 */
public class SelZhicFragment extends PerInfoListFragment<SelZhicEntity> {

    public static SelZhicFragment getInstance() {
        return new SelZhicFragment();
    }

    @Override
    protected void load() {
        // Without single-choice mode getCheckedItemPosition() returns ListView.INVALID_POSITION
        // (-1), and getDictEntity() would then always return null.
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        String token = VertifyDataUtil.getInstance(mContext).getToken();
        new VerLoginModule().findProfessionalList(token, new ReqWebBody()).subscribe(new RxProgressObserver<ResponseBody<List<SelZhicEntity>>>() {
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

    /** 选中的职称，未选时为 null */
    public SelZhicEntity getDictEntity() {
        // list is null before init() has run; -1 then falls through to the null result.
        int position = list == null ? -1 : list.getCheckedItemPosition();
        // The range check also rejects a checked position that items no longer has, e.g. position
        // 5 after a reload that returned 3 entries.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
