/*
 * Shows the doctor's electronic prescription list with search, pull-to-refresh and paged loading.
 * goStart wires the RecyclerView, adapter and SearchView, then builds a SmartRefreshHelper that
 * calls post with the page to load. onLazyInitView asks for the first page. post builds the
 * request from VertifyDataUtil and searchContent, picks the NDE or plain endpoint, and passes the
 * parsed content list back to the helper, or tells it the load failed. Tapping an item child
 * routes to the details screen with that row's mainId.
 */
package com.tormeria.doctor.medicloud.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BaseFragment;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.global.router.MedicRouter;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.widget.ProgressObserverOV;
import com.soldenia.common.byh.widget.SearchView;
import com.soldenia.common.http.RetrofitHelpr;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.common.util.SmartRefreshHelper;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.adapter.EleRecipeListAdapter;
import com.tormeria.doctor.medicloud.api.MainApi;
import com.tormeria.doctor.medicloud.entity.req.EleRecipeListEntity;
import com.tormeria.doctor.medicloud.entity.res.EleRecipeListResEntity;

import io.reactivex.Observable;
import me.yokeyword.fragmentation.ISupportFragment;

/** 电子处方列表（非 HT 平台）：搜索、下拉刷新、分页加载，点击打开处方详情 */
public class EleRecipeListFragment extends BaseFragment {

    /** 列表是 Object，时间按这个格式转成 Date */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Created in goStart and then used by post, onLazyInitView and the search callback, so it is
     * null until goStart has run.
     */
    private SmartRefreshHelper<EleRecipeListResEntity.ContentBean> helper;
    /**
     * Last text from the SearchView, null before any search; every page request sends it, so later
     * pages keep the same filter.
     */
    private String searchContent;

    @Override
    protected int getLayoutId() {
        return R.layout.mediccloud_elerecipe_list;
    }

    @Override
    protected void goStart() {
        vToolTitleTextView.setText(R.string.mediccloud_dianzichufang);
        vToolLeftImage.setOnClickListener(v -> getActivity().finish());
        RecyclerView rv = findViewById(R.id.mRv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        EleRecipeListAdapter adapter = new EleRecipeListAdapter();
        // position indexes adapter.getData() directly, so it must still match the shown list when
        // the click arrives.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Object details = ARouter.getInstance().build(MedicRouter.ELERECEIPE_DETAILS)
                    .withString("mainId", adapter.getData().get(position).getMainId()).navigation();
            // When the route gives back null, nothing is started; any other result is cast to
            // ISupportFragment.
            if (details != null) {
                start((ISupportFragment) details);
            }
        });
        rv.setAdapter(adapter);
        SearchView searchView = findViewById(R.id.seatchView);
        searchView.bindSearchBack(text -> {
            searchContent = text;
            // Reloads from the first page with the new searchContent.
            helper.requestFirstPage(false);
        });
        // Ten rows per page here matches the page size of 10 that post sends; the helper calls
        // post with the page number to load.
        helper = SmartRefreshHelper.with((SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout), adapter)
                .setEmptyId(R.layout.commbyh_by_state_empty).setPerPageCount(10)
                .init(this::post);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the first page when the fragment is first shown; this relies on goStart having
        // created helper.
        helper.requestFirstPage(false);
    }

    /** page 从 0 计，接口从 1 计 */
    private void post(int page) {
        VertifyDataUtil data = VertifyDataUtil.getInstance();
        // page + 1 turns the helper's zero-based page into the server's one-based index; for
        // example, helper page 0 is sent as 1 and page 2 as 3.
        EleRecipeListEntity body = new EleRecipeListEntity(data.getAppCode(), data.getDoctorId(), null, searchContent, page + 1, 10);
        MainApi api = RetrofitHelpr.getInstance().create(MainApi.class);
        // NDE platforms use the endpoint that also takes appCode; both endpoints return data typed
        // only as Object.
        Observable<ResponseBody<Object>> list = ByPlatform.hasNde()
                ? api.getEleRecipeListNDE(body, data.getAppCode()) : api.getEleRecipeList(body);
        list.compose(SchedulesSwitch.applySchedulers()).subscribe(new ProgressObserverOV<ResponseBody<Object>>(false) {
            @Override
            protected Context attachContext() {
                return mContext;
            }

            @Override
            protected void next(ResponseBody<Object> t) {
                // A reply without data is treated like an error: the helper gets onFailed, not
                // onSuccess.
                if (t.getData() == null) {
                    helper.onFailed();
                    return;
                }
                // The untyped data is turned back into JSON and read as EleRecipeListResEntity
                // with the shared GSON, so date strings in yyyy-MM-dd HH:mm:ss form become Date
                // fields; only its content list reaches the helper.
                helper.onSuccess(GSON.fromJson(GSON.toJson(t.getData()), EleRecipeListResEntity.class).getContent());
            }

            @Override
            protected void reqErr(int code, String msg) {
                super.reqErr(code, msg);
                // Called after the base error handling, so the helper also learns that this page
                // failed.
                helper.onFailed();
            }
        });
    }
}
