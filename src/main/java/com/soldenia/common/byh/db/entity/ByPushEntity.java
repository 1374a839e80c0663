/*
 * Push message stored as a row in the push table. parse() copies the title and text plus a fixed
 * set of extra keys into fields of the same name. A key missing from the extra map leaves its
 * field null. pushId is generated by the database, so a parsed entity has pushId 0 until it is
 * saved.
 */
package com.soldenia.common.byh.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * 本地保存的推送消息，字段取自推送的 extra
 */
@Entity(tableName = "push")
public class ByPushEntity {

    /**
     * With autoGenerate, a pushId of 0 counts as unset, so each saved entity gets a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    public long pushId;
    public String pushCode;
    public String pushKey;
    public String actionCode;
    public String businessType;
    public String notifyType;
    public String userId;
    public String businessExtend;
    public String sdkAccount;
    public String followupPlanOrderDetailId;
    public String formName;
    public String admId;
    public String id;
    public String title;
    public String text;

    public static ByPushEntity parse(UMessage message) {
        ByPushEntity entity = new ByPushEntity();
        Map<String, String> extra = message.extra;
        entity.title = message.title;
        entity.text = message.text;
        // Without an extra map, only the title and text are filled in.
        if (extra != null) {
            entity.pushCode = extra.get("pushCode");
            entity.pushKey = extra.get("pushKey");
            entity.actionCode = extra.get("actionCode");
            entity.businessType = extra.get("businessType");
            entity.notifyType = extra.get("notifyType");
            entity.userId = extra.get("userId");
            entity.businessExtend = extra.get("businessExtend");
            entity.sdkAccount = extra.get("sdkAccount");
            entity.followupPlanOrderDetailId = extra.get("followupPlanOrderDetailId");
            entity.formName = extra.get("formName");
            entity.admId = extra.get("admId");
            entity.id = extra.get("id");
        }
        return entity;
    }

    public String getPushCode() { return pushCode; }

    public String getPushKey() { return pushKey; }

    public String getActionCode() { return actionCode; }

    public String getBusinessType() { return businessType; }

    public String getNotifyType() { return notifyType; }

    public String getUserId() { return userId; }

    public String getBusinessExtend() { return businessExtend; }

    public String getSdkAccount() { return sdkAccount; }

    public String getFollowupPlanOrderDetailId() { return followupPlanOrderDetailId; }

    public String getFormName() { return formName; }

    public String getAdmId() { return admId; }

    public String getId() { return id; }

    @Override
    public String toString() {
        // Lists only the routing fields, leaving out the title, text and other ids.
        return "ByPushEntity{pushCode=" + pushCode + ", pushKey=" + pushKey + ", actionCode=" + actionCode
                + ", businessType=" + businessType + ", notifyType=" + notifyType + ", userId=" + userId + "}";
    }
}
