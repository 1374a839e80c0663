/*
 * Personal center page showing the doctor's avatar, name, title, hospital and department, plus an
 * income figure hidden behind an eye toggle. Profile data comes from VertifyDataUtil's cached
 * expert info and login data; when either is missing, initStatus resets the page to logged-out
 * placeholders. EventBus subscriptions rebuild the page on login, reset it on exit, refresh doctor
 * details through updateVerStatus, and react to sticky status codes. The balance arrives through
 * getAccountSuccess and is shown in clear text only while mIsShowIncome is true, a rule isSeeShow
 * applies. Rows route to other screens through ARouter, and the settings row is bound by
 * MineCenterFragment_ViewBinding.
 */
package com.soldenia.doctor.worktable;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldenia.common.Pretty;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.event.VertifyClickListener;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.entity.AccountEntity;
import com.soldenia.doctor.worktable.event.WorkTabEvent;
import com.soldenia.doctor.worktable.view.IAccountBalanceView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCenterFragment extends BaseFragment implements IToolView, IAccountBalanceView {


	/**
	 * Filled by MineCenterFragment$$ARouter$$Autowired; receiveJobTitle calls it, so it must be
	 * injected before that event arrives.
	 */
	IUpdateVerStatus updateVerStatus;

	private ImageView vHeadShotImg;
	private TextView vDoctorNameTv;
	private LinearLayout vDoctorpPofessionalLl;
	private TextView vProfessionalTitlesTv;
	private ImageView vExpertsImg;
	private TextView vHospitalDeptTv;
	private TextView vIncomeTv;
	private ImageView vIsShowImg;
	private TextView vDynamicTv;
	/**
	 * Whether the income is shown in clear text; initStatus resets it to hidden.
	 */
	private boolean mIsShowIncome = false;

	/**
	 * Balance as text; null or empty is shown as "0" when the income is visible.
	 */
	private String mIncomeResult;

	/**
	 * Hides the back image and makes the right toolbar icon open the business card sharing screen.
	 */
	@Override
	public void init() {
		vToolLeftImage.setVisibility(View.GONE);
		vToolTitleTextView.setText(getContext().getResources().getString(R.string.mine_center_title));
		vToolRightView.setImageResource(R.drawable.wktab_ic_erweima);
		vToolRightView.setVisibility(View.VISIBLE);
		vToolRightView.setOnClickListener(new VertifyClickListener() {
			@Override
			protected void onClickOk(View v) {
				ARouter.getInstance().build("/UserShareRouter/minecard/BusinessCardSharingActivity").navigation();
			}
		});
		initView();
	}

	/**
	 * Views must be found before getUserInfoDate fills them and before the listeners are attached.
	 */
	private void initView() {
		vHeadShotImg = findViewById(rootView, R.id.head_shot_img);
		vDoctorNameTv = findViewById(rootView, R.id.textView);
		vDoctorpPofessionalLl = findViewById(rootView, R.id.pofessional_ll);
		vProfessionalTitlesTv = findViewById(rootView, R.id.textView2);
		vExpertsImg = findViewById(rootView, R.id.image_title);
		vHospitalDeptTv = findViewById(rootView, R.id.textView3);
		vIncomeTv = findViewById(rootView, R.id.textView6);
		vIsShowImg = findViewById(rootView, R.id.is_show_img);
		vDynamicTv = findViewById(rootView, R.id.textView8);

		getUserInfoDate();

		addOnClickListener();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.by_fragment_mine_center;
	}

	@Override
	public View getVToolView() {
		return rootView.findViewById(R.id.vToolBar);//记得在xml里配施添加与vToolBar同名的id
	}

	@Override
	public void finishCurrentView() {

	}

	/**
	 * Ignores a null entity; otherwise the balance becomes text and isSeeShow applies it, so a
	 * hidden income stays masked.
	 */
	@Override
	public void getAccountSuccess(AccountEntity entity) {
		if (entity == null) {
			return;
		}
		mIncomeResult = entity.getAccountBalance() + "";
		isSeeShow();
	}


	/**
	 * Rebuilds the page from cached data after login.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updatePage(ByhCommEvent.LoginOkEvent msg) {
		getUserInfoDate();
	}

	/**
	 * Resets the page to the logged-out placeholders on exit.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void exitAppUpdatePage(ByhCommEvent.ExitAppOk msg) {
		initStatus();
	}

	/**
	 * Refreshes the doctor details through the injected service, then reloads the page on success
	 * or shows the error as a toast.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveJobTitle(WorkTabEvent.UpdateDataSuccess success) {
		updateVerStatus.updateDocDetailInfo(getContext(), new IUpdateVerStatus.OnUpdateDocDetailInfoCallback() {
			@Override
			public void updateDocDetailInfoOk() {
				getUserInfoDate();
			}

			@Override
			public void updateDocDetailInfoErr(String errMsg) {
				showShortToast(errMsg);
			}
		});
	}


	/**
	 * Sticky, so a status posted before this fragment registered is still delivered; statuses
	 * other than the three below are ignored.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void receiveUpdateData(ByhCommEvent.UpdatePersonalCenter event) {
		switch (event.getStatus()) {
			// Both 4098 and 4096 reset the page, put a fixed message in the name field and hide
			// the hospital line.
			case 4098:
				initStatus();
				vDoctorNameTv.setText(StringsUtils.getString(R.string.worktab_huoquxinxishibai_qingzhongqiyingyong));
				vHospitalDeptTv.setVisibility(View.GONE);
				break;
			case 4096:
				initStatus();
				vDoctorNameTv.setText(StringsUtils.getString(R.string.worktab_zhengzainulihuoqushujuzhong___));
				vHospitalDeptTv.setVisibility(View.GONE);
				break;
			case 4097:
				// Handler() binds to the current thread's looper, the main thread here. The page
				// reloads after 200 ms, while the hospital line is shown at once.
				Handler handler = new Handler();
				handler.postDelayed(() -> {
					getUserInfoDate();
				}, 200);
				vHospitalDeptTv.setVisibility(View.VISIBLE);
				break;
		}
	}


	/**
	 * Resets every field to placeholders and disables the eye icon, so the income cannot be
	 * revealed until getUserInfoDate enables it again.
	 */
	private void initStatus() {
		//初始化
		mIsShowIncome = false;
		mIncomeResult = null;
		vDoctorpPofessionalLl.setVisibility(View.GONE);
		vExpertsImg.setVisibility(View.GONE);
		vHeadShotImg.setImageResource(R.drawable.ic_byh_comm_header);
		vDoctorNameTv.setText(getContext().getResources().getString(R.string.no_login_name));
		vHospitalDeptTv.setText(getContext().getResources().getString(R.string.no_login_hosipital));
		vDoctorpPofessionalLl.setVisibility(View.GONE);
		// The income text is set to "0" and then to the mask, so the mask is what remains.
		vIncomeTv.setText("0");
		vDynamicTv.setText("0");
		vIsShowImg.setImageResource(R.mipmap.ic_nosee);
		vIncomeTv.setText("******");
		vIsShowImg.setEnabled(false);
		vIsShowImg.setClickable(false);
	}

	private void getUserInfoDate() {
		//获取用户信息，刷新页面
		ExpertInfoEntity bean = VertifyDataUtil.getInstance(getMContext()).getExpertInfo();
		LoginSuccess loginData = VertifyDataUtil.getInstance(getMContext()).getLoginData();
		// Needs both cached expert info and login data; if either is missing, the page falls back
		// to initStatus.
		if (bean == null || loginData == null) {
			initStatus();
		} else {
			// Reapplies the current visibility choice before the eye icon is enabled.
			isSeeShow();
			vIsShowImg.setEnabled(true);
			vIsShowImg.setClickable(true);
			vDoctorpPofessionalLl.setVisibility(View.VISIBLE);
			// 头像、姓名、职称、医院与科室，同 v2 个人中心的头部
			ExpertInfoEntity.UserInfoVOBean userInfo = bean.getUserInfoVO();
			// When userInfo is null the fields keep whatever they showed before.
			if (userInfo != null) {
				// Glide's DiskCacheStrategy.NONE is passed, so the avatar is not kept in the disk
				// cache.
				Pretty.create().loadImage(userInfo.getHeadPortrait())
						.placeholder(R.drawable.ic_byh_comm_header)
						.err(R.drawable.ic_byh_comm_header)
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.bitmapTransform(2)
						.into(vHeadShotImg);
				vDoctorNameTv.setText(userInfo.getName());
				vProfessionalTitlesTv.setText(userInfo.getProfession());
				// Hospital and department are joined by one space, e.g. "City Hospital" and
				// "Cardiology" give "City Hospital Cardiology".
				vHospitalDeptTv.setText(userInfo.getHospitalName() + " " + userInfo.getHospitalDeptName());
			}
		}


	}

	private void addOnClickListener() {

		//今日收益显示和隐藏
		vIsShowImg.setOnClickListener((v) -> {
			// Flips mIsShowIncome and shows either the balance ("0" when none is loaded) or the
			// mask again, the same rule isSeeShow follows.
			if (!mIsShowIncome) {
				vIsShowImg.setImageResource(R.mipmap.ic_see);
				mIsShowIncome = true;
				if (TextUtils.isEmpty(mIncomeResult)) {
					vIncomeTv.setText("0");
				} else {
					vIncomeTv.setText(mIncomeResult);
				}

			} else {
				vIsShowImg.setImageResource(R.mipmap.ic_nosee);
				mIsShowIncome = false;
				vIncomeTv.setText("******");
			}
		});

		//个人信息
		findViewById(rootView, R.id.constraint_layout).setOnClickListener(new VertifyClickListener(8755) {
			@Override
			protected void onClickOk(View v) {

				ARouter.getInstance().build("/WorkTableRouter/mineperson/PersonalInformationActivity").navigation();
			}
		});
		//服务设置
		findViewById(rootView, R.id.constraintLayout2).setOnClickListener(new VertifyClickListener() {
			@Override
			protected void onClickOk(View v) {

				ARouter.getInstance().build("/WorkTableRouter/mineservice/ServiceSettingCountryActivity").navigation();
			}
		});

		//意见反馈
		findViewById(rootView, R.id.constraintLayout3).setOnClickListener(new VertifyClickListener(8755) {
			@Override
			protected void onClickOk(View v) {
				ARouter.getInstance().build("/WorkTableRouter/minefeedback/FeedbackInfoActivity").navigation();
			}
		});

		// Contact-us row; like the personal-info and feedback rows it passes 8755 to
		// VertifyClickListener, while the service-setting row uses the default constructor.
		findViewById(rootView, R.id.constraintLayout4).setOnClickListener(new VertifyClickListener(8755) {
			@Override
			protected void onClickOk(View v) {
				ARouter.getInstance().build("/AppRouter/minecontact/ContactUsActivity").navigation();
			}
		});

	}

	/**
	 * Not attached by addOnClickListener; MineCenterFragment_ViewBinding wires it to
	 * constraintLayout5.
	 */
	@OnClick({4953})
	public void clickSetting() {
		ARouter.getInstance().build("/AppRouter/seting/AboutActivity").navigation();
	}

	/**
	 * Shared by getAccountSuccess and getUserInfoDate: when visible it shows mIncomeResult or "0",
	 * and when hidden it shows the mask and the closed-eye icon.
	 */
	private void isSeeShow() {
		if (mIsShowIncome) {
			vIsShowImg.setImageResource(R.mipmap.ic_see);
			if (!TextUtils.isEmpty(mIncomeResult)) {
				vIncomeTv.setText(mIncomeResult);
			} else {
				vIncomeTv.setText("0");
			}
		} else {
			vIsShowImg.setImageResource(R.mipmap.ic_nosee);
			vIncomeTv.setText("******");
		}
	}
}
