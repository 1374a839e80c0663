/*
 * SendNotifyService whose init does nothing and whose report notice writes only an info log line;
 * no state is kept.
 */
package com.soldenia.common.byh.service;

import android.content.Context;
import android.util.Log;

/**
 * 视频会诊房间的通知。视频房间不在本应用里：没有打开的房间时，通知没有接收方，只记日志
 */
public class SendVideoRoomNotifyProvider implements SendNotifyService {
    private static final String TAG = "SendVideoRoomNotify";

    @Override
    public void init(Context context) {
    }

    @Override
    public void sendConsuReportOkMsg() {
        Log.i(TAG, "consultation report uploaded; no video room open to notify");
    }
}
