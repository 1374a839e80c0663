/*
 * Lists the drugs already chosen for one order and drug type, read-only. startSelf puts
 * orderNumber and mType into the intent. goStart builds a GetAdviceList from those two extras plus
 * the app code and hospital name from VertifyDataUtil, asks MainModel for the drug details and
 * fills the adapter. BGCheckAdviceActivity extends this class and runs this goStart before
 * changing its title.
 */
package com.tormeria.doctor.medicloud.activity.baogong.zy;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.byh.entity.model.GetAdviceList;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressObserver;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.adapter.CheckAdviceAdpater;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.tormeria.doctor.medicloud.model.MainModel;

import java.util.ArrayList;
import java.util.List;

/** BD 中药：订单已选药品（mType 类别）一览 */
public class BGZyCheckAdviceActivity extends BaseActivity {

    public static void startSelf(Context context, String orderNumber, int mType) {
        Intent intent = new Intent(context, BGZyCheckAdviceActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("mType", mType);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_stack_list_layout;
    }

    @Override
    public void goStart() {
        RecyclerView rv = findViewById(R.id.mRv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        CheckAdviceAdpater adapter = new CheckAdviceAdpater(new ArrayList<>());
        adapter.isShowEdit(false);
        rv.setAdapter(adapter);
        // A missing mType extra becomes 0 before it is sent in the request.
        GetAdviceList adviceList = new GetAdviceList(getIntent().getStringExtra("orderNumber"), VertifyDataUtil.getInstance().getAppCode(),
                getIntent().getIntExtra("mType", 0), VertifyDataUtil.getInstance().getHosName());
        new MainModel().getDurgDetailsList(adviceList).subscribe(new ProgressObserver<ResponseBody<List<CheckAdviceDetailsResEntity>>>(this) {
            @Override
            public void onReqNext(ResponseBody<List<CheckAdviceDetailsResEntity>> body) {
                // The whole list is replaced with the rows the server returns for this order.
                adapter.setNewData(body.getData());
            }
        });
    }
}
