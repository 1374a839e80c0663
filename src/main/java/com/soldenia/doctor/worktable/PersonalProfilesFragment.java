/*
 * Edits the doctor's profile text. init fills the editor from cached user info and turns the
 * toolbar's right text into a Save button. Save sends the trimmed text through
 * VerifyPresenter.modifyProfile. On success, modifyProfileOk closes the screen and posts
 * UpdatePersonInfo so the information screen reloads.
 */
package com.soldenia.doctor.worktable;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.present.VerifyPresenter;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.view.IModifyProfileView;
import com.soldenia.doctor.worktable.event.WorkTabEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人简介
 */
public class PersonalProfilesFragment extends BaseFragment implements IToolView, IModifyProfileView {

    EditText  mPersonalProfileEdt;
    private VerifyPresenter mVerifyPresent;

    @Override
    public void init() {
        mVerifyPresent = new VerifyPresenter(this);
        vToolTitleTextView.setText(R.string.worktab_gerenjianjie);
        vRightTextView.setText(R.string.worktab_baocun);
        vRightTextView.setVisibility(View.VISIBLE);
        vRightTextView.setTextColor(Color.WHITE);
        mPersonalProfileEdt = findViewById(rootView, R.id.shanc_lingy_edt);
        ExpertInfoEntity.UserInfoVOBean userInfoVOBean = VertifyDataUtil.getInstance(getContext()).getUserInfo();
        // With no cached user info the editor starts empty.
        if (userInfoVOBean != null) {
            mPersonalProfileEdt.setText(userInfoVOBean.getProfile());
        }
        // Saving empty text is not blocked here: the trimmed text goes to the presenter as it is.
        vRightTextView.setOnClickListener(view -> {
            mVerifyPresent.modifyProfile(getContext(), getShancText());
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.worktab_by_fragment_persona_profiles;
    }

    /**
     * Trimming removes leading and trailing whitespace, so text made only of spaces is sent as an
     * empty string.
     */
    public String getShancText() {
        return mPersonalProfileEdt.getText().toString().trim();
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
    public void modifyProfileOk() {
        // Pop first, then post the event, which tells PersonalInformationFragment to reload.
        pop();
        EventBus.getDefault().post(new WorkTabEvent.UpdatePersonInfo());
    }
}
