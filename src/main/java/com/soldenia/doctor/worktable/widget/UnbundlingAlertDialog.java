/*
 * Confirmation dialog for unbinding a bank card. Cancel dismisses the dialog, while OK only
 * notifies the listener set through setOnUnbundlingBankCardListener.
 */
package com.soldenia.doctor.worktable.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.soldenia.doctor.worktable.R;

/** 解绑银行卡的确认框：确定交给 ClickUnbundlingBankCard，取消关闭 */
public class UnbundlingAlertDialog extends Dialog {
    private ClickUnbundlingBankCard mListener;

    public UnbundlingAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click handlers are attached right after the layout is set, so the layout must hold
        // both ids.
        setContentView(R.layout.worktab_dialog_unbundling);
        findViewById(R.id.unbundling_cancel_tv).setOnClickListener(v -> dismiss());
        // OK leaves the dialog open, so the listener must dismiss it if that is wanted. With no
        // listener set, the tap does nothing.
        findViewById(R.id.unbundling_ok_tv).setOnClickListener(v -> {
            if (mListener != null) mListener.unBundlingBankCard();
        });
    }

    public void setOnUnbundlingBankCardListener(ClickUnbundlingBankCard listener) {
        mListener = listener;
    }

    public interface ClickUnbundlingBankCard {
        void unBundlingBankCard();
    }
}
