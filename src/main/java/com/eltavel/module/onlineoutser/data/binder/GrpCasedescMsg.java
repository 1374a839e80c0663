/*
 * The instance initializer runs after the HytMessage constructor, so each instance carries the
 * case-description type from creation without callers setting it.
 */
package com.eltavel.module.onlineoutser.data.binder;

import com.eltavel.module.onlineoutser.db.HytMessageType;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;

/** 病例描述消息 */
public class GrpCasedescMsg extends HytMessage {
    {
        type = HytMessageType.GRPCASEDESC_MSG;
    }
}
