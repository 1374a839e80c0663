/*
 * Fragment base on SupportFragment. mContext is set in onAttach, and the layout is inflated into
 * rootView in onCreateView. onViewCreated wires the title bar, runs ARouter injection and
 * ButterKnife binding, then calls init(), registers with EventBus and finally calls
 * onInitComplete(). Registration is undone in onDestroyView, so a fragment only receives events
 * while its view exists. Permission results are routed through Permission, so requests come back
 * as an Observable.
 */
package com.soldenia.common.base.kt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.R;

import com.soldenia.common.base.Permission;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment 基类：加载 getLayoutId()，实现 IToolView 的页面绑定标题栏，有 @Subscribe 方法时注册 EventBus，然后 init()
 */
public abstract class BaseFragment extends SupportFragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    protected View rootView;
    protected TextView vToolTitleTextView;
    protected ImageView vToolLeftImage;
    protected ImageView vToolRightView;
    protected TextView vRightTextView;

    protected abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View toolBar = this instanceof IToolView ? ((IToolView) this).getVToolView() : null;
        if (toolBar != null) {
            vToolTitleTextView = toolBar.findViewById(R.id.vTitle);
            vToolLeftImage = toolBar.findViewById(R.id.vLeftImage);
            vToolRightView = toolBar.findViewById(R.id.vRightImage);
            vRightTextView = toolBar.findViewById(R.id.vRightText);
            // Only the left icon gets a click listener; the right-hand views are left to
            // subclasses.
            vToolLeftImage.setOnClickListener(v -> ((IToolView) this).finishCurrentView());
        }
        // Injection and binding come before init() so injected extras and bound views are ready
        // inside it.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, view);
        init();
        // 在 init() 之后注册：粘性事件到达时页面已初始化
        if (!EventBus.getDefault().isRegistered(this)) {
            // register() throws if this fragment is already registered; the isRegistered check
            // avoids that when the view is recreated on the same instance.
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscribeMethod) {
                // 没有 @Subscribe 方法的页面不注册
            }
        }
        onInitComplete();
    }

    /** init() 与 EventBus 注册之后调用：首次加载数据 */
    public void onInitComplete() {
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * Looks up views inside rootView; before onCreateView has run, rootView is null and this
     * throws NullPointerException.
     */
    protected <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected <T extends View> T findViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    /** 申请一个权限，发出它的结果 */
    public Observable<Permission> requestEachPermission(String permission) {
        // Permission.request calls requireContext(), so this must only be called while the
        // fragment is attached.
        return Permission.request(this, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded; Permission.deliver ignores codes it did not issue.
        Permission.deliver(requestCode, permissions, grantResults);
    }

    public void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with registering in onViewCreated, so a fragment whose view was
        // destroyed while it sits on the back stack receives no events.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
