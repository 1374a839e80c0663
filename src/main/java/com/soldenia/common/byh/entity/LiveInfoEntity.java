/*
 * Serializable holder of a consultation video room id, read only through getRoomId.
 */
package com.soldenia.common.byh.entity;

import java.io.Serializable;

/**
 * 会诊的视频房间
 */
public class LiveInfoEntity implements Serializable {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}
