/*
 * Base fragment that spreads setup over the fragment lifecycle. onAttach stores the context, and
 * onCreateView inflates getLayoutId() into rootView. onViewCreated binds the optional title bar
 * and ButterKnife, runs goStart(), then registers with EventBus. onDestroyView unregisters, so the
 * subscription follows the view's lifetime rather than the fragment's. Permission requests go
 * through Permission.request, and the system result is handed back to Permission.deliver so the
 * pending request can emit its answer.
 */
package com.soldenia.common.base.rmvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.R;
import com.soldenia.common.base.mvp.IBaseProgressView;
import com.soldenia.common.util.GlobeLoadingHelper;

import com.soldenia.common.base.Permission;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment 基类：加载 getLayoutId()，绑定布局里的标题栏（vToolBar），有 @Subscribe 方法时注册 EventBus，然后 goStart()
 */
public abstract class BaseFragment extends SupportFragment implements IBaseProgressView {

    protected Context mContext;
    protected View rootView;
    protected TextView vToolTitleTextView;
    protected ImageView vToolLeftImage;
    protected TextView vRightTextView;
    /** 标题栏（可改背景色） */
    protected View vTitleLayout;

    protected abstract int getLayoutId();

    protected abstract void goStart();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here because it is the earliest point a context exists. startReq() passes it to
        // the loading dialog.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the same view returned from onCreateView, so the search covers the whole
        // fragment layout.
        View toolBar = rootView.findViewById(R.id.vToolBar);
        // Assigned even when null, so vTitleLayout is null for layouts without a title bar.
        vTitleLayout = toolBar;
        if (toolBar != null) {
            vToolTitleTextView = toolBar.findViewById(R.id.vTitle);
            vToolLeftImage = toolBar.findViewById(R.id.vLeftImage);
            vRightTextView = toolBar.findViewById(R.id.vRightText);
            // No null check, so a title bar layout must contain vLeftImage.
            vToolLeftImage.setOnClickListener(v -> clickLeftBack());
        }
        // Bound before goStart() so that ButterKnife fields are ready when the subclass starts
        // using them.
        ButterKnife.bind(this, view);
        goStart();
        // 在 goStart() 之后注册：粘性事件到达时页面已初始化
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscribeMethod) {
                // 没有 @Subscribe 方法的页面不注册
            }
        }
    }

    /** 标题栏返回键 */
    protected void clickLeftBack() {
        pop();
    }

    public TextView getVToolTitleTextView() {
        return vToolTitleTextView;
    }

    public TextView getVRightTextView() {
        return vRightTextView;
    }

    /**
     * Searches rootView, so it only works after onCreateView has run.
     */
    protected <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected <T extends View> T findViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    /** 申请一个权限，发出它的结果 */
    public Observable<Permission> requestEachPermission(String permission) {
        // The returned Observable comes from Permission.request. Its result arrives through the
        // onRequestPermissionsResult forwarding below.
        return Permission.request(this, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to Permission so that the request made by requestEachPermission
        // can emit its answer.
        Permission.deliver(requestCode, permissions, grantResults);
    }

    public void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void startReq() {
        // Uses the context saved in onAttach, so it needs the fragment to be attached.
        GlobeLoadingHelper.show(mContext);
    }

    @Override
    public void endReq() {
        GlobeLoadingHelper.dissmiss();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated before the view is torn down.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
