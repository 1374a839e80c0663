/*
 * Shows the signed-in doctor's profile (avatar, name, certification status, hospital, department,
 * title, credit card number, post, speciality and team) and opens editors for each field. init
 * gets two services from ARouter, asks them to refresh verification status and doctor details,
 * binds the views, draws what is already cached in VertifyDataUtil, and attaches the click
 * handlers. When a detail refresh finishes, updateDocDetailInfoOk reads the cache again and
 * redraws. EventBus subscribers and presenter callbacks start another refresh, so edits made on
 * child screens show up here. The team row shows the selected team, or the first one, and lets the
 * user switch teams from a bottom list dialog.
 */
package com.soldenia.doctor.worktable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldenia.common.Pretty;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.event.Event;
import com.soldenia.common.byh.event.VertifyClickListener;
import com.soldenia.common.byh.inter.DouRunnable;
import com.soldenia.common.byh.present.IPersonInfoPresenter;
import com.soldenia.common.byh.present.IVerifyPresenter;
import com.soldenia.common.byh.present.VerifyPresenter;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.byh.view.IModifySpecialityView;
import com.soldenia.common.byh.view.IPersonInfoView;
import com.soldenia.common.byh.widget.SettingDialog;
import com.soldenia.common.byh.widget.TextAndNumberDialog;
import com.soldenia.common.rx.ProgressDialogObserver;
import com.soldenia.common.util.StringUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.dialog.ComBottomListDialog;
import com.soldenia.doctor.worktable.event.WorkTabEvent;
import com.soldenia.doctor.worktable.module.impl2.TeamModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInformationFragment extends BaseFragment implements IToolView,
        IUpdateVerStatus.OnUpdateDocDetailInfoCallback,
        IModifySpecialityView, IPersonInfoView {

    /**
     * Row containers; tapping a row opens the editor for that field.
     */
    private RelativeLayout vDoctorHeadIconRl, vDoctorQualificationRl, vDoctorAdeptAtRl,
            vDoctorGraduatedInstitutionsRl, vDoctorPracticeExperience, vDoctorPersonalProfilesRl,
            vDoctorPersonalNameRl;
    private RelativeLayout vDoctorPersonalJop;
    private RelativeLayout vDoctorPersonalNum;
    private ImageView vHeadShotImg, vDocHosImg;
    private TextView vDoctorNameTv, vGenderTv, vHospitalTv,
            vDepartmentTv, vDoctorAdeptAtTv, vCertifiedTv, vProfessionalTitlesTv;
    /**
     * Text inside the audit-failure banner.
     */
    private TextView mFailsContentTv;
    /**
     * mKhcontext shows the credit card number and mZwcontext shows the post. Each is set right
     * after a local save as well as on refresh.
     */
    private TextView mKhcontext,mZwcontext;
    /**
     * Audit-failure banner. Every status branch hides it, and so does the close icon.
     */
    private LinearLayout mHeatAuditFailsLayout;
    private ImageView vNoCertifiedImg, mOffImg;
    /**
     * Sends speciality changes that arrive through Event.ShancName.
     */
    private IVerifyPresenter mVerifyPresent;
    private static final String TAG = "PersonalInformationFrag";
    /**
     * Set from ARouter in init. If it is null there, init stops before any view is bound.
     */
    IUpdateVerStatus updateVerStatus;
    /**
     * Receives the post and credit card saves. Its results come back through onSucress and
     * showPersonInfo.
     */
    IPersonInfoPresenter mPersonInfoPresenter;
    /**
     * Read once in init and sent with every post and credit card save.
     */
    private String doctorId;

    @Override
    public void init() {
        doctorId = VertifyDataUtil.getInstance(getContext()).getDoctorId();
        mVerifyPresent = new VerifyPresenter(this);

        // ARouter returns the registered provider for the interface, or null if no module supplies
        // one.
        mPersonInfoPresenter = ARouter.getInstance().navigation(IPersonInfoPresenter.class);
        updateVerStatus = ARouter.getInstance().navigation(IUpdateVerStatus.class);
        vToolTitleTextView.setText(R.string.worktab_gerenxinmin);

        // If either service is missing, the user sees a toast and init returns. The view fields
        // and listeners then stay unset, so nothing below runs.
        if (updateVerStatus == null || mPersonInfoPresenter == null) {
            ToastUtils.showShort(StringsUtils.getString(R.string.worktab_denglumokuaiweijiarubianyi));
            return;
        }

        // Attach the view before making any request, so the presenter's callbacks reach this
        // fragment.
        mPersonInfoPresenter.attachView(this);
        updateVerStatus.updateVertifyStatus(getContext());

        // Views must be bound before updateDocDetailInfoOk runs, because it writes into these
        // fields.
        vDoctorQualificationRl = findViewById(rootView, R.id.doctor_qualification_rl);
        vDoctorAdeptAtRl = findViewById(rootView, R.id.doctor_adept_at_rl);
        vDoctorGraduatedInstitutionsRl = findViewById(rootView,
                R.id.doctor_graduated_institutions_rl);
        vDoctorPracticeExperience = findViewById(rootView, R.id.doctor_practice_experience_rl);
        vDoctorPersonalProfilesRl = findViewById(rootView, R.id.doctor_personal_profiles_rl);
        vDoctorPersonalNameRl = findViewById(rootView, R.id.doctor_name_rl);
        vDoctorHeadIconRl = findViewById(rootView, R.id.doctor_avatar_rl);
        vDoctorPersonalJop = findViewById(rootView, R.id.doctor_personal_profiles_zw);
        vDoctorPersonalNum = findViewById(rootView, R.id.doctor_personal_profiles_xfkh);
        vHeadShotImg = findViewById(rootView, R.id.head_shot_img);
        vDoctorNameTv = findViewById(rootView, R.id.doctor_name_value_tv);
        vGenderTv = findViewById(rootView, R.id.doctor_gender_value_tv);
        vDocHosImg = findViewById(rootView, R.id.doctor_hospital_img);
        vHospitalTv = findViewById(rootView, R.id.hospital_name_value_tv);
        vDepartmentTv = findViewById(rootView, R.id.department_name_value_tv);
        vDoctorAdeptAtTv = findViewById(rootView, R.id.doctor_adept_at_value_tv);
        vCertifiedTv = findViewById(rootView, R.id.next_icon_no_certified_tv);
        vNoCertifiedImg = findViewById(rootView, R.id.no_certified_img);
        vProfessionalTitlesTv = findViewById(rootView, R.id.professional_titles_value_tv);
        mHeatAuditFailsLayout = findViewById(rootView, R.id.heat_audit_fails_layout);
        mFailsContentTv = findViewById(rootView, R.id.fails_content_tv);
        mKhcontext = findViewById(rootView,R.id.tv_Khcontext);
        mZwcontext = findViewById(rootView,R.id.tv_ZWcontext);
        mOffImg = findViewById(rootView, R.id.tips_off_img);
        // The close icon only hides the banner. The next status redraw hides it again anyway.
        mOffImg.setOnClickListener(view -> mHeatAuditFailsLayout.setVisibility(View.GONE));
        //显示头像和认证信息
        updateDocDetailInfoOk();
        //操作逻辑
        addOnClickListener();
        // Fills the team row from cached team data before the server refresh starts.
        fullTeamData();
        // Passes this fragment as the callback. The result comes back through
        // updateDocDetailInfoOk or updateDocDetailInfoErr.
        updateVerStatus.updateDocDetailInfo(getContext(), this);
    }
    /**
     * Picks the team whose id matches the selected team id and shows its name and position. For
     * example, with cached teams 7 and 9: selected id 9 shows team 9, and selected id 4 matches
     * nothing, so it falls back to team 7. A null or empty list shows the no-team placeholder
     * instead.
     */
    private void fullTeamData() {
        List<ExpertInfoEntity.DoctorTeamDetailVOBean> teamData =
                VertifyDataUtil.getInstance().getTeamData();
        if (teamData == null || teamData.size() == 0) {
            setNoTeam();

            return;
        }
        ExpertInfoEntity.DoctorTeamDetailVOBean doctorTeamDetailVOBean = null;
        for (ExpertInfoEntity.DoctorTeamDetailVOBean team : teamData) {
            if (team.getTeamId() == VertifyDataUtil.getInstance().getSelectTeamId()) {
                doctorTeamDetailVOBean = team;
                break;
            }
        }
        if (doctorTeamDetailVOBean == null) {

            doctorTeamDetailVOBean = VertifyDataUtil.getInstance().getTeamData().get(0);
        }
        // Tapping the team row opens a dialog that lists every cached team by its "teamName"
        // field.
        setTeamData(doctorTeamDetailVOBean.getTeamName(),
                doctorTeamDetailVOBean.getTeamPosition(), new DouClick() {
                    @Override
                    public void click(View teamNameView, View gradeView) {
                        ComBottomListDialog.with(mContext)
                                .bindData(VertifyDataUtil.getInstance().getTeamData(), "teamName",
                                        new DouRunnable<ExpertInfoEntity.DoctorTeamDetailVOBean>() {
                                            @Override
                                            public void runnable(ExpertInfoEntity.DoctorTeamDetailVOBean response, int position) {
                                                // The switch is sent to the server with the doctor
                                                // id and the team id as a string. Only onNext stores
                                                // the new selection locally, rewrites the team
                                                // labels and posts UpdateUserInfo.
                                                TeamModule teamModule = new TeamModule();
                                                teamModule.switchTeam(VertifyDataUtil.getInstance().getDoctorId(),
                                                        response.getTeamId() + "")
                                                        .subscribe(new ProgressDialogObserver<ResponseBody<Object>>() {
                                                            @Override
                                                            public void onNext(ResponseBody<Object> teamResponse) {

                                                                VertifyDataUtil.getInstance().updateSelectTeamId(response.getTeamId());
                                                                setData(response.getTeamName(), response.getTeamPosition());
                                                                EventBus.getDefault().post(new WorkTabEvent.UpdateUserInfo());

                                                            }

                                                            @Override
                                                            protected Context attachContext() {
                                                                return mContext;
                                                            }
                                                        });

                                            }
                                        }
                                ).bindTitle("切换团队")
                                .show();

                    }

                });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.by_fragment_personal_information;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    /**
     * requireNonNull throws if the fragment is no longer attached to an activity. Otherwise the
     * host activity finishes and other screens are told to reload through UpdateDataSuccess.
     */
    @Override
    public void finishCurrentView() {
        Objects.requireNonNull(getActivity()).finish();
        EventBus.getDefault().post(new WorkTabEvent.UpdateDataSuccess());
    }

    @Override
    public void showErr(String err) {
        showShortToast(err);
    }

    /**
     * 显示专家个人信息
     */
    @Override
    public void showPersonInfo(LoginSuccess loginSuccess) {

        // A null result is ignored. Otherwise both the verification status and the details are
        // refreshed again, and listeners are told the data changed.
        if (loginSuccess == null) {
            return;
        }
        updateVerStatus.updateVertifyStatus(getContext());
        updateVerStatus.updateDocDetailInfo(getContext(), this);
        EventBus.getDefault().post(new WorkTabEvent.UpdateDataSuccess());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveQualifications(WorkTabEvent.UpdatingQualifications event) {
    }

    /**
     * Sends the new speciality text to the server. Success comes back through modifySpecialityOk,
     * which starts a detail refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveExecutiveInfo(Event.ShancName event) {
        mVerifyPresent.modifySpeciality(getContext(), event.getShancDesc());
    }

    /**
     * EventBus delivers by parameter type, so this and the next receiveJobTitle overload handle
     * different events. This one waits 200 ms on a new Handler before refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveJobTitle(WorkTabEvent.UpdatePersonInfo event) {
        new Handler().postDelayed(() -> updateVerStatus.updateDocDetailInfo(getContext(), this), 200);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveJobTitle(ByhCommEvent.DCInfoOkEvent event) {
        updateVerStatus.updateDocDetailInfo(getContext(), this);
    }

    /**
     * Also waits 200 ms before refreshing details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(ByhCommEvent.EventUpdateInfo event) {
        new Handler().postDelayed(() -> updateVerStatus.updateDocDetailInfo(getContext(), this), 200);
    }

    @Override
    public void updateDocDetailInfoOk() {
        // Redraws everything from the cached ExpertInfoEntity. It returns without change if the
        // entity or its user info is missing.
        ExpertInfoEntity expertInfoEntity = VertifyDataUtil.getInstance(getContext()).getExpertInfo();
        if (expertInfoEntity == null) {
            return;
        }
        ExpertInfoEntity.UserInfoVOBean userInfoVOBean = expertInfoEntity.getUserInfoVO();
        if (userInfoVOBean == null) {
            return;
        }
        // Loading the avatar needs getResources, which is only used while the fragment is added.
        // If the views are not bound yet, the method returns here and the remaining fields are
        // skipped too.
        if (isAdded()) {
            if(vHeadShotImg == null){
                return;
            }
            // Concatenating with "" makes the loader always receive a String. A null head portrait
            // becomes the text "null".
            Pretty.create().loadImage("" + userInfoVOBean.getHeadPortrait()).err(getResources().getDrawable(R.drawable.ic_byh_comm_header))
                    .placeholder(getResources().getDrawable(R.drawable.ic_byh_comm_header))
                    .bitmapTransform(2)
                    .into(vHeadShotImg);
        }
        vDoctorNameTv.setText(userInfoVOBean.getName());

        // Maps the account status to a label. 1 and 2 mean not certified, 3 and 9 mean certifying,
        // 4 means certification failed, and 5 means certified: only 5 uses the darker colour and
        // shows the certified icon. Any other value keeps the previous label.
        switch (expertInfoEntity.getAccountStatus()) {
            case 1:
            case 2:
                //未认证
                vCertifiedTv.setText(StringsUtils.getString(R.string.worktab_weirenzheng));
                vCertifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                vNoCertifiedImg.setVisibility(View.GONE);
                mHeatAuditFailsLayout.setVisibility(View.GONE);
                break;
            case 3:
                // 认证中
                vCertifiedTv.setText(StringsUtils.getString(R.string.worktab_renzhengzhong));
                vCertifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                vNoCertifiedImg.setVisibility(View.GONE);
                mHeatAuditFailsLayout.setVisibility(View.GONE);
                break;
            case 5:
                //已认证
                vCertifiedTv.setText(StringsUtils.getString(R.string.worktab_yirenzheng));
                vCertifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                vNoCertifiedImg.setVisibility(View.VISIBLE);
                mHeatAuditFailsLayout.setVisibility(View.GONE);
                break;
            case 4:
                //认证不通过
                vCertifiedTv.setText(StringsUtils.getString(R.string.worktab_renzhengweitongguo));
                vCertifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                vNoCertifiedImg.setVisibility(View.GONE);
                mHeatAuditFailsLayout.setVisibility(View.GONE);
                break;
            case 9:
                //审核修改中
                vCertifiedTv.setText(StringsUtils.getString(R.string.worktab_renzhengzhong));
                vCertifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                vNoCertifiedImg.setVisibility(View.GONE);
                mHeatAuditFailsLayout.setVisibility(View.GONE);
        }
        // This second image also loads the head portrait, with disk caching turned off.
        if (vDocHosImg != null)
            Pretty.create().loadImage(userInfoVOBean.getHeadPortrait())
                    .placeholder(R.drawable.ic_byh_comm_header).err(R.drawable.ic_byh_comm_header)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(2).into(vDocHosImg);
        vHospitalTv.setText(userInfoVOBean.getHospitalName());

        vDepartmentTv.setText(userInfoVOBean.getHospitalDeptName());

        vProfessionalTitlesTv.setText(userInfoVOBean.getProfession());
        // The credit card and the post are only overwritten when the server returns non-null
        // values. A null value keeps whatever the label already shows, such as a value just saved
        // locally.
        if(userInfoVOBean.getCreditCard()!=null)
         mKhcontext.setText(userInfoVOBean.getCreditCard());

        if(userInfoVOBean.getPost()!=null)
            mZwcontext.setText(userInfoVOBean.getPost());

        // The speciality passes through StringUtil.changeSubText with argument 12 before it is
        // shown.
        String desc = StringUtil.changeSubText(userInfoVOBean.getSpeciality(), 12);
        vDoctorAdeptAtTv.setText(desc);
        // Posted after every redraw, including the first call from init.
        EventBus.getDefault().post(new WorkTabEvent.UpdateUserInfo());

    }

    /**
     * Every row uses a VertifyClickListener built with the same argument, and its action runs in
     * onClickOk. Most rows push a child fragment with start().
     */
    private void addOnClickListener() {
        //修改头像
        vDoctorHeadIconRl.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {

                PersonHeadIconFragment fragment = new PersonHeadIconFragment();
                PersonalInformationFragment.this.start(fragment);

            }
        });
        //修改职称资历
        vDoctorQualificationRl.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {
                UpdatingQualificationsFragment fragment = new UpdatingQualificationsFragment();
                Bundle bundle = new Bundle();
                // The whole cached ExpertInfoEntity goes to the editor under the key
                // "expertInfoEntity".
                bundle.putSerializable("expertInfoEntity", VertifyDataUtil.getInstance(getContext()).getExpertInfo());
                fragment.setArguments(bundle);
                PersonalInformationFragment.this.start(fragment);
            }
        });
        vDoctorPersonalJop.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {
                // On confirm, the post and the doctorId go to setSiguUP and the label is updated
                // at once, without waiting for the server. If the save succeeds, onSucress posts
                // UpdatePersonInfo, which leads to a delayed refresh.
                SettingDialog.getInstance().showDialogSetting(getActivity(),"职务", new SettingDialog.AlertDialogInterface() {
                    @Override
                    public void onRightClickListener(String str) {
                        Map<String,String> param = new HashMap<>();
                        param.put("post", str);
                        param.put("doctorId",doctorId);
                        mPersonInfoPresenter.setSiguUP(param);
                        mZwcontext.setText(str);
                    }
                });
            }
        });
        vDoctorPersonalNum.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {
                // Same flow as the post dialog, but saves the value under "creditCard".
                TextAndNumberDialog.getInstance().showDialogSetting(getActivity(),"学分卡号", new TextAndNumberDialog.AlertDialogInterface() {
                    @Override
                    public void onRightClickListener(String str) {
                        Map<String,String> param = new HashMap<>();
                        param.put("creditCard", str);
                        param.put("doctorId",doctorId);
                        mPersonInfoPresenter.setSiguUP(param);
                        mKhcontext.setText(str);
                    }
                });
            }
        });
        //个人姓名

        vDoctorPersonalNameRl.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {
                PersonInfoAddFragment fragment = new PersonInfoAddFragment();
                Bundle bundle = new Bundle();
                // The child screen starts from the name currently on screen.
                bundle.putString("name", vDoctorNameTv.getText().toString());
                fragment.setArguments(bundle);
                PersonalInformationFragment.this.start(fragment);
            }
        });

        // 点击擅长
        vDoctorAdeptAtRl.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {
                // Does nothing until user info is cached.
                ExpertInfoEntity.UserInfoVOBean userInfoVOBean = VertifyDataUtil.getInstance(getContext()).getUserInfo();
                if (userInfoVOBean == null) {
                    return;
                }
                // Opens the speciality editor through the router, then posts the current
                // speciality as a sticky event. Because it is sticky, a subscriber that registers
                // after this post still receives it.
                ARouter.getInstance().build("/VerloginRouter/login/fragmePerInfoControActivity").withInt("MSG_JUMP_TYPE", 5385).navigation();
                String shanc = userInfoVOBean.getSpeciality();
                EventBus.getDefault().postSticky(new ByhCommEvent.SpecialityEvent(shanc));
            }
        });

        //点击毕业院校
        vDoctorGraduatedInstitutionsRl.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {
                GradustedInstitutionsListFragment fragment = new GradustedInstitutionsListFragment();
                PersonalInformationFragment.this.start(fragment);
            }
        });

        //点击个人简介
        vDoctorPersonalProfilesRl.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {

                PersonalProfilesFragment fragment = new PersonalProfilesFragment();
                PersonalInformationFragment.this.start(fragment);
            }
        });

        //点击从业经历
        vDoctorPracticeExperience.setOnClickListener(new VertifyClickListener(2660 + 6096) {
            @Override
            protected void onClickOk(View v) {
                PracticeExperienceListFragment fragment = new PracticeExperienceListFragment();
                PersonalInformationFragment.this.start(fragment);
            }
        });

    }

    /**
     * Reloads details so the new speciality text appears.
     */
    @Override
    public void modifySpecialityOk() {
        updateVerStatus.updateDocDetailInfo(getContext(), this);
    }

    /**
     * Errors are ignored, so the screen keeps its previous values.
     */
    @Override
    public void updateDocDetailInfoErr(String msg) {

    }

    /**
     * 团队标题
     */
    public interface DouClick {
        /**
         * Receives the clicked team row and the team grade text view.
         */
        void click(View e, View gradeTextView);
    }

    /**
     * 设置数据
     *
     * @param teamTitlesValue         团队标题
     * @param teamGradeTitlesValueStr 团队等级
     */
    public void setOnlyShowTeam(String teamTitlesValue, String teamGradeTitlesValueStr) {

        // Only when both values equal the no-team placeholder does the row stop being clickable
        // and the grade label get hidden. Any other pair makes the row clickable and shows the
        // grade.
        setData(teamTitlesValue, teamGradeTitlesValueStr);
        if (teamTitlesValue.equals("暂无团队") && teamGradeTitlesValueStr.equals("暂无团队")) {
            ((TextView) findViewById(R.id.team_titles_value_tv)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.doctor_team_title_rl)).setClickable(false);
            // 隐藏等级
            ((TextView) findViewById(R.id.teamgrade_titles_value_tv)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.team_titles_value_tv)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.doctor_team_title_rl)).setClickable(true);
            // 显示团队团队等级
            ((TextView) findViewById(R.id.teamgrade_titles_value_tv)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides the placeholder text, hides the arrow so the row does not look tappable.
     */
    public void setNoTeam() {
        setOnlyShowTeam("暂无团队", "暂无团队");
        findViewById(R.id.teamgrade_titles_value_img).setVisibility(View.GONE);
    }

    /**
     * Writes the team name and the team position (grade) labels, with no visibility changes.
     */
    private void setData(String teamTitlesValue, String teamGradeTitlesValueStr) {
        ((TextView) findViewById(R.id.team_titles_value_tv)).setText(teamTitlesValue);
        ((TextView) findViewById(R.id.teamgrade_titles_value_tv)).setText(teamGradeTitlesValueStr);
    }

    /**
     * Shows the arrow and replaces any earlier row listener. A null click is accepted, and taps
     * then do nothing.
     */
    public void setTeamData(String teamTitlesValue, String teamGradeTitlesValueStr, DouClick click) {


        setData(teamTitlesValue, teamGradeTitlesValueStr);

        //显示箭头
        findViewById(R.id.teamgrade_titles_value_img).setVisibility(View.VISIBLE);
        findViewById(R.id.doctor_team_title_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) click.click(v, findViewById(R.id.teamgrade_titles_value_tv));
            }
        });

    }

    @Override
    public void onSucress(String callback) {
        EventBus.getDefault().post(new WorkTabEvent.UpdatePersonInfo());
        showShortToast(getString(R.string.commbyh_baocunchenggong));
    }
}
