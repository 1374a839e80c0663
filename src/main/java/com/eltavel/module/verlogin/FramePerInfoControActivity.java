/*
 * Hosts one of several profile-editing fragments under a shared title bar, chosen by the integer
 * MSG_JUMP_TYPE intent extra. start sets the title and loads the chosen root fragment into
 * frame_content. One case forwards hospital extras as fragment arguments, and another adds a save
 * action that publishes the selection on EventBus and closes. An absent or unknown type loads
 * nothing. Back handling either pops a nested fragment or hides the keyboard and closes.
 */
package com.eltavel.module.verlogin;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;
import com.eltavel.module.verlogin.fragment.KeshiNameFragment;
import com.eltavel.module.verlogin.fragment.SelZhicFragment;
import com.eltavel.module.verlogin.fragment.SetHosNameFragment;
import com.eltavel.module.verlogin.fragment.ShanChlyFragment;
import com.eltavel.module.verlogin.fragment.YiyuanNameFragment;
import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.SelZhicEntity;
import com.soldenia.common.util.StringsUtils;

import org.greenrobot.eventbus.EventBus;

public class FramePerInfoControActivity extends BaseActivity implements IToolView {

    private static final String TAG = "FramePerInfoControActiv";

    @Override
    public int getContentLayoutId() {
        return R.layout.title_frame_layout;
    }

    @Override
    public boolean initYm() {
        return false;
    }

    @Override
    public void start() {

        // Defaults to -1 when the extra is absent, which falls to the default branch and leaves
        // the frame empty.
        int jumpType = getIntent().getIntExtra("MSG_JUMP_TYPE",-1);

        switch (jumpType){
            case 5382:
                vToolTitleTextView.setText(R.string.yiyuan_name);
                loadRootFragment(R.id.frame_content,new YiyuanNameFragment());
                break;
            case 5383:
                vToolTitleTextView.setText(R.string.keshi_name);
                // The hospital id defaults to -1 when missing, and the app code may be null. Both
                // are copied unchanged into the fragment's arguments.
                long hosId = getIntent().getLongExtra("HOSPITAL_ID",-1);
                String hos_app_code = getIntent().getStringExtra("HOS_APP_CODE");
                Bundle bundle = new Bundle();
                bundle.putLong("HOSPITAL_ID",hosId);
                bundle.putString("HOS_APP_CODE",hos_app_code);
                Log.i(TAG, "FramePerInfoControActivhosId==>" + hosId);
                KeshiNameFragment keshiNameFragment = KeshiNameFragment.getInstance();
                // Arguments are attached before loadRootFragment, so they are in place by the time
                // the fragment is added.
                keshiNameFragment.setArguments(bundle);
                loadRootFragment(R.id.frame_content,keshiNameFragment);
                break;
            case 5384:
                vToolTitleTextView.setText(R.string.sel_zhic);
                vToolRightTextView.setText(R.string.person_save);
                vToolRightTextView.setVisibility(View.VISIBLE);
                vToolRightTextView.setTextColor(Color.WHITE);
                SelZhicFragment selZhicFragment = SelZhicFragment.getInstance();
                loadRootFragment(R.id.frame_content,selZhicFragment);
                // Reads the fragment's current selection when tapped. A null selection shows an
                // error toast and keeps the screen open. Otherwise the entity is posted on the
                // default EventBus for subscribers, and the activity closes.
                vToolRightTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelZhicEntity selZhicEntity = selZhicFragment.getDictEntity();
                        if(selZhicEntity!=null){
                            EventBus.getDefault().post(selZhicEntity);
                            finish();
                        }else{
                            ToastUtils.showShort(StringsUtils.getString(R.string.verlogin_fashengyichang_qingzhongshi));
                        }
                    }
                });
                break;
            case 5385:
                vToolTitleTextView.setText(R.string.shanc_liny);
                ShanChlyFragment shanChlyFragment = new ShanChlyFragment();
                loadRootFragment(R.id.frame_content,shanChlyFragment);
                break;
            default:
                break;
        }
    }

    @Override
    public View getVToolView() {
        // Looks the toolbar up inside rootView for the IToolView contract.
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        // A SetHosNameFragment on top is popped back to the fragment beneath it. Any other top
        // fragment hides the keyboard and then finishes the activity.
        if(getTopFragment() instanceof SetHosNameFragment){
            pop();
        }else{
            FramePerInfoControActivity.HideKeyboard(this.rootView);
            finish();
        }
    }

    /** 收起键盘 **/
    public static void HideKeyboard(View v) {
        // Gets the InputMethodManager from the view's context. It hides the keyboard for the
        // view's application window token, but only when isActive reports an active input method.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
