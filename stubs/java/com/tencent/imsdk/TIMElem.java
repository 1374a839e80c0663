/*
 * Stand-in for Tencent IM's message element (not served by any registry here).
 */
package com.tencent.imsdk;

public class TIMElem {
}
