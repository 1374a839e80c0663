/*
 * The instance initializer runs after the HytMessage constructor, so each instance carries the
 * prescription type from creation without callers setting it.
 */
package com.eltavel.module.onlineoutser.data.binder;

import com.eltavel.module.onlineoutser.db.HytMessageType;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;

/** 会诊开方消息 */
public class GrpRecttMsg extends HytMessage {
    {
        type = HytMessageType.GRPRECTT_MSG;
    }
}
