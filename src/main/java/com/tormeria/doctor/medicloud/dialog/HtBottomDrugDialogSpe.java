/*
 * Shows a bottom-anchored, nearly full-height dialog for composing a text. Tapping one of a set of
 * preset tags appends it in brackets to the edit box, and a counter shows the length out of 50.
 * The accept button starts the animated dismiss and then passes the text to the bound
 * OnTvClickListener. The close button and the back key dismiss without calling it. Show and
 * dismiss animations match BottomDrugDialogSpe: a fade and a slide that close the window only when
 * the fade ends. A keyboard listener registered in onStart closes and re-shows the dialog whenever
 * the keyboard height changes.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tormeria.doctor.medicloud.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HtBottomDrugDialogSpe extends Dialog {

    TagFlowLayout tagFlowLayout;
    private EditText editText;
    TextView tvNumber;
    ViewGroup rootView;
    ViewGroup contentView;
    /**
     * Anchor position is read into locs on create and on keyboard changes; the window size here
     * comes from the screen height, not from locs.
     */
    View author;
    TextView accept;
    private Activity parActivity;

    /**
     * Receives the composed text when accept is tapped.
     */
    public interface OnTvClickListener {
        void sureText(String s);
    }

    /**
     * Tag labels; initView fills them with seven defaults only when this is still null, so a list
     * assigned before creation is kept.
     */
    List<String> list;


    public HtBottomDrugDialogSpe(Activity activity) {
        super(activity, R.style.mediccloud_bottom_dialog);
        this.parActivity = activity;

    }

    int[] locs = {0, 0};

    public HtBottomDrugDialogSpe bindAuthor(View view) {
        this.author = view;
        return this;
    }

    private void getPosition() {
        if (author == null)
            return;
        author.getLocationInWindow(locs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPosition();
        appCompat();
        setContentView(R.layout.mediccloud_ht_bottom_drug_list_dialog);
        //对话框高
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //控制Dialog大小
        if (getWindow() != null) {
            // Example: a 2340 px screen with an 80 px status bar gives a 2260 px window pinned to
            // the bottom.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    dm.heightPixels - BarUtils.getStatusBarHeight());
            getWindow().setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(true);
        initView();

        //取消Dialog默认的进入退出动画
        getWindow().setWindowAnimations(0);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // On each keyboard height change while showing, the dialog runs its exit animation,
        // reapplies the window layout and shows again with the entry animation.
        KeyboardUtils.registerSoftInputChangedListener(parActivity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (isShowing()) {
                    HtBottomDrugDialogSpe.this.dismiss();
                    getPosition();
                    appCompat();
                    HtBottomDrugDialogSpe.this.show();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        // The listener is removed before the base stop, pairing the registration made in onStart.
        KeyboardUtils.unregisterSoftInputChangedListener(parActivity.getWindow());
        super.onStop();
    }

    /**
     * Reapplies the fullscreen flag, the screen-height-based size and bottom gravity; runs before
     * setContentView in onCreate and again from the keyboard listener.
     */
    private void appCompat() {

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //隐藏状态栏
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    dm.heightPixels - BarUtils.getStatusBarHeight());
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private void initView() {
        contentView = findViewById(R.id.content);
        editText = findViewById(R.id.mEdtView);
        accept = findViewById(R.id.accept);
        tvNumber = findViewById(R.id.tvNumber);
        //流式
        tagFlowLayout = findViewById(R.id.id_flowlayout);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is capped for display: 57 characters still show 50/50, while 12 show
                // 12/50.
                if (s.length() >= 50) {
                    tvNumber.setText("50/50");
                } else {
                    tvNumber.setText(s.length() + "/50");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (list == null) {
            list = new ArrayList<>();
            list.add("适应症不适宜");
            list.add("遴选药品人群不适宜");
            list.add("用法用量不适宜");
            list.add("药物相互作用");
            list.add("重复用药");
            list.add("配伍禁忌");
            list.add("溶媒适宜性不适宜");
        }

        TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated with its parent only for layout parameters and is not
                // attached, because the flow layout adds the returned view itself.
                TextView tv = (TextView) parActivity.getLayoutInflater().inflate(R.layout.mediccloud_ht_flow_tv,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The label is appended at the end of the current text in brackets, and the cursor
                // moves to the end; for example, "abc" plus the tag at position 3 gives
                // "abc[药物相互作用]". Returning true consumes the tap.
                String s = editText.getText().toString();
                editText.setText(s + "[" + list.get(position) + "]");
                editText.setSelection(editText.getText().length());
                return true;
            }
        });

        //确定
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bound listener, tapping accept does nothing and the dialog stays open.
                if (onTvClickListener == null)
                    return;

                // dismiss only starts the exit animation, so the edit box can still be read on the
                // next line.
                dismiss();
                onTvClickListener.sureText(editText.getText().toString());
            }
        });
        // rootView is used only by the fade in startAnim and endAnim; this class adds no
        // touch-to-dismiss to it.
        rootView = findViewById(R.id.parent);
        ((ImageView) findViewById(R.id.imageClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private OnTvClickListener onTvClickListener;

    public HtBottomDrugDialogSpe bindListener(OnTvClickListener clickListener) {
        this.onTvClickListener = clickListener;
        return this;
    }

    @Override
    public void show() {
        // The base show runs first so that onCreate has created the views startAnim animates.
        super.show();
        startAnim();
    }

    @Override
    public void dismiss() {
        // Only starts the exit animation; the base dismiss is called when the fade ends.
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
                // The only path to the base Dialog.dismiss, reached after the 200 ms fade.
                HtBottomDrugDialogSpe.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the animated dismiss and never calls the text listener.
        dismiss();
    }

}
