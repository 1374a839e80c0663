/*
 * Stand-in for Tencent IM's image size kind (not served by any registry here).
 */
package com.tencent.imsdk;

public enum TIMImageType {
    Original,
    Thumb,
    Large
}
