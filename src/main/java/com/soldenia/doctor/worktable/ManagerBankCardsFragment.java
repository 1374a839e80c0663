/*
 * Shows the doctor's bound bank card, or a not-bound state with an add entry, and lets the user
 * add or unbind a card. The "index" argument decides both how the page starts and where back
 * navigation goes: 1 and 3 query the card, and 2 shows the not-bound state directly. Query results
 * flow through setBankCardsOk into setViews, which sets isBindCard. The toolbar's right button
 * opens the unbinding dialog only while that flag is true. Confirming the dialog calls the
 * unbinding presenter, and a 200 reply triggers a fresh card query so the layouts follow the
 * server state.
 */
package com.soldenia.doctor.worktable;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormeria.doctor.ca.activity.mzjh.ca.MZJHCASDKHelper;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.entity.BoundBankCardsInfoEntity;
import com.soldenia.doctor.worktable.presenter.IUnBundlingBankCardPresenter;
import com.soldenia.doctor.worktable.presenter.impl.BankCardsInfoPresenter;
import com.soldenia.doctor.worktable.presenter.impl.UnBundlingBankCardPresenter;
import com.soldenia.doctor.worktable.view.IBankCardsInfoView;
import com.soldenia.doctor.worktable.view.IUnBundlingBankCardsView;
import com.soldenia.doctor.worktable.widget.UnbundlingAlertDialog;
import com.luck.picture.lib.tools.ToastUtils;

public class ManagerBankCardsFragment extends BaseFragment implements IToolView, IBankCardsInfoView, UnbundlingAlertDialog.ClickUnbundlingBankCard, IUnBundlingBankCardsView {


    private RelativeLayout mAddBankCard;
    /**
     * Entry mode read from the "index" argument; it stays -1 without arguments, which matches no
     * branch in initViews or finish.
     */
    private int mIndex = -1;
    private BankCardsInfoPresenter mBankCardsInfoPresenter;
    private IUnBundlingBankCardPresenter mUnBundlingBankCardPresenter;
    private LinearLayout vIsBoundLayout, vNotBoundLayout;

    private TextView mBankNameTv, mBankNumberTv, mBankTypeTv;
    /**
     * Code of the most recent card query, written by setViews.
     */
    private int mCode = -1;
    private UnbundlingAlertDialog mDialog;
    /**
     * True only after a 200 card query that carried a result; it gates the unbinding dialog.
     */
    private boolean isBindCard = false;


    /**
     * Sets up the toolbar, then reads mIndex before initViews, because initViews branches on it.
     */
    @Override
    public void init() {
        vToolTitleTextView.setText(getResources().getString(R.string.manager_bank_card_title));
        vToolRightView.setVisibility(View.VISIBLE);
        vToolRightView.setImageDrawable(getResources().getDrawable(R.drawable.commbyh_by_bank_card_more_icon));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt gives 0 when the key is absent, so such a page neither queries nor
            // shows either layout.
            mIndex = arguments.getInt("index");
        }
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.by_fragment_managing_bank_cards;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        finish();
    }




    private void initViews(){

        mBankCardsInfoPresenter = new BankCardsInfoPresenter(this);
        mUnBundlingBankCardPresenter = new UnBundlingBankCardPresenter(this);

        mBankNameTv = findViewById(rootView,R.id.bank_name_tv);
        mBankNumberTv = findViewById(rootView,R.id.tv_bank_number);
        mBankTypeTv = findViewById(rootView,R.id.bank_type_tv);

        mAddBankCard = findViewById(rootView,R.id.add_bankcard_rl);
        mAddBankCard.setOnClickListener(new ClickOnClickListener());

        vIsBoundLayout =  findViewById(rootView,R.id.bankcards_isbound_layout);
        vNotBoundLayout =  findViewById(rootView,R.id.bankcards_notbound_layout);
        // Both layouts start hidden, so neither appears until the index or the query result
        // decides.
        vIsBoundLayout.setVisibility(View.GONE);
        vNotBoundLayout.setVisibility(View.GONE);
        // the "index" argument selects how the page is entered
        if (mIndex == 1){
            // The answer comes back through setBankCardsOk.
            mBankCardsInfoPresenter.sendBankCardDoctorId(getContext(),true);
        }else if (mIndex == 2){
            // Index 2 skips the query and shows the not-bound state at once.
            vIsBoundLayout.setVisibility(View.GONE);
            vNotBoundLayout.setVisibility(View.VISIBLE);
        }else if (mIndex == 3){
            mBankCardsInfoPresenter.sendBankCardDoctorId(getContext(),true);
        }

        // Without a bound card the button only shows a toast instead of the dialog.
        vToolRightView.setOnClickListener((v) ->{
            if (isBindCard){
                mDialog = new UnbundlingAlertDialog(mContext);
                mDialog.show();
                // The dialog calls unBundlingBankCard on this fragment when the user confirms.
                mDialog.setOnUnbundlingBankCardListener(this);
            }else {
                showShortToast(StringsUtils.getString(R.string.worktab_weibangdingyinxingka));
            }
        });

    }


    /**
     * Ignores a null response and leaves the current layout; otherwise the result is cast to the
     * card entity and handed to setViews.
     */
    @Override
    public void setBankCardsOk(ResponseBody response) {
        if (response == null){
            return;
        }
        setViews(response.getCode(),response.getMsg(), (BoundBankCardsInfoEntity) response.getResult());
    }

    /**
     * Switches to the not-bound state locally, without a server call, and clears isBindCard so the
     * toolbar button falls back to the toast.
     */
    @Override
    public void unBindCard() {
        isBindCard = false;
        vIsBoundLayout.setVisibility(View.GONE);
        vNotBoundLayout.setVisibility(View.VISIBLE);
    }

    /**
     * mDialog is the instance created in the toolbar click, so it is dismissed before the
     * unbinding request starts.
     */
    @Override
    public void unBundlingBankCard() {
        mDialog.dismiss();
        mUnBundlingBankCardPresenter.unBundlingBankCard(getContext(),true);
    }

    @Override
    public void unBundlingBankCardsOk(ResponseBody response) {
        if (response == null){
            return;
        }
        // On success it re-queries instead of changing views itself; a non-200 query answer then
        // makes setViews show the not-bound state.
        if (response.getCode() == 200){
            mBankCardsInfoPresenter.sendBankCardDoctorId(getContext(), true);
        }else {
            showShortToast(response.getMsg());
        }
    }



    /**
     * Handles the add-card row; nothing happens when no user info is cached.
     */
    private class ClickOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            ExpertInfoEntity.UserInfoVOBean bean = VertifyDataUtil.getInstance(getContext()).getUserInfo();
            if(null!=bean){
                String vertSName = bean.getCredNo();
                // The passport check runs before the credential check, so such users only get the
                // toast.
                if (MZJHCASDKHelper.isIdenCard()) {
                    ToastUtils.s(getActivity(), "护照注册无法使用该功能");
                    return;
                }
                // An empty credential number sends the user to the verification prompt; otherwise
                // the card entry form opens.
                if (TextUtils.isEmpty(vertSName)) {
                    showVerNameDialog();
                } else {
                    BoundBankCardsSaveInfoFragment fragment = new BoundBankCardsSaveInfoFragment();
                    start(fragment);
                }
            }
        }
    }


    /**
     * Asks the user to verify first; the positive button only closes the dialog, and the negative
     * one routes to the verification screen with MSG_JUMP_TYPE 86403.
     */
    private void showVerNameDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.worktab_vername_title)
                .setMessage(R.string.worktab_vername_desc)
                .setPositiveButton(StringsUtils.getString(R.string.worktab_zanbubangka), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(StringsUtils.getString(R.string.worktab_jinxingshimingrenzheng), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance()
                                .build("/WorkTableRouter/framcontrwk/FrameNotitleActivity")
                                .withInt("MSG_JUMP_TYPE", 86403)
                                .navigation();
                    }
                }).show();
    }

    private void setViews(int code, String msg, BoundBankCardsInfoEntity result){
        mCode = code;
        if (code == 200){//绑定银行卡
            // With code 200 but no result the method returns before touching anything, so the
            // previous layout and flag stay.
            if (result == null){
                return;
            }
            isBindCard = true;//绑定
            // The bank name and card number are also stored in VertifyDataUtil.
            VertifyDataUtil.getInstance().putBank(result.getIssuingBank());
            VertifyDataUtil.getInstance().putBankNo(result.getCardNo());
            mBankNameTv.setText(result.getIssuingBank());
            mBankTypeTv.setText(result.getCardType());
            String cardNo = result.getCardNo();
            // Shows only the last four digits, e.g. "6222020000001234" becomes "1234".
            mBankNumberTv.setText(cardNo.substring(cardNo.length()-4, cardNo.length()));
            vIsBoundLayout.setVisibility(View.VISIBLE);
            vNotBoundLayout.setVisibility(View.GONE);
        }else {
            // Any code other than 200 counts as no card bound.
            isBindCard = false;
            vIsBoundLayout.setVisibility(View.GONE);
            vNotBoundLayout.setVisibility(View.VISIBLE);

        }
    }

    //fragment  返回键
    @Override
    public boolean onBackPressedSupport() {
        // Returns true, so the back press is always consumed here, whatever finish does.
        finish();
        return true;
    }

    /**
     * Index 1 and 2 pop back to the previous fragment, 3 starts AccountIncomeFragment instead, and
     * any other value does nothing.
     */
    private void finish(){
        if (mIndex == 1){
            pop();
        }else if (mIndex == 2){
            pop();
        }else if (mIndex == 3){
            AccountIncomeFragment fragment = new AccountIncomeFragment();
            start(fragment);
        }

    }

}
