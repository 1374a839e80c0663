/*
 * Add-hospital screen: on save it trims the entered name and rejects an empty one with a toast.
 * Otherwise it sends the name together with the stored doctor id, and pops back once the request
 * reaches onReqNext.
 */
package com.eltavel.module.verlogin.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import com.eltavel.module.verlogin.R;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.widget.RxProgressObserver;

/**
 * 新增医院：填写医院名称保存后回到医院列表
 */
public class SetHosNameFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.verlogin_fragment_set_hos_name;
    }

    @Override
    public void init() {
        EditText name = findViewById(R.id.set_hos_name);
        findViewById(R.id.set_hos_save).setOnClickListener(v -> {
            // Trimming before the emptiness check makes a name of only spaces count as empty.
            String hospitalName = name.getText().toString().trim();
            if (TextUtils.isEmpty(hospitalName)) {
                showShortToast(getString(R.string.verlogin_input_hospital));
                return;
            }
            // Precondition: the stored doctor id must be a decimal number, otherwise
            // Long.parseLong throws NumberFormatException inside the click handler.
            long doctorId = Long.parseLong(VertifyDataUtil.getInstance(mContext).getDoctorId());
            // 参数依次填入接口的 hospitalName、doctorId、distCode
            new VerLoginModule().addHospitalInfo(hospitalName, doctorId, "").subscribe(new RxProgressObserver<ResponseBody>() {
                @Override
                public void onReqNext(ResponseBody body) {
                    // Popping here, not right after the click, keeps the screen open while the
                    // request runs. Back in the hospital list, onSupportVisible() queries again,
                    // so the new hospital can appear.
                    pop();
                }
            });
        });
    }
}
