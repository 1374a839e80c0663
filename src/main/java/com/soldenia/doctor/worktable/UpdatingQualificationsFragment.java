/*
 * Lets the doctor choose a hospital, a department and a professional title on separate picker
 * pages and submit them as a certified-profile update. Values from the expertInfoEntity argument
 * fill the texts only. Picks return through EventBus into mHospital, mDepartment and mTitle.
 * Departments and titles both return as SelZhicEntity, so mPicking records which picker was opened
 * last, and receiveDict uses it to route the result. Submit needs all three picks. It sends their
 * ids through VerLoginModule.updateCertified, refreshes the doctor detail info, and only then pops
 * and posts UpdatePersonInfo.
 */
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.SelZhicEntity;
import com.soldenia.common.byh.entity.VerHospitalListEntity;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.widget.RxProgressObserver;
import com.soldenia.doctor.worktable.event.WorkTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职称资历：显示参数 expertInfoEntity 中的医院、科室与职称；各行打开选择页（5382 医院、5383 科室、5384 职称），
 * 提交后重新读取医生详情
 */
public class UpdatingQualificationsFragment extends BaseFragment implements IToolView {

    private TextView mHospitalTv;
    private TextView mDepartmentTv;
    private TextView mTitleTv;
    /**
     * Null until a hospital is picked on this screen; the argument's hospital name fills the text
     * only, so the department picker and submit still need a pick here.
     */
    private VerHospitalListEntity.Hospital mHospital;
    private SelZhicEntity mDepartment;
    private SelZhicEntity mTitle;
    /** 打开的选择页：科室与职称都发出 SelZhicEntity */
    private int mPicking;

    @Override
    public void init() {
        vToolTitleTextView.setText(R.string.worktab_zhichengzili);
        mHospitalTv = findViewById(R.id.quali_hospital_tv);
        mDepartmentTv = findViewById(R.id.quali_department_tv);
        mTitleTv = findViewById(R.id.quali_title_tv);
        // A missing bundle or entity, or an entity with no UserInfoVO, leaves all three texts
        // empty.
        ExpertInfoEntity entity = getArguments() == null ? null : (ExpertInfoEntity) getArguments().getSerializable("expertInfoEntity");
        ExpertInfoEntity.UserInfoVOBean info = entity == null ? null : entity.getUserInfoVO();
        if (info != null) {
            mHospitalTv.setText(info.getHospitalName());
            mDepartmentTv.setText(info.getHospitalDeptName());
            mTitleTv.setText(info.getProfession());
        }
        findViewById(R.id.quali_hospital).setOnClickListener(v -> pick(5382));
        findViewById(R.id.quali_department).setOnClickListener(v -> {
            // 科室属于所选医院
            if (mHospital == null) {
                showShortToast(getString(R.string.worktab_qingxianxuanzeyiyuan));
            } else {
                pick(5383);
            }
        });
        findViewById(R.id.quali_title).setOnClickListener(v -> pick(5384));
        findViewById(R.id.quali_submit).setOnClickListener(v -> submit());
    }

    private void pick(int type) {
        // Set before navigating, so the SelZhicEntity that comes back reaches the field of the
        // picker just opened; each later pick overwrites it.
        mPicking = type;
        // Every picker uses the same route, and the MSG_JUMP_TYPE int carries the picker type.
        Postcard postcard = ARouter.getInstance().build("/VerloginRouter/login/fragmePerInfoControActivity").withInt("MSG_JUMP_TYPE", type);
        if (type == 5383) {
            // Precondition: mHospital is set; the department click handler checks this before
            // calling pick(5383).
            postcard.withLong("HOSPITAL_ID", mHospital.getHospitalId())
                    .withString("HOS_APP_CODE", VertifyDataUtil.getInstance(mContext).getAppCode());
        }
        postcard.navigation();
    }

    /**
     * Runs on the main thread, so it can update views; a new hospital clears the department field
     * and its text but keeps the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveHospital(VerHospitalListEntity.Hospital hospital) {
        mHospital = hospital;
        mHospitalTv.setText(hospital.getHospitalName());
        // 换了医院，原科室不再适用
        mDepartment = null;
        mDepartmentTv.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDict(SelZhicEntity entity) {
        // With mPicking still 0 or at 5382, a SelZhicEntity is ignored; after pick(5384), a result
        // sets the title.
        if (mPicking == 5383) {
            mDepartment = entity;
            mDepartmentTv.setText(entity.getDictName());
        } else if (mPicking == 5384) {
            mTitle = entity;
            mTitleTv.setText(entity.getDictName());
        }
    }

    private void submit() {
        // Example: the hospital and title are picked, then a second hospital pick clears the
        // department, so the toast shows and nothing is sent.
        if (mHospital == null || mDepartment == null || mTitle == null) {
            showShortToast(getString(R.string.worktab_qingxuanzeyiyuankeshizhicheng));
            return;
        }
        ReqWebBody body = new ReqWebBody();
        // Only ids are sent: the hospital's id, and the dictionary ids for department and title.
        body.setHospitalId(mHospital.getHospitalId());
        body.setDepartmentId(mDepartment.getDictId());
        body.setProfessionId(mTitle.getDictId());
        new VerLoginModule().updateCertified(VertifyDataUtil.getInstance(mContext).getToken(), body)
                .subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
                    @Override
                    public void onReqNext(ResponseBody<LoginSuccess> response) {
                        // 重新读取医生详情（其中也重新检查补充信息）
                        ARouter.getInstance().navigation(IUpdateVerStatus.class).updateDocDetailInfo(mContext,
                                new IUpdateVerStatus.OnUpdateDocDetailInfoCallback() {
                                    @Override
                                    public void updateDocDetailInfoOk() {
                                        // 个人信息页随后也重新拉取
                                        pop();
                                        // Posted right after pop(), once the detail refresh has
                                        // succeeded.
                                        EventBus.getDefault().post(new WorkTabEvent.UpdatePersonInfo());
                                    }

                                    @Override
                                    public void updateDocDetailInfoErr(String errMsg) {
                                        // When the refresh fails, the fragment stays open with its
                                        // picks intact, so submit can be tapped again.
                                        showShortToast(errMsg);
                                    }
                                });
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.worktab_fragment_updating_qualifications;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        pop();
    }
}
