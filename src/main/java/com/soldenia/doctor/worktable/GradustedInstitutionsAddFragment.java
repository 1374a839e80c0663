/*
 * Collects one new graduation record from four text fields and submits it when the toolbar's
 * right-hand text is tapped. The click handler needs a school name. It builds an EduSubInfoBody
 * from the signed-in user's id and the trimmed texts, then passes it to an EduInfoPresent that
 * takes this fragment as its view. On success, updateEduInfoOk posts WorkTabEvent.EduAdd on the
 * default EventBus and pops back.
 */
package com.soldenia.doctor.worktable;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.worktable.entity.EduSubInfoBody;
import com.soldenia.doctor.worktable.event.WorkTabEvent;
import com.soldenia.doctor.worktable.presenter.EduInfoPresent;
import com.soldenia.doctor.worktable.view.UpdateEduInfoView;

import org.greenrobot.eventbus.EventBus;

/** 新增毕业院校：学校、学历、入学与毕业日期（yyyy-MM-dd），提交后发出 EduAdd */
public class GradustedInstitutionsAddFragment extends BaseFragment implements IToolView, UpdateEduInfoView {
    private EditText mSchoolEt, mDegreeEt, mStartEt, mEndEt;

    @Override
    public void init() {
        vToolTitleTextView.setText(R.string.gradusted_institutions_title);
        mSchoolEt = findViewById(rootView, R.id.add_school_et);
        mDegreeEt = findViewById(rootView, R.id.add_degree_et);
        mStartEt = findViewById(rootView, R.id.add_start_et);
        mEndEt = findViewById(rootView, R.id.add_end_et);
        vRightTextView.setVisibility(View.VISIBLE);
        vRightTextView.setText(R.string.forget_pw_submit);
        vRightTextView.setOnClickListener(v -> {
            // Only the school is required; the degree and both date texts are sent as typed after
            // trimming, even when empty.
            if (TextUtils.isEmpty(mSchoolEt.getText().toString().trim())) {
                showShortToast(getString(R.string.please_input_gradusted_tips));
                return;
            }
            EduSubInfoBody body = new EduSubInfoBody();
            // The doctor id comes from the stored login, not from fragment arguments.
            body.setDoctorId(VertifyDataUtil.getInstance(getContext()).getLoginUserId());
            body.setSchoolName(mSchoolEt.getText().toString().trim());
            body.setEducationName(mDegreeEt.getText().toString().trim());
            body.setStartTime(mStartEt.getText().toString().trim());
            body.setEndTime(mEndEt.getText().toString().trim());
            new EduInfoPresent(this).reqAddEduInfo(body);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.worktab_fragment_add_education;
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
    public void updateEduInfoOk() {
        // The event is posted before pop(), so any subscriber gets it while this fragment is still
        // on top.
        EventBus.getDefault().post(new WorkTabEvent.EduAdd());
        pop();
    }
}
