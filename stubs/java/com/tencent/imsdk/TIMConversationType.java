/*
 * Stand-in for Tencent IM's conversation types (not served by any registry here).
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
