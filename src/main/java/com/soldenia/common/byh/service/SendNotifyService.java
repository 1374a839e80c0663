package com.soldenia.common.byh.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 视频会诊房间的通知，路由 /ByhimRouter/video/notify/room/SendVideoRoomNotifyProvider
 */
public interface SendNotifyService extends IProvider {
    /** 会诊报告已上传 */
    void sendConsuReportOkMsg();
}
