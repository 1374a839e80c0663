/*
 * Specialty editor: pre-fills the text from the sticky SpecialityEvent, and on save sends the
 * trimmed text in a fresh PersonInfoBody with the stored token. After a response it republishes
 * the text twice, then closes the host activity. The first copy is a replacement sticky
 * SpecialityEvent for screens opened later; the second is a plain ShancName event for current
 * subscribers.
 */
package com.eltavel.module.verlogin.fragment;

import android.widget.EditText;

import com.eltavel.module.verlogin.R;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.byh.entity.PersonInfoBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.widget.RxProgressObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 擅长领域：显示个人信息页发来的内容，修改后保存到后台
 */
public class ShanChlyFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.verlogin_fragment_shanc;
    }

    @Override
    public void init() {
        EditText text = findViewById(R.id.shanc_text);
        // getStickyEvent returns the last sticky event of that class or null, so a screen opened
        // without one starts empty.
        ByhCommEvent.SpecialityEvent event = EventBus.getDefault().getStickyEvent(ByhCommEvent.SpecialityEvent.class);
        if (event != null) {
            text.setText(event.getSpeciality());
        }
        findViewById(R.id.shanc_save).setOnClickListener(v -> {
            PersonInfoBody body = new PersonInfoBody();
            // Only speciality is set; every other PersonInfoBody field keeps its default.
            body.setSpeciality(text.getText().toString().trim());
            String token = VertifyDataUtil.getInstance(mContext).getToken();
            new VerLoginModule().savePersonInfo(token, body).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
                @Override
                public void onReqNext(ResponseBody<LoginSuccess> response) {
                    // postSticky replaces the earlier sticky SpecialityEvent, so the next time
                    // this screen opens it shows the text just saved.
                    EventBus.getDefault().postSticky(new ByhCommEvent.SpecialityEvent(text.getText().toString().trim()));
                    EventBus.getDefault().post(new com.soldenia.common.byh.event.Event.ShancName(text.getText().toString().trim()));
                    getActivity().finish();
                }
            });
        });
    }
}
