/*
 * Lists conversations through an MVP presenter held in p, which delivers results back through
 * bindConverList. goStart creates the RecyclerView adapter and starts the first load. Tapping a
 * row opens a page through a provider resolved by ARouter. The list is reloaded on every onResume
 * and on two EventBus events. The adapter also receives onStart, onStop and onDestroyView.
 */
package com.eltavel.module.onlineoutser.ui.fragment;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.res.TencConverRes;
import com.eltavel.module.onlineoutser.ui.adapter.TencConverListAdapter;
import com.eltavel.module.onlineoutser.ui.view.ITencConverListView;
import com.eltavel.module.onlineoutser.vp.present.TencConverListPresent;
import com.soldenia.common.base.rmvp.MvpFragment;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.provider.IRongPageProvider;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 腾讯消息列表
 */
public class TencConverListFragment extends MvpFragment<ITencConverListView, TencConverListPresent> implements ITencConverListView {

    private static final String TAG = "TencConverListFragment";
    private TencConverListAdapter mConverListAdapter;
    /**
     * Resolved through ARouter when the fragment object is constructed, before any view exists.
     */
    private IRongPageProvider mRongpageProvider = (IRongPageProvider) ARouter.getInstance()
            .build("/rongim/pageprovider/RongConsuPageProvider").navigation();

    public static TencConverListFragment createFragment() {
        return new TencConverListFragment();
    }

    /**
     * mConverListAdapter is assigned only in goStart, so these lifecycle forwards depend on
     * goStart having run first.
     */
    @Override
    public void onStart() {
        super.onStart();
        mConverListAdapter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mConverListAdapter.onStop();
    }

    @Override
    public void onDestroyView() {
        // The adapter is released before the base view teardown.
        mConverListAdapter.onDestroyView();
        super.onDestroyView();
    }


    @Override
    protected void goStart() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mConverListAdapter = new TencConverListAdapter());
        // The order type is turned into text by concatenation, so 2 is passed as "2".
        mConverListAdapter.setOnItemClickListener((adapter, view, position) -> {
            TencConverRes item = mConverListAdapter.getItem(position);
            mRongpageProvider.startRongConsuPage(item.getGroupId(), item.getGroupName(), item.getOrderViewId(), item.getOrderType() + "", item.getTencentRong(),item.getSubjectType());
        });
        p.getTencConverList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConverListEvent(ByhCommEvent.UpdateTencConverListEvent event) {
        p.getTencConverList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveUpdateConsuListEvent(ByhCommEvent.UpdateConsuList event) {
        Log.i(TAG, "recieveUpdateConsuListEvent: =======");
        p.getTencConverList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.byhim_tencconverlist_fragment;
    }

    /**
     * Replaces the adapter's contents with the list the presenter returned.
     */
    @Override
    public void bindConverList(List<TencConverRes> list) {
        mConverListAdapter.updateList(list);
    }

    /**
     * Reloads every time the fragment comes back to the foreground, in addition to the load in
     * goStart.
     */
    @Override
    public void onResume() {
        super.onResume();
        p.getTencConverList();
    }
}
