/*
 * Lists the logged-in user's education entries, fetched through EduInfoPresent and shown in a
 * RecyclerView. Tapping a row opens GradustedInstitutionsDeleteFragment with that row's fields and
 * position in a Bundle, and the add button opens GradustedInstitutionsAddFragment. The list does
 * not patch rows in place. Instead, add, delete and commit events received on the main thread each
 * trigger a fresh request, whose result replaces the adapter data in bindEduInfo.
 */
package com.soldenia.doctor.worktable;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.worktable.adapter.GradustedInstitutionsListAdapter;
import com.soldenia.doctor.worktable.entity.EduSubInfoBody;
import com.soldenia.doctor.worktable.event.WorkTabEvent;
import com.soldenia.doctor.worktable.presenter.EduInfoPresent;
import com.soldenia.doctor.worktable.view.BindEduInfoView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *毕业院校、专业列表
 */
public class GradustedInstitutionsListFragment extends BaseFragment implements IToolView, BindEduInfoView {

    private static final String TAG = "GradustedInstitutionsLi";

    @BindView(R2.id.vRecyclerView)
    RecyclerView vRecyclerView;
    private TextView mAddGraduatedTv;

    private GradustedInstitutionsListAdapter mGradustedInstitutionsListAdapter;
    private EduInfoPresent mEduInfoPresent;

    @Override
    public void init() {

        ARouter.getInstance().inject(this);
        vToolTitleTextView.setText(getContext().getResources().getString(R.string.gradusted_institutions_title));
        mAddGraduatedTv = findViewById(rootView,R.id.add_graduated_institutions);
        mAddGraduatedTv.setOnClickListener(new AddDataOnClickListener());
        // The adapter must exist before the first request, because bindEduInfo writes straight
        // into it when results arrive.
        initAdapter();
        mEduInfoPresent = new EduInfoPresent(this);
        requestListDatas();
    }

    private void initAdapter() {
        vRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mGradustedInstitutionsListAdapter = new GradustedInstitutionsListAdapter();
        mGradustedInstitutionsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GradustedInstitutionsDeleteFragment fragment = new GradustedInstitutionsDeleteFragment();
            EduSubInfoBody subInfoBody = (EduSubInfoBody) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // These keys, including id, are exactly the ones the detail fragment reads in init;
            // renaming any of them here breaks prefilling there.
            bundle.putInt("index",position);
            bundle.putString("name",subInfoBody.getSchoolName());
            bundle.putString("major",subInfoBody.getEducationName());
            bundle.putString("startTime",subInfoBody.getStartTime());
            bundle.putString("endTime",subInfoBody.getEndTime());
            bundle.putInt("id",subInfoBody.getId());
            fragment.setArguments(bundle);
            start(fragment);
        });
        vRecyclerView.setAdapter(mGradustedInstitutionsListAdapter);
    }

    private class AddDataOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            //添加新的毕业院校、专业
            GradustedInstitutionsAddFragment fragment = new GradustedInstitutionsAddFragment();
            start(fragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.by_fragment_graduated_institutions;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        pop();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void bindEduInfo(List<EduSubInfoBody> data) {
        // Replaces the whole data set with the server result, so an empty list clears every row.
        mGradustedInstitutionsListAdapter.setNewData(data);
        mGradustedInstitutionsListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddEducation(WorkTabEvent.EduAdd eduAdd){
        showShortToast(getContext().getResources().getString(R.string.gradusted_add_success));
        //重新刷新列表数据源
        requestListDatas();
    }

    /**
     * 毕业院校删除成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDeletePosition(WorkTabEvent.EduDelEvent eduDelEvent){
        showShortToast(getContext().getResources().getString(R.string.gradusted_delate_success));
        //重新刷新列表数据源
        requestListDatas();
    }

    /**
     * 毕业院校提交成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCommitData(WorkTabEvent.EduCommitEvent commitEvent){
        //重新刷新列表数据源
        requestListDatas();
    }

    /**
     * 获取毕业院校、专业列表信息
     */
    private void requestListDatas() {
        // The login user id is converted to a string, which is the form the presenter request
        // takes.
        String userId = VertifyDataUtil.getInstance(getContext()).getLoginUserId()+"";
        mEduInfoPresent.reqGetEducationInfo(userId);
    }
}
