/*
 * Stand-in for Umeng push's message (not served by any registry here): the fields the app reads.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String ticker;
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();
}
