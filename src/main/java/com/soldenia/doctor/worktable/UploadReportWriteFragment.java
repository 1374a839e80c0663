/*
 * Lets the user collect several report images in a horizontal list, view or remove them, and
 * upload them for one order. init picks a presenter from a status read through a routed service,
 * reads the order uuid and type from the arguments, builds the adapter, then wires the events. The
 * adapter callbacks edit the adapter's own image list in place. Commit drops empty entries and
 * passes the rest, with the order details, to the presenter. On success the presenter calls
 * success, which shows a toast, sends a report-ready message through a second routed service,
 * posts a list refresh event and finishes the activity.
 */
package com.soldenia.doctor.worktable;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.activity.MulitImageShowActivity;
import com.soldenia.common.byh.adapter.SelectImageListAdapter;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.service.SendNotifyService;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.byh.widget.BottomSelectDialog;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.presenter.IUploadReportWritePresenter;
import com.soldenia.doctor.worktable.presenter.clc.ClcUpReportWritePresent;
import com.soldenia.doctor.worktable.presenter.impl.UploadReportWritePresenter;
import com.soldenia.doctor.worktable.view.IUploadReportWriteView;
import com.soldenia.util.worktable.SkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传会诊报告
 */
public class UploadReportWriteFragment extends BaseFragment implements IToolView, IUploadReportWriteView {
    private static final String TAG = "UploadReportWriteFragme";
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    @BindView(R.id.vCommit)
    TextView vCommit;

    private String mOrderUuid;
    private int mOrderType;
    private SelectImageListAdapter mAdapter;
    private String mSignUrl;

    /**
     * Assigned in init from the status value, before any click handler can use it.
     */
    private IUploadReportWritePresenter mPresenter ;

    public static UploadReportWriteFragment newInstance(String orderUuId ,int orderType) {
        UploadReportWriteFragment fragment = new UploadReportWriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderUuid", orderUuId);
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {


        //判断中心版本不同，分别使用不同的presenter
        IUpdateVerStatus service = (IUpdateVerStatus) ARouter.getInstance().build("/VerloginRouter/service_update/SERVICE_UPDATE_VER_STATUS").navigation();
        // Only the status values 4626 and 4627 assign a presenter. Both presenters take this
        // fragment as their view, so either one reports back through success.
        int consuStatus = service.getConsuStatus(getMContext());
        if (consuStatus == 4626){
            mPresenter = new UploadReportWritePresenter(this);
        }else if (consuStatus == 4627){
            mPresenter = new ClcUpReportWritePresent(this);
        }


        vToolTitleTextView.setText(R.string.worktab_shouxiebaogao);
        mOrderUuid = getArguments().getString("orderUuid");
        mOrderType = getArguments().getInt("orderType");
        // Images are laid out horizontally in one scrolling row.
        vRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SelectImageListAdapter(new ArrayList<>());
        vRecyclerView.setAdapter(mAdapter);
        // The adapter starts with an empty list. Entries in its image list are checked for
        // emptiness in onLook and on commit, so empty strings are skipped there.
        mAdapter.showAddImage();
        dispatchEvent();


    }

    private void dispatchEvent() {


        mAdapter.setOnItemChildClickListener(new SelectImageListAdapter.OnItemChildClickListener() {
            @Override
            public void onDelete(int position) {
                // Removal happens only when the list is non-empty. The whole list is then redrawn,
                // not just the removed item.
                if (null != mAdapter.getImageDatas() && mAdapter.getImageDatas().size() > 0) {
                    mAdapter.getImageDatas().remove(position);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLook(int position) {
                Bundle bundle = new Bundle();
                // Empty paths are left out of the viewer's list, and the clicked position is
                // passed along unchanged.
                List<String> data = mAdapter.getImageDatas();
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    String path = data.get(i);
                    if (!StringUtils.isEmpty(path)) {
                        images.add(path);
                    }
                }
                bundle.putStringArrayList("images", images);
                bundle.putInt("position", position);
                SkipUtil.skipActivity(_mActivity,MulitImageShowActivity.class,bundle);
            }

            @Override
            public void onAdd() {
                // The listener is attached after subscribing. It is needed only once the user has
                // picked images, and that can happen only after show.
                BottomSelectDialog dialog = new BottomSelectDialog(getActivity(), 3);
                requestEachPermission(Manifest.permission.CAMERA).subscribe(permission -> {
                    if (permission.granted) {
                        dialog.show();
                    } else {
                        ToastUtils.showShort(getContext().getResources().getString(R.string.give_permissions_tips) + permission.name);
                    }
                });

                dialog.setImageSelectListener(new BottomSelectDialog.ImageSelectListener() {
                    @Override
                    public void onImageList(List<String> list) {
                        // Every picked path in the list is passed to the adapter in one call.
                        mAdapter.addImageData(list);
                    }
                });

            }
        });

        vCommit.setOnClickListener((v) -> {
            // Only non-empty entries are sent. For example, ["a.jpg", "", "b.jpg"] uploads
            // ["a.jpg", "b.jpg"], while a list with only empty entries shows a toast and uploads
            // nothing.
            List<String> fileImageUrls = new ArrayList<>();
            List<String> imageDatas = mAdapter.getImageDatas();
            for (String url : imageDatas) {
                if (!TextUtils.isEmpty(url)) {
                    fileImageUrls.add(url);
                }
            }

            if (fileImageUrls.isEmpty()) {
                ToastUtils.showShort(StringsUtils.getString(R.string.worktab_qingshangchuanbaogao));
                return;
            }
            Log.i(TAG, "dispatchEvent: fileImageUrls: " + fileImageUrls);
            mPresenter.uploadMoreExpertReports(mOrderUuid, mOrderType, fileImageUrls);
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.by_fragment_consulation_report_write;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        _mActivity.finish();
    }


    @Override
    public void success() {
        ToastUtils.showShort(StringsUtils.getString(R.string.worktab_shangchuanchenggong));
        SendNotifyService navigation = (SendNotifyService) ARouter.getInstance().build("/ByhimRouter/video/notify/room/SendVideoRoomNotifyProvider").navigation();
        navigation.sendConsuReportOkMsg();
        EventBus.getDefault().post(new ByhCommEvent.FlushList());
        finishCurrentView();
    }
}
