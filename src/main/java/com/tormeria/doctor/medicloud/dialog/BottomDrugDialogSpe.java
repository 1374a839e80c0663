/*
 * Shows a full-width dialog pinned to the top of the window that lists drug shopping-cart entries
 * in a RecyclerView, with a header giving the count and an optional hint. Its height ends at the
 * vertical position of an anchor view. bindAuthor and binData must be called before show, because
 * onCreate reads the anchor position and initView passes dataList to the adapter and to
 * refreshHeader, so the list must be non-null. show plays a fade and slide-in. dismiss plays the
 * reverse and closes the window only when the fade ends. While the dialog is started, a keyboard
 * listener on the parent activity closes it, re-measures it and shows it again.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity;
import com.tormeria.doctor.medicloud.adapter.DialogDrugListAdapter;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceShoppingResEntity;
import com.soldenia.common.util.SpanUtils;
import com.soldenia.common.util.StringsUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomDrugDialogSpe extends Dialog {
    private Activity parActivity;

    /**
     * rootView is faded and contentView is slid by startAnim and endAnim; both are looked up in
     * initView, so the animations need onCreate to have run first.
     */
    ViewGroup rootView;
    ViewGroup contentView;
    TextView titleView;
    private TextView hintView;
    private RecyclerView mRv;

    private DialogDrugListAdapter adapter;
    /**
     * Anchor view whose window y position sets where the dialog ends; without one, locs stays {0,
     * 0}.
     */
    View author;
    List<DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean> dataList;

    public BottomDrugDialogSpe(Activity activity) {
        super(activity, R.style.mediccloud_bottom_dialog);
        this.parActivity = activity;

    }

    /**
     * Window coordinates of the anchor as [x, y], filled by getPosition; only the y value is read,
     * for the window height.
     */
    int[] locs = {0, 0};

    public BottomDrugDialogSpe bindAuthor(View view) {
        this.author = view;
        return this;
    }

    private void getPosition(){
        if (author == null)
            return;
       author.getLocationInWindow(locs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The anchor must be measured before appCompat and the layout below, since both size the
        // window from locs[1].
        getPosition();
        appCompat();
        setContentView(R.layout.mediccloud_bottom_drug_list_dialog);

        //控制Dialog大小
        if (getWindow() != null) {
            // Example: an anchor at y = 1200 with a 60 px status bar gives a 1140 px tall window
            // pinned to the top.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, locs[1] - BarUtils.getStatusBarHeight());
            getWindow().setGravity(Gravity.TOP);
        }
        setCanceledOnTouchOutside(true);
        initView();

        //取消Dialog默认的进入退出动画
        getWindow().setWindowAnimations(0);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // On every keyboard height change while showing, the dialog runs its exit animation,
        // re-reads the anchor position, reapplies the window size and shows again with the entry
        // animation.
        KeyboardUtils.registerSoftInputChangedListener(parActivity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if(isShowing()) {
                    BottomDrugDialogSpe.this.dismiss();
                    getPosition();
                    appCompat();
                    BottomDrugDialogSpe.this.show();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the listener registered in onStart, so keyboard changes stop re-showing the
        // dialog after it stops.
        KeyboardUtils.unregisterSoftInputChangedListener(parActivity.getWindow());
    }

    /**
     * Reapplies the fullscreen flag, the anchor-based height and top gravity; runs in onCreate and
     * again in the keyboard listener after getPosition has refreshed locs.
     */
    private void appCompat(){
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //隐藏状态栏
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, locs[1] - BarUtils.getStatusBarHeight());
            getWindow().setGravity(Gravity.TOP);
        }
    }

    private void initView() {
        mRv = findViewById(R.id.worktable_drugListRv);
        contentView = findViewById(R.id.content);
        titleView = findViewById(R.id.worktable_title);
        hintView = findViewById(R.id.worktable_hint);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DialogDrugListAdapter(new ArrayList<>());
        mRv.setAdapter(adapter);
        // binData must be called before show(). refreshHeader below also reads dataList.size().
        adapter.setNewData(dataList);
        rootView = findViewById(R.id.parent);
        // A ViewGroup's own touch listener only sees touches that no child consumed; any such
        // press closes the dialog, and returning false leaves the event unconsumed by this
        // listener.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
        });
        refreshHeader();
    }

    public BottomDrugDialogSpe binData(List<DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean> mlist) {
        this.dataList = mlist;
        return this;
    }

    @Override
    public void show() {
        // The base show runs first because on the first call it triggers onCreate, which creates
        // the views startAnim animates.
        super.show();
        startAnim();
    }

    @Override
    public void dismiss() {
        // Only starts the exit animation; the window itself closes in the fade's end listener, so
        // the dialog stays visible for 200 ms after this call.
        endAnim();
    }

    //对话框弹出动画
    public void startAnim() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(200);
        rootView.startAnimation(alphaAnimation);
        // The content slides up from 500 px below its place while the root fades in, both over 200
        // ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 500, 0);
        animation.setDuration(200);
        contentView.startAnimation(animation);
    }

    //对话框退出动画
    public void endAnim() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        rootView.startAnimation(alphaAnimation);

        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 500);
        animation.setDuration(200);
        contentView.startAnimation(animation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The only path to the base Dialog.dismiss, reached once the 200 ms fade finishes.
                BottomDrugDialogSpe.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public void addData(DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean bean){
        // The title and hint text set in initView are recomputed here.
        dataList.add(bean);
        adapter.addData(bean);
        refreshHeader();
    }

    /**
     * Batch form of addData: the list, the adapter and the header are updated the same way as for
     * a single item.
     */
    public void addData(List<DrugAdviceShoppingResEntity.DrugShoppingCartDtoListBean> list){
        dataList.addAll(list);
        adapter.addData(list);
        refreshHeader();
    }

    private void refreshHeader(){
        // The count is placed between two string resources, and its digits are coloured with
        // colorPrimary.
        String title = StringsUtils.getString(R.string.mediccloud_ninyixuanzhong_)+dataList.size()+StringsUtils.getString(R.string.mediccloud__leiyaopin);
        titleView.setText(SpanUtils.creatSPTextColorStr(title,dataList.size()+"",
                getContext().getResources().getColor(R.color.colorPrimary)));

        // The hint receives the number of groups of five, rounded up: 12 drugs gives ceil(2.4) =
        // 3, and 5 drugs gives 1.
        String hint = String.format(StringUtils.getString(R.string.mediccloud_dangeyaopinzuiduokaiju5zhong),((int)Math.ceil(dataList.size()/5.0)));
        hintView.setText(hint);
        // Hidden when the selected category type is 3 or there are at most five drugs; for
        // example, 6 drugs under any other type shows it.
        hintView.setVisibility((SelectCategoryDrugActivity.currentType != null && SelectCategoryDrugActivity.currentType.getType() == 3)
                || dataList.size()<=5 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
