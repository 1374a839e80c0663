/*
 * Bank-card binding form. The right toolbar text checks the inputs, builds a
 * BoundBankCardsInfoEntity from the doctor id and the trimmed fields, and submits it through
 * DoctorProfileModule. A reply with code 200 pops back; any other code shows its msg.
 */
package com.soldenia.doctor.worktable;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressDialogObserver;
import com.soldenia.doctor.worktable.entity.BoundBankCardsInfoEntity;
import com.soldenia.doctor.worktable.module.impl.DoctorProfileModule;

/** 绑定银行卡：卡号、开户银行、卡类型，提交成功后返回 */
public class BoundBankCardsSaveInfoFragment extends BaseFragment implements IToolView {

    @Override
    public void init() {
        vToolTitleTextView.setText(R.string.manager_bank_card_title);
        EditText cardNo = findViewById(rootView, R.id.bank_card_no_et);
        EditText bank = findViewById(rootView, R.id.bank_card_bank_et);
        EditText type = findViewById(rootView, R.id.bank_card_type_et);
        vRightTextView.setVisibility(View.VISIBLE);
        vRightTextView.setText(R.string.worktab_bangding);
        vRightTextView.setOnClickListener(v -> {
            String no = cardNo.getText().toString().trim();
            // Only the ends are trimmed: "  123 " becomes "123" and is rejected as shorter than 4;
            // an empty bank is also rejected, while the card type may be blank.
            if (no.length() < 4 || TextUtils.isEmpty(bank.getText().toString().trim())) {
                showShortToast(getString(R.string.worktab_weibangdingyinxingka));
                return;
            }
            BoundBankCardsInfoEntity body = new BoundBankCardsInfoEntity();
            body.setDoctorId(VertifyDataUtil.getInstance(getContext()).getDoctorId());
            body.setCardNo(no);
            body.setIssuingBank(bank.getText().toString().trim());
            body.setCardType(type.getText().toString().trim());
            new DoctorProfileModule().bindBankCard(body).subscribe(new ProgressDialogObserver<ResponseBody<Object>>() {
                @Override
                protected Context attachContext() {
                    return mContext;
                }

                @Override
                public void onNext(ResponseBody<Object> response) {
                    if (response.getCode() == 200) {
                        pop();
                    } else {
                        // On failure the form stays open with its input, so the user can edit and
                        // submit again.
                        showShortToast(response.getMsg());
                    }
                }
            });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.worktab_fragment_bound_bank_card;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        // Closing from the tool bar pops without submitting.
        pop();
    }
}
