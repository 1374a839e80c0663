/*
 * Gates an item click on the account status. registerDispatch must run before dispatchStatus,
 * because it stores the Context and builds the ClickDispatchStatus that dispatchStatus later uses.
 * When checking is off, the listener's onItemClickOk runs at once.
 */
package com.eltavel.lib.byhim.provider;

import android.content.Context;
import android.util.Log;

import com.soldenia.common.byh.event.ClickDispatchStatus;
import com.soldenia.common.byh.event.ClickItemStatusManager;
import com.soldenia.common.byh.event.DispatchVerStatus;
import com.soldenia.common.byh.event.VerClickItemDispatch;
import com.soldenia.common.byh.util.VertifyDataUtil;

public class ImMsgClickDispatch extends VerClickItemDispatch {
    private static final String TAG = "ImMsgClickDispatch";
    private Context mContext;
    DispatchVerStatus mDispatchVerStatus;
    @Override
    public void registerDispatch(Context mContext) {
        this.mContext = mContext;
        mDispatchVerStatus = new ClickDispatchStatus();
        mDispatchVerStatus.registerStatus(new ClickItemStatusManager(this));
    }

    @Override
    public void dispatchStatus(boolean chkMineInfo, OnVerItemClickListener ok) {
        // The parent gets the flag and listener before either branch runs, so anything it records
        // is in place before the status is dispatched.
        super.dispatchStatus(chkMineInfo,ok);
        if(chkMineInfo){
            int status =  VertifyDataUtil.getInstance(mContext).getAcountStatus();
            Log.i(TAG, "==status==>" + status);
            // Only the status value goes on from here; the handler registered in registerDispatch
            // was built with this dispatcher, not with the listener passed in.
            mDispatchVerStatus.dispatchStatus(status);
        }else {
            ok.onItemClickOk();
        }

    }
}
