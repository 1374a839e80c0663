/*
 * Shows one education entry (school, level, start and end dates) for editing, and either saves it
 * or deletes it through two presenter instances. The arguments bundle fills the fields in init.
 * The level wheel, the date pickers and incoming school events change the field values. The
 * toolbar submit action checks them and sends an EduSubInfoBody update, and the delete button
 * sends only the stored id. Each success callback posts a WorkTabEvent carrying the list position
 * from the arguments and pops this fragment, so the list screen can refetch.
 */
package com.soldenia.doctor.worktable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.EducationExperciseEneity;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.entity.EduSubInfoBody;
import com.soldenia.doctor.worktable.event.WorkTabEvent;
import com.soldenia.doctor.worktable.presenter.EduInfoPresent;
import com.soldenia.doctor.worktable.view.DelEduView;
import com.soldenia.doctor.worktable.view.UpdateEduInfoView;
import com.soldenia.doctor.worktable.widget.CustomDatePicker;
import com.soldenia.doctor.worktable.widget.WheelDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *毕业院校详情
 */
public class GradustedInstitutionsDeleteFragment extends BaseFragment implements IToolView, DelEduView, UpdateEduInfoView {


    private static final String TAG = "GradustedInstitutionsDe";

    /**
     * Holds the school name; tapping it opens the school search route, and receiveSchoolDataEvent
     * overwrites its text.
     */
    private EditText mGradustedEt;
    private LinearLayout mProfessionalLayout;
    private TextView mProfessionalTv;
    private ImageView mProfessionalImg;
    private TextView mStartTimeTv;
    private TextView mEndTimeTv;
    private EduInfoPresent mEduInfoPresent;
    /**
     * Date strings in yyyy-MM-dd form from the picker, or as received in the arguments, which may
     * carry a trailing time part; the visible TextViews show only the first seven characters.
     */
    private String mStartTimeStr;
    private String mEndTimeStr;
    private EduInfoPresent mUpdateEduInfoPresent;
    /**
     * Record id sent with both update and delete requests; it stays -1 when the fragment is opened
     * without arguments.
     */
    private int mDelId = -1;
    private LinearLayout mStartTimeLl;
    private LinearLayout mEndTimeLl;
    private ImageView mStartTimeImg;
    private ImageView mEndTimeImg;
    private TextView mDeleteTv;
    /**
     * List position of the edited entry, passed back in the success events so the list screen
     * knows which row changed.
     */
    private int mIndex;
    /**
     * Level labels shown in the wheel dialog, in the order added; the static block fills it once
     * when the class loads, so all instances share the same nine entries.
     */
    public static List<String> mList = new ArrayList<>();

    static {
        mList.add(StringsUtils.getString(R.string.worktab_xiaoxue));
        mList.add(StringsUtils.getString(R.string.worktab_chuzhong));
        mList.add(StringsUtils.getString(R.string.worktab_gaozhong));
        mList.add(StringsUtils.getString(R.string.worktab_chuzhongzhongzhuan));
        mList.add(StringsUtils.getString(R.string.worktab_gaozhongzhongzhuan));
        mList.add(StringsUtils.getString(R.string.worktab_dazhuan));
        mList.add(StringsUtils.getString(R.string.worktab_benke));
        mList.add(StringsUtils.getString(R.string.worktab_yanjiusheng));
        mList.add(StringsUtils.getString(R.string.worktab_boshi));
    }
    @Override
    public void init() {
        // Each presenter is cast to a different view interface so that one reports delete results
        // to delEduOk and the other reports update results to updateEduInfoOk.
        mEduInfoPresent = new EduInfoPresent((DelEduView) this);
        mUpdateEduInfoPresent = new EduInfoPresent((UpdateEduInfoView) this);
        vToolTitleTextView.setText(getContext().getResources().getString(R.string.gradusted_institutions_title));
        vRightTextView.setVisibility(View.VISIBLE);
        vRightTextView.setText(getContext().getResources().getString(R.string.forget_pw_submit));
        vRightTextView.setTextColor(getResources().getColor(R.color.white));

        vRightTextView.setOnClickListener(view -> {
            //提交按钮
            String schoolName = mGradustedEt.getText().toString().trim();
            String professionalStr = mProfessionalTv.getText().toString();
            if (TextUtils.isEmpty(schoolName)){
                showShortToast(getContext().getResources().getString(R.string.please_input_gradusted_tips));
                return;
            }
            // The level TextView starts out showing this prompt text, so an equal value means no
            // level has been picked yet.
            if (professionalStr.equals(StringsUtils.getString(R.string.worktab_qingxuanzexueli))){
                showShortToast(StringsUtils.getString(R.string.worktab_qingxuanzexueli));
                return;
            }
            if (TextUtils.isEmpty(mStartTimeStr)){
                showShortToast(getContext().getResources().getString(R.string.please_select_date_tips));
                return;
            }
            if (TextUtils.isEmpty(mEndTimeStr)){
                showShortToast(getContext().getResources().getString(R.string.please_select_date_tips));
                return;
            }

            // parse reads only the leading yyyy-MM-dd part, so a value that still has a time
            // suffix from the arguments parses to the same day.
            SimpleDateFormat sDateFormat = new   SimpleDateFormat("yyyy-MM-dd");
            try {
                Date startDate = sDateFormat.parse(mStartTimeStr);
                Date endDate = sDateFormat.parse(mEndTimeStr);
                // Both dates are midnight of their day, so this rejects a start day after the end
                // day, and the next check rejects the same day.
                if (startDate.getTime() > endDate.getTime()){
                    showShortToast(StringsUtils.getString(R.string.worktab_qishiriqibunengdayujiezhiriqi));
                    return;
                }
                if (startDate.getTime() == endDate.getTime()){
                    showShortToast(StringsUtils.getString(R.string.worktab_qishiriqiyujiezhiriqibunengxiangtong));
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //提交保存毕业院校
            EduSubInfoBody subInfoBody = new EduSubInfoBody();
            subInfoBody.setDoctorId(VertifyDataUtil.getInstance(getContext()).getLoginUserId() + "");
            // The request reuses the id received in the arguments, so the edit applies to the
            // existing record rather than a new one.
            subInfoBody.setId(mDelId);
            subInfoBody.setSchoolName(mGradustedEt.getText().toString().trim());
            subInfoBody.setEducationName(mProfessionalTv.getText().toString());
            subInfoBody.setStartTime(mStartTimeStr);
            subInfoBody.setEndTime(mEndTimeStr);
            mUpdateEduInfoPresent.reqUpdateEduInfo(subInfoBody);

            // The keyboard is hidden right after the request is handed to the presenter; the
            // screen is popped only later, in updateEduInfoOk.
            HideKeyboard(rootView);
        });

        mGradustedEt = findViewById(rootView,R.id.graduation_et);
        mProfessionalLayout = findViewById(rootView,R.id.professional_layout);
        mProfessionalTv = findViewById(rootView,R.id.professional_tv);
        mProfessionalImg = findViewById(rootView,R.id.professional_img);
        mProfessionalLayout.setOnClickListener(view -> dialogList());
        // Right-aligned, left-to-right text so the school name lines up with the value columns on
        // the other rows.
        mGradustedEt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mGradustedEt.setTextDirection(View.TEXT_DIRECTION_LTR);

        mGradustedEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/WorkTableRouter/minecenter/SearchSchoolActivity")
                        .navigation();
            }
        });

        mStartTimeTv = findViewById(rootView,R.id.entrance_hours_tv);
        mEndTimeTv = findViewById(rootView,R.id.graduation_time_tv);
        mStartTimeImg = findViewById(rootView,R.id.entrance_hours_img);
        mEndTimeImg = findViewById(rootView,R.id.graduation_time_img);

        mStartTimeLl = findViewById(rootView,R.id.entrance_hours_layout);
        mEndTimeLl = findViewById(rootView,R.id.graduation_time_layout);

        // The same listener class serves both rows and uses the clicked view's id to choose which
        // date it edits.
        mStartTimeLl.setOnClickListener(new StartAndEndOnClickListener());
        mEndTimeLl.setOnClickListener(new StartAndEndOnClickListener());


        Bundle bundle = getArguments();
        if (bundle != null){
            mIndex = bundle.getInt("index");
            mDelId = bundle.getInt("id");
            String name = bundle.getString("name");
            mGradustedEt.setText(name);
            String major = bundle.getString("major");
            mProfessionalTv.setText(major);
            mProfessionalTv.setTextColor(getResources().getColor(R.color.color_333333));
            mStartTimeStr = bundle.getString("startTime");
            // Strings received with a value are shown as year and month, for example "2015-09-01
            // 00:00:00" splits to "2015-09-01" and displays "2015-09"; an empty string leaves the
            // placeholder in place.
            if (mStartTimeStr.length() != 0){
                mStartTimeTv.setTextColor(getResources().getColor(R.color.color_333333));
                mStartTimeTv.setText(mStartTimeStr.split(" ")[0].substring(0,7));
            }
            mEndTimeStr = bundle.getString("endTime");
            if (mEndTimeStr.length() != 0){
                mEndTimeTv.setTextColor(getResources().getColor(R.color.color_333333));
                mEndTimeTv.setText(mEndTimeStr.split(" ")[0].substring(0,7));
            }

        }

        mDeleteTv = findViewById(rootView,R.id.delete_educationeal_experience_tv);
        mDeleteTv.setOnClickListener(new DeleteOnClickListener());
    }

    /**
     * Delivered on the main thread so the EditText can be changed directly; it replaces whatever
     * school name was shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSchoolDataEvent(ByhCommEvent.SchoolDataEvent event){
        String schoolName = event.getSchoolName();
        mGradustedEt.setText(schoolName);
    }

    private class StartAndEndOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.entrance_hours_layout) {
                    //毕业院校-入学时间
                    CustomDatePicker mTimerPicker1 = new CustomDatePicker(getMContext(), getContext().getResources().getString(R.string.please_select_date_tips), new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            // The picker returns date and time, and only the date part before the
                            // space is kept; for example "2016-03-01 00:00" is stored as
                            // "2016-03-01" and shown as "2016-03".
                            mStartTimeStr = time.split(" ")[0];
                            mStartTimeTv.setText(mStartTimeStr.substring(0,7));
                            mStartTimeTv.setTextColor(getResources().getColor(R.color.color_333333));
                        }
                    }, "1980-01-01 00:00", getCurTime(),new CustomDatePicker.DialogShowOrDismiss(){

                        @Override
                        public void show() {
                            mStartTimeImg.setImageResource(R.mipmap.up_normal);
                        }

                        @Override
                        public void dismiss() {
                            mStartTimeImg.setImageResource(R.mipmap.down_normal);
                        }

                    });

                    mTimerPicker1.showSpecificTime(false); // 不显示时和分
                    mTimerPicker1.setIsLoop(false); // 不允许循环滚动
                    // The picker opens at the current moment, formatted with seconds by
                    // stampToDate.
                    mTimerPicker1.show(stampToDate(System.currentTimeMillis()));
            } else if (id == R.id.graduation_time_layout) {
                    //毕业院校-毕业时间
                    CustomDatePicker mTimerPicker2 = new CustomDatePicker(getMContext(), getContext().getResources().getString(R.string.please_select_date_tips), new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            mEndTimeStr = time.split(" ")[0];
                            mEndTimeTv.setText(mEndTimeStr.substring(0,7));
                            mEndTimeTv.setTextColor(getResources().getColor(R.color.color_333333));
                        }
                    }, "1980-01-01 00:00", getCurTime(),new CustomDatePicker.DialogShowOrDismiss(){
                        @Override
                        public void show() {
                            mEndTimeImg.setImageResource(R.mipmap.up_normal);
                        }

                        @Override
                        public void dismiss() {
                            mEndTimeImg.setImageResource(R.mipmap.down_normal);
                        }

                    });

                    mTimerPicker2.showSpecificTime(false); // 不显示时和分
                    mTimerPicker2.setIsLoop(false); // 不允许循环滚动
                    mTimerPicker2.show(stampToDate(System.currentTimeMillis()));
            }
        }
    }

    private class DeleteOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            //删除
            HideKeyboard(rootView);
            // Only the id goes to the server; on success delEduOk posts the position and closes
            // this screen.
            mEduInfoPresent.reqDeleteEduInfo(mDelId + "");

        }
    }

    /**
     * Opens the level wheel with mList. A pick sets the text, sets the darker color and closes the
     * dialog. Closing by any path resets the arrow icon to down.
     */
    private void dialogList() {
        mProfessionalImg.setImageResource(R.mipmap.up_normal);
        final WheelDialog dialog = new WheelDialog(getMContext());
        dialog.setLabels(mList);
        dialog.setOnWheelSelectListener((position, label) -> {
            mProfessionalTv.setText(label);
            mProfessionalImg.setImageResource(R.mipmap.down_normal);
            mProfessionalTv.setTextColor(getResources().getColor(R.color.color_333333));
            dialog.dismiss();
        });
        dialog.show();
        // Not cancelable, so back presses and outside touches do not close the wheel; it closes
        // only through the selection listener or another dismiss call.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dialogInterface -> {
            mProfessionalImg.setImageResource(R.mipmap.down_normal);
            dialog.dismiss();
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.by_fragment_graduated_institutions_details;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        HideKeyboard(rootView);
        pop();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void delEduOk() {
        // The list fragment reacts to this event by refetching, so removal shows up there before
        // this screen is popped.
        EventBus.getDefault().post(new WorkTabEvent.EduDelEvent(mIndex));
        pop();
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the device default locale, used as the
     * picker's initial value.
     */
    public String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Current time as yyyy-MM-dd HH:mm, used as the picker's upper bound; the fixed locale keeps
     * the digits Latin.
     */
    public String getCurTime(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void updateEduInfoOk() {
        // Sends an empty entity along with the position; the list screen ignores the payload and
        // refetches all entries.
        EventBus.getDefault().post(new WorkTabEvent.EduCommitEvent(mIndex,new EducationExperciseEneity()));
        pop();
    }

    /**
     * Static so it needs only a view; it asks the input method manager to hide the keyboard only
     * when one is active, using the view's application window token.
     */
    public static void HideKeyboard(View v)
    {
        InputMethodManager imm = ( InputMethodManager ) v.getContext().getSystemService( Context.INPUT_METHOD_SERVICE );
        if ( imm.isActive( ) ) {
            imm.hideSoftInputFromWindow( v.getApplicationWindowToken(), 0 );
        }
    }
}
